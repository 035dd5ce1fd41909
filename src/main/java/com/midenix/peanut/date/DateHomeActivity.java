package com.midenix.peanut.date;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import com.dalmerel.common.utils.MediaPlayUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.BaseRecyclerViewAdapter;
import com.midenix.peanut.adapter.BaseViewHolder;
import com.midenix.peanut.adapter.MoreViewHolder;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.date.activity.DateSendInvitationActivity;
import com.midenix.peanut.date.bean.BeautifulDateBean;
import com.midenix.peanut.date.bean.PageInfo;
import com.midenix.peanut.date.presenter.DateHomePresenter;
import com.midenix.peanut.date.response.GetBeautifulDateIndexResponse;
import com.midenix.peanut.model.response.GetCountdownResponse;
import com.midenix.peanut.model.response.GetNewDateCountResponse;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.widget.NavigationBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * 美丽约会: the dates women published. A man can like a date and answer it (免费 once the
 * countdown is over, which is also what the discover dot tells); an answered date opens a chat.
 * Women can publish a date. The list comes in pages.
 */
public class DateHomeActivity extends BaseActivity implements DateHomeView, SwipeRefreshLayout.OnRefreshListener {

    DateHomePresenter presenter;
    /**
     * The date a like or an answer was sent for, until the server answers.
     */
    BeautifulDateBean currentDate;
    /**
     * Plays the diaries' voices; a card's own voice stops it.
     */
    MediaPlayUtils playHelper;
    View loadingView;
    View contentView;
    TextView countdownView;
    final Date calendar = new Date();
    final SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private DateAdapter adapter;
    private PageInfo pageInfo;
    private int page = 1;
    private DateHomeCountdownTimer countdownTimer;
    private boolean loadingShown = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_home);
        // The countdown is a duration, so it is formatted without a time zone offset.
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

        NavigationBar navigationBar = (NavigationBar) findViewById(R.id.navigation);
        navigationBar.setMcenterTitleVisiable(true);
        navigationBar.setmCenterTitle("美丽约会");
        navigationBar.setLeftBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        navigationBar.setRightBtnText("我的约会");
        navigationBar.setRightBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DateHomeActivity.this, DateMyHistoryActivity.class));
            }
        });

        loadingView = findViewById(R.id.date_loading);
        contentView = findViewById(R.id.date_content);
        countdownView = (TextView) findViewById(R.id.date_countdown);
        TextView sendView = (TextView) findViewById(R.id.date_send);
        if (!ToolsUtil.isMan()) {
            sendView.setVisibility(View.VISIBLE);
            sendView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtils.showProgressFragment(null, getSupportFragmentManager());
                    presenter.getSendCount(0);
                }
            });
        }
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.date_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        playHelper = new MediaPlayUtils();
        presenter = new DateHomePresenter(this);
        presenter.getCountdown();
        presenter.getBeautifulDateIndex(page);
        // Opening the dates counts as having seen the new ones.
        presenter.getNewDateCount(SharePreferenceUtil.getLong(MyApplication.getInstance().getUserView().getUserId() + "LAST_GET_DATE_TIME"));
    }

    @Override
    public void onRefresh() {
        page = 1;
        presenter.getBeautifulDateIndex(page);
        presenter.getCountdown();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        playHelper.stopPlay();
    }

    /**
     * Fades the loading view out; the list shows when the fade is over.
     */
    private void hideLoading() {
        if (!loadingShown) {
            return;
        }
        loadingShown = false;
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(300);
        animation.setAnimationListener(new DateHomeAnimationListener(this));
        loadingView.startAnimation(animation);
    }

    void onCountdownComplete() {
        presenter.getCountdown();
    }

    @Override
    public void getCountdownSuccess(GetCountdownResponse response) {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (response.getIsfree() == 1 && response.getCountdown() <= 0) {
            countdownView.setText("现在可以免费应约");
            Constants.DATE_DOT_COUNT = 1;
        } else if (response.getCountdown() > 0) {
            countdownTimer = new DateHomeCountdownTimer(this, response.getCountdown());
            countdownTimer.start();
            Constants.DATE_DOT_COUNT = 0;
        } else {
            countdownView.setText("");
            Constants.DATE_DOT_COUNT = 0;
        }
    }

    @Override
    public void getCountdownFailure() {
        countdownView.setText("");
    }

    @Override
    public void getBeautifulDateIndexSuccess(GetBeautifulDateIndexResponse response) {
        stopRefresh();
        hideLoading();
        pageInfo = response.getPageInfo();
        if (pageInfo == null || pageInfo.getData() == null) {
            return;
        }
        page = 2;
        if (adapter == null) {
            adapter = new DateAdapter(recyclerView, pageInfo.getData());
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setData(pageInfo.getData());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getBeautifulDateIndexFailure() {
        stopRefresh();
        hideLoading();
    }

    @Override
    public void likeBeautifulDateSuccess() {
        DialogUtils.closeProgressFragment();
        if (currentDate != null) {
            currentDate.setLikeStatus(1);
            currentDate.setLikeCount(currentDate.getLikeCount() + 1);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void likeBeautifulDateFailure() {
        DialogUtils.closeProgressFragment();
        UIUtils.showToast("操作失败");
    }

    @Override
    public void responseBeautifulDateSuccess() {
        DialogUtils.closeProgressFragment();
        UIUtils.showToast("应约成功");
        if (currentDate != null) {
            currentDate.setResponseStatus(1);
            adapter.notifyDataSetChanged();
        }
        presenter.getCountdown();
    }

    @Override
    public void responseBeautifulDateFailure(BaseResponse baseResponse) {
        DialogUtils.closeProgressFragment();
        UIUtils.showToast(baseResponse == null ? "网络异常，请稍后再试" : baseResponse.getErrorMsg());
    }

    @Override
    public void getNewDateCountSuccess(GetNewDateCountResponse response) {
        Constants.DATE_DOT_COUNT_REF = 0;
    }

    @Override
    public void getNewDateCountFailure() {
    }

    @Override
    public void getMyBeautifulDateHistorySuccess(GetBeautifulDateIndexResponse response) {
    }

    @Override
    public void getMyBeautifulDateHistoryFailure() {
    }

    /**
     * Publishing a date costs countDate; balance is what the user has.
     */
    @Override
    public void sendDateCount(int countDate, int balance) {
        DialogUtils.closeProgressFragment();
        if (balance >= countDate) {
            startActivity(new Intent(this, DateSendInvitationActivity.class));
        } else {
            UIUtils.showToast("诚意金不足，发起约会需要" + countDate + "诚意金");
        }
    }

    private void stopRefresh() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    final class DateAdapter extends BaseRecyclerViewAdapter<BeautifulDateBean> {

        DateAdapter(RecyclerView recyclerView, List<BeautifulDateBean> data) {
            super(recyclerView, data);
        }

        @Override
        protected BaseViewHolder onCreateViewHolder(int viewType, ViewGroup parent) {
            return new ViewHolder(UIUtils.inflate(R.layout.item_beautiful_date, parent));
        }

        @Override
        protected boolean hasMore() {
            return pageInfo != null && pageInfo.getHasNext() == 1;
        }

        @Override
        protected List<BeautifulDateBean> onLoadMore() {
            List<BeautifulDateBean> data = getData();
            long lastTime = data == null || data.isEmpty() ? 0 : data.get(data.size() - 1).getCreateTime();
            PageInfo info = presenter.getBeautifulDateIndexImme(page, lastTime);
            if (info != null) {
                pageInfo = info;
                page++;
                return info.getData();
            }
            return null;
        }

        @Override
        protected MoreViewHolder.State checkLoadMoreState(List<BeautifulDateBean> loaded) {
            if (loaded != null && pageInfo != null) {
                return pageInfo.getHasNext() == 1 ? MoreViewHolder.State.HAS_MORE : MoreViewHolder.State.NO_MORE;
            }
            return super.checkLoadMoreState(loaded);
        }
    }

    /**
     * One date card.
     */
    final class ViewHolder extends DateCardHolder {
        final DateHomeActivity activity = DateHomeActivity.this;

        ViewHolder(View itemView) {
            super(itemView, DateHomeActivity.this, playHelper);
        }

        @Override
        public void bindData2View(Object data, int position) {
            BeautifulDateBean bean = (BeautifulDateBean) data;
            bind(bean, new DateHomeSpaceClickListener(this, bean), new DateHomeLikeClickListener(this, bean),
                    new DateHomePlayClickListener(this), new DateHomeDiaryToggleListener(this));

            // Status 1 dates are open: they can be answered, and once answered they open a chat.
            if (bean.getStatus() == 1) {
                responseText.setVisibility(View.VISIBLE);
                responseText.setText(bean.getResponseStatus() == 0 ? "应约" : "聊天");
                responseText.setOnClickListener(new DateHomeResponseClickListener(this, bean));
            } else {
                responseText.setVisibility(View.GONE);
            }
        }

        @Override
        View.OnClickListener videoClick(String coverUrl, String videoUrl) {
            return new DateHomeVideoClickListener(this, coverUrl, videoUrl);
        }
    }
}
