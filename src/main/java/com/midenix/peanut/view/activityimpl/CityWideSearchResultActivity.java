package com.midenix.peanut.view.activityimpl;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.BaseRecyclerViewAdapter;
import com.midenix.peanut.adapter.BaseViewHolder;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.basemvp.MvpBaseActivity;
import com.midenix.peanut.databinding.ItemCityWideHomeBinding;
import com.midenix.peanut.model.bean.RecommendUserView;
import com.midenix.peanut.model.bean.UserDatas;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.presenter.CityWideSearchResultPresenter;
import com.midenix.peanut.presenter.LogInPresenter;
import com.midenix.peanut.util.ChatUtils;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.TimeUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.ICityWideSearchResultView;
import com.midenix.peanut.view.widget.NavigationBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 同城觅人 search result: the users matching Constants.selectParams, which CityWideSearchActivity
 * filled. The extra "prompt" tells what was searched for.
 */
public class CityWideSearchResultActivity extends MvpBaseActivity<CityWideSearchResultPresenter> implements ICityWideSearchResultView, SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView emptyText;
    private FollowAdapter adapter;

    @Override
    protected CityWideSearchResultPresenter createPresenter() {
        return new CityWideSearchResultPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_wide_search_result);
        NavigationBar navigationBar = (NavigationBar) findViewById(R.id.navigation);
        navigationBar.setMcenterTitleVisiable(true);
        navigationBar.setmCenterTitle("搜索结果");
        navigationBar.setLeftBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView promptText = (TextView) findViewById(R.id.search_prompt);
        promptText.setText(getIntent().getStringExtra("prompt"));
        emptyText = (TextView) findViewById(R.id.empty_text);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        mBasePresenter.searchUser();
    }

    @Override
    public void onRefresh() {
        mBasePresenter.searchUser();
    }

    @Override
    public void showSearchUser(List<RecommendUserView> userViews) {
        emptyText.setVisibility(View.GONE);
        if (adapter == null) {
            adapter = new FollowAdapter(this, recyclerView, userViews);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setData(userViews);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void startRefresh() {
        if (refreshLayout != null && !refreshLayout.isRefreshing()) {
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.setRefreshing(true);
                }
            });
        }
    }

    @Override
    public void stopRefresh() {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void noSearchToUser() {
        if (adapter != null) {
            adapter.setData(new ArrayList<RecommendUserView>());
            adapter.notifyDataSetChanged();
        }
        emptyText.setVisibility(View.VISIBLE);
        emptyText.setText("没有找到符合条件的人，换个条件试试");
    }

    final class FollowAdapter extends BaseRecyclerViewAdapter<RecommendUserView> {
        final Activity activity;
        private UserDatas userDatas;

        public FollowAdapter(Activity activity, RecyclerView recyclerView, List<RecommendUserView> list) {
            super(recyclerView, list);
            this.activity = activity;
            userDatas = LogInPresenter.getUserDatas();
        }

        @Override
        protected BaseViewHolder onCreateViewHolder(int viewType, ViewGroup parent) {
            return new UserViewHolder(this, UIUtils.inflate(R.layout.item_city_wide_home, parent));
        }

        boolean isFollowed(RecommendUserView userView) {
            return userDatas != null && userDatas.getFollowingIds() != null
                    && userDatas.getFollowingIds().contains(userView.getUserId() + "");
        }

        void follow(final RecommendUserView userView, final UserViewHolder holder) {
            Constants.SOURCE_TO_ATTENT = 3;
            setFollowButtonEnabled(holder, false);
            NetworkDataApi.follow(userView.getUserId() + "", 0, new DefaultCallBack() {
                @Override
                public boolean onSuccess(final String url, final Object result) {
                    // Updates the follow state for this user. A follow message is inserted only when
                    // ToolsUtil.isMan() is true.
                    onFollowSuccess(userView.getUserId());
                    if (ToolsUtil.isMan()) {
                        ChatUtils.insertFollowMsg(userView.getUserId() + "",
                                userView.getUserIcon(), userView.getUserIcon());
                    }
                    return super.onSuccess(url, result);
                }

                @Override
                public boolean onFailure(final String url, final HttpException e) {
                    // Enables the row's follow button again so the user can retry.
                    setFollowButtonEnabled(holder, true);
                    UIUtils.showToast(ToolsUtil.followText() + "失败");
                    return super.onFailure(url, e);
                }
            });
        }

        /**
         * Keeps the id among the followed ones, so the row shows as followed when bound again.
         */
        void onFollowSuccess(long userId) {
            if (userDatas == null) {
                userDatas = LogInPresenter.getUserDatas();
            }
            if (userDatas != null) {
                if (CollectionUtils.isEmpty(userDatas.getFollowingIds())) {
                    userDatas.setFollowingIds(new ArrayList<String>());
                }
                userDatas.getFollowingIds().add(String.valueOf(userId));
            }
            UIUtils.showToast(ToolsUtil.followText() + "成功");
            notifyDataSetChanged();
        }

        void setFollowButtonEnabled(UserViewHolder holder, boolean enabled) {
            holder.binding.flFollow.setEnabled(enabled);
            if (enabled) {
                holder.binding.btnSayHello.setText(ToolsUtil.followText());
                holder.binding.btnSayHello.setCompoundDrawablesWithIntrinsicBounds(R.drawable.local_foced_add, 0, 0, 0);
                holder.binding.btnSayHello.setTextColor(UIUtils.getColor(R.color.C5));
                holder.binding.flFollow.setBackgroundResource(R.drawable.selector_the_city_follow);
            } else {
                holder.binding.btnSayHello.setText("已" + ToolsUtil.followText());
                holder.binding.btnSayHello.setCompoundDrawablesWithIntrinsicBounds(R.drawable.local_foced, 0, 0, 0);
                holder.binding.btnSayHello.setTextColor(UIUtils.getColor(R.color.C6));
                holder.binding.flFollow.setBackgroundResource(R.drawable.home_btn1_disabled);
            }
        }
    }

    final class UserViewHolder extends BaseViewHolder {
        final FollowAdapter adapter;
        final ItemCityWideHomeBinding binding;

        UserViewHolder(FollowAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            binding = DataBindingUtil.bind(itemView);
        }

        @Override
        public void bindData2View(Object data, int position) {
            final RecommendUserView userView = (RecommendUserView) data;
            ImageLoader.loadCircle(binding.ivUserAvatar, userView.getUserIcon(), R.drawable.default_icon, true);
            binding.tvUserName.setText(userView.getNickName());
            binding.activeTime.setText(TimeUtil.activeTime3(userView.getActiveTime()));
            binding.space.setVisibility(View.GONE);
            binding.ivUserAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    ToolsUtil.startSpaceActivity(userView.getUserId() + "", 0,
                            3, adapter.activity);
                }
            });
            // Users of one's own sex can't be followed from here.
            if (MyApplication.getInstance().getUserView().getSex() == userView.getSex()) {
                adapter.setFollowButtonEnabled(this, false);
                binding.btnSayHello.setText(ToolsUtil.followText());
                binding.flFollow.setOnClickListener(null);
            } else if (adapter.isFollowed(userView)) {
                adapter.setFollowButtonEnabled(this, false);
                binding.flFollow.setOnClickListener(null);
            } else {
                adapter.setFollowButtonEnabled(this, true);
                binding.flFollow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapter.follow(userView, UserViewHolder.this);
                    }
                });
            }
        }
    }
}
