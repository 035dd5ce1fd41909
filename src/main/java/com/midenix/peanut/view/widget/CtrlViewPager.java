package com.midenix.peanut.view.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose touch paging can be stopped; setCurrentItem keeps working while stopped.
 */
public class CtrlViewPager extends ViewPager {

    private boolean stopViewPager;

    public CtrlViewPager(Context context) {
        super(context);
    }

    public CtrlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * true stops paging by touch, so the children get every gesture.
     */
    public void setStopViewPager(boolean stopViewPager) {
        this.stopViewPager = stopViewPager;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !stopViewPager && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return !stopViewPager && super.onInterceptTouchEvent(event);
    }
}
