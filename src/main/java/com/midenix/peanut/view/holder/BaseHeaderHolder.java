/*
 * Plain RecyclerView holder for a header row, with an onBindViewHolder hook that does nothing
 * unless a subclass overrides it.
 */
package com.midenix.peanut.view.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseHeaderHolder extends RecyclerView.ViewHolder {
    public BaseHeaderHolder(View itemView) {
        super(itemView);
    }

    public void onBindViewHolder(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
    }
}
