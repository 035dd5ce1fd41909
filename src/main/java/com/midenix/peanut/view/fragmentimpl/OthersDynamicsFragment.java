package com.midenix.peanut.view.fragmentimpl;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.NetWorkCallBack;
import com.dalmerel.net.image.ImageLoader;
import com.dalmerel.ui.fragment.BaseFragment;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.BaseRecyclerViewAdapter;
import com.midenix.peanut.adapter.BaseViewHolder;
import com.midenix.peanut.adapter.MoreViewHolder;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.date.DateHomeActivity;
import com.midenix.peanut.event.SendGiftPhotoEvent;
import com.midenix.peanut.model.bean.DynamicFeed;
import com.midenix.peanut.model.bean.ImageView;
import com.midenix.peanut.model.response.DynamicFeedResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.ChatUtils;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.NumberUtils;
import com.midenix.peanut.view.activityimpl.GiftPhotoActivity;
import com.midenix.peanut.view.widget.NavigationBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 他的动态: the dynamics of one user (argument "Uid"). Likes are sent in the viewer's name; a
 * viewer of the same sex (argument "isSameSex") can't like. On one's own list a dynamic can be
 * deleted. Inside a dynamic's detail page (FLAG_DETAIL_DYNAMIC_ID) that dynamic is left out.
 */
public class OthersDynamicsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, NetWorkCallBack {

    boolean isSameSex;
    String myUid;
    String targetUid;
    Drawable likeIcon;

    private String targetIcon;
    private String detailDynamicId;
    private boolean refreshable;
    private boolean hideNavigationBar;
    private ScrollView parentScroll;

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView emptyText;
    private DynamicAdapter adapter;
    private DynamicFeedResponse feedResponse;
    private int page = 1;

    private static final int TYPE_VIDEO = 1;
    private static final int TYPE_IMAGE = 2;
    private static final int TYPE_VOICE = 3;
    private static final int TYPE_TEXT = 4;
    private static final int TYPE_DATE = 5;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        targetUid = arguments.getString("Uid");
        targetIcon = arguments.getString("UserIcon");
        isSameSex = arguments.getBoolean("isSameSex", false);
        refreshable = arguments.getBoolean("FLAG_IS_REFRESHABLE", true);
        hideNavigationBar = arguments.getBoolean("FLAG_IS_HIDE_NAVIGATIONBAR", false);
        detailDynamicId = arguments.getString("FLAG_DETAIL_DYNAMIC_ID");
        myUid = MyApplication.getInstance().getUserView().getUserId();
        likeIcon = getResources().getDrawable(R.drawable.local_foced);
        likeIcon.setBounds(0, 0, likeIcon.getMinimumWidth(), likeIcon.getMinimumHeight());
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_others_dynamics, container, false);
        NavigationBar navigationBar = (NavigationBar) view.findViewById(R.id.navigation);
        if (hideNavigationBar) {
            navigationBar.setVisibility(View.GONE);
        } else {
            navigationBar.setMcenterTitleVisiable(true);
            navigationBar.setmCenterTitle(isMine() ? "我的动态" : "TA的动态");
            navigationBar.setLeftBtnOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        emptyText = (TextView) view.findViewById(R.id.empty_text);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnabled(refreshable);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Inside a scrolling page the list scrolls with its parent.
        recyclerView.setNestedScrollingEnabled(parentScroll == null);
        loadDynamics();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The page this list sits in when it is shown inside another scrolling page.
     */
    public void setParentScroll(ScrollView parentScroll) {
        this.parentScroll = parentScroll;
        if (recyclerView != null) {
            recyclerView.setNestedScrollingEnabled(false);
        }
    }

    private boolean isMine() {
        return targetUid != null && targetUid.equals(myUid);
    }

    @Override
    public void onRefresh() {
        loadDynamics();
    }

    private void loadDynamics() {
        page = 1;
        NetworkDataApi.getOthersDynamicList(targetUid, page, this);
    }

    /**
     * A gift photo of this list was unlocked in GiftPhotoActivity.
     */
    @Subscribe
    public void onSendGiftPhoto(SendGiftPhotoEvent event) {
        if (adapter != null && adapter.getData() != null && event.getPosition() >= 0 && event.getPosition() < adapter.getData().size()) {
            adapter.getData().get(event.getPosition()).setLock(Constants.LOCK_TYPE_UNLOCK);
            adapter.notifyDataSetChanged();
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
        if (url.equals("/dynamic/getOtherDynamics.gg")) {
            stopRefresh();
            if (result instanceof DynamicFeedResponse && ((DynamicFeedResponse) result).isSuccessful()) {
                feedResponse = (DynamicFeedResponse) result;
                page = 2;
                List<DynamicFeed> feeds = withoutDetailDynamic(feedResponse.getContent().getData());
                emptyText.setVisibility(feeds.size() == 0 ? View.VISIBLE : View.GONE);
                if (adapter == null) {
                    adapter = new DynamicAdapter(recyclerView, feeds);
                    recyclerView.setAdapter(adapter);
                } else {
                    adapter.setData(feeds);
                    adapter.notifyDataSetChanged();
                }
            }
        }
        return false;
    }

    @Override
    public boolean onFailure(String url, HttpException e) {
        if (url.equals("/dynamic/getOtherDynamics.gg")) {
            stopRefresh();
        }
        return false;
    }

    private void stopRefresh() {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    private List<DynamicFeed> withoutDetailDynamic(List<DynamicFeed> feeds) {
        List<DynamicFeed> list = new ArrayList<>();
        if (feeds != null) {
            list.addAll(feeds);
        }
        if (detailDynamicId != null) {
            Iterator<DynamicFeed> iterator = list.iterator();
            while (iterator.hasNext()) {
                if (detailDynamicId.equals(iterator.next().getGuid())) {
                    iterator.remove();
                }
            }
        }
        return list;
    }

    /**
     * Deletes one of one's own dynamics; the row goes when the server has done it.
     */
    void deleteDynamic(final int position) {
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

    /**
     * A locked gift photo opens in GiftPhotoActivity, which can unlock it with a gift.
     */
    private void toGiftPhoto(List<String> images, String guid, int position) {
        Intent intent = new Intent(getActivity(), GiftPhotoActivity.class);
        intent.putExtra(GiftPhotoActivity.USERVIEW, targetUid);
        intent.putExtra(GiftPhotoActivity.FROM, GiftPhotoActivity.FROM_OTHERS_DYNAMICS);
        intent.putExtra(GiftPhotoActivity.DYNAMIC_POSITION, position);
        Bundle bundle = new Bundle();
        bundle.putSerializable(GiftPhotoActivity.IMAGE_LIST, new ArrayList<>(images));
        bundle.putString(GiftPhotoActivity.DYNAMIC_ID, guid);
        intent.putExtras(bundle);
        startActivity(intent);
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
                return TYPE_IMAGE;
            } else if ("3".equals(feedType)) {
                return TYPE_VOICE;
            } else if ("5".equals(feedType) || "6".equals(feedType) || "7".equals(feedType)) {
                return TYPE_DATE;
            }
            return TYPE_TEXT;
        }

        @Override
        protected BaseViewHolder onCreateViewHolder(int viewType, ViewGroup parent) {
            View view = UIUtils.inflate(R.layout.item_user_dynamic, parent);
            switch (viewType) {
                case TYPE_VIDEO:
                    return new DynamicVideoHolder(view);
                case TYPE_IMAGE:
                    return new DynamicImageHolder(view);
                case TYPE_VOICE:
                    return new DynamicFeedHolder(view);
                case TYPE_DATE:
                    return new DynamicPhotoHolder(view);
                default:
                    return new DynamicTextHolder(view);
            }
        }

        @Override
        protected boolean hasMore() {
            return feedResponse != null && feedResponse.hasNext();
        }

        @Override
        protected List<DynamicFeed> onLoadMore() {
            DynamicFeedResponse response = NetworkDataApi.getOtherDynamicListImme(targetUid, page);
            if (response != null && response.isSuccessful()) {
                feedResponse = response;
                page++;
                return withoutDetailDynamic(response.getContent().getData());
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
     * Text, like and delete of one dynamic; the media part is left to the subclasses.
     */
    abstract class DynamicBaseHolder extends BaseViewHolder {
        final OthersDynamicsFragment fragment = OthersDynamicsFragment.this;
        final TextView contentText;
        final LinearLayout imagesLayout;
        final android.widget.ImageView imageView;
        final TextView dateLink;
        final TextView likeCount;
        final TextView deleteText;

        DynamicBaseHolder(View itemView) {
            super(itemView);
            contentText = (TextView) itemView.findViewById(R.id.dynamic_content);
            imagesLayout = (LinearLayout) itemView.findViewById(R.id.dynamic_images);
            imageView = (android.widget.ImageView) itemView.findViewById(R.id.dynamic_image);
            dateLink = (TextView) itemView.findViewById(R.id.dynamic_date_link);
            likeCount = (TextView) itemView.findViewById(R.id.dynamic_like);
            deleteText = (TextView) itemView.findViewById(R.id.dynamic_delete);
        }

        @Override
        public void bindData2View(Object data, final int position) {
            final DynamicFeed feed = (DynamicFeed) data;
            contentText.setText(feed.getContentDesc());
            imagesLayout.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            dateLink.setVisibility(View.GONE);
            likeCount.setText("喜欢");
            if (feed.getIsLike() == 1) {
                likeCount.setCompoundDrawables(fragment.likeIcon, null, null, null);
                likeCount.setTextColor(UIUtils.getColor(R.color.C14));
            } else {
                likeCount.setCompoundDrawables(null, null, null, null);
                likeCount.setTextColor(UIUtils.getColor(R.color.C3));
            }
            deleteText.setVisibility(fragment.isMine() ? View.VISIBLE : View.GONE);
            bind(feed, position);
        }

        abstract void bind(DynamicFeed feed, int position);
    }

    /**
     * 编辑类文字动态
     */
    final class DynamicTextHolder extends DynamicBaseHolder {

        DynamicTextHolder(View itemView) {
            super(itemView);
        }

        @Override
        void bind(final DynamicFeed feed, final int position) {
            final DynamicTextHolder holder = this;
            deleteText.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View v) {
                    holder.fragment.deleteDynamic(position);
                }
            });
            likeCount.setOnClickListener(new View.OnClickListener() {
                /**
                 * Likes the entry at most once. Nothing happens for same-sex viewers or when the feed is already
                 * marked liked.
                 */
                public final void onClick(View v) {
                    int i = 1;
                    if ((!holder.fragment.isSameSex) && (feed.getIsLike() != i))
                    {
                        ChatUtils.insertLikeMsg(i, holder.fragment.myUid, holder.fragment.targetUid, holder.fragment.targetUid, feed.getGuid(), feed.getType());
                        // Marking the feed liked right away makes any further tap fail the isLike check.
                        feed.setIsLike(i);
                        NetworkDataApi.likeDynamicContent(feed.getGuid(), feed.topicId, 3, holder.fragment);
                        // Bumps the label locally; for example "4" becomes "5".
                        try
                        {
                            // The label shows the word instead of a number until the first like
                            if ("喜欢".equals(holder.likeCount.getText().toString()))
                                holder.likeCount.setText("1");
                            else
                                holder.likeCount.setText(""+(1 + Integer.valueOf(holder.likeCount.getText().toString()).intValue()));
                        }
                        catch (Exception e)
                        {
                            // Any label text that does not parse as an integer, such as an empty one, ends up as 1.
                            holder.likeCount.setText("1");
                        }
                        holder.likeCount.setCompoundDrawables(holder.fragment.likeIcon, null, null, null);
                        holder.likeCount.setTextColor(UIUtils.getColor(R.color.C14));
                    }
                }
            });
        }
    }

    /**
     * 语音动态: its background picture, with a like.
     */
    final class DynamicFeedHolder extends DynamicBaseHolder {

        DynamicFeedHolder(View itemView) {
            super(itemView);
        }

        @Override
        void bind(final DynamicFeed feed, final int position) {
            final DynamicFeedHolder holder = this;
            if (feed.getBgImg() != null) {
                imageView.setVisibility(View.VISIBLE);
                ImageLoader.load(imageView, feed.getBgImg());
            }
            deleteText.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View v) {
                    holder.fragment.deleteDynamic(position);
                }
            });
            likeCount.setOnClickListener(new View.OnClickListener() {
                /**
                 * Likes the feed entry at most once. Nothing happens for same-sex viewers or when isLike is
                 * already 1.
                 */
                public final void onClick(View v) {
                    int i = 1;
                    if ((!holder.fragment.isSameSex) && (feed.getIsLike() != i))
                    {
                        ChatUtils.insertLikeMsg(i, holder.fragment.myUid, holder.fragment.targetUid, holder.fragment.targetUid, feed.getGuid(), feed.getType());
                        // Setting the flag here turns repeat taps into no-ops.
                        feed.setIsLike(i);
                        NetworkDataApi.likeDynamicContent(feed.getGuid(), feed.topicId, 3, holder.fragment);
                        // Local increment of the shown count; for example "2" becomes "3".
                        try
                        {
                            // The label shows the word instead of a number until the first like
                            if ("喜欢".equals(holder.likeCount.getText().toString()))
                                holder.likeCount.setText("1");
                            else
                                holder.likeCount.setText(""+(1 + Integer.valueOf(holder.likeCount.getText().toString()).intValue()));
                        }
                        catch (Exception e)
                        {
                            // If the label is not an integer, the count restarts at 1.
                            holder.likeCount.setText("1");
                        }
                        holder.likeCount.setCompoundDrawables(holder.fragment.likeIcon, null, null, null);
                        holder.likeCount.setTextColor(UIUtils.getColor(R.color.C14));
                    }
                }
            });
        }
    }

    /**
     * 图片动态 (and gift photos): one DynamicDetailHolder per image.
     */
    final class DynamicImageHolder extends DynamicBaseHolder {

        DynamicImageHolder(View itemView) {
            super(itemView);
        }

        @Override
        void bind(final DynamicFeed feed, final int position) {
            final DynamicImageHolder holder = this;
            imagesLayout.setVisibility(View.VISIBLE);
            imagesLayout.removeAllViews();
            if (CollectionUtils.hasData(feed.getImages())) {
                int size = (UIUtils.getScreenWidth() - UIUtils.dip2px(40)) / 3;
                int dynamicType = "8".equals(feed.getType()) ? Constants.TYPE_DYNAMIC_GIFT_PHOTO : 2;
                for (int i = 0; i < feed.getImages().size() && i < 3; i++) {
                    DynamicDetailHolder detailHolder = new DynamicDetailHolder(feed, position, dynamicType, i);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                    params.rightMargin = UIUtils.dip2px(5);
                    imagesLayout.addView(detailHolder.view, params);
                }
            }
            deleteText.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View v) {
                    holder.fragment.deleteDynamic(position);
                }
            });
            likeCount.setOnClickListener(new View.OnClickListener() {
                /**
                 * Likes the entry at most once. It is skipped for same-sex viewers and for feeds already marked
                 * liked.
                 */
                public final void onClick(View v) {
                    int i = 1;
                    if ((!holder.fragment.isSameSex) && (feed.getIsLike() != i))
                    {
                        // Expects at least one image. The first image goes into the like message where text entries
                        // pass the target uid.
                        ChatUtils.insertLikeMsg(i, holder.fragment.myUid, holder.fragment.targetUid, feed.getImages().get(0), feed.getGuid(), feed.getType());
                        // Marking the feed liked makes later taps no-ops.
                        feed.setIsLike(i);
                        NetworkDataApi.likeDynamicContent(feed.getGuid(), feed.topicId, 3, holder.fragment);
                        // Increments the shown count locally; for example "7" becomes "8".
                        try
                        {
                            // The label shows the word instead of a number until the first like
                            if ("喜欢".equals(holder.likeCount.getText().toString()))
                                holder.likeCount.setText("1");
                            else
                                holder.likeCount.setText(""+(1 + Integer.valueOf(holder.likeCount.getText().toString()).intValue()));
                        }
                        catch (Exception e)
                        {
                            // Non-numeric label text becomes 1.
                            holder.likeCount.setText("1");
                        }
                        holder.likeCount.setCompoundDrawables(holder.fragment.likeIcon, null, null, null);
                        holder.likeCount.setTextColor(UIUtils.getColor(R.color.C14));
                    }
                }
            });
        }
    }

    /**
     * One image of an image dynamic. A tap opens the photo browser at this image; a locked gift
     * photo opens GiftPhotoActivity instead.
     */
    final class DynamicDetailHolder {
        final OthersDynamicsFragment fragment = OthersDynamicsFragment.this;
        final DynamicFeed feed;
        final int position;
        final int dynamicType;
        final List<String> images;
        final android.widget.ImageView view;

        DynamicDetailHolder(DynamicFeed feed, int position, int dynamicType, final int imagePosition) {
            this.feed = feed;
            this.position = position;
            this.dynamicType = dynamicType;
            this.images = feed.getImages();
            final DynamicDetailHolder holder = this;
            view = new android.widget.ImageView(getActivity());
            view.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
            ImageLoader.load(view, images.get(imagePosition));
            view.setOnClickListener(new View.OnClickListener() {
                final int position = imagePosition;

                /**
                 * Always fetches the dynamic by guid with no callback first, then opens it. Same-sex viewers get
                 * the "from_n_v_dynamic_y_samesex" source tag instead of "from_n_v_dynamic_y".
                 */
                public final void onClick(View v)
                {
                    NetworkDataApi.getDynamic(NumberUtils.valueOf(holder.feed.getGuid()), 0, 0, null);
                    // Apart from locked gift photos, every case opens the browser intent with cid,
                    // dynamic_position and topicId extras.
                    if (!holder.fragment.isSameSex)
                    {
                      if (holder.dynamicType == Constants.TYPE_DYNAMIC_GIFT_PHOTO)
                      {
                        // Locked gift photos skip the browser and go to a separate fragment helper with the guid
                        // and a position.
                        if (holder.feed.getLock() == Constants.LOCK_TYPE_LOCKED)
                          holder.fragment.toGiftPhoto(holder.images, holder.feed.getGuid(), holder.position);
                        else
                          holder.fragment.startActivity(IntentUtils.getBrowserIntent(OthersDynamicsFragment.toImageViews(holder.images), "from_n_v_dynamic_y", this.position).putExtra("cid", holder.feed.getGuid()).putExtra("dynamic_position", holder.position).putExtra("topicId", holder.feed.topicId));
                      }
                      else
                        holder.fragment.startActivity(IntentUtils.getBrowserIntent(OthersDynamicsFragment.toImageViews(holder.images), "from_n_v_dynamic_y", this.position).putExtra("cid", holder.feed.getGuid()).putExtra("dynamic_position", holder.position).putExtra("topicId", holder.feed.topicId));
                    }
                    else if (holder.dynamicType == Constants.TYPE_DYNAMIC_GIFT_PHOTO)
                    {
                      if (holder.feed.getLock() == Constants.LOCK_TYPE_LOCKED)
                        holder.fragment.toGiftPhoto(holder.images, holder.feed.getGuid(), holder.position);
                      else
                        holder.fragment.startActivity(IntentUtils.getBrowserIntent(OthersDynamicsFragment.toImageViews(holder.images), "from_n_v_dynamic_y_samesex", this.position).putExtra("cid", holder.feed.getGuid()).putExtra("dynamic_position", holder.position).putExtra("topicId", holder.feed.topicId));
                    }
                    else
                      holder.fragment.startActivity(IntentUtils.getBrowserIntent(OthersDynamicsFragment.toImageViews(holder.images), "from_n_v_dynamic_y_samesex", this.position).putExtra("cid", holder.feed.getGuid()).putExtra("dynamic_position", holder.position).putExtra("topicId", holder.feed.topicId));
                }
            });
        }
    }

    /**
     * 美丽约会动态: a link to the dates, with delete and like.
     */
    final class DynamicPhotoHolder extends DynamicBaseHolder {

        DynamicPhotoHolder(View itemView) {
            super(itemView);
        }

        @Override
        void bind(final DynamicFeed feed, final int position) {
            final DynamicPhotoHolder holder = this;
            if (feed.getBgImg() != null) {
                imageView.setVisibility(View.VISIBLE);
                ImageLoader.load(imageView, feed.getBgImg());
            }
            dateLink.setVisibility(View.VISIBLE);
            deleteText.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View v) {
                    holder.fragment.deleteDynamic(position);
                }
            });
            likeCount.setOnClickListener(new View.OnClickListener() {
                /**
                 * Likes the entry at most once. Same-sex viewers and feeds already marked liked are skipped
                 * entirely.
                 */
                public final void onClick(View v) {
                    int i = 1;
                    if ((!holder.fragment.isSameSex) && (feed.getIsLike() != i))
                    {
                        ChatUtils.insertLikeMsg(i, holder.fragment.myUid, holder.fragment.targetUid, holder.fragment.targetUid, feed.getGuid(), feed.getType());
                        // Once set, later taps on this feed do nothing, even before the request completes.
                        feed.setIsLike(i);
                        NetworkDataApi.likeDynamicContent(feed.getGuid(), feed.topicId, 3, holder.fragment);
                        // The count label is updated locally; for example "9" becomes "10".
                        try
                        {
                            // The label shows the word instead of a number until the first like
                            if ("喜欢".equals(holder.likeCount.getText().toString()))
                                holder.likeCount.setText("1");
                            else
                                holder.likeCount.setText(""+(1 + Integer.valueOf(holder.likeCount.getText().toString()).intValue()));
                        }
                        catch (Exception e)
                        {
                            // Unparseable label text falls back to 1.
                            holder.likeCount.setText("1");
                        }
                        holder.likeCount.setCompoundDrawables(holder.fragment.likeIcon, null, null, null);
                        holder.likeCount.setTextColor(UIUtils.getColor(R.color.C14));
                    }
                }
            });
            dateLink.setOnClickListener(new View.OnClickListener() {
                /**
                 * Opens DateHomeActivity from the fragment's activity. getActivity() returns null once the
                 * fragment is detached, so this needs an attached fragment.
                 */
                public final void onClick(View v) {
                    holder.fragment.startActivity(new Intent(holder.fragment.getActivity(), DateHomeActivity.class));
                }
            });
        }
    }

    /**
     * 视频动态: the first frame plays the video.
     */
    final class DynamicVideoHolder extends DynamicBaseHolder {

        DynamicVideoHolder(View itemView) {
            super(itemView);
        }

        @Override
        void bind(final DynamicFeed feed, final int position) {
            final DynamicVideoHolder holder = this;
            if (feed.getVideo() != null) {
                imageView.setVisibility(View.VISIBLE);
                ImageLoader.load(imageView, feed.getVideo().getFirstFramePath());
            }
            deleteText.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View v) {
                    holder.fragment.deleteDynamic(position);
                }
            });
            imageView.setOnClickListener(new View.OnClickListener() {
                /**
                 * Fetches the dynamic by guid with no callback, then plays the video full screen, passing its
                 * first frame path and URL.
                 */
                public final void onClick(View v) {
                    NetworkDataApi.getDynamic(Long.valueOf(feed.getGuid()), 0, 0, null);
                    IntentUtils.playVideoFullScreen(holder.fragment.getActivity(), feed.getVideo().getFirstFramePath(), feed.getVideo().getUrl());
                }
            });
            likeCount.setOnClickListener(new View.OnClickListener() {
                /**
                 * Likes the video at most once. Nothing happens for same-sex viewers or when the feed is already
                 * liked.
                 */
                public final void onClick(View v) {
                    int i = 1;
                    if ((!holder.fragment.isSameSex) && (feed.getIsLike() != i))
                    {
                        // The video's first frame path goes into the like message where text entries pass the target
                        // uid.
                        ChatUtils.insertLikeMsg(i, holder.fragment.myUid, holder.fragment.targetUid, feed.getVideo().getFirstFramePath(), feed.getGuid(), feed.getType());
                        NetworkDataApi.likeDynamicContent(feed.getGuid(), feed.topicId, 3, holder.fragment);
                        // The flag is set right after the request, so a second tap fails the isLike check.
                        feed.setIsLike(i);
                        // Updates the count label locally; for example "0" becomes "1".
                        try
                        {
                            // The label shows the word instead of a number until the first like
                            if ("喜欢".equals(holder.likeCount.getText().toString()))
                                holder.likeCount.setText("1");
                            else
                                holder.likeCount.setText(""+(1 + Integer.valueOf(holder.likeCount.getText().toString()).intValue()));
                        }
                        catch (Exception e)
                        {
                            // Label text that is not an integer is reset to 1.
                            holder.likeCount.setText("1");
                        }
                        holder.likeCount.setCompoundDrawables(holder.fragment.likeIcon, null, null, null);
                        holder.likeCount.setTextColor(UIUtils.getColor(R.color.C14));
                    }
                }
            });
        }
    }
}
