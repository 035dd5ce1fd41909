/*
 * Shows a plain dialog with a message text and a close icon, using the dialog_get_money layout.
 * The message comes only from the constructor: once the views are found, onCreateView passes the
 * stored content to setContent. setContent writes straight to the view and does not store its
 * argument, so calling it before the view exists does nothing.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.common.utils.StringUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.util.LogUtil;

/**
 * 单纯图文文字Dialog
 *
 */
@SuppressLint("ValidFragment")
public class ImageTextDialog extends DialogFragment implements View.OnClickListener {

    private ImageView closeButton;
    private TextView contentView;
    private String content;

    public static ImageTextDialog newInstance() {
        return new ImageTextDialog();
    }


    public ImageTextDialog() {
    }

    public ImageTextDialog(String content) {
        this.content = content;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0); //设置样式

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getArguments();

        View view = inflater.inflate(R.layout.dialog_get_money, container, false);
        closeButton = (ImageView) view.findViewById(R.id.close);
        contentView = (TextView) view.findViewById(R.id.tv_dialog_content);

        // The close icon is the only view wired to onClick.
        closeButton.setOnClickListener(this);
        
        // Replays the constructor's content now that contentView exists. Null or empty content
        // keeps the layout text.
        setContent(content);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return view;
    }


    /**
     * If the normal show throws IllegalStateException, removes any fragment tagged "dialog", adds
     * this one with a state-loss commit and logs the error.
     */
    public void show(FragmentManager fm) {
        try {
            show(fm, "dialog");
        } catch (IllegalStateException e) {
            e.printStackTrace();
            FragmentTransaction ft = fm.beginTransaction();
            Fragment prev = getFragmentManager().findFragmentByTag("dialog");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.add(this, "dialog");
            ft.commitAllowingStateLoss();

            LogUtil.e("MyDialogFragment", "", e);
        }
    }

    /**
     * Prefers the state-loss-tolerant dismissal and falls back to the plain one if it throws.
     */
    public void dismiss() {
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
            super.dismiss();
        }
    }
    
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;

        }
    }

    /**
     * 设置内容
     *
     * @param content
     */
    public void setContent(String content) {
        // Has no effect until onCreateView has found contentView, and the value is not kept for
        // later.
        if(!StringUtils.isEmpty(content) && contentView !=null){
            contentView.setText(content);
        }
    }

}
