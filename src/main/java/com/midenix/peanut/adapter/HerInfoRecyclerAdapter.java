/*
 * Shows a fixed two-row list. Row 0 is a base-info holder bound to the stored UserView, and row 1
 * is an interest holder bound to the topic list. Both rows wrap layout views built once in the
 * constructor, so every holder created for a type wraps the same view instance. The setters only
 * store values and do not notify, so new data appears on the next bind.
 */
package com.midenix.peanut.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.midenix.peanut.model.bean.Topic;
import com.midenix.peanut.model.bean.UserView;
import com.midenix.peanut.view.holder.HerInfoHolder;
import com.midenix.peanut.view.holder.HerInterestHolder;
import com.midenix.peanut.view.widget.HerBaseInfoLayout;
import com.midenix.peanut.view.widget.HerInterestLayout;

import java.util.ArrayList;
import java.util.List;

public class HerInfoRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Topic> topics = new ArrayList<>();
    private UserView userView;
    private HerBaseInfoLayout herBaseInfoLayout;
    private HerInterestLayout herInterestLayout;

    public HerInfoRecyclerAdapter(Context context) {
        herBaseInfoLayout = new HerBaseInfoLayout(context);
        herInterestLayout = new HerInterestLayout(context);
    }

    /**
     * Replaces the list reference. No refresh is triggered here.
     */
    public void setTopics(List<Topic> topics) {
        this.topics = topics;
    }

    public void setUserView(UserView userView) {
        this.userView = userView;
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at two, regardless of how many topics are set.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return 1;
        else if (position == 1)
            return 2;
        else
            return 3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new HerInfoHolder(herBaseInfoLayout);
        } else if (viewType == 2) {
            return new HerInterestHolder(herInterestLayout);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Guards against the null holder that onCreateViewHolder returns for unknown types.
        if (holder == null)
            return;
        if (holder instanceof HerInfoHolder) {
            ((HerInfoHolder) holder).bindItems(userView);
        } else if (holder instanceof HerInterestHolder) {
            ((HerInterestHolder) holder).bindDatas(topics);
        }
    }
}
