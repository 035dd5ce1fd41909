/*
 * Shows a dialog with an image, a styled message, a separate styled prompt line, a close icon and
 * one confirm button. Its inputs are kept in fields set through setters and applied once in
 * onCreateView, so changes made after the view exists are not shown. The dismiss listener, typed
 * as the single-button image dialog's interface, is called from this class's dismiss method rather
 * than from the dialog's dismiss callback. show falls back to a state-loss-tolerant transaction
 * when the normal show throws IllegalStateException.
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
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.common.utils.StringUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.util.LogUtil;

/**
 * 图文 一个按钮 带提示语
 */
@SuppressLint("ValidFragment")
public class ImageOneButtonPromptDialog extends DialogFragment implements View.OnClickListener {

    private ImageView closeButton;
    private ImageView imageView;
    private TextView contentView;
    private Button confirmButton;
    private TextView promptView;

    private int imageRes;
    private Spanned richContent;
    /**
     * Extra line shown in tv_dialog_prompt. A null value leaves that view's layout text.
     */
    private Spanned prompt;  //！提示语

    private CommonDialogListener listener;
    String btnConfirmText;

    public static ImageOneButtonPromptDialog newInstance() {
        return new ImageOneButtonPromptDialog();
    }

    private ImageOneButtonDialog.OnDismissListener dismissListener;

    public ImageOneButtonPromptDialog() {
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

        View view = inflater.inflate(R.layout.dialog_image_one_button_prompt, container, false);
        closeButton = (ImageView) view.findViewById(R.id.close);
        imageView = (ImageView) view.findViewById(R.id.iv_dialog_img);
        contentView = (TextView) view.findViewById(R.id.tv_dialog_content);
        confirmButton = (Button) view.findViewById(R.id.btn_confirm);
        promptView = (TextView) view.findViewById(R.id.tv_dialog_prompt);

        closeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        if(!StringUtils.isEmpty(btnConfirmText) && contentView != null){
            confirmButton.setText(btnConfirmText);
        }
        // A null richContent or a missing view leaves the layout's own message text.
        if (richContent!= null && contentView!= null) {
            contentView.setText(richContent);
        }
        if(prompt != null && promptView != null){
            promptView.setText(prompt);
        }


        // The resource is set as the view's background, not its image source, and it is applied
        // even if setImg was never called. With the default 0 this clears the background.
        imageView.setBackgroundResource(imageRes);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return view;
    }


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
     * Notifies dismissListener after either dismissal path returns. A dialog closed another way,
     * such as by the back key, does not pass through this method and so does not trigger it.
     */
    public void dismiss() {
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
            super.dismiss();
        }
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public void setOnDismissListener(ImageOneButtonDialog.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }


    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.btn_confirm:
                // With a listener set, the dialog is not closed here and the listener gets this
                // dialog instead.
                if (listener != null) {
                    listener.onConfirm(ImageOneButtonPromptDialog.this);
                    }else{
                    dismiss();
                }
                break;
        }
    }

    /**
     * 设置文字
     * @param content
     */
    public void setContent(Spanned content){
        this.richContent = content;
    }

    public void setBtnConfirmText(String btnTitle) {
        // Read only in onCreateView, so it must be set before the dialog is shown.
        this.btnConfirmText = btnTitle;
    }

    /**
     * 设置按钮点击事件监听器
     * @param listener
     */
    public void setListener(CommonDialogListener listener) {
        this.listener = listener;
    }

    /**
     * 设置图片
     * @param imageRes
     */
    public void setImg(int imageRes) {
        this.imageRes = imageRes;
    }

    /**
     * 设置提示语
     * @param prompt
     */
    public void setPrompt(Spanned  prompt){
        // Read only in onCreateView, so a prompt set after the view exists is not displayed.
        this.prompt = prompt;
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
