package com.midenix.peanut.view.custome;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midenix.peanut.R;

/**
 * Shown after a cash withdrawal is submitted. The content says how to finish the review; confirm
 * is the copy action of the caller's listener.
 */
@SuppressLint("ValidFragment")
public class CashSuccessDialog extends ContentTwoButtonDialog {

    private CharSequence content;

    public static CashSuccessDialog newInstance() {
        return new CashSuccessDialog();
    }

    public CashSuccessDialog() {
        setBtnCancleText("知道了");
        setBtnConfirmText("复制");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The content keeps its styled spans, which setContent(String) would drop.
        ((TextView) view.findViewById(R.id.tv_dialog_content)).setText(content);
        return view;
    }

    public void setContent(CharSequence content) {
        this.content = content;
    }
}
