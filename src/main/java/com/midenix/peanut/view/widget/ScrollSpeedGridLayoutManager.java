/*
 * Extends the grid layout manager so smooth scrolls run at a fixed, slower pace, and so a layout
 * pass that throws an index-out-of-bounds exception is logged instead of crashing.
 * smoothScrollToPosition builds a LinearSmoothScroller whose per-pixel timing comes from
 * scrollSpeedFactor, which setSpeedSlow recomputes from the stored context's screen density on
 * each timing query.
 */
package com.midenix.peanut.view.widget;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;

public class ScrollSpeedGridLayoutManager extends GridLayoutManager {
    private Context context;

    public Context getContext() {
        return context;
    }

    /**
     * Base milliseconds-per-pixel value; the initial 0.3 is replaced by setSpeedSlow before
     * calculateSpeedPerPixel reads it.
     */
    private float scrollSpeedFactor = 0.3f;

    public void setSpeedSlow() {
        // Density times 0.3, e.g. 3.0 * 0.3 = 0.9 on a density-3 screen.
        scrollSpeedFactor = getContext().getResources().getDisplayMetrics().density * 0.3f;
    }

    public ScrollSpeedGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        this.context = context;
    }

    public ScrollSpeedGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        this.context = context;
    }

    public ScrollSpeedGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("probe", "meet a IOOBE in RecyclerView");
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller linearSmoothScroller =
                new LinearSmoothScroller(getContext()) {
                    @Override
                    public PointF computeScrollVectorForPosition(int targetPosition) {
                        // Delegates to the enclosing manager so the scroll direction follows its
                        // orientation and reverse-layout setting.
                        return ScrollSpeedGridLayoutManager.this
                                .computeScrollVectorForPosition(targetPosition);
                    }

                    //This returns the milliseconds it takes to
                    //scroll one pixel.
                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        setSpeedSlow();
                        // The context density multiplied in setSpeedSlow and the scroller's
                        // density divided here cancel when they match, giving 0.3 ms per pixel on
                        // any screen: 0.9 / 3.0 = 0.3, so 1000 px takes about 300 ms.
                        return scrollSpeedFactor / displayMetrics.density;
                    }
                };

        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }
}
