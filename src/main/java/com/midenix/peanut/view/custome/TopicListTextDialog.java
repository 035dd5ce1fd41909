package com.midenix.peanut.view.custome;

import android.annotation.SuppressLint;

import com.midenix.peanut.util.StringUtil;

/**
 * Guide shown from the topic banner. The text replaces the built-in guide when it is not empty.
 */
@SuppressLint("ValidFragment")
public class TopicListTextDialog extends TextCloseDialog {

    private static final String TITLE = "话题";
    private static final String CONTENT = "选择感兴趣的话题，发布你的动态。";

    public TopicListTextDialog() {
        this(null);
    }

    public TopicListTextDialog(String text) {
        super(TITLE, StringUtil.isEmpty(text) ? CONTENT : text);
    }
}
