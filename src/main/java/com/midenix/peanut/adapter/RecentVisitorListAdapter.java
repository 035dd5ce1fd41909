/*
 * Shows recent visitors in a grid whose spacing logic assumes three cells per row. Each cell shows
 * the avatar, nickname, relative visit time and a read marker. The adapter owns its list:
 * addVisitors appends and refreshes, while clearList empties it without notifying, so the view
 * redraws only on the next addVisitors or other notify call. Tapping an avatar opens that
 * visitor's space through ToolsUtil.
 */
package com.midenix.peanut.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.PicassoUtil;
import com.midenix.peanut.R;
import com.midenix.peanut.model.bean.VisitorMsgView;
import com.midenix.peanut.util.TimeUtil;
import com.midenix.peanut.util.ToolsUtil;

import java.util.ArrayList;

public class RecentVisitorListAdapter extends BaseAdapter {
    /**
     * Backing list for every count and lookup; it starts empty and changes only through
     * addVisitors and clearList.
     */
    private ArrayList<VisitorMsgView> visitors = new ArrayList<VisitorMsgView>();

    public int getCount() {
        return visitors.size();
    }

    public Object getItem(int position) {
        return visitors.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        RecentVisitorHolder holder;
        // A new cell is inflated once and its child views are cached in the tag; recycled cells
        // reuse that holder.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.recent_list_item_type2, null);
            holder = new RecentVisitorHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (RecentVisitorHolder) convertView.getTag();
        }
        final VisitorMsgView visitor = visitors.get(position);
        if (visitor != null) {
            // The first three positions form the top row and get the top spacer.
            if (position == 0 || position == 1 || position == 2) {
                holder.topMargin.setVisibility(View.VISIBLE);
            } else {
                holder.topMargin.setVisibility(View.GONE);
            }
            if (visitors != null) {
                // The size modulo 3 gives how many cells sit in the last row, and those get the
                // bottom spacer. With 7 visitors the remainder is 1, so only position 6 qualifies;
                // 8 gives positions 6 and 7; 9 gives 0, so positions 6, 7 and 8.
                switch (visitors.size() % 3) {
                    case 0:
                        if (position == visitors.size() - 1) {
                            holder.bottomMargin.setVisibility(View.VISIBLE);
                        } else if (position == visitors.size() - 1 - 1) {
                            holder.bottomMargin.setVisibility(View.VISIBLE);
                        } else if (position == visitors.size() - 1 - 1 - 1) {
                            holder.bottomMargin.setVisibility(View.VISIBLE);
                        } else {
                            holder.bottomMargin.setVisibility(View.GONE);
                        }
                        break;
                    case 1:
                        if (position == visitors.size() - 1) {
                            holder.bottomMargin.setVisibility(View.VISIBLE);
                        } else {
                            holder.bottomMargin.setVisibility(View.GONE);
                        }
                        break;
                    case 2:
                        if (position == visitors.size() - 1) {
                            holder.bottomMargin.setVisibility(View.VISIBLE);
                        } else if (position == visitors.size() - 1 - 1) {
                            holder.bottomMargin.setVisibility(View.VISIBLE);
                        } else {
                            holder.bottomMargin.setVisibility(View.GONE);
                        }
                        break;
                }
            }

            String url = visitor.getUserIcon();
            // An empty URL shows the default icon and cancels a load still running for the cell's
            // previous visitor.
            PicassoUtil.loadAvatarImg(url, holder.headIcon, UIUtils.dip2px(96), UIUtils.dip2px(96), R.drawable.default_usericon, R.drawable.default_usericon);
            // A new listener is attached on each bind, capturing this visitor, so a recycled cell
            // opens the visitor it currently shows.
            holder.headIcon.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ToolsUtil.startSpaceActivity(visitor.getUserId(),0,6,null);
                }
            });
            holder.nickName.setText(visitor.getNickName());
            holder.activeTime.setText(TimeUtil.whatTime(visitor.getVisitorTime()));
            holder.status.setVisibility(View.GONE);
            // The marker is shown only when isRead equals 1; any other value hides it.
            if (visitor.getIsRead() == 1) {
                holder.status.setVisibility(View.VISIBLE);
            } else {
                holder.status.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    /**
     * Holds the six child views of one cell so findViewById runs once per inflated view.
     */
    static final class RecentVisitorHolder {
        ImageView headIcon;
        TextView nickName;
        TextView activeTime;
        TextView status;
        View topMargin;
        View bottomMargin;

        public RecentVisitorHolder(View v) {
            headIcon = (ImageView) v.findViewById(R.id.recent_visitor_user_head);
            nickName = (TextView) v.findViewById(R.id.recent_visitor_user_nick);
            activeTime = (TextView) v.findViewById(R.id.recent_visitor_user_active_time);
            status = (TextView) v.findViewById(R.id.recent_visitor_user_status);
            topMargin = v.findViewById(R.id.grid_item_margin_top);
            bottomMargin = v.findViewById(R.id.grid_item_margin_bottom);
        }
    }

    /**
     * A null argument adds nothing but still triggers notifyDataSetChanged.
     */
    public void addVisitors(ArrayList<VisitorMsgView> visitors) {
        if (this.visitors != null && visitors != null) {
            this.visitors.addAll(visitors);
        }
        notifyDataSetChanged();
    }

    public void clearList() {
        if (visitors != null) {
            visitors.clear();
        }
    }


}
