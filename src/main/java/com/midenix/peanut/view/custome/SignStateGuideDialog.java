package com.midenix.peanut.view.custome;

import android.annotation.SuppressLint;

import com.midenix.peanut.util.StringUtil;

/**
 * Guides the user to today's sign-in. The text replaces the built-in guide when it is not empty.
 */
@SuppressLint("ValidFragment")
public class SignStateGuideDialog extends TextCloseDialog {

    private static final String TITLE = "每日签到";
    private static final String CONTENT = "点击签到，领取今天的诚意金奖励。";

    public SignStateGuideDialog() {
        this(null);
    }

    public SignStateGuideDialog(String text) {
        super(TITLE, StringUtil.isEmpty(text) ? CONTENT : text);
    }
}
