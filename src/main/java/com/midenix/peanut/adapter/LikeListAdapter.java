/*
 * Backs a three-column grid of user cells built from LikeView entries. Each cell shows an avatar,
 * nickname, relative collect time, and a status icon. Spacer views appear above the first grid row
 * and below the last, with the last row found from the count modulo 3. Rows are only appended by
 * addAllData. Views are reused through a holder stored in the view's tag.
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
import com.midenix.peanut.model.bean.LikeView;
import com.midenix.peanut.util.TimeUtil;
import com.midenix.peanut.util.ToolsUtil;

import java.util.ArrayList;
import java.util.List;

public class LikeListAdapter extends BaseAdapter {

    private final ArrayList<LikeView> likes = new ArrayList<LikeView>();

    @Override
    public int getCount() {
        return likes.size();
    }

    @Override
    public Object getItem(int position) {
        return likes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is just the position, so ids shift whenever rows are added or cleared.
        return position;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {

        LikeListAdapter.LikeItemHolder holder = null;
        // Inflates and caches a holder only for new views. A recycled view reuses the holder from
        // its tag.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(),
                    R.layout.recent_list_item_type2, null);
            holder = new LikeListAdapter.LikeItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (LikeListAdapter.LikeItemHolder) convertView.getTag();
        }
        final LikeView likeView = likes.get(position);
        if (likeView == null)
            return convertView;
        // Positions 0 to 2 form the first row of the three-column grid, so only they show the top
        // spacer.
        if (position == 0 || position == 1 || position == 2) {
            holder.marginTop.setVisibility(View.VISIBLE);
        } else {
            holder.marginTop.setVisibility(View.GONE);
        }
        //显示底部margin
        if (likes != null) {
            // The remainder gives the size of the last row. For 7 items, num is 1, so only
            // position 6 gets the bottom spacer. For 8 items, positions 6 and 7 get it. For 9
            // items, positions 6, 7 and 8 get it.
            int num = likes.size() % 3;
            if (num == 0) {
                if (position == likes.size() - 1) {
                    holder.marginBottom.setVisibility(View.VISIBLE);
                } else if (position == likes.size() - 1 - 1) {
                    holder.marginBottom.setVisibility(View.VISIBLE);
                } else if (position == likes.size() - 1 - 1 - 1) {
                    holder.marginBottom.setVisibility(View.VISIBLE);
                } else {
                    holder.marginBottom.setVisibility(View.GONE);
                }
            } else if (num == 1) {
                if (position == likes.size() - 1) {
                    holder.marginBottom.setVisibility(View.VISIBLE);
                } else {
                    holder.marginBottom.setVisibility(View.GONE);
                }
            } else if (num == 2) {
                if (position == likes.size() - 1) {
                    holder.marginBottom.setVisibility(View.VISIBLE);
                } else if (position == likes.size() - 1 - 1) {
                    holder.marginBottom.setVisibility(View.VISIBLE);
                } else {
                    holder.marginBottom.setVisibility(View.GONE);
                }
            }
        }
        // An empty icon shows the default icon and cancels a load still running for the row's
        // previous user.
        PicassoUtil.loadAvatarImg(likeView.getUserIcon(), holder.avatar
                , UIUtils.dip2px(96), UIUtils.dip2px(96)
                , R.drawable.default_usericon
                , R.drawable.default_usericon);
        // The listener is rebuilt on every bind, so a recycled cell opens the user of its current
        // row.
        holder.avatar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                ToolsUtil.startSpaceActivity(likeView.getUserId(), 0, 0, null);

            }
        });
        holder.nick.setText(likeView.getNickName());
        holder.activeTime.setText(TimeUtil.whatTime(likeView.getCollectTime()));

        // The status icon is shown only when isRead equals 1 and hidden for any other value.
        if (likeView.getIsRead() == 1) {
            holder.statusIcon.setVisibility(View.VISIBLE);
        } else {
            holder.statusIcon.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * 填充列表数据
     *
     * @param list  (本次加载到的条目集合)
     */
    public void addAllData(List<LikeView> list) {

        // Appends to the existing rows, so a full reload needs clearList first.
        likes.addAll(list);
        notifyDataSetChanged();

    }

    public void clearList() {
        // Clears without notifying. The list keeps showing the old rows until a later
        // notifyDataSetChanged, such as the one in addAllData.
        if (likes != null)
            likes.clear();
    }


    /**
     * Caches the cell's child views so getView skips findViewById on recycled cells.
     */
    static final class LikeItemHolder {

        ImageView avatar;
        TextView nick;
        TextView activeTime;
        View marginTop, marginBottom;
        TextView statusIcon;

        public LikeItemHolder(View root) {
            avatar = (ImageView) root.findViewById(R.id.recent_visitor_user_head);
            nick = (TextView) root.findViewById(R.id.recent_visitor_user_nick);
            activeTime = (TextView) root.findViewById(R.id.recent_visitor_user_active_time);
            statusIcon = (TextView) root.findViewById(R.id.recent_visitor_user_status);
            marginTop = root.findViewById(R.id.grid_item_margin_top);
            marginBottom = root.findViewById(R.id.grid_item_margin_bottom);
        }
    }
}
