/*
 * Header holder that connects a PullZoomRecyclerView to the view group used as its header. Both
 * setters must be called before binding; onBindViewHolder then gives the same container to the
 * recycler view as its zoom view and its header container, and does nothing while either is unset.
 */
package com.midenix.peanut.view.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.midenix.peanut.view.widget.PullZoomRecyclerView;

public class HerSpaceHeader extends BaseHeaderHolder {
    private PullZoomRecyclerView recyclerView;
    private ViewGroup headerContainer;
    public HerSpaceHeader(View itemView) {
        super(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.Adapter recyclerAdapter, RecyclerView.ViewHolder holder, int position) {
        // The position and adapter arguments are not used; only the stored references decide what
        // happens.
        if (recyclerView != null && headerContainer != null) {
            recyclerView.setZoomView(headerContainer);
            recyclerView.setHeaderContainer(headerContainer);
        }
    }

    public void setHeaderContainer(ViewGroup headerContainer) {
        this.headerContainer = headerContainer;
    }

    public void setRecyclerView(PullZoomRecyclerView pullZoomRecyclerView) {
        this.recyclerView = pullZoomRecyclerView;
    }
}
