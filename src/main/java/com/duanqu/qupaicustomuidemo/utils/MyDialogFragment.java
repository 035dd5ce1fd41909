/*
 * Shows a title-less dialog with a message and two buttons, whose texts come from the constructor
 * and are copied onto the inflated layout when the view is created. Clicks reach onClick, which
 * dismisses the dialog and notifies an optional MyDialogListener. The show and dismiss wrappers
 * catch exceptions and retry through calls that allow state loss.
 */
package com.duanqu.qupaicustomuidemo.utils;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.duanqu.qupaicustomuidemo.R;

/**
 * 带取消和确认按钮的对话框
 */
@SuppressLint("ValidFragment")
public class MyDialogFragment extends DialogFragment implements View.OnClickListener {

    private TextView mContent;
    private Button mCancel;
    private Button mConfirm;

    private MyDialogListener mListener;

    /**
     * These are read once by initView, and an empty cancelText or confirmText keeps the layout's
     * own button text.
     */
    private String content;
    private String cancelText;
    private String confirmText;

    public static MyDialogFragment newInstance() {
        return new MyDialogFragment();
    }

    public MyDialogFragment(String content) {
        this.content = content;
    }

    public MyDialogFragment(String content, String cancelText, String confirmText) {
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    public MyDialogFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getArguments();
        View v = inflater.inflate(R.layout.qupai_mydialog_layout, container, false);
        initView(v);
        // A transparent window background removes the default dialog frame, so only the layout's
        // own background shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return v;
    }

    private void initView(View v) {
        mContent = (TextView) v.findViewById(R.id.mydialog_content);
        mCancel = (Button) v.findViewById(R.id.mydialog_cancel_btn);
        mConfirm = (Button) v.findViewById(R.id.mydialog_confirm_btn);
        mCancel.setOnClickListener(this);
        mConfirm.setOnClickListener(this);
        mContent.setText(content);
        if (!TextUtils.isEmpty(cancelText)) {
            mCancel.setText(cancelText);
            // The grey colour is applied only together with custom cancel text, so the default
            // button keeps its layout colour.
            mCancel.setTextColor(Color.parseColor("#a0a0a0"));
        }
        if (!TextUtils.isEmpty(confirmText)) {
            mConfirm.setText(confirmText);
        }
    }

    /**
     * 防止同一个activity实例多次显示一个dialog抛出异常
     */
    public void show(FragmentManager fm) {
        try {
            show(fm, "dialog");
        } catch (IllegalStateException e) {
            e.printStackTrace();
            // When the normal show throws IllegalStateException, any fragment already tagged
            // "dialog" is removed and this one is added in a single transaction committed with
            // state loss allowed.
            FragmentTransaction ft = fm.beginTransaction();
            Fragment prev = getFragmentManager().findFragmentByTag("dialog");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.add(MyDialogFragment.this, "dialog");
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void dismiss() {
        try {
            // The state-loss-tolerant dismiss is tried first, and any exception falls back to the
            // plain dismiss.
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
            super.dismiss();
        }
    }

    /**
     * This changes only the view, not the stored content field, and it does nothing before
     * onCreateView has run because mContent is still null; the two button setters behave the same
     * way.
     */
    public void setContent(String content) {
        if (mContent != null) {
            mContent.setText(content);
        }
    }

    public void setLeftBtnText(String text) {
        if (mCancel != null) {
            mCancel.setText(text);
        }
    }

    public void setRightBtnText(String text) {
        if (mConfirm != null) {
            mConfirm.setText(text);
        }
    }

    /**
     * A null listener is ignored, so the previously set listener stays in place.
     */
    public void setonMyDialogBtnListener(MyDialogListener listener) {
        if (listener != null) {
            mListener = listener;
        }
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        if (resId == R.id.mydialog_cancel_btn) {
            // Cancel closes the dialog before calling onCancel, while confirm first passes this
            // dialog to onConfirm and only then dismisses.
            dismiss();
            if (mListener != null) {
                mListener.onCancel();
            }
        } else if (resId == R.id.mydialog_confirm_btn) {
            if (mListener != null) {
                mListener.onConfirm(this);
            }
            dismiss();
        }
    }
}
