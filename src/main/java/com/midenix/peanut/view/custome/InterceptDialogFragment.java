/*
 * Shows a modal prompt with content text, an optional left button, a right button and a separate
 * cancel view, and reports button taps to a MyDialogListener. Constructor texts are held in fields
 * and applied in onCreateView, after which the setters update the views directly. show and dismiss
 * wrap the fragment calls so that a call made after the host state is saved falls back to a
 * state-loss commit instead of throwing.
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
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.view.custome.MyDialogListener;

import java.util.Random;

/**
 * 一个自定义的Dialog
 */
@SuppressLint("ValidFragment")
public class InterceptDialogFragment extends DialogFragment implements View.OnClickListener {

    private TextView contentText;
    private String content;
    private String leftText;
    private String rightText;
    private TextView leftButton;
    private TextView rightButton;
    private MyDialogListener listener;

    public static InterceptDialogFragment newInstance() {
        return new InterceptDialogFragment();
    }

    public InterceptDialogFragment() {

    }

    public InterceptDialogFragment(String content) {
        this.content = content;
    }

    /**
     * The texts live only in fields, not in the arguments Bundle, so an instance that the
     * framework recreates through the empty constructor starts without them.
     */
    public InterceptDialogFragment(String content, String leftText, String rightText) {
        this.content = content;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is set in onCreate, before the dialog is built, so the dialog window has no title
        // bar.
        setStyle(STYLE_NO_TITLE, 0);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Bundle args = getArguments();

        View myView = inflater.inflate(R.layout.dialog_vip_button, container, false);

        contentText = (TextView) myView.findViewById(R.id.content);
        leftButton = (TextView) myView.findViewById(R.id.btn_left);
        rightButton = (TextView) myView.findViewById(R.id.btn_right);
        View cancelBtn = myView.findViewById(R.id.cancel);
        cancelBtn.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        contentText.setText(content);
        // With no left label, the right button becomes the only action. It takes the primary
        // background and a fixed size of 220 by 43 dp. An empty rightText keeps the layout's own
        // label.
        if (StringUtil.isEmpty(leftText)) {
            leftButton.setVisibility(View.GONE);
            rightButton.setBackgroundResource(R.drawable.selector_primary_retange);
            rightButton.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(220), UIUtils.dip2px(43)));
        } else {
            leftButton.setText(leftText);
        }
        if (!StringUtil.isEmpty(rightText)) {
            rightButton.setText(rightText);
        }
        int range = 2000;
        Random random = new Random();
        // nextInt(2000) yields 0 to 1999, so the count runs from 4000 to 5999; a draw of 1234
        // gives 5234.
        String girlCount = String.valueOf(random.nextInt(range) + 4000);
        String hintStr = "她已将你列入待约会人选\n全站有"+girlCount+"位女生在等人聊天";
        SpannableString spannableString = new SpannableString(hintStr);

        // This replaces the text set from content above, so the dialog opens showing the generated
        // hint.
        contentText.setText(spannableString);

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return myView;
    }


    /**
     * A plain show throws IllegalStateException once the manager's state is saved. The fallback
     * removes any fragment already under this tag and then commits the add while allowing state
     * loss, so no second copy stacks up.
     */
    public void show(FragmentManager fm) {
        try {
            show(fm, "InterceptDialogFragment");
        } catch (IllegalStateException e) {
            e.printStackTrace();
            FragmentTransaction ft = fm.beginTransaction();
            Fragment prev = getFragmentManager().findFragmentByTag("InterceptDialogFragment");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.add(this, "InterceptDialogFragment");
            ft.commitAllowingStateLoss();
            LogUtil.e("MyDialogFragment", "", e);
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
     * This only works once onCreateView has created the view; before that the call is ignored and
     * nothing is stored. The button setters follow the same rule.
     */
    public void setContent(String content) {
        if (contentText != null) {
            contentText.setText(content);
        }
    }

    public void setLeftBtnText(String text) {
        if (leftButton != null) {
            leftButton.setText(text);
        }
    }

    public void setRightBtnText(String text) {
        if (rightButton != null) {
            rightButton.setText(text);
        }
    }

    /**
     * A null callback leaves any earlier listener in place instead of clearing it.
     */
    public void setonMyDialogBtnListener(MyDialogListener callBack) {
        if (callBack != null) {
            listener = callBack;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            // The left button dismisses first and then calls onCancel. The right button calls
            // onConfirm while the dialog is still showing and dismisses afterwards. The cancel
            // view only dismisses.
            case R.id.btn_left:
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            case R.id.btn_right:
                if (listener != null) {
                    listener.onConfirm(InterceptDialogFragment.this);
                }
                dismiss();
                break;
        }
    }
}
