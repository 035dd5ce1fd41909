package com.midenix.peanut.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Announcement ticker: like LimitScrollerView, but it always shows a single row, and the row
 * fades out as it moves up.
 */
public class LimitScrollerView2 extends LimitScrollerView {

    public LimitScrollerView2(Context context) {
        super(context);
    }

    public LimitScrollerView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int visibleRows() {
        return 1;
    }

    @Override
    protected void onRowMoved(View leavingRow, float fraction) {
        leavingRow.setAlpha(1f - fraction);
    }
}
