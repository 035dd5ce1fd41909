/*
 * Builds a horizontal row of three equal-width profile tabs, each a TextView with an optional top
 * icon and a label, with a thin vertical divider between neighbours. The icon and label arrays are
 * picked from the logged-in user's sex and from whether the channel id equals "150146"; with no
 * user the row stays empty. Each tab's click handler branches on its index and on a Boolean tag
 * saved at build time to open a pay page, the points page, the wallet or a mark screen.
 * showRedPoint and hideRedPoint swap one tab's icon by child index, so they rely on the child
 * order initTabs creates.
 */
package com.midenix.peanut.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.model.bean.User;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.NewTaskHelper;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.activityimpl.HomeActivity;
import com.midenix.peanut.view.activityimpl.MyPointActivity;

/**
 * Row of three profile shortcut tabs separated by divider lines; icons and labels
 * depend on the user's sex and the channel id.
 */
public class PersonalItemLayout extends LinearLayout {

    /**
     * Icon arrays run parallel to the label arrays: index i feeds tab i and the click case with
     * the same number.
     */
    public static final int[] manResIds = new int[]{R.drawable.mine_icon_vip,
            R.drawable.mine_icon_activity, R.drawable.mine_icon_approve};
    private static final int[] womanResIds = new int[]{R.drawable.mine_icon_integral,
            R.drawable.mine_icon_wallet, R.drawable.mine_icon_approve};
    /**
     * A -1 entry means the tab gets no icon; initTabs checks for it before setting a drawable.
     */
    private static final int[] fidResIds = new int[]{-1, -1,
            R.drawable.mine_icon_approve};
    /**
     * Label arrays hold three entries each, matching the icon arrays; the fid variant leaves the
     * first two tabs blank.
     */
    private static String[] manLabels = new String[]{"会员中心", "任务", "认证"};
    private static String[] womanLabels = new String[]{"积分", "钱包", "认证"};
    private static String[] fidLabels = new String[]{"", "", "认证"};

    public PersonalItemLayout(Context context) {
        super(context);
        initTabs();
    }

    public PersonalItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTabs();
    }

    /**
     * Chooses the arrays, then adds tab, divider, tab, divider, tab. Child indices are therefore
     * 0, 2 and 4 for the tabs, and 1 and 3 for the lines.
     */
    private void initTabs() {
        // Returns early in the layout editor preview, so no tabs are built there.
        if (isInEditMode())
            return;
        setOrientation(HORIZONTAL);
        int[] resIds;
        String[] labels;
        User user = MyApplication.getInstance().getUser_2();
        // With no user, no children are added; showRedPoint and hideRedPoint guard on
        // getChildCount() == 0 for this case.
        if (user == null)
            return;
        // Inside the "150146" channel, a user whose sex is not 0 gets the fid arrays, so only the
        // third tab shows an icon and text.
        if ("150146".equals(ToolsUtil.getFid(UIUtils.getContext()))) {
            resIds = user.getSex() == 0 ? manResIds : fidResIds;
            labels = user.getSex() == 0 ? manLabels : fidLabels;
        } else {
            resIds = user.getSex() == 0 ? manResIds : womanResIds;
            labels = user.getSex() == 0 ? manLabels : womanLabels;
        }
        for (int i = 0, ct = resIds.length; i < ct; i++) {
            // Each tab is a third of the screen width. On a 1080 px screen that is 360 px each,
            // and the two 1 px dividers bring the requested total to 1082 px.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    UIUtils.getScreenWidth() / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            final TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(Color.parseColor("#808080"));
            tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            tab.setLayoutParams(params);
            // Stores whether sex was 0 when the row was built; the click handler reads this tag
            // rather than the current user.
            tab.setTag(user.getSex() == 0);
            if (resIds[i] != -1) {
                tab.setCompoundDrawablesWithIntrinsicBounds(null,
                        UIUtils.getDrawable(resIds[i]), null, null);
                tab.setCompoundDrawablePadding(UIUtils.dip2px(5));
            }
            tab.setText(labels[i]);
            addView(tab);
            // Copies the loop index and context into finals so the anonymous listener can capture
            // them.
            final int index = i;
            final Context context = tab.getContext();
            tab.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View v) {
                    switch (index) {
                        case 0:
                            // For sex 0, tab 0 opens the pay page. The context is cast to
                            // Activity, so the host must be an Activity. Otherwise, outside the
                            // channel it opens the points page, and inside the channel the blank
                            // tab does nothing.
                            if ((Boolean) tab.getTag())
                                IntentUtils.startPayH5Activity(
                                        (Activity) context,
                                        2,
                                        null,
                                        null);
                            else if (!"150146".equals(ToolsUtil.getFid(UIUtils
                                    .getContext()))) {
                                // Before the points page opens, the current user's new-task flag
                                // is cleared, the home visitor count is reset when hosted in
                                // HomeActivity, and the red-point icon is restored.
                                NewTaskHelper.saveFlag(MyApplication
                                                .getInstance().getUser_2()
                                                .getUserId(),
                                        false);
                                if (context instanceof HomeActivity) {
                                    ((HomeActivity) context).setVisitorCount(0);
                                }
                                hideRedPoint();
                                context.startActivity(new Intent(context, MyPointActivity.class));
                            }
                            break;
                        case 1:
                            if ((Boolean) tab.getTag()) {
                                NewTaskHelper.saveFlag(MyApplication
                                                .getInstance().getUser_2()
                                                .getUserId(),
                                        false);
                                if (context instanceof HomeActivity) {
                                    ((HomeActivity) context).setVisitorCount(0);
                                }
                                hideRedPoint();
                                context.startActivity(new Intent(context, MyPointActivity.class));
                            } else {
                                // For users whose sex is not 0, tab 1 opens the wallet only
                                // outside the "150146" channel, where the tab is blank.
                                if (!"150146".equals(ToolsUtil.getFid(UIUtils
                                        .getContext()))) {
                                    ToolsUtil.startMoneyBagActivity();
                                }
                            }
                            break;
                        case 2:
                            // The third tab acts only inside HomeActivity with a non-null
                            // fragment; it passes the user id, true and 8200 to
                            // IntentUtils.toMark.
                            if (context instanceof HomeActivity) {
                                Fragment fragment = ((HomeActivity) context)
                                        .getMyFragment();
                                if (fragment != null)
                                    IntentUtils.toMark(fragment,
                                            MyApplication.getInstance()
                                                    .getUser_2().getUserId(), true,
                                            8200);
                            }
                            break;
                    }
                }
            });
            // 不是最后一个时显示一条竖线
            if (i != ct - 1)
                addView(getLine());
        }
    }

    /**
     * Swaps in the _2 variant of an icon. For sex 0 it targets child 2, the second tab ("任务");
     * otherwise it targets child 0, the first tab ("积分").
     */
    public void showRedPoint() {
        if (ToolsUtil.isMan()
                || !"150146".equals(ToolsUtil.getFid(UIUtils.getContext()))) {
            User user = MyApplication.getInstance().getUser_2();
            if (user == null || getChildCount() == 0)
                return;
            if (user.getSex() == 0) {
                ((TextView) getChildAt(2)).setCompoundDrawablesWithIntrinsicBounds(null,
                        UIUtils.getDrawable(R.drawable.mine_icon_activity_2), null, null);
            } else {
                ((TextView) getChildAt(0)).setCompoundDrawablesWithIntrinsicBounds(null,
                        UIUtils.getDrawable(R.drawable.mine_icon_integral_2), null, null);
            }
        }
    }

    /**
     * Restores the normal icon on the same child that showRedPoint changes; the click handlers
     * call it before opening the points page.
     */
    public void hideRedPoint() {
        User user = MyApplication.getInstance().getUser_2();
        if (user == null || getChildCount() == 0)
            return;
        if (user.getSex() == 0) {
            ((TextView) getChildAt(2)).setCompoundDrawablesWithIntrinsicBounds(null,
                    UIUtils.getDrawable(R.drawable.mine_icon_activity), null, null);
        } else {
            ((TextView) getChildAt(0)).setCompoundDrawablesWithIntrinsicBounds(null,
                    UIUtils.getDrawable(R.drawable.mine_icon_integral), null, null);
        }
    }

    /**
     * Builds a 1 px wide, 45 dp tall grey divider centred vertically in the row.
     */
    private View getLine() {
        LinearLayout.LayoutParams params = new LayoutParams(1, UIUtils.dip2px(45));
        params.gravity = Gravity.CENTER;
        View view = new View(getContext());
        view.setBackgroundColor(Color.parseColor("#CCCCCC"));
        view.setLayoutParams(params);
        return view;
    }
}
