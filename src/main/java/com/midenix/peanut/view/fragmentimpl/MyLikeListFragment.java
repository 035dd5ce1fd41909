/*
 * Shows the list of people the current user has liked: the first page comes through
 * MyLikePresenter, and later pages come through the inner adapter's load-more hook. The presenter
 * delivers each result to onGetMyLikeListSuccess, which keeps the response and its commonTime in
 * fields. The adapter reads those same fields to decide whether more pages exist and to pass the
 * cursor for the next fetch. Pull-to-refresh asks for page 0 again. Each row routes taps on the
 * avatar, the say-hi button and the row body to a profile, a chat or a detail screen.
 */
package com.midenix.peanut.view.fragmentimpl;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.BaseRecyclerViewAdapter;
import com.midenix.peanut.adapter.BaseViewHolder;
import com.midenix.peanut.adapter.MoreViewHolder;
import com.midenix.peanut.basemvp.MvpBaseFragment;
import com.midenix.peanut.date.DateHomeActivity;
import com.midenix.peanut.databinding.FMyLikeListBinding;
import com.midenix.peanut.databinding.ItemMyLikeDynamicBinding;
import com.midenix.peanut.model.bean.MyLikeDynamicItemView;
import com.midenix.peanut.model.response.GetMyLikeDynamicsResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.presenter.LogInPresenter;
import com.midenix.peanut.presenter.MyLikePresenter;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.util.TimeUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.ILikeListView;
import com.midenix.peanut.view.holder.SayHiHolder;

import java.util.ArrayList;
import java.util.List;

public class MyLikeListFragment extends MvpBaseFragment<MyLikePresenter> implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, ILikeListView, SayHiHolder.SayHiInterface {
    /**
     * Replaced as a whole by each non-null first-page result rather than appended to, so a refresh
     * discards earlier pages.
     */
    private List<MyLikeDynamicItemView> dataList = new ArrayList<>();
    FMyLikeListBinding binding;
    MyLikeAdapter adapter;
    Drawable presentIcon;
    Drawable chatIcon;
    /**
     * Latest response from either the presenter callback or onLoadMore; its hasNext drives the
     * adapter's load-more state.
     */
    GetMyLikeDynamicsResponse response;
    /**
     * Paging cursor that starts at 0 and is overwritten from every response's content. Example: a
     * first page with commonTime 500 makes the next onLoadMore request with 500.
     */
    long lastCommonTime = 0;
    private SayHiHolder sayHiHolder;
    private MyLikeDynamicItemView currentItem;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = (FMyLikeListBinding) inflate(R.layout.f_my_like_list);
        // Bounds must be set here because setCompoundDrawables draws with a drawable's existing
        // bounds; both icons become 14dp squares.
        presentIcon = getResources().getDrawable(R.drawable.dynamic_icon_present);
        presentIcon.setBounds(0, 0, UIUtils.dip2px(14), UIUtils.dip2px(14));
        chatIcon = getResources().getDrawable(R.drawable.dynamic_icon_chat);
        chatIcon.setBounds(0, 0, UIUtils.dip2px(14), UIUtils.dip2px(14));
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(UIUtils.getContext());
        binding.rcvLikeDynamicList.setLayoutManager(layoutManager);
        binding.emptyText.setText("暂无我喜欢的人");
        // Every creation of the view loads the first page, and its result replaces the list.
        mPresenter.getData(0);
        return binding.getRoot();
    }

    @Override
    protected MyLikePresenter createPresenter() {
        return new MyLikePresenter();
    }

    @Override
    public void onRefresh() {
        // Same request as the initial load; the spinner is stopped in onGetMyLikeListSuccess.
        mPresenter.getData(0);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onSayHiEndSuccess() {
        // The changed privilege on the shared item only shows once the list is redrawn, hence the
        // full notifyDataSetChanged.
        currentItem.msgPrivilege = 1;
        adapter.notifyDataSetChanged();
        sayHiHolder.closeAll();
        LogInPresenter.loadUserDatas();
    }

    @Override
    public void onSayHiEndFailure() {
        sayHiHolder.closeAll();
    }

    @Override
    public void onGetMyLikeListSuccess(GetMyLikeDynamicsResponse likesResponse) {
        // A null response leaves the current list as it is, but the refresh spinner is still
        // stopped below.
        if (likesResponse != null) {
            response = likesResponse;
            dataList = response.getContent().getData();
            lastCommonTime = response.getContent().getCommonTime();
            // A null or empty page shows the empty placeholder instead of replacing the adapter's
            // data.
            if (dataList != null && dataList.size() > 0) {
                binding.emptyPag.setVisibility(View.GONE);
                // The adapter is null on the first load and after onDestroyView, so a recreated
                // view gets a new adapter bound to its new RecyclerView.
                if (adapter == null) {
                    adapter = new MyLikeAdapter(binding.rcvLikeDynamicList, dataList);
                    binding.rcvLikeDynamicList.setAdapter(adapter);
                } else {
                    adapter.setData(dataList);
                    adapter.notifyDataSetChanged();
                }
            } else {
                binding.emptyPag.setVisibility(View.VISIBLE);
            }
        }
        // Posted to the view's queue, so the spinner is cleared on the UI thread after the current
        // work finishes.
        binding.swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    final class MyLikeViewHolder extends BaseViewHolder {
        ItemMyLikeDynamicBinding binding;

        protected MyLikeViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        /**
         * Holders are recycled, so every listener and text is reassigned on each bind to avoid
         * showing a previous row's item.
         */
        @Override
        public final void bindData2View(Object object, int position) {
            final MyLikeDynamicItemView item = (MyLikeDynamicItemView) object;
            if (item != null) {
                ImageLoader.loadCircle(binding.imgLikeUserIcon, item.userIcon, R.drawable.default_usericon, true);
                binding.imgLikeUserIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        ToolsUtil.startSpaceActivity(item.likeUserId + "", 0, 13, getActivity());
                    }
                });
                binding.tvUserName.setText(item.nickName);
                binding.tvLikeTypeContent.setText(item.likeDesc);
                // likeTime is a numeric string; a non-numeric value makes parseLong throw here,
                // outside any try block.
                binding.tvLikeItemTime.setText(TimeUtil.whatTime(Long.parseLong(item.likeTime)));
                binding.tvSayHi.setText("找Ta玩");
                // The color and cleared drawables are reset on every bind so a recycled row never
                // keeps an earlier look.
                binding.tvSayHi.setTextColor(Color.parseColor("#e2373d"));
                binding.tvSayHi.setCompoundDrawables(null, null, null, null);
                if (binding != null) {
                    binding.tvSayHi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View v) {
                            IntentUtils.toChat(getActivity(), item.likeUserId + "", item.userIcon, item.nickName, "");
                        }
                    });
                }
                binding.rlLikeContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        try {
                            // A non-empty beautifulDateId opens DateHomeActivity with no extras;
                            // otherwise the dynamic detail opens. In that branch, a malformed
                            // dynamicId or sex makes Long.valueOf or parseInt throw, and the catch
                            // shows a toast instead.
                            if (!StringUtil.isEmpty(item.beautifulDateId)) {
                                startActivity(new Intent(getActivity(), DateHomeActivity.class));
                            } else {
                                IntentUtils.startDynamicDetail(getActivity(), Long.valueOf(item.dynamicId), item.userId, item.userIcon, Integer.parseInt(item.sex));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            UIUtils.showToast("动态未获取");
                        }
                    }
                });
            }
        }
    }

    final class MyLikeAdapter extends BaseRecyclerViewAdapter<MyLikeDynamicItemView> {

        public MyLikeAdapter(RecyclerView rv, List<MyLikeDynamicItemView> dataSet) {
            super(rv, dataSet);
        }

        @Override
        protected final BaseViewHolder onCreateViewHolder(int viewType, ViewGroup parent) {
            return new MyLikeViewHolder(UIUtils.inflate(R.layout.item_my_like_dynamic, parent));
        }

        @Override
        protected final boolean hasMore() {
            // Before any response exists, the base adapter's rule decides; afterwards, the
            // server's hasNext flag decides.
            return response == null ? super.hasMore() : response.hasNext();
        }

        @Override
        protected final List onLoadMore() {
            // Stays null when the request returns nothing or reports failure, so the adapter
            // receives no new rows.
            ArrayList<MyLikeDynamicItemView> myLikeData = null;
            // Overwrites the shared response, so the hasMore and checkLoadMoreState calls that
            // follow read this page rather than the first one.
            response = NetworkDataApi.getMyLikeDynamicsImme(lastCommonTime);
            if (response != null && response.isSuccessful()) {
                // The cursor only advances on success, so a failed fetch is retried later with the
                // same commonTime.
                lastCommonTime = response.getContent().getCommonTime();
                myLikeData = response.getContent().getData();
            }
            return myLikeData;
        }

        @Override
        protected final MoreViewHolder.State checkLoadMoreState(List<MyLikeDynamicItemView> newData) {
            // Maps the server's hasNext flag to the footer state: true gives HAS_MORE and false
            // gives NO_MORE.
            return response == null ? super.checkLoadMoreState(newData) : (response.hasNext() ? MoreViewHolder.State.HAS_MORE : MoreViewHolder.State.NO_MORE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the adapter forces the next successful load to build a new one for the new view
        // hierarchy.
        adapter = null;
    }

}
