/*
 * Lists the users who follow the current user, shows a say-hi or chat action for each, and
 * supports pull-to-refresh. onCreate and onRefresh both ask the network layer for the follower
 * list and pass this activity as the callback. onSuccess then adds local notification data to each
 * follower, marks those notifications read and hands the list to the adapter. A say-hi tap stores
 * the row in selectedUser and opens a shared SayHiHolder popup; its success callback turns that
 * row into a chat action.
 */
package com.midenix.peanut.view.activityimpl;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.NetWorkCallBack;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.BaseRecyclerViewAdapter;
import com.midenix.peanut.adapter.BaseViewHolder;
import com.midenix.peanut.adapter.MoreViewHolder;
import com.midenix.peanut.dao.NotifyContract;
import com.midenix.peanut.databinding.ActivityNotifyAttentMeBinding;
import com.midenix.peanut.databinding.ItemAttentMeDynamicBinding;
import com.midenix.peanut.model.bean.FollowUserInnerView;
import com.midenix.peanut.model.bean.NotifyCommonObj;
import com.midenix.peanut.model.response.GetFollowerInnerResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.presenter.LogInPresenter;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.holder.SayHiHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知-关注我的人
 */
public class NotifyAttentMeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, NetWorkCallBack, SayHiHolder.SayHiInterface {

    /**
     * Gathers the ids of the followers from each successful load and is passed whole to the
     * mark-as-read call; nothing here clears it between refreshes.
     */
    List<String> userIds = new ArrayList<>();
    ActivityNotifyAttentMeBinding binding;
    /**
     * Page index sent with every request; nothing in this class changes it, so each refresh asks
     * for page 0 again.
     */
    int pageNo = 0;
    /**
     * Replaced by the response list on each successful load, and the adapter is then pointed at
     * the new list.
     */
    private List<FollowUserInnerView> followers = new ArrayList<>();
    AttentMeAdapter adapter;
    SayHiHolder sayHiHolder;
    /**
     * Row whose say-hi popup was opened most recently; set by the say-hi click and read by
     * onSayHiEndSuccess.
     */
    FollowUserInnerView selectedUser;
    /**
     * Both icons get their bounds once in onCreate, because setCompoundDrawables draws each
     * drawable at the bounds it already has.
     */
    Drawable sayHiIcon;
    Drawable chatIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityNotifyAttentMeBinding) bindView(R.layout.activity_notify_attent_me);

        sayHiIcon = getResources().getDrawable(R.drawable.to_say_hi_left_icon);
        sayHiIcon.setBounds(0, 0, sayHiIcon.getMinimumWidth(), sayHiIcon.getMinimumHeight());
        chatIcon = getResources().getDrawable(R.drawable.to_chat_left_icon);
        chatIcon.setBounds(0, 0, chatIcon.getMinimumWidth(), chatIcon.getMinimumHeight());

        binding.swipeRefreshLayout.setOnRefreshListener(this);
        binding.swipeRefreshLayout.setColorSchemeColors(Color.GRAY);
        binding.navigation.setLeftBtnOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rcvAttendList.setLayoutManager(layoutManager);

        // The progress dialog shown here is closed in both onSuccess and onFailure, so it is
        // dismissed whether the first request succeeds or fails.
        DialogUtils.showProgressFragment("", getSupportFragmentManager());
        NetworkDataApi.getFollowerInnerList(pageNo, this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navi_left_btn:
                finish();
                break;
        }
    }

    /**
     * Relies on selectedUser having been set by the say-hi click. Setting its privilege to 1 makes
     * the next bind show the chat label and icon, and a later tap opens the chat instead of the
     * popup.
     */
    @Override
    public void onSayHiEndSuccess() {
        selectedUser.setMsgPrivilege(1);
        adapter.notifyDataSetChanged();
        sayHiHolder.closeAll();
        LogInPresenter.loadUserDatas();
    }

    @Override
    public void onSayHiEndFailure() {
        sayHiHolder.closeAll();
    }


    //刷新
    @Override
    public void onRefresh() {
        NetworkDataApi.getFollowerInnerList(pageNo, this);
    }


    /**
     * setRefreshing is posted to the view rather than called directly, so it runs on the view's
     * message queue after pending work, such as the first layout.
     */
    public void startRefresh() {
        if (binding.swipeRefreshLayout != null) {
            if (!binding.swipeRefreshLayout.isRefreshing())
                binding.swipeRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.swipeRefreshLayout.setRefreshing(true);
                    }
                });
        }
    }

    public void stopRefresh() {
        if (binding.swipeRefreshLayout != null) {
            if (binding.swipeRefreshLayout.isRefreshing()) {
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public boolean onStart(String url) {
        return false;
    }

    /**
     * Every response closes the dialog and the spinner, but only the follower-list url with a
     * GetFollowerInnerResponse result updates the list. All paths return false.
     */
    @Override
    public boolean onSuccess(String url, Object resultObj) {
        DialogUtils.closeProgressFragment();
        stopRefresh();
        if ("/relationship/followerInners.gg".equals(url)
                && resultObj != null
                && resultObj instanceof GetFollowerInnerResponse) {
            followers = ((GetFollowerInnerResponse) resultObj).getFollowers();
            // For each follower, the text comes from the latest stored intimacy notification for
            // that user id, or is empty if there is none. The unread flag is true when at least
            // one stored record from that sender has read value "0".
            for (FollowUserInnerView follower : followers) {
                //亲密度互动内容
                NotifyCommonObj notifyCommonObj = NotifyContract.findIntimacyLastNotifyById(follower.getUserId() + "");
                follower.setInteractiveWord(notifyCommonObj != null ? notifyCommonObj.getTitle() : "");
                //未读
                Long userId = Long.valueOf(follower.getUserId());
                long unReadCount = NotifyContract.findIntimacyCountByReadSendId(this, "0", follower.getUserId() + "");
                follower.setUnRead(unReadCount > 0);
                userIds.add(follower.getUserId()+"");
            }
            // Runs after the loop, so the unread flags show the state before this visit, and the
            // dots still appear once even though the records are now marked read.
            NotifyContract.setReadYesForIntimacyList(this,userIds);

            // The adapter is built on the first successful load and reused after that, so
            // refreshes only swap its data.
            if (adapter == null) {
                adapter = new AttentMeAdapter(binding.rcvAttendList, followers);
                binding.rcvAttendList.setAdapter(adapter);
            } else {
                adapter.setData(followers);
                adapter.notifyDataSetChanged();
            }

        }
        return false;
    }

    /**
     * A failed load only hides the indicators; any list already shown stays as it was.
     */
    @Override
    public boolean onFailure(String url, HttpException error) {
        DialogUtils.closeProgressFragment();
        stopRefresh();
        return false;
    }

    @Override
    public boolean onLoading(String url, long totalSize, long currentSize, boolean isUploading) {
        return false;
    }

    /**
     * Each override only delegates to BaseRecyclerViewAdapter, so paging and load-more states
     * behave as the base class defines.
     */
    final class AttentMeAdapter extends BaseRecyclerViewAdapter<FollowUserInnerView> {

        public AttentMeAdapter(RecyclerView rcv, List<FollowUserInnerView> data) {
            super(rcv, data);
        }


        @Override
        protected BaseViewHolder onCreateViewHolder(int viewType, ViewGroup parent) {
            return new AttentMeViewHolder(UIUtils.inflate(R.layout.item_attent_me_dynamic, parent));
        }

        @Override
        protected boolean hasMore() {
            return super.hasMore();
        }

        @Override
        protected List onLoadMore() {
            return super.onLoadMore();
        }

        @Override
        protected MoreViewHolder.State checkLoadMoreState(List<FollowUserInnerView> itemList) {
            return super.checkLoadMoreState(itemList);
        }
    }

    final class AttentMeViewHolder extends BaseViewHolder {

        ItemAttentMeDynamicBinding binding;

        protected AttentMeViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        @Override
        public final void bindData2View(Object dataObj, int position) {
            // A null item leaves the recycled row with whatever it showed last, including its old
            // listeners.
            final FollowUserInnerView view = (FollowUserInnerView) dataObj;
            if (view != null) {
                ImageLoader.loadCircle(binding.imgLikeUserIcon, view.getIcon(), R.drawable.default_usericon,  true);
                binding.imgLikeUserIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToolsUtil.startSpaceActivity(view.getUserId()+"", 0, 0, NotifyAttentMeActivity.this);
                    }
                });

                binding.tvUserName.setText(view.getNickName());
                binding.tvLikeTypeContent.setText(view.getInteractiveWord());
                binding.tpbIntimacy.setProgress(view.getClose());
                // Privilege 1 shows the chat label; any other value shows say-hi. Both use the
                // same color and differ only in text and icon.
                if (view.getMsgPrivilege() == 1) {
                    binding.tvSayHi.setText("去聊天");
                    binding.tvSayHi.setTextColor(Color.parseColor("#e2373d"));
                    binding.tvSayHi.setCompoundDrawables(chatIcon, null, null, null);
                } else {
                    binding.tvSayHi.setText("打招呼");
                    binding.tvSayHi.setTextColor(Color.parseColor("#e2373d"));
                    binding.tvSayHi.setCompoundDrawables(sayHiIcon, null, null, null);
                }
                if (binding != null) {
                    binding.tvSayHi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The privilege is read when the tap happens, not when the row was
                            // bound.
                            if (view.getMsgPrivilege() == 1) {
                                IntentUtils.toChat(NotifyAttentMeActivity.this, "" + view.getUserId(), view.getIcon(), view.getNickName(), "");
                            } else {
                                selectedUser = view;
                                // One popup holder is created on the first say-hi tap and reused
                                // for later rows.
                                if (sayHiHolder == null) sayHiHolder = new SayHiHolder(NotifyAttentMeActivity.this, false);
                                sayHiHolder.showPopWin(NotifyAttentMeActivity.this, view.getUserId() + "", 7);
                            }
                        }
                    });
                }
                binding.rlLikeContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.startDynamicAggregationDetailAct(NotifyAttentMeActivity.this, view);
                    }
                });
            }
        }
    }


}
