package com.midenix.peanut.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.midenix.peanut.view.custome.TabIndictor;

/**
 * 嵌套在外层 ScrollView 中的 ScrollView。外层先滚动，直到标签栏到达外层顶部；之后由本 View 滚动。
 * 本 View 已在顶部时继续下拉，则交还外层。
 */
public class IneerScrollView extends ObservableScrollView {

    private ScrollView parentScrollView;
    private TabIndictor parentTabIndictor;
    private float lastY;

    public IneerScrollView(Context context) {
        super(context);
    }

    public IneerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IneerScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * null leaves this view scrolling on its own.
     */
    public void setParentScrollView(ScrollView parentScrollView) {
        this.parentScrollView = parentScrollView;
    }

    /**
     * The tab bar inside the outer view; without one the outer view never gets the drag first.
     */
    public void setParentTabIndictor(TabIndictor parentTabIndictor) {
        this.parentTabIndictor = parentTabIndictor;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (parentScrollView != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastY = ev.getRawY();
                    parentScrollView.requestDisallowInterceptTouchEvent(tabPinned());
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dy = ev.getRawY() - lastY;
                    lastY = ev.getRawY();
                    boolean pullingDownAtTop = dy > 0 && getScrollY() == 0;
                    parentScrollView.requestDisallowInterceptTouchEvent(tabPinned() && !pullingDownAtTop);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    parentScrollView.requestDisallowInterceptTouchEvent(false);
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // True once the tab bar has reached the top of the outer view.
    private boolean tabPinned() {
        if (parentTabIndictor == null) {
            return true;
        }
        int[] tabLocation = new int[2];
        int[] parentLocation = new int[2];
        parentTabIndictor.getLocationOnScreen(tabLocation);
        parentScrollView.getLocationOnScreen(parentLocation);
        return tabLocation[1] <= parentLocation[1];
    }
}
