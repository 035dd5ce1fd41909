package com.midenix.peanut.util;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.utils.UserPreference;
import com.midenix.peanut.model.bean.UserView;

/**
 * Questions about a user: is it the logged-in one, which sex. Sex 0 is male, as in
 * ToolsUtil.isMan().
 */
public class UserUtils {

    public static boolean isCurrentUser(String userId) {
        return userId != null && userId.equals(UserPreference.getUserId());
    }

    public static boolean isCurrentUser(UserView userView) {
        return userView != null && isCurrentUser(userView.getUserId());
    }

    public static boolean isMan(int sex) {
        return sex == 0;
    }

    /**
     * "我" for the logged-in user, otherwise "他" for a man and "她" for a woman.
     */
    public static String parseSex(UserView userView) {
        if (isCurrentUser(userView)) {
            return "我";
        }
        return isMan(userView.getSex()) ? "他" : "她";
    }

    /**
     * A centred grey line of text for an empty section.
     */
    public static View getEmptyView(String text) {
        TextView textView = new TextView(UIUtils.getContext());
        textView.setText(text);
        textView.setTextColor(0xff999999);
        textView.setTextSize(14);
        textView.setGravity(Gravity.CENTER);
        int padding = UIUtils.dip2px(20);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }
}
