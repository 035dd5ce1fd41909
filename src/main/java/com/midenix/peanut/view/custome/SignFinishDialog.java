package com.midenix.peanut.view.custome;

import android.annotation.SuppressLint;

import com.midenix.peanut.util.StringUtil;

/**
 * Tells that this round of sign-ins is complete. The text replaces the built-in one when it is not
 * empty.
 */
@SuppressLint("ValidFragment")
public class SignFinishDialog extends TextCloseDialog {

    private static final String TITLE = "签到完成";
    private static final String CONTENT = "本期21天签到已全部完成。";

    public SignFinishDialog() {
        this(null);
    }

    public SignFinishDialog(String text) {
        super(TITLE, StringUtil.isEmpty(text) ? CONTENT : text);
    }
}
