/*
 * Builds small notice views for a list. Two methods wrap a white, 12sp text bubble on a
 * translucent black background in a centered, padded LinearLayout: one shows the caller's text and
 * one shows a fixed prompt whose trailing part is red. A third returns a bare full-width TextView
 * with a fixed description. createMessage makes a MessageView from a string. The methods share no
 * state, and each call builds fresh views from the given Context. All sizes go through
 * UIUtils.dip2px, and every returned view carries AbsListView.LayoutParams so it can sit directly
 * in a list view.
 */
package com.midenix.peanut.util;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.model.bean.MessageView;

public class MeetMessageHelper {
    /**
     * Wraps the bubble in a full-width row with 43dp side padding, so long text wraps inside a
     * narrower centered column instead of running to the screen edges.
     */
    public static View getGuideMessageView(Context context, String message) {
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        int px = UIUtils.dip2px(43);
        layout.setPadding(px, 0, px, 0);
        AbsListView.LayoutParams param = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(param);

        TextView textView = new TextView(context);
        int pxW = UIUtils.dip2px(10);
        int pxH = UIUtils.dip2px(8);
        // setPadding takes left, top, right, bottom, so the sides get pxH (8dp) and the top and
        // bottom get pxW (10dp).
        textView.setPadding(pxH, pxW, pxH, pxW);
        textView.setLineSpacing(0, 1.2f);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#ffffff"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // #B2000000 is ARGB: alpha 0xB2 (178 of 255, about 70% opaque) over black, behind the
        // white text.
        textView.setBackgroundDrawable(DrawableUtils.createDrawable(Color.parseColor("#B2000000"), 0, 20));
        textView.setText(message);
        layout.addView(textView);
        return layout;
    }

    /**
     * Builds the same bubble as getGuideMessageView with fixed, partly colored text, so any change
     * to the shared styling has to be made in both methods.
     */
    public static View getMessageView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        int px = UIUtils.dip2px(43);
        layout.setPadding(px, 0, px, 0);
        AbsListView.LayoutParams param = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(param);

        TextView textView = new TextView(context);
        int pxW = UIUtils.dip2px(10);
        int pxH = UIUtils.dip2px(8);
        textView.setPadding(pxH, pxW, pxH, pxW);
        textView.setLineSpacing(0, 1.2f);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#ffffff"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setBackgroundDrawable(DrawableUtils.createDrawable(Color.parseColor("#B2000000"), 0, 20));
        String message = "偶遇时光结束啦，对她感兴趣吗?开通VIP无限制次数和美女聊天吧!  " + "立即开通";
        SpannableStringBuilder builder = new SpannableStringBuilder(message);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
        // The span starts at the prefix length, which counts the prefix's two trailing spaces, and
        // runs to the end, so only the trailing call-to-action turns red. EXCLUSIVE_INCLUSIVE
        // means text appended later at the end would also be red.
        builder.setSpan(redSpan, "偶遇时光结束啦，对她感兴趣吗?开通VIP无限制次数和美女聊天吧!  ".length(), message.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(builder);
        layout.addView(textView);
        return layout;
    }

    /**
     * Unlike the other two, returns the TextView itself with no wrapping row, full width with 16dp
     * horizontal and 12dp vertical padding.
     */
    public static View getDescView(Context context) {
        TextView textView = new TextView(context);
        textView.setBackgroundDrawable(DrawableUtils.createDrawable(Color.parseColor("#B2000000"), 0, 20));
        AbsListView.LayoutParams param = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(param);
        int horizontalPadding = UIUtils.dip2px(16);
        int verticalPadding = UIUtils.dip2px(12);
        textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        textView.setLineSpacing(0, 1.2f);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#ffffff"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setText("聊天时请保持社交礼仪，如果发现谩骂、色情、骚扰信息，请及时举报。现在好好珍惜偶遇机会，开始聊天吧。");
        return textView;
    }

    /**
     * Stores the given string as the message type and sets status 2; no other field is filled.
     */
    public static MessageView createMessage(String json) {
        MessageView messageView = new MessageView();
        messageView.setMsgType(json);
        messageView.setMsgStatus(2);
        return messageView;
    }
}
