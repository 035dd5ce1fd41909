/*
 * Shows an image, a message, a close icon, and cancel and confirm buttons. Each setter both stores
 * its value and writes it to the view when the view exists, and onCreateView calls the same
 * setters with the stored values, so they may be called before or after the dialog is shown.
 * Cancel and confirm go to the CommonDialogListener when one is set; otherwise they just close the
 * dialog.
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
import com.midenix.peanut.util.StringUtil;

@SuppressLint("ValidFragment")
public class ImageTwoButtonDialog extends DialogFragment implements View.OnClickListener {

    private ImageView closeButton;
    private ImageView imageView;
    private TextView contentView;
    private Button cancelButton;
    private Button confirmButton;

    private int imageRes;
    private String content;
    private String confirmText;
    private String cancelText;

    private CommonDialogListener listener;

    /**
     * When non-empty, the image view is hidden instead of showing imageRes. Its text is not
     * otherwise read.
     */
    private String imageTag;

    public static ImageTwoButtonDialog newInstance() {
        return new ImageTwoButtonDialog();
    }


    public ImageTwoButtonDialog() {
    }

    public ImageTwoButtonDialog(String content, int imageRes, CommonDialogListener listener) {
        this.content = content;
        this.imageRes = imageRes;
        this.listener = listener;
    }

    /**
     * This form leaves imageRes at 0 and stores a tag, which hides the image whenever the tag is
     * non-empty.
     */
    public ImageTwoButtonDialog(String content, String imageTag, CommonDialogListener listener) {
        this.content = content;
        this.imageTag = imageTag;
        this.listener = listener;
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

        View view = inflater.inflate(R.layout.dialog_image_two_button, container, false);
        closeButton = (ImageView) view.findViewById(R.id.close);
        imageView = (ImageView) view.findViewById(R.id.iv_dialog_img);
        contentView = (TextView) view.findViewById(R.id.tv_dialog_content);
        cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        confirmButton = (Button) view.findViewById(R.id.btn_confirm);

        closeButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // Replays the stored values into the views just found. The setters skip null or empty
        // text, so the layout defaults stay in that case.
        setContent(content);
        // Example: the imageRes constructor leaves imageTag null, so the resource is shown, while
        // the imageTag constructor with any non-empty tag takes the else branch and hides the
        // image.
        if (StringUtil.isEmpty(imageTag)) {
            setImg(imageRes);
        } else {
            imageView.setVisibility(View.GONE);
        }

        setBtnCancleText(cancelText);
        setBtnConfirmText(confirmText);

        // A transparent window background means only the layout's own drawn shape shows.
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
     * Uses the state-loss-tolerant dismissal first and the plain one only if that throws.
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
            case R.id.btn_confirm:
                // With a listener set, the dialog does not close itself here and the listener
                // receives this dialog.
                if (listener != null) {
                    listener.onConfirm(ImageTwoButtonDialog.this);
                } else {
                    dismiss();
                }
                break;
            case R.id.btn_cancel:
                // Follows the same rule as confirm but is routed to onCancel.
                if (listener != null) {
                    listener.onCancel(ImageTwoButtonDialog.this);
                } else {
                    dismiss();
                }
                break;
        }
    }

    /**
     * 设置内容
     *
     * @param content
     */
    public void setContent(String content) {
        this.content = content;
        if (!StringUtils.isEmpty(content) && contentView != null) {
            contentView.setText(content);
        }
    }

    /**
     * 设置图片
     *
     * @param imageRes
     */
    public void setImg(int imageRes) {
        this.imageRes = imageRes;
        // Before onCreateView the value is only stored, and onCreateView applies it later.
        if (imageView != null) {
            imageView.setImageResource(imageRes);
        }
    }

    //设置取消按钮文字
    public void setBtnCancleText(String cancelText) {
        this.cancelText = cancelText;
        if (!StringUtils.isEmpty(cancelText) && cancelButton != null) {
            cancelButton.setText(cancelText);
        }
    }

    public void setBtnConfirmText(String confirmText) {
        this.confirmText = confirmText;
        if (!StringUtils.isEmpty(confirmText) && confirmButton != null) {
            confirmButton.setText(confirmText);
        }
    }

    /**
     * 设置按钮点击事件监听器
     *
     * @param listener
     */
    public void setListener(CommonDialogListener listener) {
        this.listener = listener;
    }
}
