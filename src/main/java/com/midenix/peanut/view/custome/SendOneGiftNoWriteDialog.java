package com.midenix.peanut.view.custome;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.util.StringUtil;

/**
 * Offers to send a free gift in a chat without writing a message. The caller's listener sends the
 * gift on confirm.
 */
@SuppressLint("ValidFragment")
public class SendOneGiftNoWriteDialog extends DialogFragment implements View.OnClickListener {

    private TextView titleView;
    private TextView contentView;
    private Button cancelButton;
    private Button confirmButton;
    private static final String CONTENT = "免费送Ta一份礼物，打个招呼吧";
    private String cancelText;
    private String confirmText;
    private CommonDialogListener listener;

    public static SendOneGiftNoWriteDialog newInstance() {
        return new SendOneGiftNoWriteDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_title_two_button, container, false);
        titleView = (TextView) view.findViewById(R.id.tv_dialog_title);
        contentView = (TextView) view.findViewById(R.id.tv_dialog_content);
        cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        confirmButton = (Button) view.findViewById(R.id.btn_confirm);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        titleView.setVisibility(View.GONE);
        // Values stored before the view existed are applied now.
        contentView.setText(CONTENT);
        setBtnCancleText(cancelText);
        setBtnConfirmText(confirmText);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return view;
    }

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
            // With a listener set, closing is up to the listener. Without one, both buttons just
            // close the dialog.
            case R.id.btn_confirm:
                if (listener != null) {
                    listener.onConfirm(this);
                } else {
                    dismiss();
                }
                break;
            case R.id.btn_cancel:
                if (listener != null) {
                    listener.onCancel(this);
                } else {
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    // An empty text keeps the layout's label.
    public void setBtnCancleText(String cancelText) {
        this.cancelText = cancelText;
        if (!StringUtil.isEmpty(cancelText) && cancelButton != null) {
            cancelButton.setText(cancelText);
        }
    }

    public void setBtnConfirmText(String confirmText) {
        this.confirmText = confirmText;
        if (!StringUtil.isEmpty(confirmText) && confirmButton != null) {
            confirmButton.setText(confirmText);
        }
    }

    public void setListener(CommonDialogListener listener) {
        this.listener = listener;
    }
}
