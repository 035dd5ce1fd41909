/*
 * Shows a one-button information dialog with an optional title text, a message and a confirm
 * button. Content, message and button text come from the constructors and are applied once in
 * onCreateView. The later setters write only to views that already exist and do not store values.
 * Confirm calls the OneButtonBtnListener when present and then always closes the dialog.
 */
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

import com.dalmerel.common.utils.StringUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.StringUtil;

@SuppressLint("ValidFragment")
public class InfoDialog extends DialogFragment implements View.OnClickListener{

    private TextView contentView;
    private TextView messageView;
    private Button confirmButton;
    private String content;
    private String message;
    private OneButtonBtnListener oneButtonListener;
    private String confirmText;

    /**
     * Callback with no arguments, run before the dialog closes on confirm.
     */
    public interface OneButtonBtnListener {
        public void onConfirm();
    }



    public static InfoDialog newInstance() {
        return new InfoDialog();
    }


    public InfoDialog(String content, String message){
        this.content = content;
        this.message = message;
    }

    public InfoDialog(String content, String message, String confirmText){
        this.content = content;
        this.message = message;
        this.confirmText = confirmText;
    }

    public InfoDialog() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0); //设置样式

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getArguments();

        View view = inflater.inflate(R.layout.dialog_info, container, false);
        contentView = (TextView) view.findViewById(R.id.mydialog_content);
        messageView = (TextView) view.findViewById(R.id.tv_dialog_message);
        confirmButton = (Button) view.findViewById(R.id.mydialog_confirm_btn);

        confirmButton.setOnClickListener(this);

        // An empty or null content hides the top text entirely rather than leaving a blank line.
        if(StringUtils.isEmpty(content)){
            contentView.setVisibility(View.GONE);
        }else {
            contentView.setText(content);
        }

        // Set without a check, so a null message shows as empty text.
        messageView.setText(message);

        // A null or empty confirmText keeps the layout's button label.
        if(!StringUtil.isEmpty(confirmText)){
            confirmButton.setText(confirmText);
        }

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); //透明背景

        return view;
    }

    /**
     * If the normal show throws IllegalStateException, any fragment tagged "dialog" is removed,
     * this one is added with a state-loss commit and the error is logged.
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

    /**
     * 设置提示文字
     * @param content
     */
    public void setContent(String content){
        // Only the text changes, so if onCreateView hid this view for empty content it stays
        // hidden. Before the view exists the call does nothing.
        if(contentView != null){
            contentView.setText(content);
        }
    }

    /**
     * 设置提示内容
     * @param message
     */
    public void setMessage(String message){
        if(messageView != null){
            messageView.setText(message);
        }
    }

    /**
     * 设置右侧按钮文字
     * @param confirmText
     */
    public void setRightBtnText(String confirmText){
        if(confirmButton != null){
            confirmButton.setText(confirmText);
        }
    }
    public void setonOneButtonBtnListener(OneButtonBtnListener oneButtonListener){
        // A null argument is ignored, so once set, the listener cannot be cleared through this
        // method.
        if(oneButtonListener != null)
            this.oneButtonListener = oneButtonListener;
    }

    @Override
    public void onClick(View v){
        switch (v.getId()){
            case R.id.mydialog_confirm_btn:
                // The listener runs first, and dismiss runs afterwards whether or not a listener
                // is set.
                if(oneButtonListener != null){
                    oneButtonListener.onConfirm();
                }
                dismiss();
                break;
        }
    }
}
