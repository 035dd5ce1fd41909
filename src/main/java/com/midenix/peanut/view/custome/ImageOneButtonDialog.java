/*
 * Shows a dialog with an image, a message, a close icon and one confirm button, set up through a
 * constructor or through setters before it is shown. The setters only store values in fields, and
 * onCreateView reads them once when the layout is inflated, so a setter called after the view
 * exists changes nothing on screen. show and dismiss wrap the DialogFragment calls and fall back
 * to state-loss-tolerant variants. Confirm hands control to the CommonDialogListener when one is
 * set, and the OnDismissListener hears each dismissal through onDismiss.
 */
package com.midenix.peanut.view.custome;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.SpannableString;
import android.util.TypedValue;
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
 * 图文 一个按钮
 */
@SuppressLint("ValidFragment")
public class ImageOneButtonDialog extends DialogFragment implements View.OnClickListener {

    private ImageView closeButton;
    private ImageView imageView;
    private TextView contentView;
    private Button confirmButton;
    /**
     * Message text size in dip. 0 or any negative value keeps the size from the layout.
     */
    private int contentSize=0;

    private int imageRes;
    private String content;
    /**
     * When set, this wins over content, because onCreateView applies it second.
     */
    private SpannableString richContent;

    private CommonDialogListener listener;
    private String btnConfirmText;

    public static ImageOneButtonDialog newInstance() {
        return new ImageOneButtonDialog();
    }

    private OnDismissListener dismissListener;

    public ImageOneButtonDialog() {
    }

    public ImageOneButtonDialog(String content, int imageRes, CommonDialogListener listener) {
        this.content = content;
        this.imageRes = imageRes;
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title style makes the inflated layout the whole dialog surface.
        setStyle(STYLE_NO_TITLE, 0); //设置样式

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getArguments();

        View view = inflater.inflate(R.layout.dialog_image_one_button, container, false);
        closeButton = (ImageView) view.findViewById(R.id.close);
        imageView = (ImageView) view.findViewById(R.id.iv_dialog_img);
        contentView = (TextView) view.findViewById(R.id.tv_dialog_content);
        confirmButton = (Button) view.findViewById(R.id.btn_confirm);

        closeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // Both texts are applied in order, plain content first and then richContent, so with both
        // set the styled text is what shows. An empty or null content leaves the layout's own
        // text.
        if (!StringUtils.isEmpty(content) && contentView!= null) {
            contentView.setText(content);
        }
        if (richContent!= null && contentView!= null) {
            contentView.setText(richContent);
        }

        if (imageView!= null) {
            imageView.setImageResource(imageRes);
        }
        if(!StringUtils.isEmpty(btnConfirmText) && confirmButton != null){
            confirmButton.setText(btnConfirmText);
        }
        // Example: setContentSize(16) gives 16dip text, while the default 0 skips this call.
        if(contentSize>0) {
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,contentSize);
        }
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return view;
    }


    /**
     * Shows the dialog under the tag "dialog". If the normal show throws IllegalStateException, a
     * transaction removes any fragment already holding that tag in getFragmentManager(), adds this
     * one and commits with commitAllowingStateLoss, then logs the error.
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
     * Tries the state-loss-tolerant dismissal first and falls back to the plain dismiss on any
     * exception.
     */
    public void dismiss() {
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
            super.dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public void setOnDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }


    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.btn_confirm:
                // With a listener set, the dialog does not close itself here and the listener
                // receives this dialog. Without one, the button just closes it.
                if (listener != null) {
                    listener.onConfirm(ImageOneButtonDialog.this);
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
    public void setContent(String content){
        this.content = content;
    }
    /**
     * 设置文字
     * @param content
     */
    public void setContent(SpannableString content){
        this.richContent = content;
    }

    /**
     * 设置图片
     *
     * @param imageRes
     */
    public void setImg(int imageRes) {
        this.imageRes = imageRes;
    }

    /**
     * 设置确定按钮文字
     *
     * @param btnTitle
     */
    public void setBtnConfirmText(String btnTitle) {
        this.btnConfirmText = btnTitle;
    }


    /**
     * 设置按钮点击事件监听器
     * @param listener
     */
    public void setListener(CommonDialogListener listener) {
        this.listener = listener;
    }

    public void setContentSize(int contentSize) {
        this.contentSize = contentSize;
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
