/*
 * Draws a centred row of identical dots from a single drawable and marks one as selected through
 * the drawable's selected state. The setters for count, selection, drawable and spacing can be
 * called from any thread. Layout requests are posted to the main thread, and redraws use
 * invalidate or postInvalidate depending on the calling thread. onMeasure sizes the view to fit
 * the dots when it is not given an exact size, and onDraw lays them out with the same 4dp dot
 * size.
 */
package com.midenix.peanut.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.dalmerel.common.utils.UIUtils;

public class IndicatorView extends View {
    private Drawable indicatorDrawable;
    private int count;
    /**
     * Pixel gap between adjacent dots.
     */
    private int interval;
    /**
     * -1 means no dot is selected.
     */
    private int selectedIndex = -1;
    public IndicatorView(Context context) {
        super(context);
    }

    public void setCount(int count) {
        // Negative counts are treated as zero, and onDraw then draws nothing.
        if (count <= 0){
            count = 0;
        }
        // Only a real change triggers a new layout and a redraw.
        if (count != this.count){
            this.count = count;
            requestLayoutOnMainThread();
            refresh();
        }
    }

    public void setSelection(int selection) {
        if (selection != selectedIndex){
            selectedIndex = selection;
            refresh();
        }
    }

    public void setIndicatorDrawable(Drawable drawable) {
        indicatorDrawable = drawable;
        requestLayoutOnMainThread();
        refresh();
    }

    public void setInterval(int interval) {
        if (interval != this.interval){
            this.interval = interval;
            requestLayoutOnMainThread();
            refresh();
        }
    }

    private void refresh(){
        // invalidate is only allowed on the main thread, so other threads fall back to
        // postInvalidate.
        if (UIUtils.isOnMainThread()){
            invalidate();
        }else {
            postInvalidate();
        }
    }

    private void requestLayoutOnMainThread() {
        // requestLayout is sent to the main thread so the setters can be called from worker
        // threads.
        UIUtils.runInMainThread(new Runnable() {
            @Override
            public void run() {
                requestLayout();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mwMode = MeasureSpec.getMode(widthMeasureSpec);
        int mhMode = MeasureSpec.getMode(heightMeasureSpec);
        int mwSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int mhSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        int width = mwSpecSize;
        int height = mhSpecSize;
        if (mwMode != MeasureSpec.EXACTLY) {
            // Fits count dots of 4dp plus count - 1 gaps; a dot adds width only when a drawable is
            // set. For example, if 4dp is 12px, 3 dots with interval 10 and no padding give 36 +
            // 20 = 56px.
            width = getPaddingLeft() + (indicatorDrawable == null ? 0 : UIUtils.dip2px(4)) * count + interval * (count-1) + getPaddingRight();
            if (mwMode == MeasureSpec.AT_MOST){
                // AT_MOST caps the fitted width at the offered size, while UNSPECIFIED keeps it as
                // computed.
                width = Math.min(width, mwSpecSize);
            }
        }
        if (mhMode != MeasureSpec.EXACTLY) {
            // The height is one dot plus padding, or just the padding when there is no drawable.
            height = getPaddingTop() + (indicatorDrawable != null ? UIUtils.dip2px(4) : 0) + getPaddingBottom();
            if (mhMode == MeasureSpec.AT_MOST){
                height = Math.min(height, mhSpecSize);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indicatorDrawable != null && count != 0){
            int indicatorWidth = UIUtils.dip2px(4);
            int indicatorHeight = UIUtils.dip2px(4);
            // Half of the leftover width goes on each side, which centres the row. In a 100px view
            // holding the 56px row above, each side gets 22px.
            int spaceWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - count * indicatorWidth - interval * (count - 1)) / 2;
            int spaceHeight = (getHeight() - getPaddingTop() - getPaddingBottom() - indicatorHeight) / 2;
            int left = spaceWidth + getPaddingLeft();
            int top = spaceHeight + getPaddingTop();
            int right = getRight() - getPaddingRight();
            int bottom = getBottom() - getPaddingBottom();
            for (int i = 0; i < count; i++) {
                // Bounds are clamped so a dot does not extend past the right and bottom limits.
                indicatorDrawable.setBounds(left, top, Math.min(left + indicatorWidth, right),
                        Math.min(top + indicatorHeight, bottom));
                if (i == selectedIndex) {
                    // The selected dot gets state_selected, so a state-list drawable can render it
                    // differently from the others.
                    indicatorDrawable.setState(new int[] { android.R.attr.state_selected });
                } else {
                    indicatorDrawable.setState(null);
                }
                indicatorDrawable.draw(canvas);
                // Advance by one dot plus one gap.
                left += indicatorWidth + interval;
            }
        }
    }
}
