/*
 * Builds a read-only profile block in code. bindItems clears the layout and adds a bold section
 * header, then one labelled row per profile field. A null user fills every row with the
 * placeholder text, and the city row joins province and city names. HerInfoItem is the row view: a
 * fixed-width label with the value laid out to its right.
 */
package com.midenix.peanut.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.model.bean.AreaView;
import com.midenix.peanut.model.bean.UserView;

public class HerBaseInfoLayout extends LinearLayout {

    public HerBaseInfoLayout(Context context) {
        super(context);
    }

    public HerBaseInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindItems(UserView userView) {
        removeAllViews();
        setOrientation(LinearLayout.VERTICAL);
        // The labels map by index to contentStrings, so both arrays must keep the same six-entry
        // order.
        String[] descStrings = new String[]{"昵称", "ID", "性别", "年龄", "星座", "城市",};
        String[] contentStrings = new String[6];
        if (userView == null) {
            for (int i = 0; i < contentStrings.length; i++) {
                contentStrings[i] = "未选择";
            }
        } else {
            contentStrings[0] = userView.getNickName();
            contentStrings[1] = userView.getUserId();
            // A sex value of 0 shows the first label; any other value shows the second.
            contentStrings[2] = userView.getSex() == 0 ? "男" : "女";
            contentStrings[3] = userView.getAge();
            contentStrings[4] = userView.getConstellation();
            contentStrings[5] = "未选择";
            AreaView areaView = userView.getArea();
            if (areaView != null) {
                String province = areaView.getProvinceName();
                String city = areaView.getCityName();
                // Empty parts are dropped, so an area with neither name yields an empty string,
                // not the placeholder.
                contentStrings[5] = (TextUtils.isEmpty(province) ? "" : province) + (TextUtils.isEmpty(city) ? "" : city);
            }
        }

        // Child 0 is the header and children 1 to 6 are rows, each reading field i - 1 from the
        // arrays.
        for (int i = 0; i < 7; i++) {
            int height = LayoutParams.WRAP_CONTENT;
            int width = LayoutParams.WRAP_CONTENT;
            if (i == 0) {
                LayoutParams layoutParams = new LayoutParams(width, height);
                layoutParams.topMargin = UIUtils.dip2px(19);
                layoutParams.leftMargin = UIUtils.dip2px(25);
                TextView textView = new TextView(getContext());
                textView.setLayoutParams(layoutParams);
                textView.setText("基本资料");
                textView.setCompoundDrawablesWithIntrinsicBounds(UIUtils.getDrawable(R.drawable.person_icon_string), null, null, null);
                textView.setCompoundDrawablePadding(UIUtils.dip2px(8));
                textView.setTextColor(Color.parseColor("#4c4c4c"));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                addView(textView);
            } else {
                LayoutParams layoutParams = new LayoutParams(width, height);
                if (i == 1) {
                    // The first row sits closer to the header than later rows sit to each other.
                    layoutParams.topMargin = UIUtils.dip2px(19);
                } else {
                    layoutParams.topMargin = UIUtils.dip2px(24);
                }
                layoutParams.leftMargin = UIUtils.dip2px(35);
                HerInfoItem itemView = new HerInfoItem(getContext());
                itemView.setDesc(descStrings[i - 1]);
                itemView.setContent(contentStrings[i - 1]);
                itemView.setLayoutParams(layoutParams);
                addView(itemView);
            }
        }
    }

    public static class HerInfoItem extends RelativeLayout {
        private TextView descView;
        private TextView contentView;

        public HerInfoItem(Context context) {
            super(context);
            // The label gets a fixed 75dp width, so every row's value starts at the same x
            // position.
            LayoutParams layoutParams = new LayoutParams(UIUtils.dip2px(75), ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(ALIGN_PARENT_LEFT);
            layoutParams.addRule(CENTER_VERTICAL);
            descView = new TextView(getContext());
            // This id is what the value view's RIGHT_OF rule below refers to, so the two must
            // match.
            descView.setId(6734);
            descView.setGravity(Gravity.LEFT);
            descView.setTextColor(Color.parseColor("#808080"));
            descView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            descView.setLayoutParams(layoutParams);
            addView(descView);

            layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.RIGHT_OF, 6734);
            layoutParams.addRule(CENTER_VERTICAL);
            contentView = new TextView(getContext());
            contentView.setGravity(Gravity.LEFT);
            contentView.setTextColor(Color.parseColor("#4d4d4d"));
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            contentView.setLayoutParams(layoutParams);
            addView(contentView);
        }

        public void setDesc(String desc) {
            descView.setText(desc);
        }

        public void setContent(String content) {
            contentView.setText(content);
        }
    }
}
