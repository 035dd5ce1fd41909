package com.duanqu.qupaicustomuidemo.uicomponent;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 时间轴：按时长比例画出每个片段（片段间留缝，选中待删的最后一段标红），最短时长处画一条标记，右端写出已录时长
 */
public class TimelineTimeLayout extends FrameLayout {

    private static final int GAP = 2;

    private final Paint clipPaint = new Paint();
    private final Paint selectedPaint = new Paint();
    private final Paint markPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int[] clipDurations = new int[0];
    private int maxDuration;
    private int minDuration;
    private boolean lastSelected;
    private String timeText = "";

    public TimelineTimeLayout(Context context) {
        this(context, null);
    }

    public TimelineTimeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        clipPaint.setColor(Color.parseColor("#ffc600"));
        selectedPaint.setColor(Color.parseColor("#f75555"));
        markPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** durations in ms */
    public void setClips(int[] clipDurations, int maxDuration, int minDuration, boolean lastSelected) {
        this.clipDurations = clipDurations;
        this.maxDuration = maxDuration;
        this.minDuration = minDuration;
        this.lastSelected = lastSelected;
        invalidate();
    }

    /** ms recorded */
    public void setTime(int duration) {
        timeText = String.format("%.1f秒", duration / 1000f);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (maxDuration > 0) {
            float left = 0;
            for (int i = 0; i < clipDurations.length; i++) {
                float right = left + (float) width * clipDurations[i] / maxDuration;
                boolean selected = lastSelected && i == clipDurations.length - 1;
                canvas.drawRect(left, 0, Math.max(left, right - GAP), height, selected ? selectedPaint : clipPaint);
                left = right;
            }
            float mark = (float) width * minDuration / maxDuration;
            canvas.drawRect(mark, 0, mark + GAP, height, markPaint);
        }
        canvas.drawText(timeText, width, height - textPaint.descent(), textPaint);
    }
}
