/*
 * Turns a Gallery into a one-item-per-swipe pager. Each fling becomes a single left or right key
 * press instead of momentum scrolling, and touches are taken from children as soon as the finger
 * moves sideways.
 */
package com.midenix.peanut.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

public class PagerGallery extends Gallery {


    public PagerGallery(Context context) {
        super(context);
    }

    public PagerGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PagerGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Velocity is ignored. If the finger ended right of where it started (for example, x from 50
     * to 200), DPAD_LEFT moves to the previous item; otherwise, including equal x, DPAD_RIGHT
     * moves to the next. Returning true marks the fling as handled.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        boolean toLeft = e2.getX() > e1.getX();
        int key;
        if (toLeft) {
            key = KeyEvent.KEYCODE_DPAD_LEFT;
        } else {
            key = KeyEvent.KEYCODE_DPAD_RIGHT;
        }
        onKeyDown(key, null);
        return true;
    }


    float touchDownX = 0;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercept = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                // Feeds the down event to the Gallery's own touch handling, so its gesture
                // tracking has a start point if it intercepts later. The down itself is not
                // intercepted, so children still receive it.
                super.onTouchEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // Intercepts once the finger is 1 pixel or more from the down position. From x
                // 100, a move to 100.5 is left to the child, while a move to 101 is taken.
                intercept = Math.abs(touchDownX - event.getX()) >= 1;
                break;
        }
        return intercept;
    }
}
