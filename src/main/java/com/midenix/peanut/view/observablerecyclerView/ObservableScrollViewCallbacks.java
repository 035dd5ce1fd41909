/*
 * Listener told of vertical scroll changes and of touch down, up or cancel.
 */
package com.midenix.peanut.view.observablerecyclerView;

public interface ObservableScrollViewCallbacks {

	void onScrollChanged(int scrollY, boolean firstScroll,
			boolean dragging);

	void onDownMotionEvent();

	void onUpOrCancelMotionEvent(ScrollState scrollState);
}
