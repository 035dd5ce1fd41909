/*
 * Builds a payment prompt bar in code rather than from a layout: an icon and a fixed text sit side
 * by side. Tapping anywhere on the bar opens the payment web page at the url given to the
 * constructor, using the stored Activity. The bar's content does not depend on any bound message.
 */
package com.midenix.peanut.view.holder;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.util.IntentUtils;

/**
 * 去支付
 */

public class ChatPayHolder extends ChatItemHolder {

    private String url;
    private Activity activity;

    public ChatPayHolder(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    protected View initView() {

        // Full width and 48 dp tall, converted to pixels for the layout params.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(48));
        LinearLayout linearLayout = new LinearLayout(UIUtils.getContext());
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setBackgroundResource(R.color.releaseBackground);
        linearLayout.setLayoutParams(lp);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        ImageView imageView = new ImageView(UIUtils.getContext());
        imageView.setImageResource(R.drawable.vip_icon_1);
        linearLayout.addView(imageView);

        TextView textView = new TextView(UIUtils.getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        textView.setTextColor(UIUtils.getColor(R.color.white));
        textView.setText("和她无限畅聊");
        textView.setGravity(Gravity.CENTER);
        textView.setIncludeFontPadding(false);
        // Left padding only, which keeps a gap between the text and the icon before it in the
        // horizontal row.
        textView.setPadding(UIUtils.dip2px(10), 0, 0, 0);
        linearLayout.addView(textView);

        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the constructor's url with the fixed values 1 and null.
                IntentUtils.startPayH5Activity(activity, 1, null, url);
            }
        });

        return linearLayout;
    }

    /**
     * Nothing to refresh, because the content and the click target are fixed when the bar is
     * built.
     */
    @Override
    public void refreshView() {

    }
}
