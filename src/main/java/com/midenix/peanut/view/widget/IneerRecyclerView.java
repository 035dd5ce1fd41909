/*
 * A RecyclerView placed inside a ScrollView that shares touch gestures with it. setParentScroll
 * records the outer ScrollView and adds a scroll listener, which stores the first completely
 * visible item position for linear layouts. While a finger moves, interception asks the ScrollView
 * to hold off. A release after a downward drag, with the list at its top, scrolls the ScrollView
 * to a position chosen by the drag length. Without setParentScroll, the touch handling behaves
 * like a plain RecyclerView.
 */
package com.midenix.peanut.view.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 嵌套在 ScrollView 中的 RecyclerView，协调与外层 ScrollView 的触摸事件和滚动
 */

public class IneerRecyclerView extends RecyclerView {

    /**
     * Set by the scroll listener. It starts at 0, so before any scroll the list counts as being at
     * its top.
     */
    private int firstVisiblePosition = 0;
    /**
     * Raw y of the first move in a gesture; 0 means it has not been recorded yet.
     */
    private float touchStartY;
    private ScrollView parentScrollView;

    /**
     * Each call adds another scroll listener on top of any earlier ones. Without this call,
     * firstVisiblePosition is never updated and the touch logic stays inactive.
     */
    public void setParentScroll (ScrollView scrollParent){
        parentScrollView = scrollParent;

        // These overrides only call the base versions, which log.
        addOnScrollListener(new OnRcvScrollListener() {
            @Override
            public void onTop() {
                super.onTop();
            }

            @Override
            public void onBottom() {
                super.onBottom();
            }
        });
    }

    public IneerRecyclerView(Context context) {
        super(context);
    }

    public IneerRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IneerRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
       // Without an outer ScrollView, interception works as in RecyclerView.
       if (null == parentScrollView){
           return super.onInterceptTouchEvent(event);
       }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A new gesture starts with the ScrollView free to intercept again.
            parentScrollView.requestDisallowInterceptTouchEvent(false);
            return super.onInterceptTouchEvent(event);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            parentScrollView.requestDisallowInterceptTouchEvent(false);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // While the finger moves, the ScrollView may not intercept, so the list receives the
            // drag; ACTION_UP lifts that block.
            parentScrollView.requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // The first move of the gesture sets the start point, because 0 serves as the unset
            // marker.
            if (touchStartY == 0) {
                touchStartY = event.getRawY();
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Acts only after a move while the first item is fully visible. A downward drag over 100px scrolls
            // the outer view to the top, a drag of 1 to 100px scrolls it to its own height, and
            // upward drags leave it alone. Example: from 500 to 650 is 150px, so the outer view
            // goes to 0.
            if (touchStartY != 0 && firstVisiblePosition == 0 && null != parentScrollView) {
                float touchEndY = event.getRawY();
                float deltaY = touchEndY - touchStartY;
                if (deltaY > 100) {
                    scrollParentTo(0);
                } else if (deltaY <= 100 && deltaY > 0) {
                    scrollParentTo(parentScrollView.getHeight());
                }
            }
            // Reset on every release so the next gesture records a fresh start.
            touchStartY = 0;
        }

        return super.onTouchEvent(event);
    }

    private void scrollParentTo(final int y){
        // AutoScrollView is scrolled through its own smoothScroll. Any other ScrollView is
        // scrolled by a task posted to this view's queue, so it runs after the current touch event
        // is handled.
        if (parentScrollView instanceof  AutoScrollView){
            ((AutoScrollView)parentScrollView).smoothScroll(y);
        }else {
            IneerRecyclerView.this.post(new Runnable() {
                @Override
                public void run() {
                    parentScrollView.smoothScrollTo(0,y);
                }
            });
        }
    }

    /**
     * An inner, non-static class, so it can write the outer view's firstVisiblePosition. It caches
     * the layout manager type on the first scroll, tracks the last and first visible positions,
     * and reports onBottom when scrolling stops at the end of the list.
     */
    public class OnRcvScrollListener extends OnScrollListener implements OnBottomListener {


        private String tag = this.getClass().getSimpleName();

        // 目前的滚动布局使用类型
        protected LAYOUT_MANAGER_TYPE layoutManagerType;

        // 最后一个的位置
        private int[] lastPositions;

        // 最后一个可见的item的位置
        private int lastVisibleItem;

        // 第一个完全可见的item的位置
        private int firstCompletelyVisibleItem;

        private int scrollState = RecyclerView.SCROLL_STATE_IDLE;
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

            // The type is detected once and cached. GridLayoutManager extends LinearLayoutManager,
            // so grid managers match the first test and take the LINEAR path.
            if (layoutManagerType == null) {
                if (layoutManager instanceof LinearLayoutManager) {
                    layoutManagerType = LAYOUT_MANAGER_TYPE.LINEAR;
                } else if (layoutManager instanceof GridLayoutManager) {
                    layoutManagerType = LAYOUT_MANAGER_TYPE.GRID;
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    layoutManagerType = LAYOUT_MANAGER_TYPE.STAGGERED_GRID;
                } else {
                    throw new RuntimeException(
                            "Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
                }
            }

            switch (layoutManagerType) {
                case LINEAR:
                    lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    firstCompletelyVisibleItem = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
                    // Only this branch feeds the outer view's touch logic.
                    firstVisiblePosition = firstCompletelyVisibleItem;
                    break;
                case GRID:
                    lastVisibleItem = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                    firstCompletelyVisibleItem = ((GridLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
                    break;
                case STAGGERED_GRID:
                    StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                    if (lastPositions == null) {
                        // The array is sized once from the span count and reused on every scroll.
                        lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                    }
                    staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
                    // Each span reports its own last visible position. For spans [7, 9],
                    // lastVisibleItem is 9 and firstCompletelyVisibleItem is 7.
                    lastVisibleItem = findMax(lastPositions);
                    firstCompletelyVisibleItem = findMin(lastPositions);
                    break;
            }

        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            this.scrollState = newState;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            // Fires when scrolling comes to rest with the last adapter item visible; with 20
            // items, lastVisibleItem 19 passes because 19 >= 19. lastVisibleItem comes from the
            // latest onScrolled call.
            if (visibleItemCount > 0
                    && this.scrollState == RecyclerView.SCROLL_STATE_IDLE
                    && lastVisibleItem >= totalItemCount - 1
                    ) {
                onBottom();
            }
        }

        @Override
        public void onBottom() {
            Log.d(tag, "is onBottom");
        }

        @Override
        public void onTop() {
            Log.d(tag, "is onTop");
        }

        private int findMax(int[] lastPositions) {
            // Starts from the first element, so the array must hold at least one value, which a
            // span count of one or more provides.
            int max = lastPositions[0];
            for (int value : lastPositions) {
                if (value > max) {
                    max = value;
                }
            }
            return max;
        }

        private int findMin(int[] lastPositions) {
            int min = lastPositions[0];
            for (int value : lastPositions) {
                if (value < min) {
                    min = value;
                }
            }
            return min;
        }

    }

    /**
     * The layout manager families the scroll listener handles.
     */
    public enum LAYOUT_MANAGER_TYPE {
        LINEAR,
        GRID,
        STAGGERED_GRID
    }

    public interface OnBottomListener {
        /**
         * 滚到底部监听
         */
        void onBottom();


        /**
         * 滚动到顶部监听
         */
        void onTop();
    }
}
