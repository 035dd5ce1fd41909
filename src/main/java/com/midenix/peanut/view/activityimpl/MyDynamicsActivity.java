package com.midenix.peanut.view.activityimpl;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.NetWorkCallBack;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.BaseRecyclerViewAdapter;
import com.midenix.peanut.adapter.BaseViewHolder;
import com.midenix.peanut.adapter.MoreViewHolder;
import com.midenix.peanut.date.DateHomeActivity;
import com.midenix.peanut.model.bean.DynamicFeed;
import com.midenix.peanut.model.bean.DynamicTopic;
import com.midenix.peanut.model.bean.ImageView;
import com.midenix.peanut.model.response.DynamicFeedResponse;
import com.midenix.peanut.model.response.DynamicTopicListResponse;
import com.midenix.peanut.model.response.GetTopicListNewResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.presenter.MyDynamicPresenter;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.view.IMyDynamicsView;
import com.midenix.peanut.view.widget.NavigationBar;
import com.midenix.peanut.view.widget.blurdialog.IOptionBuilder;
import com.midenix.peanut.view.widget.blurdialog.PublishBlurDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的动态: one's own dynamics, each with a delete button, and a publish button that slides away
 * while the list is dragged. The extra "" names a dynamic to scroll to.
 */
public class MyDynamicsActivity extends BaseActivity implements IMyDynamicsView, IOptionBuilder, NetWorkCallBack,
        SwipeRefreshLayout.OnRefreshListener {

    private static final int TYPE_BASIC = 1;
    private static final int TYPE_SIMPLE = 2;
    private static final int TYPE_LINK = 3;
    private static final int TYPE_VIDEO = 4;
    private static final int TYPE_DATE = 5;

    private MyDynamicPresenter presenter;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView emptyText;
    private android.widget.ImageView publishButton;
    private DynamicAdapter adapter;
    private DynamicFeedResponse feedResponse;
    private int page = 1;
    private String scrollToDynamicId;
    private boolean publishShown = true;

    private PublishBlurDialog publishDialog;
    private List<DynamicTopic> topicList = new ArrayList<>();
    private DynamicTopic selectedTopic;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_dynamics);
        scrollToDynamicId = getIntent().getStringExtra("");

        NavigationBar navigationBar = (NavigationBar) findViewById(R.id.navigation);
        navigationBar.setMcenterTitleVisiable(true);
        navigationBar.setmCenterTitle("我的动态");
        navigationBar.setLeftBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        emptyText = (TextView) findViewById(R.id.empty_text);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(RecyclerView recyclerview, int newState) {
                super.onScrollStateChanged(recyclerview, newState);
                // 0: scrolling stopped, 1: dragged by the user
                switch (newState) {
                    case 0:
                        enterAnim();
                        break;
                    case 1:
                        exitAnim();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public final void onScrolled(RecyclerView recyclerview, int dx, int dy) {
                // Scroll distances are not used; only the state changes above matter.
                super.onScrolled(recyclerview, dx, dy);
            }
        });
        publishButton = (android.widget.ImageView) findViewById(R.id.btn_publish);
        publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPublishDialog();
            }
        });

        publishDialog = new PublishBlurDialog();
        publishDialog.setOptionBuilder(this);
        presenter = new MyDynamicPresenter(this);
        presenter.getAllTopic();
        loadDynamics();
    }

    @Override
    public void onRefresh() {
        loadDynamics();
    }

    private void loadDynamics() {
        page = 1;
        NetworkDataApi.getDynamicList(page, this);
    }

    /**
     * Brings the publish button back once the list stops.
     */
    void enterAnim() {
        if (!publishShown) {
            publishShown = true;
            ObjectAnimator.ofFloat(publishButton, "translationY", publishButton.getHeight() * 2, 0).setDuration(300).start();
        }
    }

    /**
     * Moves the publish button out of the way while the list is dragged.
     */
    private void exitAnim() {
        if (publishShown) {
            publishShown = false;
            ObjectAnimator.ofFloat(publishButton, "translationY", 0, publishButton.getHeight() * 2).setDuration(300).start();
        }
    }

    @Override
    public boolean onStart(String url) {
        return false;
    }

    @Override
    public boolean onLoading(String url, long total, long current, boolean isUploading) {
        return false;
    }

    @Override
    public boolean onSuccess(String url, Object result) {
        if (url.equals("/dynamic/getMyDynamics.gg")) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            if (result instanceof DynamicFeedResponse && ((DynamicFeedResponse) result).isSuccessful()) {
                feedResponse = (DynamicFeedResponse) result;
                page = 2;
                List<DynamicFeed> feeds = feedResponse.getContent().getData();
                emptyText.setVisibility(feeds.size() == 0 ? View.VISIBLE : View.GONE);
                if (adapter == null) {
                    adapter = new DynamicAdapter(recyclerView, feeds);
                    recyclerView.setAdapter(adapter);
                } else {
                    adapter.setData(feeds);
                    adapter.notifyDataSetChanged();
                }
                scrollToDynamic(feeds);
            }
        }
        return false;
    }

    @Override
    public boolean onFailure(String url, HttpException e) {
        if (url.equals("/dynamic/getMyDynamics.gg") && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        return false;
    }

    private void scrollToDynamic(List<DynamicFeed> feeds) {
        if (scrollToDynamicId == null) {
            return;
        }
        for (int i = 0; i < feeds.size(); i++) {
            if (scrollToDynamicId.equals(feeds.get(i).getGuid())) {
                recyclerView.scrollToPosition(i);
                break;
            }
        }
        scrollToDynamicId = null;
    }

    /**
     * Deletes a dynamic; its row goes when the server has done it.
     */
    void deleteDynamic(int position) {
        if (adapter == null || position < 0 || position >= adapter.getData().size()) {
            return;
        }
        final DynamicFeed feed = adapter.getData().get(position);
        NetworkDataApi.deleteMyDynamic(feed.getGuid(), new NetWorkCallBack() {
            @Override
            public boolean onStart(String url) {
                return false;
            }

            @Override
            public boolean onLoading(String url, long total, long current, boolean isUploading) {
                return false;
            }

            @Override
            public boolean onSuccess(String url, Object result) {
                if (result instanceof BaseResponse && ((BaseResponse) result).isSuccessful()) {
                    adapter.getData().remove(feed);
                    adapter.notifyDataSetChanged();
                    emptyText.setVisibility(adapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
                    UIUtils.showToast("删除成功");
                } else {
                    UIUtils.showToast("删除失败");
                }
                return false;
            }

            @Override
            public boolean onFailure(String url, HttpException e) {
                UIUtils.showToast("删除失败");
                return false;
            }
        });
    }

    /**
     * Image urls as the photo browser takes them.
     */
    private static ArrayList<ImageView> toImageViews(List<String> images) {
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

    // ------------------发布动态-------------------

    /**
     * Toggles the publish dialog. While no topic is loaded a call only requests the topics.
     */
    private void showPublishDialog() {
        Constants.FROM_PAGE_TO_SEND_DYNAMIC = 2;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (publishDialog.isVisible()) {
            transaction.remove(publishDialog);
            transaction.commit();
        } else {
            if (topicList.size() == 0) {
                presenter.getAllTopic();
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable(PublishBlurDialog.TOPIC_LIST, (Serializable) topicList);
                publishDialog.setArguments(bundle);
                transaction.replace(R.id.container_publish, publishDialog);
                transaction.commit();
            }
        }
    }

    private void hidePublishDialog() {
        if (publishDialog.isAdded()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.remove(publishDialog);
            transaction.commit();
        }
    }

    /**
     * The capture screens start from the publish dialog, which is open while they are chosen.
     */
    private void publishWithTopic(DynamicTopic topic, boolean fromTopicPage) {
        if (!publishDialog.isAdded()) {
            return;
        }
        switch (topic.getTopicType()) {
            case 1:
                IntentUtils.toTakeVedio(publishDialog, topic, fromTopicPage);
                break;
            case 2:
                IntentUtils.toTakePhoto(publishDialog, topic, fromTopicPage, Constants.TYPE_PUBLISH_PHOTO_NORMAL);
                break;
            case 3:
                IntentUtils.toTakeVoice(publishDialog, topic, fromTopicPage);
                break;
        }
        hidePublishDialog();
    }

    @Override
    public void onClose() {
        hidePublishDialog();
    }

    @Override
    public void onPublishVedio() {
        presenter.getDefaultTopic(1);
    }

    @Override
    public void onPublishPic() {
        presenter.getDefaultTopic(2);
    }

    @Override
    public void onPublishVoice() {
        presenter.getDefaultTopic(3);
    }

    @Override
    public void onPublishGiftPhoto() {
        IntentUtils.toTakeGiftPhoto(publishDialog, selectedTopic);
        hidePublishDialog();
    }

    @Override
    public void onPublishWithTopic(DynamicTopic dynamicTopic) {
        selectedTopic = dynamicTopic;
        publishWithTopic(dynamicTopic, true);
    }

    @Override
    public void onLoadDefaultTopic(DynamicTopicListResponse response) {
        if (response != null && response.getStatus() == 1) {
            if (response.getList() != null && response.getList().size() > 0) {
                selectedTopic = response.getList().get(0);
                publishWithTopic(selectedTopic, false);
            } else {
                UIUtils.showToast("服务器没有返回推荐话题");
            }
        }
    }

    @Override
    public void onLoadDynamicTopic(DynamicTopicListResponse response) {
        if (response != null && response.getStatus() == 1 && response.getList() != null) {
            topicList.clear();
            topicList.addAll(response.getList());
        }
    }

    @Override
    public void onLoadAllTopic(GetTopicListNewResponse response) {
        if (response != null && response.getStatus() == 1) {
            if (response.getList() != null) {
                topicList.clear();
                topicList.addAll(response.getList());
            } else {
                UIUtils.showToast("服务器没有返回推荐话题");
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (publishDialog.isAdded()) {
            hidePublishDialog();
            return;
        }
        super.onBackPressed();
    }

    final class DynamicAdapter extends BaseRecyclerViewAdapter<DynamicFeed> {

        DynamicAdapter(RecyclerView recyclerView, List<DynamicFeed> data) {
            super(recyclerView, data);
        }

        @Override
        public int getItemViewType(int position) {
            int type = super.getItemViewType(position);
            if (type != 0) {
                return type;
            }
            String feedType = getData().get(position).getType();
            if ("1".equals(feedType)) {
                return TYPE_VIDEO;
            } else if ("2".equals(feedType) || "8".equals(feedType)) {
                return TYPE_LINK;
            } else if ("3".equals(feedType)) {
                return TYPE_SIMPLE;
            } else if ("5".equals(feedType) || "6".equals(feedType) || "7".equals(feedType)) {
                return TYPE_DATE;
            }
            return TYPE_BASIC;
        }

        @Override
        protected BaseViewHolder onCreateViewHolder(int viewType, ViewGroup parent) {
            View view = UIUtils.inflate(R.layout.item_user_dynamic, parent);
            switch (viewType) {
                case TYPE_VIDEO:
                    return new VideoDynamicHolder(view);
                case TYPE_LINK:
                    return new LinkDynamicHolder(view);
                case TYPE_SIMPLE:
                    return new SimpleDynamicHolder(view);
                case TYPE_DATE:
                    return new DateDynamicHolder(view);
                default:
                    return new BasicDynamicHolder(view);
            }
        }

        @Override
        protected boolean hasMore() {
            return feedResponse != null && feedResponse.hasNext();
        }

        @Override
        protected List<DynamicFeed> onLoadMore() {
            DynamicFeedResponse response = NetworkDataApi.getDynamicListImme(page);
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
     * Text and the delete button of a dynamic; the media part is left to the subclasses.
     */
    abstract class DynamicHolder extends BaseViewHolder {
        final TextView contentText;
        final LinearLayout imagesLayout;
        final android.widget.ImageView imageView;
        final TextView dateLink;
        final TextView likeText;
        final TextView deleteText;

        DynamicHolder(View itemView) {
            super(itemView);
            contentText = (TextView) itemView.findViewById(R.id.dynamic_content);
            imagesLayout = (LinearLayout) itemView.findViewById(R.id.dynamic_images);
            imageView = (android.widget.ImageView) itemView.findViewById(R.id.dynamic_image);
            dateLink = (TextView) itemView.findViewById(R.id.dynamic_date_link);
            likeText = (TextView) itemView.findViewById(R.id.dynamic_like);
            deleteText = (TextView) itemView.findViewById(R.id.dynamic_delete);
        }

        @Override
        public void bindData2View(Object data, final int position) {
            DynamicFeed feed = (DynamicFeed) data;
            contentText.setText(feed.getContentDesc());
            imagesLayout.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            dateLink.setVisibility(View.GONE);
            likeText.setVisibility(View.GONE);
            deleteText.setVisibility(View.VISIBLE);
            deleteText.setOnClickListener(new View.OnClickListener() {
                /**
                 * Delete click for one row. The position is fixed when the listener is created, at bind time.
                 */
                @Override
                public final void onClick(View view) {
                    deleteDynamic(position);
                }
            });
            bind(feed, position);
        }

        abstract void bind(DynamicFeed feed, int position);
    }

    /**
     * 编辑类文字动态
     */
    final class BasicDynamicHolder extends DynamicHolder {

        BasicDynamicHolder(View itemView) {
            super(itemView);
        }

        @Override
        void bind(DynamicFeed feed, final int position) {
            deleteText.setOnClickListener(new View.OnClickListener() {
                /**
                 * Delete click for one row. The position is fixed when the listener is created, at bind time.
                 */
                @Override
                public final void onClick(View view) {
                    deleteDynamic(position);
                }
            });
        }
    }

    /**
     * 语音动态: its background picture.
     */
    final class SimpleDynamicHolder extends DynamicHolder {

        SimpleDynamicHolder(View itemView) {
            super(itemView);
        }

        @Override
        void bind(DynamicFeed feed, final int position) {
            if (feed.getBgImg() != null) {
                imageView.setVisibility(View.VISIBLE);
                ImageLoader.load(imageView, feed.getBgImg());
            }
            deleteText.setOnClickListener(new View.OnClickListener() {
                /**
                 * Delete click for one row. The position is fixed when the listener is created, at bind time.
                 */
                @Override
                public final void onClick(View view) {
                    deleteDynamic(position);
                }
            });
        }
    }

    /**
     * 图片动态: the images open in the photo browser.
     */
    final class LinkDynamicHolder extends DynamicHolder {
        List<String> images;

        LinkDynamicHolder(View itemView) {
            super(itemView);
        }

        @Override
        void bind(DynamicFeed feed, int dynamicPosition) {
            final LinkDynamicHolder holder = this;
            images = feed.getImages();
            imagesLayout.setVisibility(View.VISIBLE);
            imagesLayout.removeAllViews();
            if (CollectionUtils.hasData(images)) {
                int size = (UIUtils.getScreenWidth() - UIUtils.dip2px(40)) / 3;
                for (int i = 0; i < images.size() && i < 3; i++) {
                    final int position = i;
                    android.widget.ImageView image = new android.widget.ImageView(MyDynamicsActivity.this);
                    image.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
                    ImageLoader.load(image, images.get(i));
                    image.setOnClickListener(new View.OnClickListener() {
                        /**
                         * Opens a browser intent built from the holder's images. It is tagged with a fixed source string
                         * and the position captured at bind time.
                         */
                        @Override
                        public final void onClick(View view) {
                            startActivity(IntentUtils.getBrowserIntent(toImageViews(holder.images),
                                    "from_n_v_dynamic_me", position));
                        }
                    });
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                    params.rightMargin = UIUtils.dip2px(5);
                    imagesLayout.addView(image, params);
                }
            }
        }
    }

    /**
     * 视频动态: the first frame plays the video.
     */
    final class VideoDynamicHolder extends DynamicHolder {

        VideoDynamicHolder(View itemView) {
            super(itemView);
        }

        @Override
        void bind(final DynamicFeed feed, final int position) {
            if (feed.getVideo() != null) {
                imageView.setVisibility(View.VISIBLE);
                ImageLoader.load(imageView, feed.getVideo().getFirstFramePath());
                imageView.setOnClickListener(new View.OnClickListener() {
                    /**
                     * Plays the feed's video full screen from its first-frame path and URL. The feed is captured at
                     * bind time and must have a non-null video.
                     */
                    @Override
                    public final void onClick(View view) {
                        IntentUtils.playVideoFullScreen(MyDynamicsActivity.this, feed.getVideo().getFirstFramePath(), feed.getVideo().getUrl());
                    }
                });
            }
            deleteText.setOnClickListener(new View.OnClickListener() {
                /**
                 * Delete click for one row. The position is fixed when the listener is created, at bind time.
                 */
                @Override
                public final void onClick(View view) {
                    deleteDynamic(position);
                }
            });
        }
    }

    /**
     * 美丽约会动态: a link to the dates.
     */
    final class DateDynamicHolder extends DynamicHolder {

        DateDynamicHolder(View itemView) {
            super(itemView);
        }

        @Override
        void bind(DynamicFeed feed, final int position) {
            if (feed.getBgImg() != null) {
                imageView.setVisibility(View.VISIBLE);
                ImageLoader.load(imageView, feed.getBgImg());
            }
            dateLink.setVisibility(View.VISIBLE);
            deleteText.setOnClickListener(new View.OnClickListener() {
                /**
                 * Delete click for one row. The position is fixed when the listener is created, at bind time.
                 */
                @Override
                public final void onClick(View view) {
                    deleteDynamic(position);
                }
            });
            dateLink.setOnClickListener(new View.OnClickListener() {
                /**
                 * Opens DateHomeActivity from the enclosing activity. The clicked view is unused and no extras are
                 * passed.
                 */
                @Override
                public final void onClick(View view) {
                    startActivity(new Intent(MyDynamicsActivity.this, DateHomeActivity.class));
                }
            });
        }
    }
}
