package com.midenix.peanut.view.observablerecyclerView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView that reports its vertical scroll offset and its touches to
 * ObservableScrollViewCallbacks.
 */
public class ObservableRecyclerView extends RecyclerView implements Scrollable {

    private final List<ObservableScrollViewCallbacks> callbacksList = new ArrayList<>();
    private ViewGroup touchInterceptionViewGroup;
    private int prevScrollY;
    private int scrollYAtDown;
    private boolean firstScroll;
    private boolean dragging;

    public ObservableRecyclerView(Context context) {
        super(context);
    }

    public ObservableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        int scrollY = getCurrentScrollY();
        if (scrollY == prevScrollY) {
            return;
        }
        prevScrollY = scrollY;
        for (ObservableScrollViewCallbacks callbacks : callbacksList) {
            callbacks.onScrollChanged(scrollY, firstScroll, dragging);
        }
        firstScroll = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            dragging = false;
            onDown();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                firstScroll = false;
                if (touchInterceptionViewGroup != null) {
                    touchInterceptionViewGroup.requestDisallowInterceptTouchEvent(false);
                }
                int scrollY = getCurrentScrollY();
                ScrollState state = scrollY > scrollYAtDown ? ScrollState.UP
                        : scrollY < scrollYAtDown ? ScrollState.DOWN : ScrollState.STOP;
                for (ObservableScrollViewCallbacks callbacks : callbacksList) {
                    callbacks.onUpOrCancelMotionEvent(state);
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    // A down may reach both onInterceptTouchEvent and onTouchEvent; it is reported once.
    private void onDown() {
        if (dragging) {
            return;
        }
        dragging = true;
        firstScroll = true;
        scrollYAtDown = getCurrentScrollY();
        if (touchInterceptionViewGroup != null) {
            touchInterceptionViewGroup.requestDisallowInterceptTouchEvent(true);
        }
        for (ObservableScrollViewCallbacks callbacks : callbacksList) {
            callbacks.onDownMotionEvent();
        }
    }

    @Override
    public int getCurrentScrollY() {
        return computeVerticalScrollOffset();
    }

    @Override
    public void scrollVerticallyTo(int scrollY) {
        scrollBy(0, scrollY - getCurrentScrollY());
    }

    /**
     * The parent that could take over the drag; it is asked not to while a touch scrolls this
     * list.
     */
    @Override
    public void setTouchInterceptionViewGroup(ViewGroup viewGroup) {
        touchInterceptionViewGroup = viewGroup;
    }

    @Override
    @Deprecated
    public void setScrollViewCallbacks(ObservableScrollViewCallbacks listener) {
        callbacksList.clear();
        if (listener != null) {
            callbacksList.add(listener);
        }
    }

    @Override
    public void addScrollViewCallbacks(ObservableScrollViewCallbacks listener) {
        if (!callbacksList.contains(listener)) {
            callbacksList.add(listener);
        }
    }

    @Override
    public void removeScrollViewCallbacks(ObservableScrollViewCallbacks listener) {
        callbacksList.remove(listener);
    }

    @Override
    public void clearScrollViewCallbacks() {
        callbacksList.clear();
    }
}
