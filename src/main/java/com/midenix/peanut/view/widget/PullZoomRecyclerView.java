package com.midenix.peanut.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

/**
 * Holds a RecyclerView (made by createWrapperView) and zooms its header: pulling down while the
 * list is at its top stretches the header container, and the zoom view with it; releasing
 * springs it back.
 */
public class PullZoomRecyclerView extends LinearLayout {

    /** The pull moves the header by half the finger's distance. */
    private static final float FRICTION = 2f;

    protected RecyclerView mRecyclerView;
    private View zoomView;
    private ViewGroup headerContainer;
    private int headerHeight;
    private float startY;
    private boolean zooming;
    private int touchSlop;
    private ValueAnimator springAnimator;

    public PullZoomRecyclerView(Context context) {
        super(context);
        init(context, null);
    }

    public PullZoomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRecyclerView = createWrapperView(context, attrs);
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The list this view wraps. Called from the constructor, so an override may not use its own
     * fields.
     */
    protected RecyclerView createWrapperView(Context context, AttributeSet attrs) {
        return new RecyclerView(context, attrs);
    }

    /**
     * The view scaled with the pull. When it is the header container itself, only the height
     * changes.
     */
    public void setZoomView(View zoomView) {
        this.zoomView = zoomView;
    }

    /**
     * The header whose height grows with the pull.
     */
    public void setHeaderContainer(ViewGroup headerContainer) {
        this.headerContainer = headerContainer;
    }

    private boolean canZoom() {
        return headerContainer != null && !mRecyclerView.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                zooming = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (canZoom() && ev.getY() - startY > touchSlop) {
                    zooming = true;
                    startY = ev.getY();
                    if (springAnimator != null && springAnimator.isRunning()) {
                        springAnimator.cancel();
                        startY -= (headerContainer.getHeight() - headerHeight) * FRICTION;
                    } else {
                        headerHeight = headerContainer.getHeight();
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!zooming) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int pull = (int) Math.max(0, (ev.getY() - startY) / FRICTION);
                setHeaderHeight(headerHeight + pull);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                zooming = false;
                springBack();
                return true;
            default:
                return true;
        }
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = headerContainer.getLayoutParams();
        lp.height = height;
        headerContainer.setLayoutParams(lp);
        if (zoomView != null && zoomView != headerContainer && headerHeight > 0) {
            float scale = (float) height / headerHeight;
            zoomView.setScaleX(scale);
            zoomView.setScaleY(scale);
        }
    }

    private void springBack() {
        ValueAnimator animator = ValueAnimator.ofInt(headerContainer.getHeight(), headerHeight);
        springAnimator = animator;
        animator.setDuration(200);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeaderHeight((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}
