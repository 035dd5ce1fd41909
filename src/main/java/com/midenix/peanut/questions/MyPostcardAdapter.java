/*
 * Binds a list of ReceivePostcard records into a RecyclerView, one receive_mailbox_item row each.
 * The constructor takes over the given RecyclerView. It adds a PostcardItemDecoration, a vertical
 * LinearLayoutManager and a scroll listener that tracks the last visible row. onBindViewHolder
 * picks one of two looks by isRead, and for unread rows it fills the media, text and flag views by
 * type. Row clicks go to an OnItemClickListening, with their position and record.
 */
package com.midenix.peanut.questions;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.TimeUtil;

import java.util.List;

public class MyPostcardAdapter extends RecyclerView.Adapter<MyPostcardAdapter.MyViewHolder> {

    /**
     * Backing list read directly by getItemCount and onBindViewHolder; it must be non-null once
     * the adapter is in use.
     */
    private List<ReceivePostcard> postcards;
    private RecyclerView recyclerView;
    private LayoutInflater inflater;
    private OnItemClickListening itemClickListener;
    private LinearLayoutManager layoutManager;
    /**
     * Only the value 1 changes binding: it forces readLayout visible on every bind.
     */
    private int displayMode;
    /**
     * Adapter position of the last row the layout manager reports as visible, refreshed on each
     * scroll event.
     */
    int lastVisiblePosition;

    /**
     * Both recyclerView and postcards must be non-null; otherwise no field is set. The adapter
     * does not attach itself, so the caller still passes it to setAdapter.
     */
    public MyPostcardAdapter(RecyclerView recyclerView, List<ReceivePostcard> postcards, Context context, int displayMode) {
        if (recyclerView != null && postcards != null) {

            this.recyclerView = recyclerView;
            // addItemDecoration adds to any decorations already present, so building a second
            // adapter on the same RecyclerView stacks another set of spacing.
            this.recyclerView.addItemDecoration(new PostcardItemDecoration());
            this.layoutManager = new LinearLayoutManager(context);
            // Replaces any layout manager the RecyclerView already had; the same instance is kept
            // in layoutManager for the scroll listener to query.
            this.recyclerView.setLayoutManager(layoutManager);
            this.postcards = postcards;
            this.displayMode = displayMode;
            this.inflater = LayoutInflater.from(context);

            try {
                // setOnScrollListener holds a single listener, so this replaces one set earlier
                // through the same setter.
                this.recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                        LogUtil.e("recyclerview", "dy = " + dy + ",dx = " + dx);
                        // Reaching the bottom is only logged here, together with the current item
                        // count.
                        if (isSlideToBottom(recyclerView)) {
                            LogUtil.e("recyclerview", "bottom," + getItemCount());
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only swaps the list reference; nothing here tells the RecyclerView, so rows stay as bound
     * until the caller notifies the adapter.
     */
    public void setDatas(List<ReceivePostcard> postcards) {
        this.postcards = postcards;
    }

    public interface OnScrollToBottomListening {
        void onToBottom();
    }

    /**
     * 判断 recycler view 是否滑动到了底部
     */
    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        // True once the visible extent plus the scroll offset covers the whole content range. For
        // example, extent 1000 and offset 2000 against range 3000 gives true. So does content
        // shorter than the view, such as extent 800, offset 0, range 800. A null view gives false.
        return recyclerView != null && recyclerView.computeVerticalScrollExtent() + recyclerView
                .computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(inflater.inflate(R.layout.receive_mailbox_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // A null entry returns before any view is touched, so a recycled holder keeps whatever the
        // previous binding left.
        final ReceivePostcard postcard = postcards.get(position);
        if (postcard == null) {
            return;
        }
        LogUtil.e("MyPostcardAdapter", "p = " + position + " re = " + postcard.toString());
        holder.showTime.setText(TimeUtil.getRoughChinaDate(postcard.time));
        // Other modes never set readLayout's visibility, so it stays as inflated or as an earlier
        // binding left it.
        if (displayMode == 1) {
            holder.readLayout.setVisibility(View.VISIBLE);
        }
        // Zero means unread: the full preview with its time is shown; any other value takes the
        // compact read branch below.
        if (postcard.isRead == 0) {
            holder.readedText.setVisibility(View.GONE);
            holder.showLayout.setVisibility(View.VISIBLE);
            holder.showTime.setVisibility(View.VISIBLE);
            holder.readLayout.setBackgroundResource(R.drawable.transparent);
            holder.content.setBackgroundResource(R.drawable.my_postcard_item_bg);
            holder.readFlag.setBackgroundResource(R.drawable.receiver_item_unread);
            // Types 1, 3, 5 and 7 load postcard.url into mediaImage, while 2 and 6 clear it and
            // show the lover_listen_3 flag. Types 3 and 7 show the user_play_big flag. Types 1, 6
            // and 7 put the text under the media, and 4 hides the media block and shows only the
            // text. A type outside 1 to 7 leaves those views as the holder last had them.
            switch (postcard.type) {
                case 1:
                    ImageLoader.load(holder.mediaImage, postcard.url);
                    holder.showText.setVisibility(View.VISIBLE);
                    holder.showText.setText(postcard.text);
                    holder.onlyText.setVisibility(View.GONE);
                    holder.mediaFlag.setVisibility(View.GONE);
                    break;
                case 2:
                    // Clearing the image matters because holders are recycled and may still show a
                    // picture loaded for another row.
                    holder.mediaImage.setImageDrawable(null);
                    holder.mediaFlag.setVisibility(View.VISIBLE);
                    holder.showText.setVisibility(View.GONE);
                    holder.onlyText.setVisibility(View.GONE);
                    holder.mediaFlag.setImageDrawable(UIUtils.getResources().getDrawable(R.drawable.lover_listen_3));
                    break;
                case 3:
                    ImageLoader.load(holder.mediaImage, postcard.url);
                    holder.mediaFlag.setVisibility(View.VISIBLE);
                    holder.showText.setVisibility(View.GONE);
                    holder.onlyText.setVisibility(View.GONE);
                    holder.mediaFlag.setImageDrawable(UIUtils.getResources().getDrawable(R.drawable.user_play_big));
                    break;
                case 4:
                    holder.showLayout.setVisibility(View.GONE);
                    holder.showText.setVisibility(View.GONE);
                    holder.onlyText.setVisibility(View.VISIBLE);
                    holder.onlyText.setText(postcard.text);
                    break;
                case 5:
                    ImageLoader.load(holder.mediaImage, postcard.url);
                    holder.showText.setVisibility(View.GONE);
                    holder.onlyText.setVisibility(View.GONE);
                    holder.mediaFlag.setVisibility(View.GONE);
                    break;
                case 6:
                    holder.mediaImage.setImageDrawable(null);
                    holder.mediaFlag.setVisibility(View.VISIBLE);
                    holder.showText.setVisibility(View.VISIBLE);
                    holder.showText.setText(postcard.text);
                    holder.onlyText.setVisibility(View.GONE);
                    holder.mediaFlag.setImageDrawable(UIUtils.getResources().getDrawable(R.drawable.lover_listen_3));
                    break;
                case 7:
                    ImageLoader.load(holder.mediaImage, postcard.url);
                    holder.showText.setVisibility(View.VISIBLE);
                    holder.showText.setText(postcard.text);
                    holder.onlyText.setVisibility(View.GONE);
                    holder.mediaFlag.setVisibility(View.VISIBLE);
                    holder.mediaFlag.setImageDrawable(UIUtils.getResources().getDrawable(R.drawable.user_play_big));
                    break;
                default:
            }


        } else {
            // Any non-zero isRead shows just readedText; the unread branch turns showLayout and
            // showTime back on, so a recycled holder can move between both states.
            holder.showLayout.setVisibility(View.GONE);
            holder.showText.setVisibility(View.GONE);
            holder.onlyText.setVisibility(View.GONE);
            holder.showTime.setVisibility(View.GONE);
            holder.readedText.setVisibility(View.VISIBLE);
            holder.readLayout.setBackgroundResource(R.drawable.receiver_item_bg);
            holder.readFlag.setBackgroundResource(R.drawable.receiver_item_readed);
            holder.content.setBackgroundResource(R.drawable.my_mailbox_bg);

        }
        // A new listener is set on every bind and captures the position and record of this
        // binding, so the position reported is the one at bind time. Clicks are dropped while no
        // itemClickListener is set.
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, postcard);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Relies on postcards being non-null, which holds only when the constructor or setDatas
        // received a non-null list.
        return postcards.size();
    }

    public void setOnItemClickListening(OnItemClickListening itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListening {
        public void onItemClick(int p, ReceivePostcard messageBean);
    }

    /**
     * Looks up the row's views once when the holder is created, so each bind only sets their
     * content.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView showText;
        public ImageView mediaImage;
        public ImageView mediaFlag;
        public TextView showTime;
        public RelativeLayout showLayout;
        public TextView readedText;
        public RelativeLayout content;
        public TextView onlyText;
        public RelativeLayout readLayout;
        public ImageView readFlag;

        public MyViewHolder(View view) {
            super(view);
            showText = (TextView) view.findViewById(R.id.receive_mailbox_text);
            mediaImage = (ImageView) view.findViewById(R.id.receive_mailbox_image);
            mediaFlag = (ImageView) view.findViewById(R.id.receive_mailbox_flag);
            showTime = (TextView) view.findViewById(R.id.receive_mailbox_time);
            showLayout = (RelativeLayout) view.findViewById(R.id.receive_mailbox_layout);
            readedText = (TextView) view.findViewById(R.id.receive_mailbox_readed);
            content = (RelativeLayout) view.findViewById(R.id.receive_item_content);
            onlyText = (TextView) view.findViewById(R.id.receive_mailbox_only_text);
            readLayout = (RelativeLayout) view.findViewById(R.id.receiver_mailbox_bg);
            readFlag = (ImageView) view.findViewById(R.id.receiver_mailbox_read_flag);
        }
    }

    /**
     * Adds vertical spacing only: 20 below every row and another 20 above the first. The list
     * starts with a gap and each row ends with one. Values are raw pixels, not scaled for screen
     * density.
     */
    final class PostcardItemDecoration extends RecyclerView.ItemDecoration {
        final int edgePadding = 20;
        final int itemSpacing = 20;

        @Override
        public final void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            c.drawColor(Color.TRANSPARENT);
        }

        @Override
        public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // getChildLayoutPosition identifies the first row by layout position, so only the top
            // row of the list gets the top edge.
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.set(0, edgePadding, 0, itemSpacing);
            } else {
                outRect.set(0, 0, 0, itemSpacing);
            }
        }
    }

}
