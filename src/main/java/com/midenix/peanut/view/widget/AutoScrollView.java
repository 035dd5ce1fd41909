/*
 * A ScrollView that, when the finger lifts, snaps either to the top or to one view height down,
 * and tells a listener which end it chose. The start point of a drag comes from the first move
 * event and is cleared on release or cancel.
 */
package com.midenix.peanut.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class AutoScrollView extends ScrollView {

	private ScrollToListener listener;
	private final float swipeThreshold = 60.0f;
	private float touchDownY;

	public AutoScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public AutoScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AutoScrollView(Context context) {
		super(context);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Large drags follow the finger: a release 100 px below the start (delta 100) snaps to the
		// top, and one 100 px above it snaps to getHeight(). Small drags go the other way: 30 px
		// down snaps to getHeight(), and 30 px up snaps to the top. If no move came before the
		// release, delta is the raw Y itself.
		if (ev.getAction() == MotionEvent.ACTION_UP) {
			float delta = ev.getRawY() - touchDownY;
			if (delta >= swipeThreshold) {// 1 topToBottom
				smoothScroll(0);
			} else if (delta < -swipeThreshold) {// 2 bottomToTop
				smoothScroll(getHeight());
			} else if (delta < 0 && delta >= -swipeThreshold) {
				smoothScroll(0);
			} else if (delta >= 0 && delta < swipeThreshold) {
				smoothScroll(getHeight());
			}
			// Reset so the next drag records a new start point on its first move.
			touchDownY = 0;
		} else if (ev.getAction() == MotionEvent.ACTION_CANCEL) {
			touchDownY = 0;
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			// Zero means no drag is in progress. The first move records the start point, and
			// release or cancel resets it.
			if (touchDownY == 0.0f) {
				touchDownY = ev.getRawY();
			}
		}
		return super.onTouchEvent(ev);
	}

	/**
	 * Posted, so it runs after the current touch event is handled. Scrolling to the top lets
	 * ancestors intercept touches again, and any positive target asks them not to. The listener is
	 * called before the smooth scroll begins.
	 */
	public void smoothScroll(final int target) {
		post(new Runnable() {

			@Override
			public void run() {
				if (target <= 0) {
					requestDisallowInterceptTouchEvent(false);
				} else {
					requestDisallowInterceptTouchEvent(true);
				}
				
				if (null != listener) {
					if (target <= 0) {
						listener.onScrollToTop();
					} else {
						listener.onScrollToBottom();
					}
				}

				smoothScrollTo(0, target);
			}
		});

	}

	public void setListener(ScrollToListener listener) {
		this.listener = listener;
	}

	public interface ScrollToListener {
		public void onScrollToTop();

		public void onScrollToBottom();
	}

}
