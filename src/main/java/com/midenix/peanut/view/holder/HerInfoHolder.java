/*
 * Recycler view holder that treats its whole item view as a HerBaseInfoLayout and passes a
 * UserView to it, skipping the bind when the bean is null.
 */
package com.midenix.peanut.view.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.midenix.peanut.model.bean.UserView;
import com.midenix.peanut.view.widget.HerBaseInfoLayout;

public class HerInfoHolder extends RecyclerView.ViewHolder {
    private HerBaseInfoLayout infoLayout;
    public HerInfoHolder(View itemView) {
        super(itemView);
        // The cast needs the item view passed in to be a HerBaseInfoLayout, or construction fails.
        infoLayout = (HerBaseInfoLayout) itemView;
    }

    public void bindItems(UserView bean) {
        if (bean != null) {
            infoLayout.bindItems(bean);
        }
    }
}
