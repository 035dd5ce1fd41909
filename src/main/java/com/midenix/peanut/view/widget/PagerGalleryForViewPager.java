/*
 * Extends PagerGallery for use inside a ViewPager and a SwipeRefreshLayout. On every touch
 * callback it tells both ancestors not to intercept, so horizontal swipes stay with the gallery
 * and pull-to-refresh does not take its gestures. Both references are optional and set through
 * their setters; a null one is skipped.
 */
package com.midenix.peanut.view.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class PagerGalleryForViewPager extends PagerGallery {

    private ViewPager viewPager;
    private SwipeRefreshLayout swipeRefreshLayout;

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }


    public PagerGalleryForViewPager(Context context) {
        super(context);
    }

    public PagerGalleryForViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PagerGalleryForViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The request is repeated in all three hooks because a ViewGroup clears its disallow flag when
     * a gesture starts and when it ends, so one call would not last. Each ancestor also passes the
     * request up to its own parents.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (viewPager != null) {
            viewPager.requestDisallowInterceptTouchEvent(true);
        }

        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.requestDisallowInterceptTouchEvent(true);
        }

        return super.dispatchTouchEvent(ev);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        if (viewPager != null) {
            viewPager.requestDisallowInterceptTouchEvent(true);
        }

        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.requestDisallowInterceptTouchEvent(true);
        }

        return super.onInterceptTouchEvent(event);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (viewPager != null) {
            viewPager.requestDisallowInterceptTouchEvent(true);
        }

        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.requestDisallowInterceptTouchEvent(true);
        }

        return super.onTouchEvent(event);

    }


    /**
     * Without this call, only the ViewPager is kept from intercepting.
     */
    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;

    }
}
