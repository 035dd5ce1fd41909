/*
 * Shows a title-less loading dialog with an optional hint text, which is passed to the constructor
 * and applied once the view is inflated. show and dismiss catch failures and retry through calls
 * that allow state loss, while Showing and cancel wrap isVisible and dismiss.
 */
package com.duanqu.qupaicustomuidemo.utils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duanqu.qupaicustomuidemo.R;

/**
 * 进度条对话框
 */
@SuppressLint("ValidFragment")
public class ProgressDialogFragment extends DialogFragment {

    private static final String TAG = "ProgressDialogFragment";

    /**
     * initView applies this through setContent, so an empty value leaves the hint view as the
     * layout defines it.
     */
    private String content;
    private TextView mContentTV;

    public static ProgressDialogFragment newInstance() {
        return new ProgressDialogFragment();
    }

    public ProgressDialogFragment(String content) {
        this.content = content;
    }

    public ProgressDialogFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.video_dialog_loading, container, false);
        initView(v);
        // A transparent window background means only the loading layout's own background is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return v;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    private void initView(View v) {
        mContentTV = (TextView) v.findViewById(R.id.dialog_loading_hint);
        setContent(content);
    }

    /**
     * 防止同一个activity实例多次显示一个dialog抛出异常
     */
    public void show(FragmentManager fm) {
        try {
            show(fm, TAG);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            // On IllegalStateException, a fragment already registered under TAG is removed and
            // this one is added in one transaction committed with state loss allowed.
            FragmentTransaction ft = fm.beginTransaction();
            Fragment prev = getFragmentManager().findFragmentByTag(TAG);
            if (prev != null) {
                ft.remove(prev);
            }
            ft.add(ProgressDialogFragment.this, TAG);
            ft.commitAllowingStateLoss();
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

    /**
     * This does nothing before onCreateView and never updates the field. Empty or null text is
     * ignored, and non-empty text also makes the hint view visible.
     */
    public void setContent(String content) {
        if (mContentTV != null) {
            if (!TextUtils.isEmpty(content)) {
                mContentTV.setText(content);
                mContentTV.setVisibility(View.VISIBLE);
            }
        }
    }

    public boolean Showing() {
        // isVisible is true only while the fragment is added, not hidden, and has its view
        // attached to a window.
        return super.isVisible();
    }

    public void cancel() {
        dismiss();
    }

}
