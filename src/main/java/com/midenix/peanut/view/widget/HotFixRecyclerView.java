/*
 * The constructors only forward to RecyclerView, and the one change is to stopScroll. There, a
 * NullPointerException from the superclass is logged under the class name and the call then
 * returns normally.
 */
package com.midenix.peanut.view.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.midenix.peanut.util.LogUtil;

/**
 * RecyclerView that swallows a NullPointerException thrown from stopScroll().
 */
public class HotFixRecyclerView extends RecyclerView {
    public HotFixRecyclerView(Context context) {
        super(context);
    }

    public HotFixRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HotFixRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void stopScroll() {
        // Only NullPointerException is caught; any other exception still reaches the caller.
        try {
            super.stopScroll();
        } catch (NullPointerException e) {
            LogUtil.e("HotFixRecyclerView","NullPointerException",e);
        }
    }
}
