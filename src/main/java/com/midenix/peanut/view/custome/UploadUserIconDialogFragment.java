/*
 * Shows the upload-icon layout as an untitled dialog on a transparent window, with a confirm
 * button and a close control routed through onClick to a MyDialogListener. The confirm button
 * reports to the listener and leaves the dialog open. The close control reports a cancel and then
 * dismisses. show and dismiss both fall back to state-loss variants when the fragment manager
 * rejects the normal call.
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

@SuppressLint("ValidFragment")
public class UploadUserIconDialogFragment extends DialogFragment implements View.OnClickListener {

    private MyDialogListener listener;
    private String title;
    private String message;
    private Button confirmButton;
    private TextView contentText;
    public EditText editText;

    public UploadUserIconDialogFragment(String message, String title) {
        super();
        this.message = message;
        this.title = title;
    }

    private TextView messageText;

    public static UploadUserIconDialogFragment newInstance() {
        return new UploadUserIconDialogFragment();
    }

    public UploadUserIconDialogFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme and only removes the title area.
        setStyle(STYLE_NO_TITLE, 0);
    }

    public interface OneButtonBtnListener {
        public void onConfirm();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        View root = inflater.inflate(R.layout.dialog_upload_usericon, container, false);
        confirmButton = (Button) root.findViewById(R.id.mydialog_confirm_btn);
        // Confirm and close share this fragment as click listener, and onClick tells them apart by
        // view id.
        confirmButton.setOnClickListener(this);
        root.findViewById(R.id.close).setOnClickListener(this);

        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // A transparent window background lets only the inflated layout show.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return root;
    }

    public void show(FragmentManager manager) {
        try {
            // show throws IllegalStateException once the host state has been saved. The catch then
            // removes any fragment tagged "dialog" and adds this one with commitAllowingStateLoss.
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

    public void dismiss() {
        try {
            // Dismisses even after the host state is saved; plain dismiss is tried only if this
            // throws.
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
        // confirmButton is assigned in onCreateView, so calling this earlier does nothing.
        if (confirmButton != null) {
            confirmButton.setText(text);
        }
    }

    public void setListener(MyDialogListener listener) {
        // A null argument is ignored, so an earlier listener stays in place.
        if (listener != null) {
            this.listener = listener;
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.mydialog_confirm_btn) {
            if (listener != null) {
                // The confirm button does not dismiss; the listener gets this fragment and must
                // close it.
                listener.onConfirm(this);
            }
        } else if (v.getId() == R.id.close) {
            if (listener != null) {
                listener.onCancel();
            }
            // Dismisses whether or not a listener is set.
            dismiss();
        }
    }
}
