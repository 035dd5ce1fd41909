package com.midenix.peanut.view.custome;

import android.annotation.SuppressLint;

/**
 * TwoButtonDialog whose confirm button can carry its own text.
 */
@SuppressLint("ValidFragment")
public class TwoButtonDialogNew extends TwoButtonDialog {

    public TwoButtonDialogNew() {
    }

    public TwoButtonDialogNew(String title, String content) {
        super(title, content);
    }

    public TwoButtonDialogNew(String title, String content, String rightBtnText) {
        super(title, content);
        this.rightBtnText = rightBtnText;
    }
}
