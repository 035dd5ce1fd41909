/*
 * Shows loader-backed topic cards, each about half the screen width. Each card's height comes from
 * its feed's height-to-width ratio scaled to that width, plus 31dp. PlaceHolder rows are sized by
 * the total item count. On loader change or error, the attached wrapper is notified if one is set,
 * otherwise this adapter, and then the load-more holder is refreshed.
 */
package com.midenix.peanut.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.model.bean.TopicContentFeed;
import com.midenix.peanut.view.holder.PlaceHolder;
import com.midenix.peanut.view.holder.TopicSpaceHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class HerStoryRecyclerAdapter extends ListLoaderRecyclerAdapter {

    private int itemWidth;

    private List<Integer> heights;
    private HeaderAndFooterWrapper wrapper;

    Activity activity;

    public HerStoryRecyclerAdapter(String id, Activity activity) {
        super(id);
        int minHeight = UIUtils.dip2px(170);
        int maxHeight = UIUtils.dip2px(80);
        Random mRandom = new Random();
        heights = new ArrayList<>();
        for (int i = 0; i < 50; i++) {
            // nextInt(maxHeight) returns 0 up to maxHeight minus 1, so each fallback height runs
            // from 170dp to just under 250dp.
            heights.add(minHeight + mRandom.nextInt(maxHeight));
        }
        // Half of the screen width minus 30dp. With a 1080px screen at density 3, this is (1080 -
        // 90) / 2 = 495px.
        itemWidth = (UIUtils.getScreenWidth() - UIUtils.dip2px(30)) / 2;
        this.activity = activity;
    }

    public void setWrapper(HeaderAndFooterWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public int getHeaderCount() {
        // One header row. This sets the first position that gets an entry animation and shifts the
        // position shouldLoadMore waits for.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets a TopicSpaceHolder inflated from the same card layout.
        return new TopicSpaceHolder(UIUtils.inflate(R.layout.item_topic_card_herspace, parent), activity);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TopicSpaceHolder) {
            ((TopicSpaceHolder) holder).bind(loader.getItem(position));
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            if (loader.getItems() != null && loader.getItems().size() > position) {
                TopicContentFeed feedBean = loader.getItems().get(position);
                // A zero width or height would break the ratio, so those feeds fall back to a
                // square. Example: height 800, width 600, itemWidth 495 gives 800 / 600 * 495 =
                // 660px plus 31dp.
                if (feedBean.getHeight() != 0 && feedBean.getWidth() != 0)
                    params.height = (int) (feedBean.getHeight() / ((feedBean.getWidth() * 1.0F)) * itemWidth) + UIUtils.dip2px(31);
                else {
                    params.height = itemWidth + UIUtils.dip2px(31);
                }
            } else {
                // Used when the loader has no item at this position. The modulo cycles through the
                // 50 precomputed heights.
                params.height = heights.get(position % 50);
            }
            holder.itemView.setLayoutParams(params);
        } else if (holder instanceof PlaceHolder) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            if (params == null) {
                params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // Count is the loader's item count. 1 or 2 gives 390dp, 3 or 4 gives 220dp, 5 to 9
            // gives 140dp, 0 gives 600dp, and 10 or more shrinks the row to 1px.
            int count = getItemCount();
            if (count < 10) {
                if (count > 0 && count < 10) {
                    if (count == 1 || count == 2) {
                        params.height = UIUtils.dip2px(390);
                    } else if (count == 3 || count == 4) {
                        params.height = UIUtils.dip2px(220);
                    } else if (count >= 5) {
                        params.height = UIUtils.dip2px(140);
                    } else {
                        params.height = UIUtils.dip2px(600);
                    }

                } else {
                    params.height = UIUtils.dip2px(600);

                }
            } else {
                params.height = 1;
            }
            holder.itemView.setLayoutParams(params);
        }
        // Runs after sizing so the base class's entry animation applies to the final layout.
        super.onBindViewHolder(holder, position);
    }

    @Override
    public void onChanged() {
        // Notifying the wrapper refreshes the header-shifted positions it reports. Without a
        // wrapper, this adapter notifies itself.
        if (wrapper != null)
            wrapper.notifyDataSetChanged();
        else
            notifyDataSetChanged();
        refreshMoreHolder();
    }

    @Override
    public void onError(Throwable e) {
        if (wrapper != null)
            wrapper.notifyDataSetChanged();
        else
            notifyDataSetChanged();
        refreshMoreHolder();
    }

}
