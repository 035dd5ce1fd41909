package com.midenix.peanut.view.custome;

import android.annotation.SuppressLint;

import com.midenix.peanut.util.StringUtil;

/**
 * Shown when the 21st sign-in completes the round for the first time. The text replaces the
 * built-in one when it is not empty.
 */
@SuppressLint("ValidFragment")
public class SignFinishFristDialog extends TextCloseDialog {

    private static final String TITLE = "恭喜";
    private static final String CONTENT = "你已完成21天签到！";

    public SignFinishFristDialog() {
        this(null);
    }

    public SignFinishFristDialog(String text) {
        super(TITLE, StringUtil.isEmpty(text) ? CONTENT : text);
    }
}
