/*
 * Shows a list of Header items, supplied by a HeadViewCallback, inside headerLayout and runs three
 * timers posted on the list view. showHeader makes a hidden, non-empty header visible. It then
 * starts an auto-scroll that moves the list 45 dp every 10 seconds, and a hide timer that hides
 * the header after 10 seconds and shows it again 60 seconds later. The scheduled flags keep a
 * timer from being posted twice. Detaching from the window removes all three runnables and
 * remembers that some were pending; attaching again restarts the cycle. Rows pass pushes and
 * clicks to the callback.
 */
package com.midenix.peanut.view.custome;

import android.content.Context;
import android.support.v4.widget.ListViewAutoScrollHelper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.model.bean.Header;

import java.util.ArrayList;

public class HeaderView extends LinearLayout {

    ListView listView;
    HeadViewCallback callback;

    private HeaderAdapter adapter;

    private ListViewAutoScrollHelper scrollHelper;

    private boolean scrollScheduled = false;
    /**
     * Set at detach when any timer was pending, so onAttachedToWindow knows to restart them.
     */
    private boolean timersCancelled = false;
    /**
     * The last posted runnables are kept so onDetachedFromWindow can remove them from the list
     * view's queue.
     */
    private Runnable hideRunnable;
    private Runnable reshowRunnable;
    private Runnable scrollRunnable;
    boolean hideScheduled = false;
    boolean reshowScheduled = false;
    LinearLayout headerLayout;


    /**
     * 设置回调
     */
    public void setHeaderCallback(HeadViewCallback callback) {
        this.callback = callback;
    }

    private void refreshAdapter() {
        // Builds a new adapter from callback.getHeaderData() and swaps it into the list. It does
        // nothing until setHeaderCallback has been called; the adapter check passes once init has
        // run.
        if (adapter != null && callback != null) {
            adapter = new HeaderAdapter();
            adapter.bindData(callback.getHeaderData());
            listView.setAdapter(adapter);
        }
    }

    public void showHeader() {


        refreshAdapter();

        // Both flags are cleared here, so any call that gets past the checks below posts a new
        // scroll runnable and a new hide runnable.
        hideScheduled = false;
        scrollScheduled = false;

        if (listView != null) {
            // An empty list keeps the header hidden and starts no timers.
            if (listView.getAdapter().getCount() == 0) {
                return;
            }
        }


        // Only a GONE header goes on. An already visible header returns here, so repeated calls do
        // not stack timers.
        if (headerLayout != null && headerLayout.getVisibility() == View.GONE) {
            headerLayout.setVisibility(View.VISIBLE);
        } else {
            return;
        }

        if (!scrollScheduled) {
            scheduleAutoScroll();
        }

        if (!hideScheduled) {
            // Timeline after a show at 0 s: the scroll and the hide both run at 10 s, and the
            // reshow runs at 70 s.
            listView.postDelayed(hideRunnable = new Runnable() {
                @Override
                public void run() {
                    if (headerLayout != null && headerLayout.getVisibility() == View.VISIBLE) {
                        headerLayout.setVisibility(View.GONE);
                    }
                    hideScheduled = false;

                    // reshowScheduled blocks a second reshow runnable while one is waiting; the
                    // reshow clears it after calling showHeader.
                    if (!reshowScheduled) {
                        if (headerLayout != null && listView != null) {
                            listView.postDelayed(reshowRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    showHeader();
                                    reshowScheduled = false;
                                }
                            }, 60 * 1000);
                        }

                        reshowScheduled = true;
                    }
                }
            }, 10 * 1000);
            hideScheduled = true;
        }
    }

    private void scheduleAutoScroll() {
        // Each run scrolls 45 dp over 500 ms; at density 2.0, dip2px turns 45 into 90 pixels.
        listView.postDelayed(scrollRunnable = new Runnable() {
            @Override
            public void run() {
                if (listView != null) {
                    listView.smoothScrollBy(dip2px(45), 500);

                    // A positive direction asks whether the list can still scroll down. The next
                    // scroll is posted only while the hide timer is pending.
                    if (scrollHelper.canTargetScrollVertically(dip2px(45))) {
                        Log.i("main", "scroll vertically ...");
                        if (hideScheduled) {// hide timer exist, just keep scrolling
                            scheduleAutoScroll();
                        }
                    } else {
                        Log.i("main", "can\'t scroll vertically ...");
                        // At the bottom the data is reloaded and, with the flag just cleared, a
                        // new scroll is always posted, even when the header is hidden.
                        scrollScheduled = false;
                        refreshAdapter();

                        if (!scrollScheduled) {
                            scheduleAutoScroll();
                        }
                    }
                }
            }
        }, 10 * 1000);
        scrollScheduled = true;

    }

    @Override
    protected void onDetachedFromWindow() {
        // Computed before the flags are cleared below, since afterwards all three would read
        // false.
        timersCancelled = hideScheduled || reshowScheduled || scrollScheduled;
        listView.removeCallbacks(hideRunnable);
        listView.removeCallbacks(reshowRunnable);
        listView.removeCallbacks(scrollRunnable);
        hideScheduled = false;
        reshowScheduled = false;
        scrollScheduled = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (timersCancelled) {
            timersCancelled = false;
            // Forcing GONE lets showHeader pass its visibility check and post the timers again.
            if (headerLayout != null && headerLayout.getVisibility() == View.VISIBLE) {
                headerLayout.setVisibility(View.GONE);
            }
            showHeader();
        }
    }

    public HeaderView(Context context) {
        super(context);
        init(context);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater layoutInflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.layout_header, this);

        listView = (ListView) findViewById(R.id.header_listview);
        headerLayout = (LinearLayout) findViewById(R.id.header_layout);
        // init creates the first adapter, so refreshAdapter's non-null check passes from then on.
        adapter = new HeaderAdapter();
        listView.setAdapter(adapter);

        // Used only to ask whether the list can scroll further.
        scrollHelper = new ListViewAutoScrollHelper(listView);
    }

    final class HeaderAdapter extends BaseAdapter {

        ArrayList<Header> headers = new ArrayList<>();

        /**
         * Replaces the rows with data; a null list makes addAll throw NullPointerException.
         */
        void bindData(ArrayList<Header> data) {
            if (headers != null) {
                headers.clear();
                headers.addAll(data);
                notifyDataSetChanged();
            }
        }


        @Override
        public int getCount() {
            return headers == null ? 0 : headers.size();
        }

        @Override
        public Object getItem(int i) {
            // A position out of range throws IndexOutOfBoundsException from the list.
            return headers == null ? null : headers.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ItemViewHolder holder;
            // Reuses convertView and its ItemViewHolder when the list passes one back, and
            // inflates header_item only for new rows.
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.header_item, null);
                holder = new ItemViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ItemViewHolder) convertView.getTag();
            }

            holder.itemText.setText(headers.get(position).getValue());

            if (callback != null) {
                // Runs each time a row is bound, so one header can be pushed many times as the
                // list scrolls or reloads.
                callback.pushHeaderData(headers.get(position));
            }

            // 点击删除头
            holder.deleteIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Hides the header at once. The posted hide runnable stays queued, and when it
                    // runs it still schedules the reshow.
                    if (headerLayout != null && headerLayout.getVisibility() == View.VISIBLE) {
                        headerLayout.setVisibility(View.GONE);
                    }
                    hideScheduled = false;
                }
            });

            // 点击对应的头
            holder.itemLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callback != null) {
                        // position is the one bound when this listener was set; binding the row
                        // again replaces the listener.
                        callback.onHeaderClick(headers.get(position));
                    }
                }
            });

            return convertView;
        }

        final class ItemViewHolder {
            TextView itemText;
            ImageView deleteIcon;
            RelativeLayout itemLayout;

            public ItemViewHolder(View root) {
                itemLayout = (RelativeLayout) root.findViewById(R.id.header_item_layout);
                itemText = (TextView) root.findViewById(R.id.header_item_text);
                deleteIcon = (ImageView) root.findViewById(R.id.header_item_delete_icon);
            }
        }
    }

    /**
     * 回调接口
     */
    public interface HeadViewCallback {
        void pushHeaderData(Header header);

        ArrayList<Header> getHeaderData();

        void onHeaderClick(Header header);
    }

    public int dip2px(int dp) {
        float density = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: at density 1.5, 45 dp gives
        // 67.5 + 0.5 = 68 pixels.
        return (int) (dp * density + 0.5F);
    }

}
