/*
 * Shows a profile-space summary of a user's dynamic feed: a count, up to four media thumbnails in
 * a grid, or, when no feed gives a thumbnail, one text row taken from a type "4" or "5"–"7" feed.
 * loadDynamic fetches the list over the network and passes it to setData; refreshView reads that
 * list, builds GridItem cells through collectItems and hands them to the inner GridAdapter, which
 * sizes each cell from itemSize. setUserView, setContext and setDivider should run before
 * refreshView, because it reads userView's sex and id and its click handlers call into the
 * fragment. For the current user an add button opens the fragment's publish panel; for other users
 * the whole card is hidden when the list is empty.
 */
package com.midenix.peanut.view.holder;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.MediaPlayUtils;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.NetWorkCallBack;
import com.dalmerel.net.image.ImageLoader;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.databinding.ItemSpaceDynamicBinding;
import com.midenix.peanut.model.bean.DynamicFeed;
import com.midenix.peanut.model.bean.UserView;
import com.midenix.peanut.model.response.DynamicFeedResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.BlurBitmapDisplayer;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.util.UserUtils;
import com.midenix.peanut.view.fragmentimpl.SpaceFragment;

import java.util.ArrayList;
import java.util.List;

public class SpaceDynamicHolder extends BaseHolder<List<DynamicFeed>> {

    private View divider;
    private SpaceFragment fragment;
    /**
     * Side length in pixels of one square grid cell, computed in refreshView and read by
     * GridAdapter when it creates cell views, so it has to be set before the grid lays out.
     */
    private int itemSize;
    MediaPlayUtils playUtils;
    /**
     * Set to true by clickFalseOperationButton and never cleared in this class; its value at click
     * time is passed on when another user's dynamics screen is opened.
     */
    private boolean falseOperation;
    ItemSpaceDynamicBinding binding;
    UserView userView;
    /**
     * Created on the first non-empty refresh and reused afterwards, so later refreshes only swap
     * its items list and notify the grid.
     */
    private GridAdapter adapter;
    /**
     * Text-only feed chosen by collectItems when no feed yields a thumbnail; refreshView reads it
     * to fill the editor row.
     */
    private DynamicFeed editorFeed;

    @Override
    protected View initView() {
        binding = (ItemSpaceDynamicBinding) inflate(R.layout.item_space_dynamic);
        return binding.getRoot();
    }

    public void setUserView(UserView userView) {
        this.userView = userView;
    }

    public void setDivider(View divider) {
        this.divider = divider;
    }

    public void setPLayUtils(MediaPlayUtils mediaPlayUtils) {
        playUtils = mediaPlayUtils;
    }

    @Override
    public void refreshView() {
        // Both branches below end at the shared count label and card visibility step, so an empty
        // list shows a count of 0.
        final List<DynamicFeed> data = getData();
        boolean isSelf = UserUtils.isCurrentUser(userView);

        int dynamicNumber = 0;
        // The add button is only made visible here and is not hidden for other users, so the
        // layout's default visibility decides what visitors see.
        if (isSelf) {
            binding.addBtn.setVisibility(View.VISIBLE);
            binding.addBtn.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    fragment.visiablePublishDynamicBottom();
                }
            });
        }
        List<GridItem> items = null;
        // Empty list: the owner gets a 119dp container with the empty text and a share label on
        // the add button, while another user's container is replaced by a generated empty view at
        // 89dp.
        if (CollectionUtils.isEmpty(data)) {
            ViewGroup.LayoutParams layoutParams = binding.rightContainer.getLayoutParams();
            if (isSelf) {
                layoutParams.height = UIUtils.dip2px(119);
                binding.rightContainer.setLayoutParams(layoutParams);
                binding.dynamicContent.setVisibility(View.GONE);
                binding.empty.setVisibility(View.VISIBLE);
                binding.empty.setText("未发布任何动态");
                binding.addBtn.setText("+分享新动态");
            } else {
                layoutParams.height = UIUtils.dip2px(89);
                binding.rightContainer.setLayoutParams(layoutParams);
                // Clearing first keeps repeated refreshes from stacking several empty views in the
                // container.
                binding.rightContainer.removeAllViews();
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
                binding.rightContainer.addView(
                    UserUtils.getEmptyView(UserUtils.parseSex(userView) + "还没未发布任何动态"), lp);
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.addBtn
                .getLayoutParams();
            params.rightMargin = UIUtils.dip2px(18);
            binding.addBtn.setLayoutParams(params);

        } else {
            // The count is the number of feeds, not of thumbnails, so three feeds with five images
            // each still show 3.
            dynamicNumber = data.size();
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.addBtn
                .getLayoutParams();
            params.bottomMargin = UIUtils.dip2px(5);
            binding.addBtn.setLayoutParams(params);
            binding.arrow.setVisibility(View.VISIBLE);
            binding.dynamicContent.setVisibility(View.VISIBLE);
            binding.empty.setVisibility(View.GONE);
            data.get(0);
            // collectItems has to run before the editorFeed check below, because it is what sets
            // editorFeed when no thumbnails were found.
            items = collectItems();

            binding.gridView.setVisibility(View.VISIBLE);
            // Four cells share the screen width minus 128dp; for example, on a 1080-pixel screen
            // where dip2px(128) gives 384, each cell is (1080 - 384) / 4 = 174 pixels.
            itemSize = (UIUtils.getScreenWidth() - UIUtils.dip2px(128)) / 4;
            // The editor row shows only when no feed produced a thumbnail and a text feed with a
            // non-empty description was picked; otherwise it stays hidden.
            if (items.size() == 0 && editorFeed != null) {
                String content = editorFeed.getContentDesc();
                if (!StringUtils.isEmpty(content)) {
                    binding.llEditorDynamic.setVisibility(View.VISIBLE);
                    if ("4".equals(editorFeed.getType())) {
                        binding.tvExtra.setText("回答了小编专访");
                        binding.tvEditorDynamicQ.setCompoundDrawablesWithIntrinsicBounds(R.drawable.question_ico, 0, 0, 0);
                        // Only the text after the first colon is shown: "Q:hello" becomes "hello",
                        // and a description with no colon is shown whole because indexOf returns
                        // -1 and the start becomes 0.
                        binding.tvEditorDynamicQ.setText(content.substring(content.indexOf(":") + 1));
                    } else if ("5".equals(editorFeed.getType()) ||
                        "6".equals(editorFeed.getType()) ||
                        "7".equals(editorFeed.getType())
                        ) {
                        binding.tvExtra.setText("美丽约会");
                        binding.tvEditorDynamicQ.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        // Types 5 to 7 show the full description with the leading icon cleared.
                        binding.tvEditorDynamicQ.setText(content);
                    }
                } else {
                    binding.llEditorDynamic.setVisibility(View.GONE);
                }
            } else {
                binding.llEditorDynamic.setVisibility(View.GONE);
            }

            if (adapter == null) {
                adapter = new GridAdapter(items);
                binding.gridView.setAdapter(adapter);
            } else {
                // The adapter holds the list by reference, so the new list replaces the old one
                // before notifyDataSetChanged redraws the cells.
                adapter.items = items;
                adapter.notifyDataSetChanged();
            }

            // Copied into a final local so the anonymous click listeners below can read it.
            final boolean feelSelf = isSelf;


            //跳转
            ViewGroup.LayoutParams toClickParams = binding.toClick.getLayoutParams();
            toClickParams.height = itemSize;
            binding.toClick.setLayoutParams(toClickParams);
            // The thumbnail strip and the whole card open the same screen: the owner's own
            // dynamics list, or the viewed user's list with that user's id, icon and the current
            // falseOperation flag, each logging its analytics event.
            binding.toClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (feelSelf) {
                        UmsAgentManager.clickMyDynamic();
                        IntentUtils.startMyDynamicsAct(fragment.getActivity());
                    } else {
                        IntentUtils.startOhtersDynamicsAct(fragment.getActivity(), userView.getUserId(), falseOperation, userView.getUserIcon());
                        UmsAgentManager.clickDynamicList(userView.getUserId());
                    }
                }
            });
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (feelSelf) {
                        UmsAgentManager.clickMyDynamic();
                        IntentUtils.startMyDynamicsAct(fragment.getActivity());
                    } else {
                        IntentUtils.startOhtersDynamicsAct(fragment.getActivity(), userView.getUserId(), falseOperation, userView.getUserIcon());
                        UmsAgentManager.clickDynamicList(userView.getUserId());
                    }
                }
            });

            // Compares the viewed user's sex with the signed-in user's from the application; when
            // they match, falseOperation becomes true before any click can read it.
            if (userView.getSex() == MyApplication.getInstance().getUserView().getSex()) {
                clickFalseOperationButton();
            }

        }
        binding.emotionNumber.setText(dynamicNumber + "");
        // Another user's card and its divider are hidden when they have no feeds; the owner's card
        // stays visible so the add button remains reachable.
        if (!isSelf && dynamicNumber == 0) {
            binding.getRoot().setVisibility(View.GONE);
            if (divider != null) {
                divider.setVisibility(View.GONE);
            }
        } else {
            binding.getRoot().setVisibility(View.VISIBLE);
            if (divider != null) {
                divider.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * One grid cell: type matches the feed type that produced it, url is the image to load, and
     * lockType is consulted only for type 8 cells.
     */
    final class GridItem {
        public int type;
        public String url;
        public int lockType;

        public GridItem(int type,String url,int lockType){
            this.type = type;
            this.url = url;
            this.lockType = lockType;
        }
    }

    /**
     * Builds each cell as an itemSize square; getItem and getItemId return fixed placeholders, so
     * cell data is read from items directly.
     */
    final class GridAdapter extends BaseAdapter {

        public GridAdapter(List<GridItem> items) {
            this.items = items;
        }

        List<GridItem> items;

        @Override
        public int getCount() {
            int size = 0;
            if (items != null) {
                // The grid shows at most four cells: six items give 4, three give 3, and a null
                // list gives 0.
                size = items.size() > 4 ? 4 : items.size();
            }
            return size;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // This image view is the bottom layer in every cell variant below.
            ImageView imageView = new ImageView(UIUtils.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(itemSize, itemSize);
            imageView.setLayoutParams(params);
            // Type 2 cells show the image as loaded, covered by a white66 overlay that is added
            // last so it draws on top.
            if (items.get(position).type == 2) {
                ImageLoader.load(imageView, items.get(position).url);
                FrameLayout container = new FrameLayout(UIUtils.getContext());
                container.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
                ImageView overlay = new ImageView(UIUtils.getContext());
                overlay.setBackgroundResource(R.color.white66);
                container.addView(imageView);
                container.addView(overlay);
                return container;

            } else if (items.get(position).type == 3) {
                FrameLayout container = new FrameLayout(UIUtils.getContext());
                container.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));

                ImageView voice = new ImageView(UIUtils.getContext());
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(UIUtils.dip2px(23), UIUtils.dip2px(23));
                layoutParams.gravity = Gravity.CENTER;
                voice.setLayoutParams(layoutParams);
                voice.setImageResource(R.drawable.icon_voice_d);

                container.addView(imageView);
                container.addView(voice);

                if (StringUtils.isEmpty(items.get(position).url)) {
                    imageView.setImageResource(R.drawable.voice_bg_default);
                } else {
                    ImageLoader.load(imageView, items.get(position).url, new BlurBitmapDisplayer());
                }

                ImageView overlay = new ImageView(UIUtils.getContext());
                overlay.setBackgroundResource(R.color.white66);
                container.addView(overlay);
                return container;

            } else if (items.get(position).type == 8) {
                FrameLayout container = new FrameLayout(UIUtils.getContext());
                container.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
                ImageView overlay = new ImageView(UIUtils.getContext());
                if(items.get(position).lockType == Constants.LOCK_TYPE_LOCKED){
                    ImageLoader.load(imageView, items.get(position).url, new BlurBitmapDisplayer());
                }else{
                    ImageLoader.load(imageView, items.get(position).url);
                }
                overlay.setBackgroundResource(R.color.white66);
                container.addView(imageView);
                container.addView(overlay);
                return container;

            } else {
                FrameLayout container = new FrameLayout(UIUtils.getContext());
                container.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));

                ImageView voice = new ImageView(UIUtils.getContext());
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(UIUtils.dip2px(23), UIUtils.dip2px(23));
                layoutParams.gravity = Gravity.CENTER;
                voice.setLayoutParams(layoutParams);
                voice.setImageResource(R.drawable.icon_video_d);

                container.addView(imageView);
                container.addView(voice);

                ImageLoader.load(imageView, items.get(position).url);

                ImageView overlay = new ImageView(UIUtils.getContext());
                overlay.setBackgroundResource(R.color.white66);
                container.addView(overlay);
                return container;
            }
        }
    }

    /**
     * Walks the feeds in order and turns each into zero or more cells: types 2 and 8 give one cell
     * per image, type 1 one cell for the video's first frame when a video exists, type 3 one cell
     * for its background image, and any other type none.
     */
    private List<GridItem> collectItems() {
        List<DynamicFeed> data = getData();
        List<GridItem> items = new ArrayList<>();
        for (DynamicFeed item : data) {
            if ("2".equals(item.getType())) {
                if (CollectionUtils.hasData(item.getImages())) {
                    for (String url : item.getImages()) {
                        items.add(new GridItem(2,url,item.getLock()));
                    }
                }
            } else if ("1".equals(item.getType())) {
                if (item.getVideo() != null) {
                    items.add(new GridItem(1, item.getVideo().getFirstFramePath(), item.getLock()));
                }
            } else if ("3".equals(item.getType())) {
                items.add(new GridItem(3, item.getBgImg(), item.getLock()));
            } else if ("8".equals(item.getType()) ) {
                if (CollectionUtils.hasData(item.getImages())) {
                    for (String url : item.getImages()) {
                        items.add(new GridItem(8,url,item.getLock()));
                    }
                }
            }
        }
        // Only when no feed produced a cell does the first type 4 feed become editorFeed.
        if (items.size() == 0 && data.size() > 0) {
            for (DynamicFeed item : data) {
                if ("4".equals(item.getType())) {
                    editorFeed = item;
                    break;
                }
            }
        }
        // Types 5, 6 and 7 are a fallback searched only when no type 4 feed was found; the first
        // match wins.
        if (items.size() == 0 && data.size() > 0 && editorFeed == null) {
            for (DynamicFeed item : data) {
                if ("5".equals(item.getType())
                    || "6".equals(item.getType())
                    || "7".equals(item.getType())
                    ) {
                    editorFeed = item;
                    break;
                }
            }
        }
        return items;
    }

    public void setContext(SpaceFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Requests the signed-in user's list or, for others, the list for userView's id, passing 1 in
     * both cases; userView must be set before the second path runs.
     */
    public void loadDynamic(boolean isSelf) {
        if (isSelf) {
            NetworkDataApi.getDynamicList(1, new NetWorkCallBack() {
                @Override
                public boolean onStart(String requestUrl) {
                    return false;
                }

                @Override
                public boolean onSuccess(String requestUrl, Object result) {
                    DynamicFeedResponse response = (DynamicFeedResponse) result;
                    // An unsuccessful response and a transport failure both replace the holder's
                    // data with null instead of keeping the previous list.
                    if (response.isSuccessful()) {
                        setData(response.getContent().getData());
                    } else {
                        setData(null);
                    }
                    return false;
                }

                @Override
                public boolean onFailure(String requestUrl, HttpException ex) {
                    setData(null);
                    return false;
                }

                @Override
                public boolean onLoading(String requestUrl, long count, long current, boolean isUploading) {
                    return false;
                }


            });

        } else {
            NetworkDataApi.getOthersDynamicList(userView.getUserId(), 1, new NetWorkCallBack() {
                @Override
                public boolean onStart(String requestUrl) {
                    return false;
                }

                @Override
                public boolean onSuccess(String requestUrl, Object result) {
                    DynamicFeedResponse response = (DynamicFeedResponse) result;
                    if (response.isSuccessful()) {
                        setData(response.getContent().getData());
                    } else {
                        setData(null);
                    }
                    return false;
                }

                @Override
                public boolean onFailure(String requestUrl, HttpException ex) {
                    setData(null);
                    return false;
                }

                @Override
                public boolean onLoading(String requestUrl, long count, long current, boolean isUploading) {
                    return false;
                }

            });
        }
    }

    /**
     * Sets the flag that refreshView's click handlers pass to the other user's dynamics screen.
     */
    public void clickFalseOperationButton() {
        falseOperation = true;
    }

}
