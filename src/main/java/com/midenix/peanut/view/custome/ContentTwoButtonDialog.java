/*
 * Shows a confirmation dialog with a message, cancel and confirm buttons, and a close icon,
 * routing every click through its own onClick. Text and labels are held in fields and copied into
 * the views in onCreateView, so they must be set before the dialog is shown. When a
 * CommonDialogListener is set, confirm and cancel hand the dialog to it and leave dismissal to the
 * listener. Without one, both just dismiss. show and dismiss fall back to transactions that
 * tolerate state loss, so they can run after the host has saved its state.
 */
package com.midenix.peanut.view.custome;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.common.utils.StringUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.util.LogUtil;

@SuppressLint("ValidFragment")
public class ContentTwoButtonDialog extends DialogFragment implements View.OnClickListener {

    private TextView contentView;
    private Button cancelButton;
    private Button confirmButton;

    private ImageView closeImage;
    private CommonDialogListener listener;
    private String content;

    private String cancelText;
    private String confirmText;

    public static ContentTwoButtonDialog newInstance() {
        return new ContentTwoButtonDialog();
    }

    public ContentTwoButtonDialog() {

    }

    /**
     * Sets the message and listener directly, the same as calling setContent and setListener on an
     * instance made with the no-argument constructor.
     */
    public ContentTwoButtonDialog(String content, CommonDialogListener listener) {
        this.content = content;
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the window title so only the inflated layout is drawn.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arg = getArguments();
        View view = inflater.inflate(R.layout.dialog_content_two_button, container, false);
        closeImage = (ImageView) view.findViewById(R.id.close);
        contentView = (TextView) view.findViewById(R.id.tv_dialog_content);
        cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        confirmButton = (Button) view.findViewById(R.id.btn_confirm);

        closeImage.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // Null or empty text keeps the layout's default wording, for the message and for each
        // button below.
        if (!StringUtils.isEmpty(content) && contentView != null) {
            contentView.setText(content);
        }

        if (!StringUtils.isEmpty(cancelText) && cancelButton != null) {
            cancelButton.setText(cancelText);
        }

        if (!StringUtils.isEmpty(confirmText) && confirmButton != null) {
            confirmButton.setText(confirmText);
        }


        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return view;
    }

    /**
     * Shows the dialog under the tag "dialog". If the normal show throws IllegalStateException, it
     * builds the transaction itself: any fragment already held under that tag is removed and this
     * one is added. The commit allows state loss, so it does not throw for the same reason again.
     */
    public void show(FragmentManager manager) {
        try {
            show(manager, "dialog");
        } catch (IllegalStateException e) {
            e.printStackTrace();
            FragmentTransaction ft = manager.beginTransaction();
            Fragment fragment = getFragmentManager().findFragmentByTag("dialog");
            if (fragment != null) {
                ft.remove(fragment);
            }
            ft.add(this, "dialog");
            ft.commitAllowingStateLoss();
            LogUtil.e("MyDialogFragment", "", e);
        }
    }

    /**
     * Prefers dismissAllowingStateLoss, so closing after the host saved its state does not throw.
     * Only if that fails does it try the plain dismiss.
     */
    @Override
    public void dismiss() {
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
            super.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // The listener receives this dialog and is expected to close it itself. dismiss
                // runs here only when no listener is set.
                if (listener != null)
                    listener.onConfirm(ContentTwoButtonDialog.this);
                else
                    dismiss();
                break;
            // The close icon always dismisses without notifying the listener.
            case R.id.close:
                dismiss();
                break;
            case R.id.btn_cancel:
                if (listener != null)
                    listener.onCancel(ContentTwoButtonDialog.this);
                else
                    dismiss();
                break;
        }
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Changes the cancel label, and has an effect only if called before the view is created.
     */
    public void setBtnCancleText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setBtnConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public void setListener(CommonDialogListener listener) {
        this.listener = listener;
    }



}
