package com.midenix.peanut.view.custome;

import android.annotation.SuppressLint;
import android.view.View;

import com.midenix.peanut.R;
import com.midenix.peanut.util.StringUtil;

/**
 * Explains the girlfriend invitation. message is the body and title the heading; empty ones
 * show the built-in texts.
 */
@SuppressLint("ValidFragment")
public class VirusTextDialog extends TextCloseDialog {

    private static final String TITLE = "说明";
    private static final String CONTENT = "邀请闺蜜加入，闺蜜完成任务后你可领取拉新红包。";

    private MyDialogListener listener;

    public VirusTextDialog() {
        this(null, null);
    }

    public VirusTextDialog(String message, String title) {
        super(StringUtil.isEmpty(title) ? TITLE : title, StringUtil.isEmpty(message) ? CONTENT : message);
    }

    public void setListener(MyDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Confirm calls the listener before dismissing; close dismisses first and calls back
        // afterwards.
        if (listener != null && v.getId() == R.id.btn_confirm) {
            listener.onConfirm(this);
        }
        super.onClick(v);
        if (listener != null && v.getId() == R.id.close) {
            listener.onCancel();
        }
    }
}
