/*
 * Recycler view holder whose item view is a HerInterestLayout; bindDatas hands it a list of Topic
 * items, and a null list leaves the view as it was.
 */
package com.midenix.peanut.view.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.midenix.peanut.model.bean.Topic;
import com.midenix.peanut.view.widget.HerInterestLayout;

import java.util.List;

public class HerInterestHolder extends RecyclerView.ViewHolder {
    private HerInterestLayout interestLayout;
    public HerInterestHolder(View itemView) {
        super(itemView);
        interestLayout = (HerInterestLayout) itemView;
    }

    public void bindDatas(List<Topic> list) {
        if (list != null) {
            interestLayout.bindDatas(list);
        }
    }
}
