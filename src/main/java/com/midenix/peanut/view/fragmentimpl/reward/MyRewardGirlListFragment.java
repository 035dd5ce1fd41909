/*
 * Shows the user's own reward list in a pull-to-refresh RecyclerView laid out as one column, with
 * a countdown on each running reward. The first page is requested through a new
 * RewardGirlPresenter in three cases: when the view is created, on a swipe refresh, and whenever a
 * RefreshGirlRewardList event arrives on the EventBus. onTopicListResponse takes a loaded first
 * page, stores it and feeds the adapter. Later pages are fetched by the adapter's onLoadMore
 * through the presenter's direct-returning call. The fragment and adapter share currentPage and
 * rewardListResponse, so hasMore and the load-more footer follow whichever page arrived last. Each
 * item gets an absolute endTime when its page arrives, and the row holder counts down from that.
 */
package com.midenix.peanut.view.fragmentimpl.reward;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.BaseRecyclerViewAdapter;
import com.midenix.peanut.adapter.BaseViewHolder;
import com.midenix.peanut.adapter.MoreViewHolder;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.event.RefreshGirlRewardList;
import com.midenix.peanut.model.response.RewardGrilListResponse;
import com.midenix.peanut.presenter.RewardGirlPresenter;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.view.widget.countdown.CountdownView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyRewardGirlListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    RecyclerView recyclerView;
    private RewardGirlAdapter rewardAdapter;
    /**
     * Items of the most recent first-page response; setData hands this list to the adapter.
     */
    private List<RewardGrilListResponse.ContentBean> rewardList;
    /**
     * Page numbers start at 1; loadFirstPage resets this to 1, and each onLoadMore advances it by
     * one.
     */
    private int currentPage = 1;
    RewardGirlPresenter presenter;
    /**
     * Latest response, whether the first page or a loaded-more page; hasMore and
     * checkLoadMoreState read its hasNext flag, so a null page from onLoadMore makes hasMore
     * return false.
     */
    RewardGrilListResponse rewardListResponse;
    private long lastTime = 0;
    private int pageOffset = 0;
    /**
     * Items requested per page, for the first page and for every loaded-more page alike.
     */
    private int pageSize = 5;
    SwipeRefreshLayout swipeRefreshLayout;
    LinearLayout noWifiLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_reward_girl, null);
        loadFirstPage();
        recyclerView = (RecyclerView) root.findViewById(R.id.topic_recyclerview);
        // A grid with span count 1 lays the rows out as a single-column list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(gridLayoutManager);
        swipeRefreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        noWifiLayout = (LinearLayout) root.findViewById(R.id.nowafi_layout);
        // Registered here and unregistered in onDestroyView, so refresh events are only received
        // while the view exists.
        EventBus.getDefault().register(this);
        return root;

    }

    /**
     * Drops the adapter before reloading, so the next setData builds a fresh adapter and attaches
     * it to the RecyclerView instead of updating the old one.
     */
    @Subscribe
    public void onEventMainThread(RefreshGirlRewardList data) {
        rewardAdapter=null;
        loadFirstPage();
    }

    /**
     * Each call creates a new presenter that replaces the previous one, and onLoadMore uses
     * whichever presenter is current.
     */
    private void loadFirstPage() {
        /*加载第一个页面*/
        currentPage = 1;
        presenter = new RewardGirlPresenter(this);
        presenter.getMyRewardGirlList(currentPage, pageSize);
    }



    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Stops the refresh spinner, hides the no-network layout, keeps the response for hasMore and
     * checkLoadMoreState, and passes the items to setData. A null response leaves the previous
     * list and adapter as they were.
     */
    public void onTopicListResponse(RewardGrilListResponse rewardList) {
        stopRefreshUI();
        if (rewardList != null) {
            noWifiLayout.setVisibility(View.INVISIBLE);
            this.rewardListResponse = rewardList;
            this.rewardList = rewardList.getContent();
            setData();
            if (this.rewardList != null) {
                for (RewardGrilListResponse.ContentBean bean : this.rewardList) {
                    // Turns the relative remaining time into an absolute deadline: remainTime
                    // 60000 received at clock 1000000 gives endTime 1060000.
                    bean.endTime = bean.getRemainTime() + System.currentTimeMillis();
                }
            }
        }

    }

    /**
     * Creates and attaches the adapter the first time, or after a refresh event has cleared it;
     * otherwise it swaps in the new list and redraws every row. Nothing happens when the response
     * had no content.
     */
    protected void setData() {
        if (rewardList != null) {
            if (rewardAdapter == null) {
                rewardAdapter = new RewardGirlAdapter(recyclerView, rewardList);
                recyclerView.setAdapter(rewardAdapter);
            } else {
                rewardAdapter.setData(rewardList);
                rewardAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRefresh() {
        loadFirstPage();
    }

    /**
     * 开始刷新
     */
    public void startRefreshUI() {
        // The isRefreshing check avoids posting again while the spinner already shows; posting
        // defers setRefreshing to the layout's message queue.
        if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(true);
                }
            });
        }

    }

    /**
     * 刷新结束
     */
    public void stopRefreshUI() {
        // Does nothing when the layout has not been looked up yet or is not spinning.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Row adapter; through the BaseRecyclerViewAdapter hooks it reports whether more pages exist
     * and fetches them.
     */
    final class RewardGirlAdapter extends BaseRecyclerViewAdapter<RewardGrilListResponse.ContentBean> {
        long lastLoadTime = 0;

        public RewardGirlAdapter(RecyclerView recyclerView, List<RewardGrilListResponse.ContentBean> data) {
            super(recyclerView, data);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            // An exception thrown while binding a row is printed and swallowed, so that row may be
            // left partly bound.
            try {
                if (holder instanceof RewardViewHolder) {
                    View view = holder.itemView;
                    ViewGroup.LayoutParams params = view.getLayoutParams();
                    holder.itemView.setLayoutParams(params);

                }
                super.onBindViewHolder(holder, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected BaseViewHolder onCreateViewHolder(int viewType, ViewGroup parent) {
            // Every row, whatever the viewType, uses the item_my_reward_girl layout.
            return new RewardViewHolder(UIUtils.inflate(R.layout.item_my_reward_girl, parent));
        }

        @Override
        protected void onItemClicked(View view, int position) {
        }

        /**
         * More pages exist only when the latest response reports hasNext equal to 1; with no
         * response yet, there are none.
         */
        @Override
        protected boolean hasMore() {
            if (rewardListResponse != null) {
                LogUtil.d(TAG, "hasMore :: " + rewardListResponse.getHasNext());
                return rewardListResponse.getHasNext() == 1;
            }
            return false;
        }


        /**
         * Fetches the next page and stores it as rewardListResponse, so hasMore and the footer
         * follow this page. Items get their endTime just as first-page items do in
         * onTopicListResponse. Returns the new items, or null when no response came back;
         * currentPage stays advanced either way.
         */
        @Override
        protected List onLoadMore() {
            currentPage += 1;
            rewardListResponse = presenter.getMyRewardGirlListImme(currentPage, pageSize);
            if (rewardListResponse != null) {
                for (RewardGrilListResponse.ContentBean bean : rewardListResponse.getContent()) {
                    bean.endTime = bean.getRemainTime() + System.currentTimeMillis();
                }
            }
            return rewardListResponse != null ? rewardListResponse.getContent() : null;

        }

        /**
         * The footer shows HAS_MORE or NO_MORE from the latest hasNext flag; without a stored
         * response, the base class decides from the adapter data.
         */
        @Override
        protected MoreViewHolder.State checkLoadMoreState(List<RewardGrilListResponse.ContentBean> adapterData) {

            if (rewardListResponse != null) {
                return rewardListResponse.getHasNext() == 1 ? MoreViewHolder.State.HAS_MORE : MoreViewHolder.State.NO_MORE;
            } else {
                return super.checkLoadMoreState(adapterData);
            }
        }

    }

    /**
     * Row holder that finds its child views once in the constructor and fills them each time an
     * item is bound.
     */
    final class RewardViewHolder extends BaseViewHolder {
        private final ImageView typeImage;
        private final ImageView giftImage;
        private final TextView replayCountText;
        private final TextView nameText;
        private final TextView answerButton;
        private CountdownView timerView;
        private final TextView statusText;
        private final ImageView girlImage;
        private final TextView timeText;
        private final TextView girlStatusText;


        @Override
        public final void bindData2View(Object object, int position) {
            final RewardGrilListResponse.ContentBean data = (RewardGrilListResponse.ContentBean) object;
            nameText.setText(data.getContentUrl());
            replayCountText.setText("已有" + data.getNumber() + "人参与");
            ImageLoader.load(giftImage, data.getGiftImg());
            ImageLoader.loadCircle(girlImage, data.getTousericon());

            // contentType 2 maps to icon3 and 3 maps to icon2; any other value leaves the icon
            // from the row's previous binding.
            switch (data.getContentType()) {
                case 1:
                    typeImage.setImageResource(R.drawable.reward_icon1);
                    break;
                case 2:
                    typeImage.setImageResource(R.drawable.reward_icon3);
                    break;
                case 3:
                    typeImage.setImageResource(R.drawable.reward_icon2);
                    break;

            }

            // Compares the logged-in user id with the item's togirlUserId as strings: on a match
            // the orange congratulation shows, otherwise the grey message naming the user and
            // gift.
            if (MyApplication.getInstance().getUserView().getUserId().equals("" + data.getTogirlUserId())) {
                girlStatusText.setText("恭喜你参与成功");
                girlStatusText.setTextColor(Color.parseColor("#ff6138"));
            } else {
                girlStatusText.setText(data.getTouserName() + "参与成功，收到" + data.getGiftName() + "打赏");
                girlStatusText.setTextColor(Color.parseColor("#999999"));
            }


            // A positive remaining time marks the reward as running: the countdown shows, and the
            // participant picture and status line are hidden. Zero or less shows the finished
            // state instead.
            if (data.getRemainTime() > 0) {
                statusText.setText("进行中");
                girlImage.setVisibility(View.GONE);
                girlStatusText.setVisibility(View.GONE);
                timerView.setVisibility(View.VISIBLE);
                timeText.setVisibility(View.VISIBLE);
                // Counts down to the deadline worked out when the page arrived, so a row bound
                // again later shows the time really left.
                timerView.start(data.endTime - System.currentTimeMillis());
                // Replaces any end listener left from a previous binding with one that does
                // nothing.
                timerView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                    }
                });
            } else {
                timeText.setVisibility(View.GONE);
                timerView.setVisibility(View.GONE);
                statusText.setText("已完成");
                girlImage.setVisibility(View.VISIBLE);
                girlStatusText.setVisibility(View.VISIBLE);

            }

            // Only types 1 and 3 can show the button, and then only to the user whose id matches
            // togirlUserId. Types 0 and 2 hide it, and any other value keeps the button state from
            // the previous binding.
            switch (data.getAnswerType()) {

                case 0:
                    answerButton.setVisibility(View.GONE);
                    break;
                case 1:
                    if (MyApplication.getInstance().getUserView().getUserId().equals("" + data.getTogirlUserId())) {
                        answerButton.setText("联系他");
                        answerButton.setBackgroundResource(R.drawable.selector_home_btn2);
                        answerButton.setVisibility(View.VISIBLE);
                    } else {
                        answerButton.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    answerButton.setVisibility(View.GONE);
                    break;
                case 3:
                    if (MyApplication.getInstance().getUserView().getUserId().equals("" + data.getTogirlUserId())) {
                        answerButton.setText("签收礼物");
                        answerButton.setBackgroundResource(R.drawable.selector_the_city_follow);
                        answerButton.setVisibility(View.VISIBLE);
                    } else {
                        answerButton.setVisibility(View.GONE);
                    }
                    break;
            }


            // Whatever label the button shows, a click opens a chat with the item's userid, using
            // the man's icon and name; a hidden button receives no clicks.
            answerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.toChat(getActivity(), data.getUserid() + "", data.getManUsericon(), data.getManUserName(), null);


                }
            });

        }

        /**
         * Looks each child view up once, so binding does not search the row again.
         */
        protected RewardViewHolder(View itemView) {
            super(itemView);
            typeImage = (ImageView) itemView.findViewById(R.id.type_pic);
            giftImage = (ImageView) itemView.findViewById(R.id.reward_gift2);
            replayCountText = (TextView) itemView.findViewById(R.id.reward_replay_count);
            nameText = (TextView) itemView.findViewById(R.id.reward_name);
            answerButton = (TextView) itemView.findViewById(R.id.answer_reward);
            timerView = (CountdownView) itemView.findViewById(R.id.txt_timer);
            statusText = (TextView) itemView.findViewById(R.id.reward_status);
            girlImage = (ImageView) itemView.findViewById(R.id.img_girl);
            timeText = (TextView) itemView.findViewById(R.id.time);
            girlStatusText = (TextView) itemView.findViewById(R.id.img_girl_dowm);
        }
    }


}
