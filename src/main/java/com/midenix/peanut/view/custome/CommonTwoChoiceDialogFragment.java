/*
 * Shows a title-less dialog with a content text, left and right buttons and a separate cancel
 * view, and passes clicks to a MyDialogListener. Content and button labels live only in fields set
 * by the constructors, and onCreateView copies them into the inflated layout. The setters after
 * that change only existing views. Showing and dismissing use the same state-loss fallbacks as the
 * one-button dialog, under this class's own tag.
 */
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

@SuppressLint("ValidFragment")
public class CommonTwoChoiceDialogFragment extends DialogFragment implements View.OnClickListener {

    private TextView contentView;
    private TextView leftButton;
    private TextView rightButton;

    private MyDialogListener dialogListener;
    private String content;
    private String leftBtnText;
    private String rightBtnText;

    /**
     * Only the content is set, so both buttons keep the labels from the layout.
     */
    public CommonTwoChoiceDialogFragment(String content) {
        this.content = content;
    }

    public CommonTwoChoiceDialogFragment(String content, String leftBtnText, String rightBtnText) {
        this.content = content;
        this.leftBtnText = leftBtnText;
        this.rightBtnText = rightBtnText;
    }

    public CommonTwoChoiceDialogFragment() {

    }

    public static CommonTwoChoiceDialogFragment newInstance() {
        return new CommonTwoChoiceDialogFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the platform title bar; theme 0 keeps the default dialog theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getArguments();
        View v = inflater.inflate(R.layout.common_two_botton_dialog, container, false);
        contentView = (TextView) v.findViewById(R.id.content);
        leftButton = (TextView) v.findViewById(R.id.btn_left);
        rightButton = (TextView) v.findViewById(R.id.btn_right);

        View view = v.findViewById(R.id.cancel);

        view.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);

        // The text comes from the constructor fields only; after the no-arg constructor, content
        // is null and the view shows no text.
        contentView.setText(content);
        // Each label is applied only when it is non-empty, so null or empty keeps the layout's
        // text.
        if (!StringUtil.isEmpty(leftBtnText))
            leftButton.setText(leftBtnText);

        if (!StringUtil.isEmpty(rightBtnText))
            rightButton.setText(rightBtnText);
        // A transparent window background leaves only the layout's own background visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        return v;
    }

    /**
     * 显示对话框，状态异常时允许状态丢失提交
     */
    public void show(FragmentManager manager) {
        try {
            // If show throws IllegalStateException because state is saved, any fragment under the
            // same tag is removed and this one is re-added with commitAllowingStateLoss.
            show(manager, "CommonTwoChoiceDialogFragment");

        } catch (IllegalStateException e) {
            e.printStackTrace();
            // 在add事务前增加一个remove事务，防止连续的add
            FragmentTransaction ft = manager.beginTransaction();
            Fragment prev = getFragmentManager().findFragmentByTag("CommonTwoChoiceDialogFragment");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.add(CommonTwoChoiceDialogFragment.this, "CommonTwoChoiceDialogFragment");
            ft.commitAllowingStateLoss();
            LogUtil.e("MyDialogFragment", "", e);
        }
    }

    @Override
    public void dismiss() {

        // Tries dismissal that tolerates saved state first, and falls back to the plain dismiss on
        // any exception.
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
            super.dismiss();
        }

    }

    /**
     * Each setter updates only an existing view and keeps nothing, so calls made before
     * onCreateView are lost.
     */
    public void setContent(String content) {
        if (contentView != null)
            contentView.setText(content);
    }

    public void setLeftBtnText(String text) {
        if (leftButton != null)
            leftButton.setText(text);

    }

    public void setRightBtnText(String text) {
        if (rightButton != null)
            rightButton.setText(text);

    }

    /**
     * Null is ignored, so a listener that was set cannot be removed this way.
     */
    public void setonMyDialogBtnListener(MyDialogListener listener) {
        if (listener != null)
            dialogListener = listener;

    }

    @Override
    public void onClick(View v) {
        // The right button notifies onConfirm and then dismisses. The cancel view only dismisses
        // and sends no callback. The left button dismisses and then calls onCancel, so a listener
        // hears about the left button but not the cancel view.
        switch (v.getId()) {
            case R.id.btn_right:
                if (dialogListener != null)
                    dialogListener.onConfirm(CommonTwoChoiceDialogFragment.this);

                dismiss();

                break;

            case R.id.cancel:
                dismiss();
                break;

            case R.id.btn_left:
                dismiss();
                if (dialogListener != null)
                    dialogListener.onCancel();
                break;

            default:
                break;
        }


    }


}
