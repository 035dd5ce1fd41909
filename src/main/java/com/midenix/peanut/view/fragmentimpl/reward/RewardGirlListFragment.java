/*
 * Shows a single-column list of reward posts, each with a live countdown and a join button, and
 * plays a floating heart animation with a hint when the list is empty. loadData creates a
 * presenter and requests the newest page, keyed by the current time. onTopicListResponse stores
 * that page, stamps each item with an absolute deadline and passes the list to setData, which
 * builds the adapter once and afterwards swaps its data. Later pages come from the adapter's
 * onLoadMore, which fetches items older than the last one loaded. A tapped join button leads to
 * onSuccess, which opens the video, photo or voice publishing screen that matches the item's type.
 */
package com.midenix.peanut.view.fragmentimpl.reward;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.duanqu.qupaicustomuidemo.utils.Constant;
import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.NetWorkCallBack;
import com.dalmerel.net.image.ImageLoader;
import com.dalmerel.ui.fragment.BaseFragment;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.BaseRecyclerViewAdapter;
import com.midenix.peanut.adapter.BaseViewHolder;
import com.midenix.peanut.adapter.MoreViewHolder;
import com.midenix.peanut.event.RefreshGirlRewardList;
import com.midenix.peanut.heartanim.HeartLayout;
import com.midenix.peanut.model.response.RewardGrilListResponse;
import com.midenix.peanut.model.response.reward.FreeTimeResponse;
import com.midenix.peanut.presenter.RewardGirlPresenter;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.activityimpl.DynamicPublishPhoto;
import com.midenix.peanut.view.activityimpl.SoundRecordActivity;
import com.midenix.peanut.view.holder.reward.RewardGirlHeadHolder;
import com.midenix.peanut.view.widget.countdown.CountdownView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RewardGirlListFragment
        extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, NetWorkCallBack {

    /**
     * Its paging state comes from the fragment's response field, which both the first load and
     * each onLoadMore overwrite, so it always describes the most recent page.
     */
    final class RewardGirlAdapter extends BaseRecyclerViewAdapter<RewardGrilListResponse.ContentBean> {

        /**
         * The createTime of the last item of the previous page, sent as the cursor for the next
         * page; it stays 0 until the first onLoadMore.
         */
        long lastCreateTime = 0;

        /**
         * More pages exist only when the latest response has hasNext equal to 1; before any
         * response arrives, nothing more is loaded.
         */
        @Override
        protected boolean hasMore() {
            if (response != null) {
                LogUtil.d(TAG, "hasMore :: " + response.getHasNext());
                return response.getHasNext() == 1;
            }
            return false;
        }

        @Override
        protected BaseViewHolder onCreateViewHolder(int viewType, ViewGroup parent) {
            return new ItemHolder(UIUtils.inflate(R.layout.item_reward_girl, parent));
        }

        @Override
        protected MoreViewHolder.State checkLoadMoreState(List<RewardGrilListResponse.ContentBean> data) {
            if (response != null) {
                if (response.getHasNext() == 1) {
                    return MoreViewHolder.State.HAS_MORE;
                }
                return MoreViewHolder.State.NO_MORE;
            }
            return super.checkLoadMoreState(data);
        }

        @Override
        protected List<RewardGrilListResponse.ContentBean> onLoadMore() {
            // The cursor comes from the last item of the current response rather than of the whole
            // list, which is the page loaded most recently.
            lastCreateTime = response.getContent().get(response.getContent().size()- 1).getCreateTime();
            // The page is returned directly instead of through a callback, and it replaces
            // response so the next hasMore and checkLoadMoreState calls see its hasNext.
            response = presenter.getRewardGirlListImme(lastCreateTime, pageSize);
            if (response != null) {
                for (RewardGrilListResponse.ContentBean bean:response.getContent()) {
                    // Turns the relative remaining time into an absolute deadline, so each bind
                    // can work out the time left; remainTime 60000 received at clock T gives
                    // endTime T+60000, and a bind 10 seconds later starts the countdown at 50000.
                    bean.endTime = bean.getRemainTime() + System.currentTimeMillis();
                    UmsAgentManager.themeDisplayFemale(bean.getGuid()+"");
                }
                // Only this line changes pageNumber; the request above is keyed by lastCreateTime,
                // not by the page number.
                pageNumber++;
                return response.getContent();
            }
            return null;
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            // An exception thrown while binding is caught and printed, so a row that fails to bind
            // keeps its old content instead of crashing the list.
            try {
                if ((holder instanceof ItemHolder)) {
                    ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
                    holder.itemView.setLayoutParams(params);
                }
                super.onBindViewHolder(holder, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Taps on a row itself do nothing; joining goes through the answer button's own listener.
         */
        @Override
        protected void onItemClicked(View view, int position) {

        }

        public RewardGirlAdapter(RecyclerView recyclerView, List<RewardGrilListResponse.ContentBean> list) {
            super(recyclerView, list);
        }
    }
    /**
     * Holds the views of one reward row. Each bind refills them and attaches a new countdown-end
     * listener and a new click listener, both carrying that bind's position.
     */
    final class ItemHolder extends BaseViewHolder {

        private final ImageView typeIcon;// 悬赏类型 视频，图片，语音
        private final ImageView giftImage;// 礼物图片

        private final TextView giftNameText;// 礼物名字
        private final TextView rewardNameText;// 悬赏名字

        private final TextView replayCountText;// 回复人数
        private final TextView addressText;// 发布地址
        private final TextView newText;
        private final Button answerButton;// 回复按钮

        private CountdownView countdownView;

        @Override
        public void bindData2View(Object item, int position) {
            RewardGrilListResponse.ContentBean data = (RewardGrilListResponse.ContentBean) item;
            rewardNameText.setText(data.getContentUrl());
            // The participant count is clamped to the limit in the data object itself, so a count
            // of 12 with a limit of 10 shows 10/10 and stays 10 on later binds.
            if (data.getNumber()>=data.getCountLimit()) {
                data.setNumber(data.getCountLimit());
            }
            replayCountText.setText("已有"+data.getNumber()+"/"+data.getCountLimit()+"人参与");
            ImageLoader.load(giftImage, data.getGiftImg());
            // The countdown restarts on every bind from the time left until the deadline worked
            // out when the page arrived, and its end listener removes the row.
            countdownView.start(data.endTime - System.currentTimeMillis());
            countdownView.setOnCountdownEndListener(new CountdownEndListener(RewardGirlListFragment.this,position));
            // The type picks the icon: 1 video, 2 photo, 3 voice, matching the screens opened in
            // onSuccess; any other type keeps whatever icon the recycled view showed before.
            switch (data.getType()){
                case 1:
                    typeIcon.setImageResource(R.drawable.reward_icon1);
                    break;
                case 2:
                    typeIcon.setImageResource(R.drawable.reward_icon3);
                    break;
                case 3:
                    typeIcon.setImageResource(R.drawable.reward_icon2);
                    break;
            }
            answerButton.setOnClickListener(new GetRewardClickListener(RewardGirlListFragment.this,position,data));
            // This runs after setOnClickListener, which makes a view clickable again; full rows
            // are then disabled here, and both branches set every property because the holder is
            // reused for other rows.
            if (data.getCountLimit()<=data.getNumber()) {
                answerButton.setText("已满员");
                answerButton.setBackgroundResource(R.drawable.ho_btn1_disabled);
                answerButton.setClickable(false);
                answerButton.setFocusable(false);
            }else{
                answerButton.setText("参与收礼物");
                answerButton.setBackgroundResource(R.drawable.selector_the_city_follow);
                answerButton.setClickable(true);
                answerButton.setFocusable(true);
            }
        }

        protected ItemHolder(View rootView) {
            super(rootView);

            typeIcon = (ImageView) rootView.findViewById(R.id.type_pic);
            giftImage = (ImageView) rootView.findViewById(R.id.reward_gift2);
            giftNameText = (TextView) rootView.findViewById(R.id.reward_gift1);
            replayCountText = (TextView) rootView.findViewById(R.id.reward_replay_count);
            rewardNameText = (TextView) rootView.findViewById(R.id.reward_name);
            addressText = (TextView) rootView.findViewById(R.id.address);
            newText = (TextView) rootView.findViewById(R.id.text_new);
            answerButton = (Button) rootView.findViewById(R.id.answer_reward);
            countdownView = (CountdownView) rootView.findViewById(R.id.txt_timer);
        }
    }

    SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    RewardGirlAdapter adapter;
    RewardGirlPresenter presenter;
    /**
     * The latest page from the server, from either the first load or onLoadMore; hasMore,
     * checkLoadMoreState, onLoadMore and setData all read it.
     */
    RewardGrilListResponse response;
    /**
     * The index, in the adapter's data list, of the row whose join button was tapped last;
     * GetRewardClickListener sets it and onSuccess reads it.
     */
    int clickPosition;
    /**
     * The first page's items, handed to the adapter; CountdownEndListener removes expired rows
     * from it by index.
     */
    List<RewardGrilListResponse.ContentBean> contentList;
    LinearLayout noWifiLayout;//无网络状态下显示
    public static HeartLayout heartLayout;
    public static float pointX, pointY;//爱心起始位置
    private int pageNumber = 1;
    private long lastRequestTime = 0;
    private TextView hintText;
    private ImageView hintImage;
    /**
     * Pictures the heart animation floats while the list is empty; they are swapped for
     * emptyPicArray whenever rows are present.
     */
    private int[] presentImages = {
            R.drawable.reward_present_bag,
            R.drawable.reward_present_banana,
            R.drawable.reward_present_car,
            R.drawable.reward_present_card,
            R.drawable.reward_present_choco,
            R.drawable.reward_present_condom,
            R.drawable.reward_present_cuke,
            R.drawable.reward_present_diamond,
            R.drawable.reward_present_dice,
            R.drawable.reward_present_eggplant,
            R.drawable.reward_present_fengyoujing,
            R.drawable.reward_present_hi,
            R.drawable.reward_present_kiss,
            R.drawable.reward_present_leisi,
            R.drawable.reward_present_lipstick,
            R.drawable.reward_present_perfum,
            R.drawable.reward_present_teddy,
            R.drawable.reward_present_watch,
    };
    private int[] emptyPicArray = new int[0];

    private int pageOffset = 0;
    /**
     * The number of items requested per page, by both the first load and onLoadMore.
     */
    private int pageSize = 20;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reward_girl, null);
        loadData();
        recyclerView = (RecyclerView) view.findViewById(R.id.topic_recyclerview);
        // A grid with a span count of 1 lays the rows out as a single column.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(layoutManager);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        noWifiLayout = (LinearLayout) view.findViewById(R.id.nowafi_layout);
        heartLayout = (HeartLayout) view.findViewById(R.id.heart_layout);
        hintText = (TextView) view.findViewById(R.id.anmi_text);
        hintImage = (ImageView) view.findViewById(R.id.anmi_img);
        // The heart animation's start point is fixed at 165 by 270 dp, converted to pixels for the
        // current screen.
        int x = UIUtils.dip2px(165);
        int y = UIUtils.dip2px(270);
        heartLayout.setPointX(x);
        heartLayout.setPointY(y);
        heartLayout.setNewPointXy(false);
        heartLayout.setPic(presentImages);
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        return view;
    }

    @Subscribe
    public void onEventMainThread(RefreshGirlRewardList refresh){
        adapter = null;
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops the self-reposting heart loop and its pending start so it does not run after the
        // fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    Handler handler = new Handler();
    /**
     * Plays the default heart animation and reposts itself every 2000 ms until its callbacks are
     * removed from the handler.
     */
    Runnable heartRunnable = new Runnable() {
        @Override
        public void run() {
            heartLayout.playDefault();
            handler.postDelayed(this, 2000);
        }
    };

    private void loadData() {
        // A new presenter is made on every load; the current time is the cursor, which asks for
        // the newest page.
        presenter = new RewardGirlPresenter(this);
        presenter.getRewardGirlList(System.currentTimeMillis(), pageSize);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Handles a first-page result. A null response only stops the refresh spinner and leaves the
     * list, the hint and the no-network layout as they were.
     */
    public void onTopicListResponse(RewardGrilListResponse response) {
        stopRefreshUI();
        if (response != null) {
            noWifiLayout.setVisibility(View.INVISIBLE);
            this.response = response;
            // response and contentList are set before setData, which reads both.
            this.contentList = this.response.getContent();
            setData();
            if (contentList != null) {
                // This is the same remainTime-to-endTime conversion as in onLoadMore, so
                // countdowns run from the moment the page arrived.
                for (RewardGrilListResponse.ContentBean bean : contentList) {
                    bean.endTime = bean.getRemainTime() + System.currentTimeMillis();
                    UmsAgentManager.themeDisplayFemale(bean.getContentId()+"");
                }
            }
            // When there are rows, the hint is hidden, the heart animation gets no pictures and
            // any queued heart loop is cancelled.
            if (contentList!=null && contentList.size()>0){
                hintText.setVisibility(View.GONE);
                hintImage.setVisibility(View.GONE);
                heartLayout.setPic(emptyPicArray);
                handler.removeCallbacks(heartRunnable);
            } else {
                heartLayout.setPic(presentImages);
                // With an empty list, the heart loop starts after 2000 ms; any queued loop is
                // removed first so that repeated empty responses do not stack. The first heart
                // plays 1000 ms later, 3 seconds after the response.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        handler.removeCallbacks(heartRunnable);
                        handler.postDelayed(heartRunnable,1000);
                    }
                },2000);
                hintText.setVisibility(View.VISIBLE);
                hintImage.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Creates and attaches the adapter on the first call, or after an event has cleared it;
     * otherwise it gives the existing adapter the new list. A null contentList leaves the adapter
     * untouched.
     */
    protected void setData() {
        if (this.contentList != null) {
            // 这里有头部控件，所以必须通过 header来获取头部控件
            if (adapter == null) {
                adapter = new RewardGirlAdapter(recyclerView, this.contentList);
                recyclerView.setAdapter(adapter);
            } else {
                adapter.setData(this.contentList);
                adapter.notifyDataSetChanged();
            }
            if (response == null) return;
            // When the response carries weiguan data, a new header holder is built and set on the
            // adapter each time; its bindData2View is empty because the header view is filled once
            // through topHeadHolder.setData.
            if (response.getWeiguan() != null) {
                RewardGirlHeadHolder topHeadHolder = new RewardGirlHeadHolder(getActivity());
                topHeadHolder.setData(response.getWeiguan());
                adapter.setHeaderHolder(new BaseViewHolder(topHeadHolder.getRootView()) {
                    @Override
                    public void bindData2View(Object data, int position) {
                    }
                });
            }
        }
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    /**
     * Shows the spinner through post, so the change runs later on the view's message queue; it is
     * skipped before the layout exists or while it is already refreshing.
     */
    public void startRefreshUI() {
        if (refreshLayout != null && !refreshLayout.isRefreshing()) {
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.setRefreshing(true);
                }
            });
        }
    }

    public void stopRefreshUI() {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public boolean onStart(String urlString) {
        return false;
    }

    @Override
    public boolean onLoading(String urlString, long total, long current, boolean isUploading) {
        return false;
    }

    /**
     * Only the join-check URL is handled. clickPosition selects the tapped row, already corrected
     * for the header. A content value of 1 opens the publishing screen for the item's type, with
     * the item's guid and contentId: 1 video recording, 2 photo publishing, 3 voice recording. Any
     * other value shows a toast saying the reward is full.
     */
    @Override
    public boolean onSuccess(String urlString, Object t) {
        if (urlString.equals("/plugin/hiGirl/hasHiBoiChance.gg")){
            FreeTimeResponse response = (FreeTimeResponse) t;
            RewardGrilListResponse.ContentBean contentBean = adapter.getData().get(clickPosition);
            if (response.getContent()==1){
                switch (contentBean.getType()){
                    case 1:
                        // Only the video path sets this shared static flag before starting its
                        // screen.
                        Constant.isFromRewardToPublish = 1;
                        IntentUtils.startRecordVideoRewardActivity(getActivity(), "user_video_reward",contentBean.getGuid(),contentBean.getContentId());
                        break;
                    case 2:
                        Intent intent = new Intent(getActivity(), DynamicPublishPhoto.class);
                        intent.putExtra("rewardPublishPhoto", 1);
                        intent.putExtra("rewardId", contentBean.getGuid());
                        intent.putExtra("rewardId_contentId", contentBean.getContentId()+"");
                        startActivity(intent);
                        break;
                    case 3:
                        Intent recordIntent = new Intent(getActivity(), SoundRecordActivity.class);
                        recordIntent.putExtra("KEY_FLAG", 1140);
                        recordIntent.putExtra("rewardId", contentBean.getGuid());
                        recordIntent.putExtra("rewardId_contentId", contentBean.getContentId()+"");
                        startActivity(recordIntent);
                        break;
                }
            } else {
                Toast.makeText(getActivity(),"当前参与人数已满员",Toast.LENGTH_SHORT).show();
            }
        }
        return false;
    }

    @Override
    public boolean onFailure(String urlString, HttpException e) {
        return false;
    }

}
