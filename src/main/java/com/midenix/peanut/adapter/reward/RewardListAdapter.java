/*
 * Lists reward orders, each row showing the remaining time on a countdown, a participant count and
 * an unread badge. Observers on RewardDao's insert and update URIs rerun refreshCounts, which
 * re-reads both counts for every order by guid and redraws the list. An order whose time has run
 * out is removed by guid from the shared list, at bind time, when its countdown ends, or through
 * updateCountdown. Callers must call release when the list goes away, since the constructor
 * registers both observers.
 */
package com.midenix.peanut.adapter.reward;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.dao.RewardDao;
import com.midenix.peanut.event.RewardMainChangeEvent;
import com.midenix.peanut.model.bean.reward.ManOrderView;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.view.widget.countdown.CountdownView;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 打赏列表适配器
 */

public class RewardListAdapter extends BaseAdapter {

    private Context context;
    List<ManOrderView> orders;

    /**
     * A Handler created with no arguments binds to the constructing thread's looper, so the
     * adapter must be built on a looper thread, and onChange runs there.
     */
    private ContentObserver insertObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            LogUtil.e("RewardListAdapter", "insertObserver");
            refreshCounts();
        }
    };

    private ContentObserver updateObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            LogUtil.e("RewardListAdapter", "updateObserver");
            refreshCounts();
        }
    };

    public RewardListAdapter(Context context, List<ManOrderView> orders) {
        this.context = context;
        this.orders = orders;
        // Registered against RewardDao's insert and update URIs until release() unregisters them.
        UIUtils.getContentResolver().registerContentObserver(RewardDao.AUTHORITY_URI_INSERT, false, insertObserver);
        UIUtils.getContentResolver().registerContentObserver(RewardDao.AUTHORITY_URI_UPDATE, false, updateObserver);
    }

    /**
     * Unregisters both observers, so an adapter whose list is gone no longer re-reads the counts.
     */
    public void release() {
        UIUtils.getContentResolver().unregisterContentObserver(insertObserver);
        UIUtils.getContentResolver().unregisterContentObserver(updateObserver);
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        final RewardListViewHolder holder;
        if (convertView == null) {
            holder = new RewardListViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_reward_list, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.img);
            holder.content = (TextView) convertView.findViewById(R.id.txt_content);
            holder.count = (TextView) convertView.findViewById(R.id.txt_count);
            holder.timer = (CountdownView) convertView.findViewById(R.id.txt_timer);
            holder.notifyCount = (TextView) convertView.findViewById(R.id.txt_notify_count);
            holder.timerHint = (TextView) convertView.findViewById(R.id.timer_hint_txt);
            convertView.setTag(holder);
        } else {
            holder = (RewardListViewHolder) convertView.getTag();
        }
        ManOrderView order = orders.get(position);
        if (order.type == 1) {
            holder.icon.setImageResource(R.drawable.reward_icon1);
        } else if (order.type == 2) {
            holder.icon.setImageResource(R.drawable.reward_icon3);
        } else {
            holder.icon.setImageResource(R.drawable.reward_icon2);
        }
        holder.content.setText(TextUtils.isEmpty(order.contentName) ? "" : order.contentName);
        holder.count.setText("已有" + order.count + "人参与");
        // The remaining milliseconds; an endTime of 0 or less counts as expired even if the
        // difference is positive.
        long timerParseInt = order.endTime - System.currentTimeMillis();
        LogUtil.d("lifetime", String.valueOf(timerParseInt));
        if (timerParseInt > 0 && order.endTime > 0) {
            holder.updateCountdown(timerParseInt, order);
        } else {
            // An expired order is removed by guid after this layout pass, as the list measures and
            // binds rows up to the count it read before, and then the list is redrawn.
            viewGroup.post(new Runnable() {
                @Override
                public void run() {
                    Iterator<ManOrderView> iterator = orders.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().guid.equals(order.guid)) {
                            iterator.remove();
                            // The row may be bound more than once before this runs; only the
                            // removal that empties the list tells listeners it is now empty.
                            if(orders.size() == 0){
                                EventBus.getDefault().post(new RewardMainChangeEvent());
                            }
                        }
                    }
                    notifyDataSetChanged();
                }
            });
        }
        // The tag holds the order currently bound, so a recycled timer ends the order it now shows
        // rather than the one from its first bind.
        holder.timer.setTag(order);
        holder.timer.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView countdownView) {
                ManOrderView order = (ManOrderView) countdownView.getTag();
                com.dalmerel.common.utils.LogUtil.d("List size", "" + orders.size());
                Iterator<ManOrderView> iterator = orders.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().guid.equals(order.guid)) {
                        iterator.remove();
                    }
                }
                com.dalmerel.common.utils.LogUtil.d("List size", "" + orders.size());
                notifyDataSetChanged();
            }
        });
        // On reattach, the countdown restarts from the current time for the order at the captured
        // position, if that index still exists. A null order means an expired entry only stops the
        // timer here and is not removed.
        holder.timer.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                if (position < orders.size()) {
                    ManOrderView order = orders.get(position);
                    holder.updateCountdown(order.endTime - System.currentTimeMillis(), null);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                holder.timer.stop();
            }
        });
        // Each newly inflated row triggers one count refresh. Because bound is set only at the
        // end, the rebinds that the refresh causes do not trigger it again for this holder.
        if (!holder.bound) {
            refreshCounts();
        }

        if (order.count > 0) {
            // A non-zero participant count picks the first hint text; otherwise the second one is
            // shown.
            holder.timerHint.setText("剩余打赏时间");
        } else {
            holder.timerHint.setText("剩余应撩时间");
        }
        if (order.notify == 0) {
            // INVISIBLE rather than GONE keeps the badge's space in the row layout.
            holder.notifyCount.setVisibility(View.INVISIBLE);
        } else {
            holder.notifyCount.setVisibility(View.VISIBLE);
        }
        holder.notifyCount.setText(order.notify + "");
        holder.bound = true;
        return convertView;
    }

    /**
     * Runs two DAO queries per order on the calling thread: read state "0" fills notify and "2"
     * fills count, each narrowed from long to int.
     */
    private void refreshCounts() {
        for (ManOrderView order : orders) {
            order.notify = (int) RewardDao.findRewardCountByReadState(context, "0", order.guid);
            order.count = (int) RewardDao.findRewardCountByReadState(context, "2", order.guid);
        }
        notifyDataSetChanged();
    }

    final class RewardListViewHolder {
        ImageView icon;
        TextView content;
        CountdownView timer;
        TextView count;
        TextView notifyCount;
        TextView timerHint;
        boolean bound;

        /**
         * Callers pass a remaining duration, endTime minus the current time in milliseconds, not
         * an absolute time. Removal happens only when an order is given.
         */
        public void updateCountdown(long endTime, ManOrderView order) {
            if (endTime > 0) {
                timer.start(endTime);
            } else {
                timer.stop();
                if(order != null) {
                    Iterator<ManOrderView> iterator = orders.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().guid.equals(order.guid)) {
                            iterator.remove();
                        }
                    }
                    notifyDataSetChanged();
                }
            }
        }
    }
}
