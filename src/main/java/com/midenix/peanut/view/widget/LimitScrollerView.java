package com.midenix.peanut.view.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Vertical ticker over the rows of a LimitScrollAdapter. It shows as many rows as its fixed
 * height holds (one row when its height follows its content) and, while started, moves them up
 * one row every 3 seconds, going round the adapter's items. The adapter is read at each step, so
 * items that arrive after startScroll show up on their own.
 */
public class LimitScrollerView extends LinearLayout {

    private static final long PERIOD = 3000;
    private static final long DURATION = 500;

    private LimitScrollAdapter adapter;
    /** Position of the item in the top row. */
    private int first;
    private boolean started;
    /** Whether the last measure gave a fixed height. */
    private boolean heightFixed;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            scrollOneRow();
            postDelayed(this, PERIOD);
        }
    };

    public LimitScrollerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public LimitScrollerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public interface LimitScrollAdapter {
        int getCount();

        /**
         * A null view leaves that row out.
         */
        View getView(int position);
    }

    public void setDataAdapter(LimitScrollAdapter adapter) {
        this.adapter = adapter;
        first = 0;
        removeAllViews();
    }

    /**
     * Shows the rows and starts the ticker; a ticker already running starts over.
     */
    public void startScroll() {
        cancel();
        started = true;
        fill();
        postDelayed(step, PERIOD);
    }

    /**
     * Stops the ticker; the rows stay as they are.
     */
    public void cancel() {
        started = false;
        removeCallbacks(step);
    }

    /**
     * Rows that fit: the fixed height over the height of a row, at least one.
     */
    protected int visibleRows() {
        if (getChildCount() > 0 && getChildAt(0).getMeasuredHeight() > 0 && heightFixed) {
            int space = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
            return Math.max(1, space / getChildAt(0).getMeasuredHeight());
        }
        return 1;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getCount();
    }

    // Rows for the items from first on, plus one hidden below that scrolls in next.
    private void fill() {
        int visible = visibleRows();
        removeAllViews();
        int count = count();
        if (count == 0) {
            return;
        }
        first = first % count;
        int rows = Math.min(count, visible + 1);
        for (int i = 0; i < rows; i++) {
            addRow((first + i) % count);
        }
    }

    private void addRow(int position) {
        View row = adapter.getView(position);
        if (row != null) {
            addView(row);
        }
    }

    private void scrollOneRow() {
        final int count = count();
        if (count == 0) {
            removeAllViews();
            return;
        }
        // Everything fits: nothing to move, only the rows are brought up to date.
        if (getChildCount() == 0 || count <= visibleRows()) {
            if (getChildCount() != Math.min(count, visibleRows() + 1)) {
                fill();
            }
            return;
        }
        final View top = getChildAt(0);
        final int rowHeight = top.getHeight();
        ValueAnimator animator = ValueAnimator.ofFloat(0, -rowHeight);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float y = (Float) animation.getAnimatedValue();
                for (int i = 0; i < getChildCount(); i++) {
                    getChildAt(i).setTranslationY(y);
                }
                onRowMoved(top, rowHeight == 0 ? 1f : -y / rowHeight);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(top);
                for (int i = 0; i < getChildCount(); i++) {
                    getChildAt(i).setTranslationY(0);
                }
                first = (first + 1) % count;
                int rows = Math.min(count, visibleRows() + 1);
                for (int i = getChildCount(); i < rows; i++) {
                    addRow((first + i) % count);
                }
            }
        });
        animator.start();
    }

    /**
     * Called while the top row moves out; fraction goes from 0 to 1.
     */
    protected void onRowMoved(View leavingRow, float fraction) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        heightFixed = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY;
        // A height that follows the content covers the visible rows only; the row below is
        // clipped until it scrolls in.
        if (!heightFixed && getChildCount() > 0) {
            int rows = Math.min(visibleRows(), getChildCount());
            int height = getPaddingTop() + getPaddingBottom();
            for (int i = 0; i < rows; i++) {
                View child = getChildAt(i);
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                height += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            }
            setMeasuredDimension(getMeasuredWidth(), resolveSize(height, heightMeasureSpec));
        }
    }
}
