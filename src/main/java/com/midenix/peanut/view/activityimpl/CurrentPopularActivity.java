package com.midenix.peanut.view.activityimpl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.event.VistCurrentPopularEvent;
import com.midenix.peanut.model.bean.UserTask;
import com.midenix.peanut.model.response.GetMyPopularityResponse;
import com.midenix.peanut.model.response.GetMyUndoneTasksResponse;
import com.midenix.peanut.presenter.CurrentPopularPresenter;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.view.CurrentPopularView;
import com.midenix.peanut.view.widget.NavigationBar;

import org.greenrobot.eventbus.EventBus;

import java.util.Timer;

/**
 * 当前人气: the user's popularity, the four popularity bands, the tasks still open, and the
 * exchange of popularity for a pinned place. The caller that asked for a result gets 4437 with
 * CURRENT_POPULAR and KEY_COUNT.
 */
public class CurrentPopularActivity extends BaseActivity implements CurrentPopularView, View.OnClickListener {

    private static final int[] BAND_ICONS = {R.drawable.mood_entrance1, R.drawable.mood_entrance2,
            R.drawable.mood_entrance3, R.drawable.mood_entrance4};
    private static final String[] BAND_TEXTS = {"人气 0-20", "人气 20-40", "人气 40-60", "人气 60-100"};

    ImageView firstPageDot;
    ImageView secondPageDot;
    ImageView thirdPageDot;
    ImageView fourthPageDot;
    ProgressBar progressBar;
    /**
     * Where the progress animation has got to.
     */
    int progressValue;

    private CurrentPopularPresenter presenter;
    private TextView popularText;
    private ViewPager viewPager;
    private LinearLayout tasksLayout;
    private Timer progressTimer;
    private int popularity;
    private int count;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_popular);
        NavigationBar navigationBar = (NavigationBar) findViewById(R.id.navigation);
        navigationBar.setMcenterTitleVisiable(true);
        navigationBar.setmCenterTitle("当前人气");
        navigationBar.setLeftBtnOnClickListener(this);
        navigationBar.setRightBtnText("说明");
        navigationBar.setRightBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.toExplianPopular(CurrentPopularActivity.this);
            }
        });

        popularText = (TextView) findViewById(R.id.tv_popular_value);
        progressBar = (ProgressBar) findViewById(R.id.popular_progress);
        tasksLayout = (LinearLayout) findViewById(R.id.popular_tasks);
        firstPageDot = (ImageView) findViewById(R.id.popular_dot1);
        secondPageDot = (ImageView) findViewById(R.id.popular_dot2);
        thirdPageDot = (ImageView) findViewById(R.id.popular_dot3);
        fourthPageDot = (ImageView) findViewById(R.id.popular_dot4);
        findViewById(R.id.btn_exchange).setOnClickListener(this);

        viewPager = (ViewPager) findViewById(R.id.popular_pager);
        viewPager.setAdapter(new BandPagerAdapter());
        CurrentPopularPageListener pageListener = new CurrentPopularPageListener(this);
        viewPager.addOnPageChangeListener(pageListener);
        pageListener.onPageSelected(0);

        // Seeing this page clears the "popularity rose" mark in my space.
        EventBus.getDefault().post(new VistCurrentPopularEvent());
        presenter = new CurrentPopularPresenter(this);
        presenter.getMyPopularity();
        presenter.getMyUndoneTasks();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_exchange:
                presenter.exchangePrivilege();
                break;
            default:
                finish();
                break;
        }
    }

    @Override
    public void finish() {
        Intent data = new Intent();
        data.putExtra("CURRENT_POPULAR", popularity);
        data.putExtra("KEY_COUNT", count);
        setResult(4437, data);
        super.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressTimer != null) {
            progressTimer.cancel();
        }
    }

    @Override
    public void onGetMyPopularitySuccess(GetMyPopularityResponse response) {
        if (response.getContent() == null) {
            return;
        }
        popularity = response.getContent().getPoplarity();
        count = response.getContent().getCount();
        popularText.setText("当前人气 " + popularity);
        // The bar fills up to the popularity in steps of 2 every 20 ms.
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        progressValue = 0;
        progressTimer = new Timer();
        progressTimer.schedule(new CurrentPopularProgressTask(this, 2, Math.min(popularity, 100), progressTimer), 0, 20);
        // The page of the user's band is shown.
        int band = popularity < 20 ? 0 : popularity < 40 ? 1 : popularity < 60 ? 2 : 3;
        viewPager.setCurrentItem(band);
    }

    @Override
    public void onGetMyPopularityFailure() {
        UIUtils.showToast("获取人气失败");
    }

    @Override
    public void onExchangePrivilegeSuccess() {
        IntentUtils.startStickAnim(this, count, false);
        presenter.getMyPopularity();
    }

    @Override
    public void onExchangePrivilegeFailure() {
        UIUtils.showToast("人气不足，暂时不能兑换");
    }

    @Override
    public void onGetMyUndoneTasksSuccess(GetMyUndoneTasksResponse response) {
        tasksLayout.removeAllViews();
        if (response.getContent() == null) {
            return;
        }
        for (UserTask task : response.getContent()) {
            TextView row = new TextView(this);
            row.setPadding(0, UIUtils.dip2px(10), 0, UIUtils.dip2px(10));
            row.setText(task.getName() + "  " + (task.getTaskValue() >= 0 ? "+" + task.getTaskValue() : "" + task.getTaskValue()));
            tasksLayout.addView(row);
        }
    }

    @Override
    public void onGetMyUndoneTasksFailure() {
    }

    /**
     * One page per popularity band.
     */
    final class BandPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return BAND_ICONS.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LinearLayout page = new LinearLayout(CurrentPopularActivity.this);
            page.setOrientation(LinearLayout.VERTICAL);
            page.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(CurrentPopularActivity.this);
            icon.setImageResource(BAND_ICONS[position]);
            TextView text = new TextView(CurrentPopularActivity.this);
            text.setText(BAND_TEXTS[position]);
            page.addView(icon);
            page.addView(text);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
