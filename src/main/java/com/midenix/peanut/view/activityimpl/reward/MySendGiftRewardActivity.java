/*
 * Shows the user's reward orders in a pull-to-refresh paged list and lets them start publishing a
 * new task. Both the list and the theme requests report back to this activity as the
 * NetWorkCallBack, and onSuccess tells them apart by request tag. Each page turns every order's
 * remaining time into an absolute end time and stores the server's paging cursor in commonTime.
 * The adapter fetches later pages itself with that cursor and shares the response field with the
 * activity, which decides whether more pages exist. The view holder draws an order either as
 * running, with a countdown that reloads the list when it ends, or as finished, with onlooker
 * figures.
 */
package com.midenix.peanut.view.activityimpl.reward;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.NetWorkCallBack;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.BaseViewHolder;
import com.midenix.peanut.adapter.MoreViewHolder;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.databinding.ActivityMySendGiftRewardBinding;
import com.midenix.peanut.databinding.ItemMyRewardBinding;
import com.midenix.peanut.model.bean.RewardTheme;
import com.midenix.peanut.model.bean.reward.ManOrderView;
import com.midenix.peanut.model.response.reward.GetMyRewardsResponse;
import com.midenix.peanut.model.response.reward.RewardThemeResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.RewardThemeUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.widget.countdown.CountdownView;

import java.util.ArrayList;
import java.util.List;

/**
 * 汇女神(我的任务)发布汇女神的赠送礼物参与打赏
 */
public class MySendGiftRewardActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, NetWorkCallBack {
    /**
     * Created on the first non-empty result; later results only swap its data.
     */
    private MyRewardAdapter adapter;
    /**
     * Replaced by each first-page result, so it can become null when the server sends no data.
     */
    private List<ManOrderView> orders = new ArrayList<ManOrderView>();

    /**
     * Paging cursor copied from the latest response and sent back to request the following page.
     * It starts at 0 for the first request, and refresh always sends 0.
     */
    long commonTime = 0;
    /**
     * Shared with the adapter. hasMore and checkLoadMoreState read it, and onLoadMore overwrites
     * it with each later page, so it always describes the newest page.
     */
    GetMyRewardsResponse response;
    ActivityMySendGiftRewardBinding binding;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityMySendGiftRewardBinding) bindView(R.layout.activity_my_send_gift_reward);
        binding.navigation.setLeftBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.spRefresh.setOnRefreshListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(UIUtils.getContext());
        binding.rvMyRewards.setLayoutManager(manager);
        binding.emptyText.setText("暂无参与的人");
        binding.sendDynamic.setText("发布订制任务");
        binding.sendDynamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmsAgentManager.clickTeaseNow();
                // The dialog is closed in onSuccess or onFailure when the getCategory request
                // answers.
                DialogUtils.showProgressFragment("", getSupportFragmentManager());
                NetworkDataApi.getRewardTheme(MySendGiftRewardActivity.this);
            }
        });
        DialogUtils.showProgressFragment("", getSupportFragmentManager());
        // The progress dialog shown above is closed by whichever callback answers this request.
        NetworkDataApi.getHiGirledV2(commonTime, this);
    }

    @Override
    public void onRefresh() {
        // Passes 0 instead of commonTime so the list reloads from its start. The spinner is
        // stopped in onSuccess (only for a GetMyRewardsResponse) or in onFailure.
        NetworkDataApi.getHiGirledV2(0, this);
    }

    @Override
    public boolean onStart(String tag) {
        return false;
    }

    @Override
    public boolean onSuccess(String tag, Object object) {
        // Both requests share this callback, so the tag string is the only way to tell which one
        // answered.
        if (tag.equals("/plugin/hiGirl/getHiGirledV2.gg")){
            if (object != null && object instanceof GetMyRewardsResponse) {
                response = (GetMyRewardsResponse) object;
                // Posting to the view queues the call on the UI thread.
                binding.spRefresh.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.spRefresh.setRefreshing(false);
                    }
                });
                orders = response.getContent().getData();
                long currentTime = System.currentTimeMillis();
                if (orders != null) {
                    for (ManOrderView order : orders) {
                        // The absolute end time stays fixed while items scroll. For example,
                        // timeRemaining 60000 received at 1000000 gives endTime 1060000, and a
                        // rebind at 1030000 then counts down 30000.
                        order.endTime = order.timeRemaining + currentTime;
                    }
                }
                commonTime = response.getContent().getCommonTime();
                if (orders != null && orders.size() > 0) {
                    binding.emptyPage.setVisibility(View.GONE);
                    // When the result is empty, the empty page is shown and the adapter is not
                    // touched.
                    if (adapter == null) {
                        adapter = new MyRewardAdapter(binding.rvMyRewards, orders);
                        binding.rvMyRewards.setAdapter(adapter);
                    } else {
                        adapter.setData(orders);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    binding.emptyPage.setVisibility(View.VISIBLE);
                }
            }
        }else if (tag.equals("/plugin/hiGirl/getCategory.gg")){
            // Cast without a type check. A null category list is treated as failure and only shows
            // the toast.
            RewardThemeResponse themeResponse = (RewardThemeResponse) object;
            List<RewardTheme> themeList = themeResponse.getCategoryList();
            if (themeList != null){
                // The analytics label is "1" when free time is 0 and "2" otherwise.
                // RewardGiftDetailActivity resets free time to 0 after a successful publish.
                if (MyApplication.getInstance().getFreeTime() == 0){
                    UmsAgentManager.createTeaseTheme("1");
                }else{
                    UmsAgentManager.createTeaseTheme("2");
                }
                // The theme list reaches RewardThemeSelectActivity through RewardThemeUtil, not
                // through the intent, so it must be set before starting.
                RewardThemeUtil.setData(themeList);
                startActivity(new Intent(MySendGiftRewardActivity.this, RewardThemeSelectActivity.class));
            }else {
                UIUtils.showToast("初始化发布模块失败，请重试....");
            }
        }
        // Runs for both tags, closing whichever progress dialog was opened for the request.
        DialogUtils.closeProgressFragment();
        return false;
    }

    @Override
    public boolean onFailure(String tag, HttpException ex) {
        // Only a theme failure shows a message. List failures just stop the refresh spinner.
        if (tag.equals("/plugin/hiGirl/getCategory.gg")){
            UIUtils.showToast("初始化发布模块失败，请重试....");
        }
        binding.spRefresh.post(new Runnable() {
            @Override
            public void run() {
                binding.spRefresh.setRefreshing(false);
            }
        });
        DialogUtils.closeProgressFragment();
        return false;
    }

    @Override
    public boolean onLoading(String tag, long count, long current, boolean isUploading) {
        return false;
    }

    /**
     * Pages through the user's orders. Later pages come from onLoadMore rather than from the
     * activity's callbacks.
     */
    final class MyRewardAdapter extends com.midenix.peanut.adapter.BaseRecyclerViewAdapter<ManOrderView> {

        public MyRewardAdapter(RecyclerView recyclerView, List<ManOrderView> data) {
            super(recyclerView, data);
        }

        @Override
        protected BaseViewHolder onCreateViewHolder(int viewType, ViewGroup parent) {
            return new MyRewardViewHolder(com.dalmerel.common.utils.UIUtils.inflate(R.layout.item_my_reward, parent));
        }

        @Override
        protected boolean hasMore() {
            // Before any response has arrived, the decision falls back to the base adapter.
            if (response != null) {
                return response.hasNext();
            } else {
                return super.hasMore();
            }
        }

        @Override
        protected List onLoadMore() {
            // getMyRewardsImme returns its response directly instead of calling back. It replaces
            // the shared response and advances commonTime only when successful, and returns null
            // otherwise. The local orders list hides the activity's field, which stays unchanged.
            response = NetworkDataApi.getMyRewardsImme(commonTime);
            List<ManOrderView> orders = null;
            if(response!=null&&response.isSuccessful()){
                commonTime = response.getContent().getCommonTime();
                orders = response.getContent().getData();
                if (orders != null) {
                    long currentTime = System.currentTimeMillis();
                    for (ManOrderView order : orders) {
                        // Same end-time conversion as in onSuccess, so countdowns for later pages
                        // work the same way.
                        order.endTime = order.timeRemaining + currentTime;
                    }
                }
            }
            return orders;
        }

        @Override
        protected MoreViewHolder.State checkLoadMoreState(List result) {
            // The state is taken from the newest response, which onLoadMore has just stored.
            if (response != null) {
                if (response.hasNext()) {
                    return MoreViewHolder.State.HAS_MORE;
                } else {
                    return MoreViewHolder.State.NO_MORE;
                }
            } else {
                return super.checkLoadMoreState(result);
            }
        }
    }


    final class MyRewardViewHolder extends BaseViewHolder {
        ItemMyRewardBinding binding;

        protected MyRewardViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }

        @Override
        public void bindData2View(Object obj, int position) {

            final ManOrderView view = (ManOrderView) obj;
            binding.tvHiGirlName.setText(view.toUserName);
            ImageLoader.loadCircle(binding.imgHiGirlIcon, view.tousericon, R.drawable.default_usericon, true);
            binding.imgHiGirlIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The profile opens only for VIP users; for anyone else the tap does nothing.
                    if (ToolsUtil.isVip()){
                        ToolsUtil.startSpaceActivity(view.touserid + "",0,0,MySendGiftRewardActivity.this);
                    }
                }
            });
            // The system text is shown only when isSystem is exactly 1. Null or any other value
            // shows contentName.
            binding.tvRewardFrom.setText(view.isSystem!=null && view.isSystem == 1 ? "收到系统派发的参与打赏" : view.contentName);

            ImageLoader.loadCircle(binding.imgHiGirlGift, view.giftImg, R.drawable.gift_emplty, true);
            binding.tvHiGirlGiftName.setText(view.giftName);

            binding.btnPlayback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.startGetRewardListActivity(MySendGiftRewardActivity.this, view.replyId);
                }
            });
            binding.btnContactHer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.toChat(MySendGiftRewardActivity.this, view.touserid + "", view.tousericon, view.toUserName, "");
                }
            });

            // Status 0 is drawn as a running order with a countdown. Any other status is drawn as
            // finished, with onlooker figures.
            if (view.getStatus() == 0) {
                // Types 1 to 3 replace the avatar just loaded with a fixed drawable, with type 2
                // using icon3 and type 3 using icon2. Other types keep the loaded avatar.
                switch (view.getType()) {
                    case 1:
                        binding.imgHiGirlIcon.setImageResource(R.drawable.reward_icon1);
                        break;
                    case 2:
                        binding.imgHiGirlIcon.setImageResource(R.drawable.reward_icon3);
                        break;
                    case 3:
                        binding.imgHiGirlIcon.setImageResource(R.drawable.reward_icon2);
                        break;
                    default:
                        break;
                }
                binding.lookerLayout.setVisibility(View.INVISIBLE);
                binding.replayLayout.setVisibility(View.GONE);
                binding.timeLayout.setVisibility(View.VISIBLE);

                // Computed at each bind from the absolute endTime, so a rebound row shows the true
                // remaining time.
                long timeRemaining = view.endTime - System.currentTimeMillis();
                binding.txtTimer.setVisibility(View.VISIBLE);
                binding.txtTimer.start(timeRemaining);
                binding.txtTimer.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                        // Marks the item finished locally and reloads the list from cursor 0, so
                        // the server's new state replaces the row.
                        view.setStatus(1);
                        binding.replayLayout.setVisibility(View.VISIBLE);
                        binding.txtTimer.setVisibility(View.GONE);
                        NetworkDataApi.getHiGirledV2(0,MySendGiftRewardActivity.this);
                    }
                });

                // For example, count 12 with limit 20 gives "12/20人参与". The span covers characters
                // 0 to 2, which colours "12".
                SpannableString ss = new SpannableString(view.count+"/"+view.getCountLimit()+"人参与");
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#ff6138"));
                ss.setSpan(span,0, String.valueOf(view.count).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                binding.countTv.setText(ss);
                binding.rootLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the participant list only when someone has joined, passing the
                        // time still remaining.
                        if (view.count!=0){
                            IntentUtils.startGetRewardListActivity(MySendGiftRewardActivity.this, view.guid, view.endTime-System.currentTimeMillis());
                        }
                    }
                });
            } else {
                binding.lookerLayout.setVisibility(View.VISIBLE);
                binding.replayLayout.setVisibility(View.VISIBLE);
                binding.timeLayout.setVisibility(View.GONE);
                // A null or zero count hides the onlooker row. INVISIBLE keeps its space in the
                // layout.
                if (view.getWeiGuanCount() == null || (view.getWeiGuanCount() != null && view.getWeiGuanCount().intValue() == 0)){
                    binding.lookerLayout.setVisibility(View.INVISIBLE);
                }else{
                    SpannableString ss = new SpannableString(view.getWeiGuanCount()+"人围观,");
                    ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#ff6138"));
                    ss.setSpan(span,0, String.valueOf(view.getWeiGuanCount()).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    binding.lookerCountTv.setText(ss);
                    SpannableString rewardSpan = new SpannableString("获得奖励"+view.getWeiGuanManBei()+"诚意金");
                    // The offset 4 skips the four characters of "获得奖励". For example, 50 colours
                    // characters 4 to 6. The same span object is reused for the onlooker text.
                    rewardSpan.setSpan(span,4, String.valueOf(view.getWeiGuanManBei()).length()+4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    binding.beibiTxt.setText(rewardSpan);
                }
            }
        }
    }

}
