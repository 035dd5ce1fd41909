/*
 * A SwipeRefreshLayout that tracks each gesture from its down point and stops intercepting once
 * the gesture is judged horizontal, so a child can handle sideways swipes while vertical pulls
 * still refresh.
 */
package com.midenix.peanut.view.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class HandleConfinctSwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * Minimum horizontal travel, in pixels for this device, before a move counts as a horizontal
     * swipe.
     */
    private final int touchSlop;// 系统认为的有效滑动距离

    private float downX;// 按下时位置

    private float downY;

    /**
     * Set once a gesture is judged horizontal; it keeps interception off for the rest of that
     * gesture.
     */
    private boolean horizontalSwipe;

    public HandleConfinctSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    //当子view正在处理水平滑动事件时,不拦截,把事件交给子view
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
            // ACTION_DOWN falls through to here, so each new gesture also clears the horizontal
            // flag before the parent sees it.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                horizontalSwipe = false;
                return super.onInterceptTouchEvent(ev);
            case MotionEvent.ACTION_MOVE:
                if (horizontalSwipe) {
                    return false;
                }
                float moveX = ev.getX();
                float moveY = ev.getY();

                float xDiff = Math.abs(moveX - downX);
                float yDiff = Math.abs(moveY - downY);
                /*判断如果是水平方向的就不拦截，如果是竖直方向的就交给父类处理*/
                if (xDiff > touchSlop && xDiff > yDiff) {
                    horizontalSwipe = true;
                    return false;
                } else {
                    horizontalSwipe = false;
                    return super.onInterceptTouchEvent(ev);
                }
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);

    }
}
