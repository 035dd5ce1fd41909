package com.midenix.peanut.view.custome;

import android.annotation.SuppressLint;

import com.midenix.peanut.util.StringUtil;

/**
 * Explains the daily sign-in. The text replaces the built-in explanation when it is not empty.
 */
@SuppressLint("ValidFragment")
public class SignStateDialog extends TextCloseDialog {

    private static final String TITLE = "签到说明";
    private static final String CONTENT = "每日签到可获得5-100诚意金奖励，累计签到21天完成本期签到。";

    public SignStateDialog() {
        this(null);
    }

    public SignStateDialog(String text) {
        super(TITLE, StringUtil.isEmpty(text) ? CONTENT : text);
    }
}
