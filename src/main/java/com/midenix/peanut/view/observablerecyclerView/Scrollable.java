package com.midenix.peanut.view.observablerecyclerView;

import android.view.ViewGroup;

/**
 * A view that exposes its vertical scroll offset and reports scrolling to any number of
 * ObservableScrollViewCallbacks. Prefer the add and remove methods over the deprecated
 * single-listener setter.
 */
public interface Scrollable {

	/**
	 * @return Current vertical scroll position.
	 */
	int getCurrentScrollY();

	/**
	 * Scrolls vertically the View.
	 *
	 * @param scrollY Scroll y position to jump
	 */
	void scrollVerticallyTo(int scrollY);

	/**
	 * Sets the {@link ViewGroup} used for touch interception.
	 *
	 * @param viewGroup ViewGroup for touch interception.
	 */
	void setTouchInterceptionViewGroup(ViewGroup viewGroup);

	/**
	 * Set the listener for scroll events.
	 * Use {@link #addScrollViewCallbacks(ObservableScrollViewCallbacks)}
	 * or {@link #removeScrollViewCallbacks(ObservableScrollViewCallbacks)} instead.
	 *
	 * @param listener ScrollViewCallbacks
	 */
	@Deprecated
	void setScrollViewCallbacks(ObservableScrollViewCallbacks listener);

	/**
	 * Add scroll events listener.
	 * Recommend to use this instead of {@link #setScrollViewCallbacks(ObservableScrollViewCallbacks)}.
	 *
	 * @param listener ScrollViewCallbacks to add.
	 */
	void addScrollViewCallbacks(ObservableScrollViewCallbacks listener);

	/**
	 * Remove added scroll events listener.
	 * Recommend to use this instead of {@link #setScrollViewCallbacks(ObservableScrollViewCallbacks)}.
	 *
	 * @param listener ScrollViewCallbacks to remove.
	 */
	void removeScrollViewCallbacks(ObservableScrollViewCallbacks listener);

	/**
	 * Clears all scroll events listener.
	 */
	void clearScrollViewCallbacks();
}
