/*
 * Feeds a RecyclerView with notification rows, using the like layout when an item's group is 1 and
 * the look layout otherwise. Callers load a first page with setData. They may attach a footer view
 * once exactly one full page is present, and they append later pages with addData. When a footer
 * exists, positions after it are read from the list shifted back by one. Binding fills in the
 * sender, time and content preview. The click listeners mark an unread item as read, persist that
 * change, and open either the sender's space screen or the notified content.
 */
package com.midenix.peanut.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.dao.NotifyContract;
import com.midenix.peanut.model.bean.NotifyCommonObj;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.TimeUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.activityimpl.NotifyLikeMeListActivity;

import java.util.ArrayList;
import java.util.List;

public class NotifySubListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_FOOTER = 1;
    public static final int TYPE_NORMAL_LIKE = 2;
    public static final int TYPE_NORMAL_LOOK = 3;
    /**
     * The footer position and the index shift both depend on this page size, which comes from the
     * list activity. Changing it there moves the footer slot here.
     */
    private static final int PAGE_SIZE = NotifyLikeMeListActivity.pageSize;
    /**
     * Content-type codes compared against getContentType in bindItem. Codes 5 to 8 take their
     * label from the item's title when that title is not empty.
     */
    public static final String ITEM_TYPE_VIDEO = "1";
    public static final String ITEM_TYPE_IMAGE = "2";
    public static final String ITEM_TYPE_AUDIO = "3";
    public static final String ITEM_TYPE_QA = "4";
    public static final String ITEM_TYPE_DATE_TEXT = "5";
    public static final String ITEM_TYPE_DATE_IMAGE = "6";
    public static final String ITEM_TYPE_DATE_AUDIO = "7";
    public static final String ITEM_TYPE_DATE_VIDEO = "8";
    /**
     * Send time of the last item from the most recent non-empty setData or addData call. It is
     * static, so every adapter instance shares and overwrites it.
     */
    public static String lastRecordTime = "";
    private String TAG = "Notify_adapter";
    private View footerView;
    /**
     * Starts empty so getItemCount works before data arrives. setData swaps in the caller's own
     * list, so later addData calls append to that same list.
     */
    private List<NotifyCommonObj> items = new ArrayList<>();
    private Context context;

    /**
     * Keeps the context passed to IntentUtils when a notification's content is opened; the list
     * starts empty.
     */
    public NotifySubListAdapter(Context mContext) {
        this.context = mContext;
    }

    /**
     * Leaves context null, so null reaches IntentUtils.startActivityByNotify when a content area
     * is clicked.
     */
    public NotifySubListAdapter(List<NotifyCommonObj> data) {
        this.items = data;
    }

    /**
     * A null or empty list is ignored and the current items stay. Unlike addData, this does not
     * call notifyDataSetChanged.
     */
    public void setData(List<NotifyCommonObj> data) {
        if (data != null && data.size() > 0) {
            lastRecordTime = data.get(data.size() - 1).getSendTime();
            this.items = data;
        }
    }

    /**
     * Appends in place and refreshes the whole list. A null or empty page changes nothing,
     * including lastRecordTime.
     */
    public void addData(List<NotifyCommonObj> moreData) {
        if (moreData != null && moreData.size() > 0) {
            lastRecordTime = moreData.get(moreData.size() - 1).getSendTime();
            items.addAll(moreData);
            notifyDataSetChanged();
        }
    }

    public View getFooterView() {
        return footerView;
    }

    /**
     * Attaches the footer only when the list holds exactly one full page, and announces it as a
     * new row at index PAGE_SIZE, just past the last item. Otherwise the argument is dropped and
     * getFooterView keeps its previous value.
     */
    public void setFooterView(View footerView) {
        if (items.size() == PAGE_SIZE) {
            this.footerView = footerView;
            notifyItemInserted(PAGE_SIZE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = -1;
        if (footerView != null) {
            // With a footer, position PAGE_SIZE is the footer row. Positions before it map
            // straight to items. Positions after it read items[position - 1] to skip the footer
            // slot, so position PAGE_SIZE + 1 shows items[PAGE_SIZE].
            if (position == PAGE_SIZE) {
                viewType = TYPE_FOOTER;
            } else if (position <= PAGE_SIZE - 1) {
                if (items.get(position).getGroup() == 1) {
                    viewType = TYPE_NORMAL_LIKE;
                } else {
                    viewType = TYPE_NORMAL_LOOK;
                }
            } else {
                if (items.get(position - 1).getGroup() == 1) {
                    viewType = TYPE_NORMAL_LIKE;
                } else {
                    viewType = TYPE_NORMAL_LOOK;
                }
            }
        } else {
            // Without a footer, positions match list indexes one to one.
            if (items.get(position).getGroup() == 1) {
                viewType = TYPE_NORMAL_LIKE;
            } else {
                viewType = TYPE_NORMAL_LOOK;
            }
        }

        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View itemView = null;
        // The footer row reuses the single footerView instance instead of inflating a layout.
        if (footerView != null && viewType == TYPE_FOOTER) {
            itemView = footerView;
            holder = new NotifyViewHolder(itemView);
        } else {
            if (viewType == TYPE_NORMAL_LIKE) {
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.notify_like_item, parent, false);
            }
            if (viewType == TYPE_NORMAL_LOOK) {
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.notify_look_item, parent, false);
            }
            // Only the like and look types inflate a layout. Both share NotifyViewHolder, whose
            // fields are filled from the same view ids.
            holder = new NotifyViewHolder(itemView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Recomputes the type from the position rather than reading it from the holder. It applies
        // the same shift by one to rows after the footer slot; footer rows match no branch and are
        // left as supplied.
        int viewType = getItemViewType(position);
        if (viewType == TYPE_NORMAL_LIKE) {
            if (holder instanceof NotifyViewHolder) {
                if (position <= PAGE_SIZE - 1) {
                    bindItem((NotifyViewHolder) holder, items.get(position), TYPE_NORMAL_LIKE);
                } else {
                    bindItem((NotifyViewHolder) holder, items.get(position - 1), TYPE_NORMAL_LIKE);
                }
            }
        } else if (viewType == TYPE_NORMAL_LOOK) {
            if (holder instanceof NotifyViewHolder) {
                if (position <= PAGE_SIZE - 1) {
                    bindItem((NotifyViewHolder) holder, items.get(position), TYPE_NORMAL_LOOK);
                } else {
                    bindItem((NotifyViewHolder) holder, items.get(position - 1), TYPE_NORMAL_LOOK);
                }
            }
        } else if (viewType == TYPE_FOOTER) {
        }
    }

    /**
     * Fills one row from a notification: the like type adds a content preview chosen by content
     * type, while the look type sets only the common parts. Every click listener is replaced on
     * each bind so that it captures the current notice.
     */
    private void bindItem(final NotifyViewHolder holder, final NotifyCommonObj notice, int viewType) {

        holder.contentText.setText(notice.getSendUserNickName());
        // getSendTime must hold a numeric string, since Long.parseLong throws
        // NumberFormatException otherwise. lastRecordTime is read from this same field.
        holder.timeText.setText(TimeUtil.whatTime(Long.parseLong(notice.getSendTime())));
        if (viewType == TYPE_NORMAL_LIKE) {
            // Each branch sets the visibility of the question text, overlay and preview image
            // because holders are recycled across content types. An unmatched content type leaves
            // all of them as the previous bind set them.
            if (ITEM_TYPE_VIDEO.equals(notice.getContentType())) {
                holder.qaText.setVisibility(View.GONE);
                holder.overlay.setVisibility(View.VISIBLE);
                holder.typeIcon.setImageResource(R.drawable.home_icon_video);
                holder.lookPic.setVisibility(View.VISIBLE);
                ImageLoader.load(holder.lookPic, notice.getContentUrl());
                holder.typeText.setText("Ta喜欢了你的视频动态");
            } else if (ITEM_TYPE_IMAGE.equals(notice.getContentType())) {
                holder.qaText.setVisibility(View.GONE);
                holder.overlay.setVisibility(View.GONE);
                holder.lookPic.setVisibility(View.VISIBLE);
                ImageLoader.load(holder.lookPic, notice.getContentUrl());
                holder.typeText.setText("Ta喜欢了你的图片动态");
            } else if (ITEM_TYPE_AUDIO.equals(notice.getContentType())) {
                holder.qaText.setVisibility(View.GONE);
                holder.overlay.setVisibility(View.VISIBLE);
                holder.typeIcon.setImageResource(R.drawable.home_icon_voice);
                holder.lookPic.setVisibility(View.VISIBLE);
                ImageLoader.load(holder.lookPic, notice.getContentUrl());
                holder.typeText.setText("Ta喜欢了你的语音动态");
            } else if (ITEM_TYPE_QA.equals(notice.getContentType())) {
                holder.qaText.setVisibility(View.VISIBLE);
                holder.overlay.setVisibility(View.GONE);
                holder.lookPic.setVisibility(View.GONE);
                // Question items carry their text in the content URL field, and it is shown here
                // in place of an image.
                holder.qaText.setText(notice.getContentUrl());
                holder.typeText.setText("Ta喜欢了你的问答动态");
            } else if (ITEM_TYPE_DATE_TEXT.equals(notice.getContentType())) {
                holder.qaText.setVisibility(View.VISIBLE);
                // A null content URL is shown as empty text.
                holder.qaText.setText(notice.getContentUrl() == null ? "" : notice.getContentUrl());
                holder.overlay.setVisibility(View.GONE);
                holder.lookPic.setVisibility(View.GONE);
                holder.typeIcon.setVisibility(View.GONE);
                // Date types show the item's title when StringUtils.isEmpty reports it non-empty,
                // and a fixed label otherwise.
                holder.typeText
                    .setText(StringUtils.isEmpty(notice.getTitle()) ? "Ta喜欢了你的美丽约会'" : notice.getTitle());
            } else if (ITEM_TYPE_DATE_IMAGE.equals(notice.getContentType())) {
                holder.qaText.setVisibility(View.GONE);
                holder.overlay.setVisibility(View.GONE);
                holder.lookPic.setVisibility(View.VISIBLE);
                ImageLoader.load(holder.lookPic, notice.getContentUrl());
                holder.typeText
                    .setText(StringUtils.isEmpty(notice.getTitle()) ? "Ta喜欢了你的美丽约会'" : notice.getTitle());
            } else if (ITEM_TYPE_DATE_AUDIO.equals(notice.getContentType())) {
                holder.qaText.setVisibility(View.GONE);
                holder.overlay.setVisibility(View.VISIBLE);
                holder.typeIcon.setImageResource(R.drawable.home_icon_voice);
                holder.lookPic.setVisibility(View.VISIBLE);
                ImageLoader.load(holder.lookPic, notice.getContentUrl());
                holder.typeText
                    .setText(StringUtils.isEmpty(notice.getTitle()) ? "Ta喜欢了你的美丽约会'" : notice.getTitle());
            } else if (ITEM_TYPE_DATE_VIDEO.equals(notice.getContentType())) {
                holder.qaText.setVisibility(View.GONE);
                holder.overlay.setVisibility(View.VISIBLE);
                holder.typeIcon.setImageResource(R.drawable.home_icon_video);
                holder.lookPic.setVisibility(View.VISIBLE);
                ImageLoader.load(holder.lookPic, notice.getContentUrl());
                holder.typeText
                    .setText(StringUtils.isEmpty(notice.getTitle()) ? "Ta喜欢了你的美丽约会'" : notice.getTitle());
            }
            // The avatar and unread dot are set for every content type. The dot shows only while
            // getIsRead is 0.
            ImageLoader.loadCircle(holder.noticePic, notice.getSendUserIcon(), R.drawable.default_usericon, true);
            holder.unreadIcon.setVisibility(notice.getIsRead() == 0 ? View.VISIBLE : View.GONE);
            holder.likeContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hides the dot at once, then sets the flag on the item held in the list so
                    // later binds show it as read. It writes through NotifyContract only on the
                    // first click, so repeated clicks do not update again.
                    holder.unreadIcon.setVisibility(View.GONE);
                    if (notice.getIsRead() == 0) {
                        notice.setIsRead(1);
                        NotifyContract.update(MyApplication.getInstance().getApplicationContext(), notice);
                    }
                    ToolsUtil.startSpaceActivity(notice.getSendId(), 0, 13, null);
                }
            });
            holder.noticePic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.unreadIcon.setVisibility(View.GONE);
                    if (notice.getIsRead() == 0) {
                        notice.setIsRead(1);
                        NotifyContract.update(MyApplication.getInstance().getApplicationContext(), notice);
                    }
                    ToolsUtil.startSpaceActivity(notice.getSendId(), 0, 13, null);
                }
            });
            // The content area opens the notified item through IntentUtils, while the row and the
            // avatar open the sender's space screen.
            holder.dynamicContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.unreadIcon.setVisibility(View.GONE);
                    if (notice.getIsRead() == 0) {
                        notice.setIsRead(1);
                        NotifyContract.update(MyApplication.getInstance().getApplicationContext(), notice);
                    }
                    IntentUtils.startActivityByNotify(context, notice);
                }
            });
        } else {
            // Look rows get no content preview. Only the avatar and unread dot are set here, in
            // addition to the name and time set above.
            ImageLoader.loadCircle(holder.noticePic, notice.getSendUserIcon(), R.drawable.default_usericon, true);
            holder.unreadIcon.setVisibility(notice.getIsRead() == 0 ? View.VISIBLE : View.GONE);
            // Here the row click opens the notified item after marking it read.
            holder.likeContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.unreadIcon.setVisibility(View.GONE);
                    if (notice.getIsRead() == 0) {
                        notice.setIsRead(1);
                        NotifyContract.update(MyApplication.getInstance().getApplicationContext(), notice);
                    }
                    IntentUtils.startActivityByNotify(context, notice);
                }
            });
            // This avatar click opens the sender's space screen and leaves the read flag and the
            // dot unchanged.
            holder.noticePic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToolsUtil.startSpaceActivity(notice.getSendId(), 0, 13, null);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the footer when it is attached; getItemViewType places that row at
        // PAGE_SIZE.
        return footerView != null ? items.size() + 1 : items.size();
    }

    /**
     * An inner class, so its constructor can compare against the adapter's footerView.
     */
    final class NotifyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout likeContainer;
        ImageView noticePic;
        TextView contentText;
        TextView timeText;
        ImageView lookPic;
        ImageView unreadIcon;
        TextView typeText;
        TextView qaText;
        View overlay;
        ImageView typeIcon;
        RelativeLayout dynamicContainer;

        public NotifyViewHolder(View itemView) {

            super(itemView);
            // The footer view is supplied from outside and does not go through these lookups, so
            // its holder keeps every field null. onBindViewHolder never binds it.
            if (itemView != footerView) {
                likeContainer = (RelativeLayout) itemView.findViewById(R.id.rl_like_container);
                noticePic = (ImageView) itemView.findViewById(R.id.img_sys_notice_pic);
                contentText = (TextView) itemView.findViewById(R.id.tv_sys_notice_content);
                timeText = (TextView) itemView.findViewById(R.id.tv_like_item_time);

                lookPic = (ImageView) itemView.findViewById(R.id.img_look_pic);
                unreadIcon = (ImageView) itemView.findViewById(R.id.img_unread);
                typeText = (TextView) itemView.findViewById(R.id.tv_like_type_content);
                qaText = (TextView) itemView.findViewById(R.id.tv_qa_content);
                overlay = itemView.findViewById(R.id.ll_audio_video_overlay);
                typeIcon = (ImageView) itemView.findViewById(R.id.img_type_icon);
                dynamicContainer = (RelativeLayout) itemView.findViewById(R.id.rl_dynamic_container);
            }
        }
    }

}
