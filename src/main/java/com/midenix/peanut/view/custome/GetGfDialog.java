package com.midenix.peanut.view.custome;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.util.LogUtil;

/**
 * The lint check is suppressed because of the constructors with arguments. A fragment the system
 * recreates goes through the no-argument constructor, so message, title and extraText are null
 * then. The message shows at the top, the title under it as the content, and extraText, when
 * given, on the confirm button, which the three-argument forms of the other dialogs also take
 * third.
 */
@SuppressLint("ValidFragment")
public class GetGfDialog extends DialogFragment implements View.OnClickListener {

    private TextView messageText;
    private TextView contentText;
    private String message;
    private String title;
    private String extraText;
    private Button confirmButton;
    private MyDialogListener listener;

    public static GetGfDialog newInstance() {
        return new GetGfDialog();
    }

    public GetGfDialog(String message, String title) {
        this.message = message;
        this.title = title;
    }

    public GetGfDialog(String message, String title, String extraText) {
        this.message = message;
        this.title = title;
        this.extraText = extraText;
    }

    public GetGfDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog window exists, so the window is built without a title
        // bar.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getArguments();
        View view = inflater.inflate(R.layout.dialog_get_gf, container, false);
        confirmButton = (Button) view.findViewById(R.id.mydialog_confirm_btn);
        messageText = (TextView) view.findViewById(R.id.tv_dialog_message);
        contentText = (TextView) view.findViewById(R.id.content);
        messageText.setText(message);
        contentText.setText(title);
        if (extraText != null) {
            confirmButton.setText(extraText);
        }
        view.findViewById(R.id.close).setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // With a transparent ColorDrawable only the layout's own background shows around
        // the content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return view;
    }


    /**
     * Shows under the tag "dialog". If the state is already saved, it falls back to a transaction
     * committed allowing state loss. That transaction removes any fragment already under the same
     * tag first.
     */
    public void show(FragmentManager manager) {
        try {
            show(manager, "dialog");
        } catch (IllegalStateException e) {
            // show() failed after the state was saved; commit allowing state loss instead
            e.printStackTrace();
            FragmentTransaction ft = manager.beginTransaction();
            Fragment prev = getFragmentManager().findFragmentByTag("dialog");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.add(this, "dialog");
            ft.commitAllowingStateLoss();

            LogUtil.e("MyDialogFragment", "", e);
        }
    }

    @Override
    public void dismiss() {
        // Dismissing allowing state loss does not throw after onSaveInstanceState. Plain dismiss
        // is only the fallback.
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
            super.dismiss();
        }
    }

    public void setContent(String content) {
        if (contentText != null) {
            contentText.setText(content);
        }
    }

    public void setMessage(String message) {
        if (messageText != null) {
            messageText.setText(message);
        }
    }

    public void setRightBtnText(String btnText) {
        if (confirmButton != null) {
            confirmButton.setText(btnText);
        }
    }


    /**
     * A null listener is ignored, so the one set earlier stays in place.
     */
    public void setListener(MyDialogListener listener) {
        if (listener != null) {
            this.listener = listener;
        }
    }

    public interface OneButtonBtnListener {
        void onConfirm();
    }

    @Override
    public void onClick(View v) {
        // Both buttons tell the listener first, if one is set, and then close the dialog. Confirm
        // passes this dialog, close calls onCancel.
        if (v.getId() == R.id.mydialog_confirm_btn) {
            if (listener != null) {
                listener.onConfirm(this);
            }
            dismiss();
        } else if (v.getId() == R.id.close) {
            if (listener != null) {
                listener.onCancel();
            }
            dismiss();
        }
    }
}
