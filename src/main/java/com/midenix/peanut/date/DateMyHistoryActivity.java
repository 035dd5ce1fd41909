package com.midenix.peanut.date;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmerel.common.utils.MediaPlayUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.BaseRecyclerViewAdapter;
import com.midenix.peanut.adapter.BaseViewHolder;
import com.midenix.peanut.adapter.MoreViewHolder;
import com.midenix.peanut.date.bean.BeautifulDateBean;
import com.midenix.peanut.date.bean.PageInfo;
import com.midenix.peanut.date.presenter.DateHomePresenter;
import com.midenix.peanut.date.response.GetBeautifulDateIndexResponse;
import com.midenix.peanut.model.response.GetCountdownResponse;
import com.midenix.peanut.model.response.GetNewDateCountResponse;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.view.widget.NavigationBar;
import com.midenix.peanut.view.activityimpl.BaseActivity;

import java.util.List;

/**
 * 我的约会: the dates one took part in. An open date gets a diary (DateSendDiaryActivity,
 * request 4454, result 4455), which then shows under its card.
 */
public class DateMyHistoryActivity extends BaseActivity implements DateHomeView, SwipeRefreshLayout.OnRefreshListener {

    DateHomePresenter presenter;
    /**
     * The date a like or a diary was sent for, until it is answered.
     */
    BeautifulDateBean currentDate;
    MediaPlayUtils playHelper;

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView emptyText;
    private DateAdapter adapter;
    private PageInfo pageInfo;
    private int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_my_history);
        NavigationBar navigationBar = (NavigationBar) findViewById(R.id.navigation);
        navigationBar.setMcenterTitleVisiable(true);
        navigationBar.setmCenterTitle("我的约会");
        navigationBar.setLeftBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        emptyText = (TextView) findViewById(R.id.empty_text);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.date_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        playHelper = new MediaPlayUtils();
        presenter = new DateHomePresenter(this);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        page = 1;
        presenter.getMyBeautifulDateHistory(page, 0L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        playHelper.stopPlay();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A diary was sent: the list is loaded again to show it.
        if (requestCode == 4454 && resultCode == 4455) {
            onRefresh();
        }
    }

    @Override
    public void getMyBeautifulDateHistorySuccess(GetBeautifulDateIndexResponse response) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        pageInfo = response.getPageInfo();
        if (pageInfo == null || pageInfo.getData() == null) {
            emptyText.setVisibility(View.VISIBLE);
            return;
        }
        page = 2;
        emptyText.setVisibility(pageInfo.getData().isEmpty() ? View.VISIBLE : View.GONE);
        if (adapter == null) {
            adapter = new DateAdapter(recyclerView, pageInfo.getData());
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setData(pageInfo.getData());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getMyBeautifulDateHistoryFailure() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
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
    public void getCountdownSuccess(GetCountdownResponse response) {
    }

    @Override
    public void getCountdownFailure() {
    }

    @Override
    public void getBeautifulDateIndexSuccess(GetBeautifulDateIndexResponse response) {
    }

    @Override
    public void getBeautifulDateIndexFailure() {
    }

    @Override
    public void responseBeautifulDateSuccess() {
    }

    @Override
    public void responseBeautifulDateFailure(BaseResponse baseResponse) {
    }

    @Override
    public void getNewDateCountSuccess(GetNewDateCountResponse response) {
    }

    @Override
    public void getNewDateCountFailure() {
    }

    @Override
    public void sendDateCount(int countDate, int type) {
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
            PageInfo info = presenter.getMyBeautifulDateHistoryImme(page, lastTime);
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
        final DateMyHistoryActivity activity = DateMyHistoryActivity.this;
        final TextView diaryWrite;

        ViewHolder(View itemView) {
            super(itemView, DateMyHistoryActivity.this, playHelper);
            diaryWrite = (TextView) itemView.findViewById(R.id.date_diary_write);
        }

        @Override
        public void bindData2View(Object data, int position) {
            BeautifulDateBean bean = (BeautifulDateBean) data;
            bind(bean, new DateMyHistorySpaceClickListener(this, bean), new DateMyHistoryLikeClickListener(this, bean),
                    new DateMyHistoryPlayClickListener(this), new DateMyHistoryToggleListener(this));
            responseText.setVisibility(View.GONE);

            // An open date without a diary can get one.
            if (bean.getStatus() == 1 && bean.getDateDiaryBean() == null) {
                diaryWrite.setVisibility(View.VISIBLE);
                diaryWrite.setOnClickListener(new DateMyHistoryDiaryClickListener(this, bean));
            } else {
                diaryWrite.setVisibility(View.GONE);
            }
        }

        @Override
        View.OnClickListener videoClick(String coverUrl, String videoUrl) {
            return new DateMyHistoryVideoClickListener(this, coverUrl, videoUrl);
        }
    }
}
