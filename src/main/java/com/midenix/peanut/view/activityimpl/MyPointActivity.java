/*
 * Shows the user's point balance and three task tabs, each backed by its own PointTaskFragment in
 * a ViewPager, with a red indicator bar that slides under the selected tab. The presenter is
 * created with this activity as its MyPointView and is asked for the task list on every onStart.
 * fillPointNum and fillViewPagerAdapter implement that view interface: the first renders the
 * balance texts and the second hands the task list to the three fragments. Leaving by the back key
 * or by the navigation bar's left button always goes through finishWithNewTaskBroadcast.
 */
package com.midenix.peanut.view.activityimpl;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.MyPointPagerAdapter;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.model.bean.TaskView;
import com.midenix.peanut.model.bean.UserView;
import com.midenix.peanut.presenter.MyPointPresenter;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.MyPointView;
import com.midenix.peanut.view.fragmentimpl.PointTaskFragment;
import com.midenix.peanut.view.widget.NavigationBar;

import java.util.ArrayList;
import java.util.List;

public class MyPointActivity extends BaseActivity implements View.OnClickListener, MyPointView {
    private TextView pointText;
    private TextView exchangeMoneyText;
    private TextView historyPointText;
    private MyPointPresenter presenter;
    private NavigationBar navigationBar;
    private LinearLayout purseLayout;

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private PointTaskFragment normalTaskFragment;
    private PointTaskFragment monthTaskFragment;
    private PointTaskFragment activityTaskFragment;
    /**
     * Page order in this list is the page order in the pager (0 normal, 1 month, 2 activity), and
     * onPageSelected looks fragments up by that index.
     */
    List<PointTaskFragment> taskFragments;
    private List<TaskView> taskViews;
    private MyPointPagerAdapter pagerAdapter;
    ImageView redLine;
    /**
     * Width of one tab in pixels, a third of the screen width, and also the distance the indicator
     * moves per page.
     */
    int tabWidth;
    /**
     * Page the indicator currently sits under; onPageSelected animates from it and then overwrites
     * it.
     */
    int currentTabIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_point);
        presenter = new MyPointPresenter(this);
        pointText = (TextView) findViewById(R.id.tv_point);
        exchangeMoneyText = (TextView) findViewById(R.id.tv_exchang_money);
        purseLayout = (LinearLayout) findViewById(R.id.ll_to_purse);
        // Must run after pointText and exchangeMoneyText are looked up, because fillPointNum
        // writes into both; it starts the display at zero points.
        fillPointNum(0);
        historyPointText = (TextView) findViewById(R.id.tv_history_point);
        navigationBar = (NavigationBar) findViewById(R.id.navigation);
        navigationBar.setLeftBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishWithNewTaskBroadcast();
            }
        });

        UserView userView = MyApplication.getInstance().getUserView();
        // With no user view, the default title and both entry points stay visible; only a sex
        // value of 0 retitles the bar and hides the history and purse entries.
        if (userView != null) {
            int sex = userView.getSex();
            if (sex == 0) {
                navigationBar.setmCenterTitle("我的任务");
                historyPointText.setVisibility(View.GONE);
                purseLayout.setVisibility(View.GONE);
            }
        }


        tabLayout = (TabLayout) findViewById(R.id.tab_task);
        viewPager = (ViewPager) findViewById(R.id.vp_task);

        taskFragments = new ArrayList<PointTaskFragment>();

        tabLayout.addTab(tabLayout.newTab().setText("普通任务"));
        tabLayout.addTab(tabLayout.newTab().setText("每月任务"));
        tabLayout.addTab(tabLayout.newTab().setText("活动任务"));
        taskViews = new ArrayList<TaskView>();

        normalTaskFragment = new PointTaskFragment();
        monthTaskFragment = new PointTaskFragment();
        activityTaskFragment = new PointTaskFragment();
        // The order of adding must match the order of the tabs added above, since both are indexed
        // by position.
        taskFragments.add(normalTaskFragment);


        taskFragments.add(monthTaskFragment);

        taskFragments.add(activityTaskFragment);

        pagerAdapter = new MyPointPagerAdapter(getSupportFragmentManager(), taskFragments);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setTabsFromPagerAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        redLine = (ImageView) findViewById(R.id.red_line);


        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Example: on a 1080-pixel-wide screen tabWidth is 360, so the indicator is 360 minus
        // twice the 21dp margin wide and is inset by that margin from the tab's left edge.
        tabWidth = displayMetrics.widthPixels / 3;
        int margin = UIUtils.dip2px(21);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(tabWidth - margin * 2, UIUtils.dip2px(2));
        layoutParams.setMargins(margin, 0, 0, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        redLine.setLayoutParams(layoutParams);
        historyPointText.setOnClickListener(this);
        purseLayout.setOnClickListener(this);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // slide the red indicator from the previous tab to the selected one
                Animation tabAnimation = new TranslateAnimation(tabWidth * currentTabIndex, tabWidth * position, 0, 0);
                // Must come after the animation is built, because the animation needs the old
                // index as its start offset; moving from page 0 to page 2 on a 1080-pixel screen
                // slides from x 0 to x 720.
                currentTabIndex = position;
                // Keeps the bar at its end offset after the 300 ms run instead of letting it snap
                // back to its layout position.
                tabAnimation.setFillAfter(true);
                tabAnimation.setDuration(300);
                redLine.startAnimation(tabAnimation);
                PointTaskFragment pointTaskFragment = taskFragments.get(position);

                // Calls isGetData on the fragment of the page just shown.
                pointTaskFragment.isGetData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Broadcasts an ACTION_NEW_TASK intent with FROM_MYPOINTACTIVITY set to true, then closes; the
     * navigation button and the back key both come through here, so either exit sends it.
     */
    final void finishWithNewTaskBroadcast() {
        Intent intent = new Intent("ACTION_NEW_TASK");
        intent.putExtra("FROM_MYPOINTACTIVITY", true);
        sendBroadcast(intent);
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so the list is requested again each time the activity comes back
        // to the foreground, not only when it is created.
        presenter.getPointTaskList();
    }

    public MyPointPresenter getPresenter() {
        return presenter;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed;

        // Back is consumed here so the default back handling does not finish the activity without
        // the broadcast.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithNewTaskBroadcast();
            consumed = true;
        } else {
            consumed = super.onKeyDown(keyCode, event);
        }

        return consumed;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_history_point:
                startActivity(new Intent(this, HistoryPointActivity.class));
                break;
            case R.id.ll_to_purse:

                ToolsUtil.startMoneyBagActivity();
                break;
        }
    }

    @Override
    public void fillPointNum(int point) {
        // Writes the value into the static PurseActivity.currentPoint field as well as into this
        // screen's views.
        PurseActivity.currentPoint = point;
        String points = point + " 分";
        SpannableString pointSpan = new SpannableString(points);
        // For 120 the text is "120 分" and "分" sits at index 4, so characters 0 to 4 (the number
        // and the space) are drawn at 36dp and the last character at 18dp.
        pointSpan.setSpan(new AbsoluteSizeSpan(36, true), 0, points.indexOf("分"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        pointSpan.setSpan(new AbsoluteSizeSpan(18, true), points.indexOf("分"), points.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        pointText.setText(pointSpan);

        String exchangeText = "可提取现金" + point + "积分，查看我的钱包";
        SpannableString spannableString = new SpannableString(exchangeText);
        // The fixed prefix "可提取现金" is five characters long, so the colour runs from index 5 to the
        // start of "积分"; for 120 that is indices 5 to 8, which are exactly the digits.
        spannableString.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.releaseBackground)), 5, exchangeText.indexOf("积分"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        exchangeMoneyText.setText(spannableString);
    }

    @Override
    public void fillViewPagerAdapter(final List<TaskView> tasks) {
        // A null list is ignored, and the fragments keep whatever they were last given.
        if (tasks == null) {
            return;
        }
        // Copies the tasks into the activity's own list rather than keeping the caller's list;
        // each fragment is then given the full list together with a category constant, through the
        // presenter.
        taskViews.clear();
        taskViews.addAll(tasks);
        presenter.updateFragmentData(normalTaskFragment, presenter.NORMALTASK, taskViews);
        presenter.updateFragmentData(monthTaskFragment, presenter.MONTHTASK, taskViews);
        presenter.updateFragmentData(activityTaskFragment, presenter.ACTIVITYTASK, taskViews);
    }
}
