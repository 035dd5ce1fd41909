package com.midenix.peanut.view.activityimpl.topic;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.duanqu.qupaicustomuidemo.utils.Constant;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.BaseRecyclerViewAdapter;
import com.midenix.peanut.adapter.BaseViewHolder;
import com.midenix.peanut.adapter.MoreViewHolder;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.databinding.ATopicDetailBinding;
import com.midenix.peanut.model.bean.DynamicFeed;
import com.midenix.peanut.model.bean.DynamicTopic;
import com.midenix.peanut.model.bean.ImageView;
import com.midenix.peanut.model.response.DynamicFeedResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.presenter.topic.TopicDetailPresenter;
import com.midenix.peanut.util.ChatUtils;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.NumberUtils;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.activityimpl.DynamicPublishPhoto;
import com.midenix.peanut.view.activityimpl.SoundRecordActivity;
import com.midenix.peanut.view.holder.topic.TopicDetailHeadHolder;
import com.midenix.peanut.view.topic.ITopicDetailView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 话题详情: the dynamics published under one topic, newest or hottest first, with its online
 * count. The topic comes in the extra "topic_choose".
 */
public class TopicDetailActivity extends BaseActivity implements ITopicDetailView, SwipeRefreshLayout.OnRefreshListener,
        TopicDetailHeadHolder.ISortBuilder, View.OnClickListener {

    public static final String TOPIC_CHOOSE = "topic_choose";

    private static final int TYPE_VIDEO = 1;
    private static final int TYPE_SINGLE_IMAGE = 2;
    private static final int TYPE_MULTI_IMAGE = 3;

    ATopicDetailBinding binding;
    TopicDetailPresenter presenter;
    /**
     * The feed whose author is being followed, until the follow answers.
     */
    DynamicFeed focusFeed;
    Drawable likedDrawable;
    Drawable likeDrawable;
    /**
     * Authors followed from this screen.
     */
    final Set<String> focusedUids = new HashSet<>();

    private DynamicTopic topic;
    private TopicDetailHeadHolder headHolder;
    private FeedAdapter adapter;
    private DynamicFeedResponse feedResponse;
    private int sort = SORT_BY_NEW;
    private int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ATopicDetailBinding) bindView(R.layout.a_topic_detail);
        topic = (DynamicTopic) getIntent().getSerializableExtra(TOPIC_CHOOSE);

        likedDrawable = getResources().getDrawable(R.drawable.local_foced);
        likedDrawable.setBounds(0, 0, likedDrawable.getMinimumWidth(), likedDrawable.getMinimumHeight());
        likeDrawable = getResources().getDrawable(R.drawable.local_foced_add);
        likeDrawable.setBounds(0, 0, likeDrawable.getMinimumWidth(), likeDrawable.getMinimumHeight());

        binding.titleTxt.setText(topic.getTopicName());
        binding.btnBack.setOnClickListener(this);
        binding.joinBtn.setOnClickListener(this);
        binding.onlineLayout.setOnClickListener(this);
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        binding.dynamicRecyclerview.setLayoutManager(new LinearLayoutManager(this));

        headHolder = new TopicDetailHeadHolder(this, this);
        headHolder.setData(topic);
        headHolder.initSort(sort);

        presenter = new TopicDetailPresenter(this);
        presenter.getOnlineStatus(topic.getTopicId());
        onRefresh();
    }

    @Override
    public void onRefresh() {
        page = 1;
        startRefresh();
        presenter.loadData(topic.getTopicId(), page, sort, 0L, 0L);
    }

    @Override
    public void sortByNewOrHot(int sort) {
        this.sort = sort;
        onRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.online_layout:
                Intent onlineIntent = new Intent(this, TopicOnlineActivity.class);
                onlineIntent.putExtra(TopicOnlineActivity.TOPIC_CHOOSE, topic);
                startActivity(onlineIntent);
                break;
            case R.id.join_btn:
                publishWithTopic();
                break;
            default:
                break;
        }
    }

    /**
     * Publishes into this topic with the capture screen of its type.
     */
    private void publishWithTopic() {
        Constants.FROM_PAGE_TO_SEND_DYNAMIC = 4;
        switch (topic.getTopicType()) {
            case 1:
                Constant.isFromDynamicToPublish = 1;
                IntentUtils.toSendVideoDynamic(this, "" + topic.getTopicId(), topic.getTopicName(), topic.getTopicContent(), "from_topic_page");
                break;
            case 2:
                Intent publishDynamic = new Intent(this, DynamicPublishPhoto.class);
                publishDynamic.putExtra("dynamicPublishPhoto", 1);
                publishDynamic.putExtra("from", "from_topic_page");
                publishDynamic.putExtra("dynamic_topic_id", topic.getTopicId());
                publishDynamic.putExtra("dynamic_topic_name", topic.getTopicName());
                publishDynamic.putExtra("dynamic_topic_desc", topic.getTopicContent());
                startActivity(publishDynamic);
                break;
            case 3:
                Intent soundIntent = new Intent(this, SoundRecordActivity.class);
                soundIntent.putExtra("KEY_FLAG", 1138);
                soundIntent.putExtra("from", "from_topic_page");
                soundIntent.putExtra("dynamic_topic", topic);
                startActivity(soundIntent);
                break;
            default:
                break;
        }
    }

    @Override
    public void fillOnlieCount(int onlineCount) {
        binding.countTxt.setText(onlineCount + "人在线");
    }

    @Override
    public void loadData(DynamicFeedResponse topicDetailList) {
        stopRefresh();
        feedResponse = topicDetailList;
        if (topicDetailList == null || !topicDetailList.isSuccessful()) {
            return;
        }
        page = 2;
        List<DynamicFeed> feeds = topicDetailList.getContent().getData();
        headHolder.setSortVisible(CollectionUtils.hasData(feeds));
        if (adapter == null) {
            adapter = new FeedAdapter(binding.dynamicRecyclerview, feeds);
            adapter.setHeaderHolder(new BaseViewHolder(headHolder.getRootView()) {
                @Override
                public void bindData2View(Object data, int position) {
                }
            });
            binding.dynamicRecyclerview.setAdapter(adapter);
        } else {
            adapter.setData(feeds);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void focusSuccess() {
        UIUtils.showToast(ToolsUtil.followText() + "成功");
        if (focusFeed != null) {
            focusedUids.add(focusFeed.getUserInfo().getUid());
            if (ToolsUtil.isMan()) {
                ChatUtils.insertFollowMsg(focusFeed.getUserInfo().getUid(), focusFeed.getUserInfo().getUserIcon(), focusFeed.getUserInfo().getUserIcon());
            }
            focusFeed = null;
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void focusFailture() {
        focusFeed = null;
        UIUtils.showToast(ToolsUtil.followText() + "失败");
    }

    private void startRefresh() {
        if (!binding.swipeRefreshLayout.isRefreshing()) {
            binding.swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    binding.swipeRefreshLayout.setRefreshing(true);
                }
            });
        }
    }

    private void stopRefresh() {
        binding.swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Image urls as the photo browser takes them.
     */
    static ArrayList<ImageView> toImageViews(List<String> images) {
        ArrayList<ImageView> list = new ArrayList<>();
        if (images != null) {
            for (String url : images) {
                ImageView bean = new ImageView();
                bean.setBigPhotoUrl(url);
                list.add(bean);
            }
        }
        return list;
    }

    final class FeedAdapter extends BaseRecyclerViewAdapter<DynamicFeed> {

        public FeedAdapter(RecyclerView recyclerView, List<DynamicFeed> data) {
            super(recyclerView, data);
        }

        @Override
        public int getItemViewType(int position) {
            int type = super.getItemViewType(position);
            if (type != 0) {
                return type;
            }
            // Header and spacer come before the feeds.
            DynamicFeed feed = getData().get(position - 2);
            if ("1".equals(feed.getType())) {
                return TYPE_VIDEO;
            }
            if (feed.getImages() != null && feed.getImages().size() > 1) {
                return TYPE_MULTI_IMAGE;
            }
            return TYPE_SINGLE_IMAGE;
        }

        @Override
        protected BaseViewHolder onCreateViewHolder(int viewType, ViewGroup parent) {
            View view = UIUtils.inflate(R.layout.item_topic_detail_feed, parent);
            switch (viewType) {
                case TYPE_VIDEO:
                    return new VideoFeedHolder(view);
                case TYPE_MULTI_IMAGE:
                    return new MultiImageFeedHolder(view);
                default:
                    return new SingleImageFeedHolder(view);
            }
        }

        @Override
        protected boolean hasMore() {
            return feedResponse != null && feedResponse.hasNext();
        }

        @Override
        protected List<DynamicFeed> onLoadMore() {
            long commonTime = feedResponse != null && feedResponse.getContent() != null ? feedResponse.getContent().getCommonTime() : 0L;
            long specialTime = feedResponse != null && feedResponse.getContent() != null ? feedResponse.getContent().getSpecialTime() : 0L;
            DynamicFeedResponse response = NetworkDataApi.getDynamicListByTopicImme(topic.getTopicId(), page, sort, commonTime, specialTime);
            if (response != null && response.isSuccessful()) {
                feedResponse = response;
                page++;
                return response.getContent().getData();
            }
            return null;
        }

        @Override
        protected MoreViewHolder.State checkLoadMoreState(List<DynamicFeed> data) {
            if (data != null && feedResponse != null) {
                return feedResponse.hasNext() ? MoreViewHolder.State.HAS_MORE : MoreViewHolder.State.NO_MORE;
            }
            return super.checkLoadMoreState(data);
        }
    }

    /**
     * Name, text, follow, chat and like of one feed; the media part is left to the subclasses.
     */
    abstract class FeedHolder extends BaseViewHolder {
        final TopicDetailActivity activity = TopicDetailActivity.this;
        final android.widget.ImageView userIcon;
        final TextView nameText;
        final TextView focusText;
        final TextView contentText;
        final android.widget.ImageView imageView;
        final LinearLayout imagesLayout;
        final TextView likeText;
        final TextView chatText;

        FeedHolder(View itemView) {
            super(itemView);
            userIcon = (android.widget.ImageView) itemView.findViewById(R.id.feed_user_icon);
            nameText = (TextView) itemView.findViewById(R.id.feed_user_name);
            focusText = (TextView) itemView.findViewById(R.id.feed_focus);
            contentText = (TextView) itemView.findViewById(R.id.feed_content);
            imageView = (android.widget.ImageView) itemView.findViewById(R.id.feed_image);
            imagesLayout = (LinearLayout) itemView.findViewById(R.id.feed_images);
            likeText = (TextView) itemView.findViewById(R.id.feed_like);
            chatText = (TextView) itemView.findViewById(R.id.feed_chat);
        }

        @Override
        public void bindData2View(Object data, int position) {
            final DynamicFeed feed = (DynamicFeed) data;
            ImageLoader.loadCircle(userIcon, feed.getUserInfo().getUserIcon());
            nameText.setText(feed.getUserInfo().getNickName());
            contentText.setText(feed.getContentDesc());
            // Own dynamics and followed authors get no follow button.
            String myUid = MyApplication.getInstance().getUserView().getUserId();
            if (feed.getUserInfo().getUid().equals(myUid) || activity.focusedUids.contains(feed.getUserInfo().getUid())) {
                focusText.setVisibility(View.GONE);
            } else {
                focusText.setVisibility(View.VISIBLE);
                focusText.setText(ToolsUtil.followText());
            }
            likeText.setText("喜欢");
            if (feed.getIsLike() == 1) {
                likeText.setCompoundDrawables(activity.likedDrawable, null, null, null);
                likeText.setTextColor(UIUtils.getColor(R.color.C14));
            } else {
                likeText.setCompoundDrawables(activity.likeDrawable, null, null, null);
                likeText.setTextColor(UIUtils.getColor(R.color.C3));
            }
            imageView.setVisibility(View.GONE);
            imagesLayout.setVisibility(View.GONE);
            bindMedia(feed, position);
        }

        abstract void bindMedia(DynamicFeed feed, int position);
    }

    /**
     * One image of a multi-image feed; a tap opens the browser at this image.
     */
    final class FeedImageHolder {
        final TopicDetailActivity activity = TopicDetailActivity.this;
        final DynamicFeed feed;
        final List<String> images;
        final int dynamicPosition;
        final android.widget.ImageView view;

        FeedImageHolder(DynamicFeed feed, int dynamicPosition, final int imagePosition, android.widget.ImageView view) {
            this.feed = feed;
            this.images = feed.getImages();
            this.dynamicPosition = dynamicPosition;
            this.view = view;
            final FeedImageHolder outer = this;
            ImageLoader.load(view, images.get(imagePosition));
            view.setOnClickListener(new View.OnClickListener() {
                final int position = imagePosition;

                public final void onClick(View view) {
                    NetworkDataApi.getDynamic(NumberUtils.valueOf(outer.feed.getGuid()), 0, 0, null);
                    // position is the tapped image's index, so the browser opens at that image. The feed guid
                    // and its dynamicPosition go along as the "cid" and "dynamic_position" extras.
                    outer.activity.startActivity(IntentUtils.getBrowserIntent(TopicDetailActivity.toImageViews(outer.images), "from_n_v_dynamic_y", position).putExtra("cid", outer.feed.getGuid()).putExtra("dynamic_position", outer.dynamicPosition));
                }
            });
        }
    }

    final class MultiImageFeedHolder extends FeedHolder {

        MultiImageFeedHolder(View itemView) {
            super(itemView);
        }

        @Override
        void bindMedia(final DynamicFeed feed, int position) {
            final MultiImageFeedHolder outer = this;
            imagesLayout.setVisibility(View.VISIBLE);
            imagesLayout.removeAllViews();
            int size = (UIUtils.getScreenWidth() - UIUtils.dip2px(40)) / 3;
            for (int i = 0; i < feed.getImages().size() && i < 3; i++) {
                android.widget.ImageView image = new android.widget.ImageView(activity);
                image.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
                FeedImageHolder imageHolder = new FeedImageHolder(feed, position, i, image);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.rightMargin = UIUtils.dip2px(5);
                imagesLayout.addView(imageHolder.view, params);
            }
            userIcon.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    // Opens the feed author's space page. The numeric uid is turned into a string first.
                    ToolsUtil.startSpaceActivity((new StringBuilder()).append(feed.getUserInfo().getUid()).toString(), 0, 9, this);
                }
            });
            focusText.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    // The feed is stored in focusFeed before calling focus, so the activity holds it while the
                    // request runs.
                    outer.activity.focusFeed = feed;
                    outer.activity.presenter.focus(feed.getUserInfo().getUid(), feed.getGuid());
                }
            });
            chatText.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    // Logs the statistics event first, then opens a chat with the feed's author using their
                    // uid, icon and nickname.
                    UmsAgentManager.TaPlayTopicPage();
                    IntentUtils.toChat(outer.activity, feed.getUserInfo().getUid(), feed.getUserInfo().getUserIcon(), feed.getUserInfo().getNickName(), null);
                }
            });
            likeText.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    try
                    {
                        // Acts only while the feed is unliked. setIsLike(1) below turns every later tap into a
                        // no-op.
                        if(feed.getIsLike() != 1)
                        {
                            // The first image is used in the like message. If the feed has no images, this
                            // throws and the outer catch skips the whole like.
                            ChatUtils.insertLikeMsg(1, feed.getUserInfo().getUid(), feed.getUserInfo().getUserIcon(), feed.getImages().get(0), feed.getGuid(), feed.getType());
                            feed.setIsLike(1);
                            outer.activity.presenter.likeOneDynamic(feed.getGuid(), feed.topicId, 3);
                            try
                            {
                                // the label shows "喜欢" until the first like, afterwards the count
                                if("喜欢".equals(outer.likeText.getText().toString()))
                                {
                                    outer.likeText.setText("1");
                                } else
                                {
                                    // For example, "12" becomes "13". Text that is not a number throws, and
                                    // the label falls back to "1".
                                    outer.likeText.setText((new StringBuilder()).append(1 + Integer.valueOf(outer.likeText.getText().toString()).intValue()).toString());
                                }
                            }
                            catch(Exception exception)
                            {
                                outer.likeText.setText("1");
                            }
                            outer.likeText.setCompoundDrawables(outer.activity.likedDrawable, null, null, null);
                            outer.likeText.setTextColor(UIUtils.getColor(R.color.C14));
                        }
                    }
                    catch(Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    final class SingleImageFeedHolder extends FeedHolder {

        SingleImageFeedHolder(View itemView) {
            super(itemView);
        }

        @Override
        void bindMedia(final DynamicFeed feed, int position) {
            final SingleImageFeedHolder outer = this;
            if (CollectionUtils.hasData(feed.getImages())) {
                imageView.setVisibility(View.VISIBLE);
                new FeedImageHolder(feed, position, 0, imageView);
            } else if (feed.getBgImg() != null) {
                imageView.setVisibility(View.VISIBLE);
                ImageLoader.load(imageView, feed.getBgImg());
                imageView.setOnClickListener(null);
            }
            userIcon.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    // Opens the feed author's space page. The numeric uid is turned into a string first.
                    ToolsUtil.startSpaceActivity((new StringBuilder()).append(feed.getUserInfo().getUid()).toString(), 0, 9, this);
                }
            });
            focusText.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    // The feed is stored in focusFeed before calling focus, so the activity holds it while the
                    // request runs.
                    outer.activity.focusFeed = feed;
                    outer.activity.presenter.focus(feed.getUserInfo().getUid(), feed.getGuid());
                }
            });
            chatText.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    // Logs the statistics event first, then opens a chat with the feed's author using their
                    // uid, icon and nickname.
                    UmsAgentManager.TaPlayTopicPage();
                    IntentUtils.toChat(outer.activity, feed.getUserInfo().getUid(), feed.getUserInfo().getUserIcon(), feed.getUserInfo().getNickName(), null);
                }
            });
            likeText.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    try
                    {
                        // Acts only while the feed is unliked. setIsLike(1) below turns every later tap into a
                        // no-op.
                        if(feed.getIsLike() != 1)
                        {
                            // The first image is used in the like message. If the feed has no images, its
                            // background image is used instead.
                            ChatUtils.insertLikeMsg(1, feed.getUserInfo().getUid(), feed.getUserInfo().getUserIcon(), CollectionUtils.hasData(feed.getImages()) ? feed.getImages().get(0) : feed.getBgImg(), feed.getGuid(), feed.getType());
                            feed.setIsLike(1);
                            outer.activity.presenter.likeOneDynamic(feed.getGuid(), feed.topicId, 3);
                            try
                            {
                                // the label shows "喜欢" until the first like, afterwards the count
                                if("喜欢".equals(outer.likeText.getText().toString()))
                                {
                                    outer.likeText.setText("1");
                                } else
                                {
                                    // For example, "12" becomes "13". Text that is not a number throws, and
                                    // the label falls back to "1".
                                    outer.likeText.setText((new StringBuilder()).append(1 + Integer.valueOf(outer.likeText.getText().toString()).intValue()).toString());
                                }
                            }
                            catch(Exception exception)
                            {
                                outer.likeText.setText("1");
                            }
                            outer.likeText.setCompoundDrawables(outer.activity.likedDrawable, null, null, null);
                            outer.likeText.setTextColor(UIUtils.getColor(R.color.C14));
                        }
                    }
                    catch(Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    final class VideoFeedHolder extends FeedHolder {

        VideoFeedHolder(View itemView) {
            super(itemView);
        }

        @Override
        void bindMedia(final DynamicFeed feed, int position) {
            final VideoFeedHolder outer = this;
            imageView.setVisibility(View.VISIBLE);
            if (feed.getVideo() != null) {
                ImageLoader.load(imageView, feed.getVideo().getFirstFramePath());
            }
            userIcon.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    // Opens the feed author's space page. The numeric uid is turned into a string first.
                    ToolsUtil.startSpaceActivity((new StringBuilder()).append(feed.getUserInfo().getUid()).toString(), 0, 9, this);
                }
            });
            focusText.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    // The feed is stored in focusFeed before calling focus, so the activity holds it while the
                    // request runs.
                    outer.activity.focusFeed = feed;
                    outer.activity.presenter.focus(feed.getUserInfo().getUid(), feed.getGuid());
                }
            });
            chatText.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    // Logs the statistics event first, then opens a chat with the feed's author using their
                    // uid, icon and nickname.
                    UmsAgentManager.TaPlayTopicPage();
                    IntentUtils.toChat(outer.activity, feed.getUserInfo().getUid(), feed.getUserInfo().getUserIcon(), feed.getUserInfo().getNickName(), null);
                }
            });
            imageView.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    NetworkDataApi.getDynamic(Long.valueOf(feed.getGuid()), 0, 0, null);
                    // Plays the feed's video full screen, passing its first-frame path and URL. getDynamic is
                    // called first with zeros and no callback.
                    if (feed.getVideo() != null) {
                        IntentUtils.playVideoFullScreen(outer.activity, feed.getVideo().getFirstFramePath(), feed.getVideo().getUrl());
                    }
                }
            });
            likeText.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    // Acts only while the feed is unliked. setIsLike(1) below turns every later tap into a
                    // no-op.
                    if(feed.getIsLike() != 1)
                        try
                        {
                            // The first image is used in the like message. If the feed has no images, the
                            // video's first frame is used instead.
                            ChatUtils.insertLikeMsg(1, feed.getUserInfo().getUid(), feed.getUserInfo().getUserIcon(), CollectionUtils.hasData(feed.getImages()) ? feed.getImages().get(0) : (feed.getVideo() != null ? feed.getVideo().getFirstFramePath() : null), feed.getGuid(), feed.getType());
                            feed.setIsLike(1);
                            outer.activity.presenter.likeOneDynamic(feed.getGuid(), feed.topicId, 3);
                            try
                            {
                                // the label shows "喜欢" until the first like, afterwards the count
                                if("喜欢".equals(outer.likeText.getText().toString()))
                                {
                                    outer.likeText.setText("1");
                                } else
                                {
                                    // For example, "12" becomes "13". Text that is not a number throws, and
                                    // the label falls back to "1".
                                    outer.likeText.setText((new StringBuilder()).append(1 + Integer.valueOf(outer.likeText.getText().toString()).intValue()).toString());
                                }
                            }
                            catch(Exception e)
                            {
                                outer.likeText.setText("1");
                            }
                            outer.likeText.setCompoundDrawables(outer.activity.likedDrawable, null, null, null);
                            outer.likeText.setTextColor(UIUtils.getColor(R.color.C14));
                        }
                        catch(Exception exception)
                        {
                            exception.printStackTrace();
                        }
                }
            });
        }
    }
}
