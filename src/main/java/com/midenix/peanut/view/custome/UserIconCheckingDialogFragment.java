/*
 * Shows the checking layout as an untitled dialog on a transparent window, and wires only its
 * close control to this fragment's onClick. Closing calls the listener's onCancel, if set, then
 * dismisses. show and dismiss retry with state-loss variants when the fragment manager refuses the
 * normal call. The text and button setters act only on view fields that are already set.
 */
package com.midenix.peanut.view.custome;

import android.annotation.SuppressLint;
import android.app.Dialog;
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
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.util.LogUtil;

/**
 *上传头像等待对话框
 */
@SuppressLint("ValidFragment")
public class UserIconCheckingDialogFragment extends DialogFragment implements View.OnClickListener {

    private MyDialogListener listener;
    private String title;
    private String message;
    private Button confirmButton;
    private TextView contentText;
    public EditText editText;

    public UserIconCheckingDialogFragment(String message, String title) {
        super();
        this.message = message;
        this.title = title;
    }

    private TextView messageText;

    public static UserIconCheckingDialogFragment newInstance() {
        return new UserIconCheckingDialogFragment();
    }

    public UserIconCheckingDialogFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing 0 as the theme keeps the default dialog theme without a title bar.
        setStyle(STYLE_NO_TITLE, 0);
    }

    public interface OneButtonBtnListener {
        public void onConfirm();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        View root = inflater.inflate(R.layout.dialog_usericon_checking, container, false);

        // Only the close control is registered, so onClick receives clicks only from that view.
        root.findViewById(R.id.close).setOnClickListener(this);

        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // The window background is cleared so only the layout's own drawing is visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return root;
    }

    public void show(FragmentManager manager) {
        try {
            // If the state is already saved, show throws. The fallback removes any "dialog"-tagged
            // fragment and adds this one without state checks.
            show(manager, "dialog");
        } catch (IllegalStateException e) {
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
        try {
            // Allows dismissal after onSaveInstanceState; if it throws, plain dismiss is the
            // second attempt.
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
            super.dismiss();
        }
    }

    public void setContent(String text) {
        if (contentText != null) {
            contentText.setText(text);
        }
    }

    public void setMessage(String text) {
        if (messageText != null) {
            messageText.setText(message);
        }
    }

    public void setRightBtnText(String text) {
        // A no-op while confirmButton is null.
        if (confirmButton != null) {
            confirmButton.setText(text);
        }
    }

    public void setListener(MyDialogListener listener) {
        // Null is ignored, so a listener can be replaced but not cleared.
        if (listener != null) {
            this.listener = listener;
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.mydialog_confirm_btn) {
            if (listener != null) {
                listener.onConfirm(this);
            }
        } else if (v.getId() == R.id.close) {
            if (listener != null) {
                listener.onCancel();
            }
            // Runs after onCancel, so the listener sees the cancel before the dialog goes away.
            dismiss();
        }
    }
}
