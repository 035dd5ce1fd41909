package com.midenix.peanut.view.custome;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.StringUtil;

/**
 * Explains the girlfriend invitation. message is the body and title the heading; empty ones
 * show the built-in texts.
 */
@SuppressLint("ValidFragment")
public class VirusTextDialog extends DialogFragment implements View.OnClickListener {

    private static final String TITLE = "说明";
    private static final String CONTENT = "邀请闺蜜加入，闺蜜完成任务后你可领取拉新红包。";

    private String message;
    private String title;
    private MyDialogListener listener;

    public VirusTextDialog() {
    }

    public VirusTextDialog(String message, String title) {
        this.message = message;
        this.title = title;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_text_close, container, false);
        TextView titleView = (TextView) view.findViewById(R.id.tv_dialog_title);
        TextView contentView = (TextView) view.findViewById(R.id.tv_dialog_content);
        view.findViewById(R.id.close).setOnClickListener(this);
        view.findViewById(R.id.btn_confirm).setOnClickListener(this);
        // Empty texts show the built-in title and explanation.
        titleView.setText(StringUtil.isEmpty(title) ? TITLE : title);
        contentView.setText(StringUtil.isEmpty(message) ? CONTENT : message);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return view;
    }

    /**
     * Shows under the tag "dialog". If the state is already saved, any fragment under that tag is
     * replaced with a commit that allows state loss.
     */
    public void show(FragmentManager manager) {
        try {
            show(manager, "dialog");
        } catch (IllegalStateException e) {
            e.printStackTrace();
            FragmentTransaction ft = manager.beginTransaction();
            Fragment prev = manager.findFragmentByTag("dialog");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.add(this, "dialog");
            ft.commitAllowingStateLoss();
            LogUtil.e("VirusTextDialog", "", e);
        }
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

    public void setListener(MyDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Confirm calls the listener before dismissing; close dismisses first and calls back
            // afterwards.
            case R.id.btn_confirm:
                if (listener != null) {
                    listener.onConfirm(this);
                }
                dismiss();
                break;
            case R.id.close:
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            default:
                break;
        }
    }
}
