/*
 * Pull-to-zoom list that overrides the parent's factory hook to supply an ObservableRecyclerView
 * as its inner list.
 */
package com.midenix.peanut.view.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.midenix.peanut.view.observablerecyclerView.ObservableRecyclerView;

/**
 * Function:An PullZoomRecyclerView contains a ObservableRecyclerView
 */
public class PullZoomObservableRecyclerView extends PullZoomRecyclerView{
    public PullZoomObservableRecyclerView(Context context) {
        super(context);
    }

    public PullZoomObservableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RecyclerView createWrapperView(Context context, AttributeSet attrs) {
        // Passing the same attrs applies the XML attributes given to this layout to the inner list
        // too.
        ObservableRecyclerView recyclerView = new ObservableRecyclerView(context, attrs);
        // An id other than View.NO_ID lets the framework save and restore the inner list's state.
        recyclerView.setId(Integer.MIN_VALUE);
        return recyclerView;
    }
}
