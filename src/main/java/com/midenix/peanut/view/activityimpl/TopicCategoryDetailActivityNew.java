/*
 * Shows the content feeds of one topic in a two-column staggered grid, with pull-to-refresh and
 * paging. onRefresh resets page to 1 and asks the model for that page. The answer comes back
 * through onTopicListResponse, which replaces or extends feeds, takes the title and the Topic for
 * the publish button from the first feed, advances page and hands the list to FeedAdapter. Further
 * pages are fetched by the adapter's onLoadMore, which calls the model and uses the returned
 * response itself, sharing page, notifyId and feedResponse with the activity. Feeds posted on the
 * EventBus are inserted at the top, and a draft observer updates the publish button while the
 * activity lives.
 */
package com.midenix.peanut.view.activityimpl;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.dalmerel.net.image.PicassoUtil;
import com.dalmerel.utils.HeartbeatManager;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.BaseRecyclerViewAdapter;
import com.midenix.peanut.adapter.BaseViewHolder;
import com.midenix.peanut.adapter.MoreViewHolder;
import com.midenix.peanut.dao.DraftContacts;
import com.midenix.peanut.databinding.FTopicCategoryDetailBinding;
import com.midenix.peanut.model.bean.Draft;
import com.midenix.peanut.model.bean.Topic;
import com.midenix.peanut.model.bean.TopicContentFeed;
import com.midenix.peanut.model.response.GetLastTopicContentFeedResponse;
import com.midenix.peanut.model.response.TopicContentFeedResponse;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.SendTopicHelper;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.viewModel.TopicCategoryNewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TopicCategoryDetailActivityNew extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    private FTopicCategoryDetailBinding binding;
    private FeedAdapter adapter;
    /**
     * Next page to request, starting at 1. It advances only after a successful response, so a
     * failed request leaves the same page to be asked for again.
     */
    private int page = 1;
    /**
     * Feeds shown by the adapter; null until the first page arrives, then replaced by each
     * first-page response and extended by later pages.
     */
    private List<TopicContentFeed> feeds;
    private TopicCategoryNewModel model;
    private long lastRefreshTime;
    private List<TopicContentFeed> cachedFeeds;
    /**
     * Key sent with every list request, read from the launching intent; it is 0 when the extra is
     * absent.
     */
    private int notifyId;
    /**
     * Fifty random heights filled by FeedAdapter's constructor, used for positions that have no
     * feed behind them.
     */
    private List<Integer> placeholderHeights;
    SharedPreferences preferences;
    // 话题对象
    private Topic topic;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = getSharedPreferences("sayHello", MODE_PRIVATE);
        binding = (FTopicCategoryDetailBinding) bindView(R.layout.f_topic_category_detail);
        binding.navigation.setLeftBtnOnClickListener(this);
        binding.rightButton.setOnClickListener(this);
        binding.freshLayout.setOnClickListener(this);
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        binding.swipeRefreshLayout.setColorSchemeColors(Color.GRAY);
        // Two columns, which is why FeedAdapter sizes each card to half the screen width less the
        // margins.
        binding.topicRecyclerview.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.freshLayout.setVisibility(View.GONE);
        // Registration is paired with the unregister call in onDestroy, using the same observer
        // instance.
        SendTopicHelper.regitst(true, draftObserver);
        // Needed for onTopicContentFeedEvent to receive posted feeds; undone in onDestroy.
        EventBus.getDefault().register(this);
        model = new TopicCategoryNewModel(this);
        // finish() does not return from onCreate, so the first refresh below still runs, with
        // notifyId left at 0.
        try {
            notifyId = getIntent().getIntExtra("KEY_TOPICCATEGORY_NOTIFYID", 0);
        } catch (Exception e) {
            e.printStackTrace();
            UIUtils.showToast("话题已消失在人海");
            finish();
        }
        // Calling onRefresh directly does not show the SwipeRefreshLayout spinner, so it is
        // switched on here first.
        startRefreshUI();
        onRefresh();
    }


    /**
     * Creates the adapter on the first call; later calls hand it the current feeds list and redraw
     * every item.
     */
    protected void setData() {
        if (adapter == null) {
            adapter = new FeedAdapter(binding.topicRecyclerview, feeds);
            binding.topicRecyclerview.setAdapter(adapter);
        } else {
            adapter.setData(feeds);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Latest page response, shared with FeedAdapter: hasMore and checkLoadMoreState read its
     * hasNext flag, onLoadMore overwrites it with each extra page, and every successful first-page
     * response resets it.
     */
    TopicContentFeedResponse feedResponse;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1, so onTopicListResponse replaces feeds instead of
        // appending.
        page = 1;
        model.getTopicList(page, notifyId);
    }

    public void startRefreshUI() {
        // Posting defers setRefreshing to the view's message queue; the isRefreshing check stops a
        // second post while the spinner already shows.
        if (binding != null && binding.swipeRefreshLayout != null && !binding.swipeRefreshLayout.isRefreshing()) {
            binding.swipeRefreshLayout.post(new Runnable() {
                public void run() {
                    binding.swipeRefreshLayout.setRefreshing(true);
                }
            });
        }
    }

    private void stopRefreshUI() {
        if (binding != null && binding.swipeRefreshLayout != null && binding.swipeRefreshLayout.isRefreshing()) {
            binding.swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * On success, page 1 replaces the feed list and any other page is appended; page is then
     * incremented, so after a refresh the next request asks for page 2. A null or failed response
     * only shows an error toast and leaves page and feeds unchanged.
     */
    public void onTopicListResponse(TopicContentFeedResponse topicContentFeedResponse) {
        stopRefreshUI();
        if (topicContentFeedResponse != null && topicContentFeedResponse.isSuccessful()) {
            if (page == 1) {
                feedResponse = topicContentFeedResponse;
                //记录刷新时间
                lastRefreshTime = System.currentTimeMillis();
                feeds = topicContentFeedResponse.getContent().getData();
                // With an empty first page the title is kept and topic stays as it was, possibly
                // null.
                if (!feeds.isEmpty()) {
                    binding.navigation.setmCenterTitle(feeds.get(0).getTopicName());
                    topic = new Topic();
                    topic.setGuid(feeds.get(0).getTopicId());
                    topic.setName(feeds.get(0).getTopicName());
                }
            } else {
                feeds.addAll(topicContentFeedResponse.getContent().getData());
            }
            page++;
            setData();
        } else {
            UIUtils.showToast("服务响应异常");
        }
    }

    /**
     * Only clears the spinner; the response itself is not read.
     */
    public void onRefreshTopicListResponse(GetLastTopicContentFeedResponse getLastTopicContentFeedResponse) {
        stopRefreshUI();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.navi_left_btn:
                finish();
                break;
            case R.id.right_button:
                // topic is set only once a non-empty first page has loaded, so the publish click
                // does nothing before that.
                if (topic == null) {
                    break;
                }
                UmsAgentManager.categoryPublish();
                IntentUtils.toSendTopic(TopicCategoryDetailActivityNew.this, topic.getGuid() + "", topic.getName());
                break;
            // Hides the banner, then either appends cachedFeeds or, when there are none, reloads
            // page 1 with the spinner shown; in both cases the grid returns to the top.
            case R.id.fresh_layout:
                binding.freshText.setVisibility(View.GONE);
                binding.freshLayout.setVisibility(View.INVISIBLE);
                if (cachedFeeds != null) {
                    feeds.addAll(cachedFeeds);
                    adapter.setData(feeds);
                    adapter.notifyDataSetChanged();
                } else {
                    startRefreshUI();
                    page = 1;
                    model.getTopicList(page, notifyId);
                }
                binding.topicRecyclerview.scrollToPosition(0);
                break;
        }
    }

    /**
     * Runs on the UI handler when notified, reading the current draft and letting SendTopicHelper
     * update the publish button from it.
     */
    ContentObserver draftObserver = new ContentObserver(UIUtils.getHandler()) {
        public final void onChange(boolean selfChange) {
            Draft draft = DraftContacts.find(getApplicationContext());
            SendTopicHelper.onDrafLoaded(binding.rightButton, draft);
        }
    };

    @Override
    protected void onDestroy() {
        // Drops any heartbeat request registered under this activity's TAG before the observers
        // are released.
        HeartbeatManager.getInstance().removeRequest(TAG);
        SendTopicHelper.regitst(false, draftObserver);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Inserted at position 0 only after the first page has built feeds and the adapter; an event
     * arriving earlier is dropped.
     */
    @Subscribe
    public void onTopicContentFeedEvent(TopicContentFeed feed) {
        LogUtil.i(TAG, "receive event :: " + feed);
        if (feeds != null && adapter != null) {
            adapter.addItem(0, feed);
            adapter.notifyDataSetChanged();
        }
    }

    final class FeedAdapter extends BaseRecyclerViewAdapter<TopicContentFeed> {
        /**
         * Column width in pixels: screen width minus 30dp, halved; on a 1080px screen at density 3
         * this is (1080 - 90) / 2 = 495.
         */
        private final int itemWidth;

        @Override
        protected final BaseViewHolder onCreateViewHolder(int viewType, ViewGroup parent) {
            return new FeedViewHolder(UIUtils.inflate(R.layout.item_topic_card, parent));
        }

        /**
         * Also fills the activity's placeholderHeights with fifty values from 170dp up to one
         * pixel below 250dp, since nextInt never returns heightRange itself.
         */
        public FeedAdapter(RecyclerView view, List<TopicContentFeed> data) {
            super(view, data);
            int minHeight = UIUtils.dip2px(170);
            int heightRange = UIUtils.dip2px(80);
            Random random = new Random();
            placeholderHeights = new ArrayList<>();
            for (int i = 0; i < 50; i++) {
                int extraHeight = random.nextInt(heightRange);
                placeholderHeights.add(minHeight + extraHeight);
            }
            itemWidth = (int) ((UIUtils.getScreenWidth() - UIUtils.dip2px(30)) / 2);
        }


        public final void setData(List<TopicContentFeed> list) {
            super.setData(list);
        }

        /**
         * Sets each card's height before binding so the staggered grid lays out cards of different
         * sizes. A feed with both dimensions scales its image to itemWidth and adds 31dp: a
         * 720x1280 feed with itemWidth 495 gives ratio 1.78 and 880px, plus 93px at density 3,
         * giving 973. Without dimensions the image is square. Positions beyond the data list cycle
         * through the fifty placeholder heights.
         */
        public final void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
            ViewGroup.LayoutParams layoutParams = baseViewHolder.itemView.getLayoutParams();
            int height;
            if (getData() != null && getData().size() > position) {
                TopicContentFeed feed = getData().get(position);
                if (feed.getHeight() != 0 && feed.getWidth() != 0) {
                    // Multiplying by 1.0f makes this a float division; with ints 1280 / 720 would
                    // give 1.
                    float ratio = feed.getHeight() / (feed.getWidth() * 1.0f);
                    int photoHeight = (int) (itemWidth * ratio);
                    height = photoHeight + UIUtils.dip2px(31);
                } else {
                    height = itemWidth + UIUtils.dip2px(31);
                }
            } else
                height = placeholderHeights.get(position % 50);
            layoutParams.height = height;
            baseViewHolder.itemView.setLayoutParams(layoutParams);
            super.onBindViewHolder(baseViewHolder, position);
        }

        /**
         * False until a response is stored, then the last response's hasNext flag.
         */
        protected final boolean hasMore() {
            boolean more = false;
            if (feedResponse != null) {
                LogUtil.d(TAG, "hasMore :: " + feedResponse.hasNext());
                more = feedResponse.hasNext();
            }
            return more;
        }

        /**
         * Asks for the page the activity's counter points at and returns its feeds, or null when
         * the response is missing or failed. The response replaces feedResponse even when it
         * failed, so hasMore and checkLoadMoreState then follow it.
         */
        protected final List onLoadMore() {
            feedResponse = model.getTopicListImme(page, notifyId);
            List<TopicContentFeed> response = null;
            if (feedResponse != null && feedResponse.isSuccessful()) {
                page++;
                response = feedResponse.getContent().getData();
            }
            return response;
        }

        /**
         * Uses the stored response's hasNext when there is one, otherwise the base adapter's own
         * check on the data.
         */
        protected final MoreViewHolder.State checkLoadMoreState(List<TopicContentFeed> data) {
            return feedResponse != null ? (feedResponse.hasNext() ? MoreViewHolder.State.HAS_MORE : MoreViewHolder.State.NO_MORE) : super.checkLoadMoreState(data);
        }

        /**
         * Opens the details screen for the tapped feed, passing its cid, width, height and uid.
         */
        protected final void onItemClicked(View view, int position) {
            TopicContentFeed feed = getData().get(position);
            ToolsUtil.startVideoDetailsActivity(feed.getCid(),feed.getWidth(),feed.getHeight(), feed.getUid(), TopicCategoryDetailActivityNew.this, 4);
        }
    }

    /**
     * Holds the views of one item_topic_card, looked up once when the holder is created.
     */
    final class FeedViewHolder extends BaseViewHolder {
        private final ImageView userIcon;
        private TextView stateText;
        private final ImageView sexIcon;
        private final ImageView stateIcon;
        private final ImageView videoFirstFrame;
        private final ImageView mediaType;


        protected FeedViewHolder(View view) {
            super(view);
            userIcon = (ImageView) view.findViewById(R.id.user_icon);
            videoFirstFrame = (ImageView) view.findViewById(R.id.video_fisrtFrame);
            mediaType = (ImageView) view.findViewById(R.id.media_type);
            sexIcon = (ImageView) view.findViewById(R.id.sex_icon);
            stateIcon = (ImageView) view.findViewById(R.id.state_icon);
            stateText = (TextView) view.findViewById(R.id.state_text);
        }

        /**
         * Gender 0 picks the man icon and boy default avatar, any other value the woman ones; type
         * 1 shows the media badge, others make it invisible while keeping its space. Each branch
         * sets both states, so a recycled holder never keeps the previous feed's icons.
         */
        public final void bindData2View(Object data, int position) {
            TopicContentFeed feed = (TopicContentFeed) data;
            if (feed.getGender() == 0) {
                sexIcon.setImageResource(R.drawable.icon_man);
                ImageLoader.loadRoundCircle(userIcon, feed.getIcon(), R.drawable.default_usericon_boy, true);
            } else {
                sexIcon.setImageResource(R.drawable.icon_woman);
                ImageLoader.loadRoundCircle(userIcon, feed.getIcon(), R.drawable.default_usericon_girl, true);
            }
            if (feed.getType() == 1)
                mediaType.setVisibility(View.VISIBLE);
            else
                mediaType.setVisibility(View.INVISIBLE);
            if (feed.isOnline()) {
                stateText.setText(R.string.on_line);
                stateIcon.setImageResource(R.drawable.ioc_online);
            } else {
                stateText.setText(R.string.off_line);
                stateIcon.setImageResource(R.drawable.ioc_offline);
            }
            PicassoUtil.loadTopRound(feed.getFirstFramePath(), videoFirstFrame);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
