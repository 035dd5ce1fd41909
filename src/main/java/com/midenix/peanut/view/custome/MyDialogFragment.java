/*
 * Two-button dialog whose message and button labels come from the constructors and are applied in
 * onCreateView. Clicks go to an optional MyDialogListener and always close the dialog through the
 * overridden dismiss, which first tries a close that tolerates state loss. show wraps the normal
 * show in a fallback transaction for when the fragment manager refuses it.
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

import com.midenix.peanut.R;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.StringUtil;

@SuppressLint("ValidFragment")
public class MyDialogFragment extends DialogFragment implements View.OnClickListener {

    private String content;
    private String leftBtnText;
    private String rightBtnText;
    private TextView contentView;
    private Button cancelBtn;
    private Button confirmBtn;
    private MyDialogListener listener;

    public static MyDialogFragment newInstance() {
        return new MyDialogFragment();
    }

    public MyDialogFragment(String content) {
        this.content = content;
    }

    public MyDialogFragment(String content, String leftBtnText, String rightBtnText) {
        this.content = content;
        this.leftBtnText = leftBtnText;
        this.rightBtnText = rightBtnText;
    }

    public MyDialogFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar; theme 0 keeps the default dialog theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        getArguments();
        View view = inflater.inflate(R.layout.mydialog_layout, container, false);

        contentView = (TextView) view.findViewById(R.id.mydialog_content);
        cancelBtn = (Button) view.findViewById(R.id.mydialog_cancel_btn);
        confirmBtn = (Button) view.findViewById(R.id.mydialog_confirm_btn);
        cancelBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        contentView.setText(content);
        // Empty labels leave the layout's default button text.
        if (!StringUtil.isEmpty(leftBtnText)) {
            cancelBtn.setText(leftBtnText);
        }
        if (!StringUtil.isEmpty(rightBtnText)) {
            confirmBtn.setText(rightBtnText);
        }
        // A transparent window background lets the inflated layout draw its own edges.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return view;
    }

    public void show(FragmentManager manager) {
        // show throws IllegalStateException once the manager has saved its state; the fallback
        // removes any fragment tagged "dialog", adds this one and commits with state loss allowed.
        try {
            show(manager, "dialog");
        } catch (IllegalStateException e) {
            e.printStackTrace();

            FragmentTransaction transaction = manager
                    .beginTransaction();
            final Fragment fragment = getFragmentManager().findFragmentByTag(
                    "dialog");
            if (fragment != null) {
                transaction.remove(fragment);
            }

            transaction.add(this, "dialog");
            transaction.commitAllowingStateLoss();
            LogUtil.e("MyDialogFragment", "", e);
        }

    }

    @Override
    public void dismiss() {
        try {
            // Every dismiss, including those from onClick, first tries the state-loss-tolerant
            // close and falls back to the plain one on any exception.
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
            super.dismiss();
        }
    }

    /**
     * The setters only act once onCreateView has created the views; before that they do nothing
     * and do not replace the constructor text, so calling setContent before show leaves the
     * constructor message on screen.
     */
    public void setContent(String content) {
        if (contentView != null) {
            contentView.setText(content);
        }
    }

    public void setLeftBtnText(String text) {
        if (cancelBtn != null) {
            cancelBtn.setText(text);
        }
    }

    public void setRightBtnText(String text) {
        if (confirmBtn != null) {
            confirmBtn.setText(text);
        }
    }

    public void setonMyDialogBtnListener(MyDialogListener listener) {
        // A null listener is ignored, so a listener that is already set cannot be cleared this
        // way.
        if (listener != null) {
            this.listener = listener;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mydialog_confirm_btn:
                // Confirm notifies first and passes this dialog, then dismisses; cancel dismisses
                // first and then notifies.
                if (listener != null) {
                    listener.onConfirm(this);
                }
                dismiss();
                break;
            case R.id.mydialog_cancel_btn:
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
