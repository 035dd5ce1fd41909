package com.midenix.peanut.view.widget.promt;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Prompt of a chat text bubble: a dark rounded bar with the "复制" (copy) action.
 */
public class ChatPromptViewManager extends PromptViewHelper.PromptViewManager {

    private static final String[] ACTIONS = new String[]{"复制"};

    public ChatPromptViewManager(Activity activity) {
        this(activity, Location.TOP_LEFT);
    }

    public ChatPromptViewManager(Activity activity, Location location) {
        super(activity, ACTIONS, location);
    }

    @Override
    public View inflateView() {
        LinearLayout bar = new LinearLayout(activity);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#cc000000"));
        background.setCornerRadius(dp(4));
        bar.setBackgroundDrawable(background);
        return bar;
    }

    @Override
    public void bindData(View view, String[] dataArray) {
        LinearLayout bar = (LinearLayout) view;
        for (int i = 0; i < dataArray.length; i++) {
            final int position = i;
            TextView item = new TextView(activity);
            item.setText(dataArray[i]);
            item.setTextColor(Color.WHITE);
            item.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            item.setPadding(dp(14), dp(8), dp(14), dp(8));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(position);
                }
            });
            bar.addView(item);
        }
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                activity.getResources().getDisplayMetrics());
    }
}
