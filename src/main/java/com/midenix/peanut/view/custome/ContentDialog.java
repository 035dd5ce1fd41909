/*
 * Shows a modal message dialog with an optional close icon and an OK button. Back and outside
 * touches cannot close it. The content, button text, close visibility and OK listener are stored
 * by setters before the dialog is shown, and onViewCreated applies them to the inflated layout.
 * Only the close icon and the OK button dismiss it.
 */
package com.midenix.peanut.view.custome;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.util.StringUtil;

public class ContentDialog extends DialogFragment {

    private TextView contentView;
    private View closeButton;
    private Button okButton;
    private String content;
    private SpannableString spannableContent;
    private String btnText;
    /**
     * Defaults to true, so the close icon is shown unless setCloseButtonVisible(false) is called.
     */
    private boolean closeButtonVisible = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back key and outside touches do not close the dialog; only the close icon or OK button
        // dismiss it.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        // 屏蔽返回键
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the back key, for both its down and up events; any other
                // key returns false and is handled normally.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        return View.inflate(getActivity(), R.layout.dialog_content, null);
    }


    public static ContentDialog getInstance() {
        return new ContentDialog();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentView = (TextView) view.findViewById(R.id.tv_content);
        closeButton = view.findViewById(R.id.iv_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        okButton = (Button) view.findViewById(R.id.btn_ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            // The listener runs before dismissal; with no listener the OK button just dismisses.
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dismiss();
            }
        });

        // The plain string is applied first and the spannable afterwards, so when both are set the
        // spannable wins. For example, setContent("a") then setContent(spannable) shows the
        // spannable.
        if (!StringUtil.isEmpty(content)) {
            contentView.setText(content);
        }

        if (spannableContent != null) {
            contentView.setText(spannableContent);
        }

        // An empty or null label keeps the layout's default OK text.
        if (!StringUtil.isEmpty(btnText))
            okButton.setText(btnText);


        if (closeButtonVisible) {
            closeButton.setVisibility(View.VISIBLE);
        } else {
            closeButton.setVisibility(View.GONE);
        }
    }

    /**
     * These setters only store values that onViewCreated reads, so calls made after the view
     * exists do not change what is shown.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public void setContent(SpannableString content) {
        spannableContent = content;
    }

    public void setCloseButtonVisible(boolean value) {
        closeButtonVisible = value;
    }

    /**
     * Package-private and may be null; OK then only dismisses.
     */
    View.OnClickListener listener;

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public void setBtnStr(String btnStr) {
        btnText = btnStr;
    }

}
