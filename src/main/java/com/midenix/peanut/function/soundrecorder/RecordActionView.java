package com.midenix.peanut.function.soundrecorder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Round hold-to-record button. Pressing starts a recording and releasing completes it; the
 * listener hears both. With a countdown time set, the recording completes by itself when the time
 * runs out, and a ring shows the time used. The timing runs on the main looper, so it also works
 * for a view that only receives forwarded touches without being attached.
 */
public class RecordActionView extends View {

    private static final int IDLE_COLOR = Color.parseColor("#66b5f0");
    private static final int RECORDING_COLOR = Color.parseColor("#f63a1c");
    private static final int RING_COLOR = Color.parseColor("#cde7fa");

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringRect = new RectF();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private ActionListener actionListener;
    /** 0 means no time limit. */
    private long countDownTime;
    private long startTime;
    private boolean recording;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!recording) {
                return;
            }
            if (countDownTime > 0 && SystemClock.uptimeMillis() - startTime >= countDownTime) {
                onRecordComplete();
                return;
            }
            invalidate();
            handler.postDelayed(this, 50);
        }
    };

    public RecordActionView(Context context) {
        super(context);
        init();
    }

    public RecordActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        circlePaint.setStyle(Paint.Style.FILL);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(RING_COLOR);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public interface ActionListener {
        void onStartRecord();

        void onRecordComplete();
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Longest recording in milliseconds; the recording completes when it is reached.
     */
    public void setCountDownTime(long countDownTime) {
        this.countDownTime = countDownTime;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!recording) {
                    recording = true;
                    startTime = SystemClock.uptimeMillis();
                    handler.post(frame);
                    invalidate();
                    if (actionListener != null) {
                        actionListener.onStartRecord();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onRecordComplete();
                return true;
            default:
                return true;
        }
    }

    /**
     * Completes the running recording and tells the listener. Does nothing when not recording.
     */
    public void onRecordComplete() {
        if (!recording) {
            return;
        }
        stop();
        if (actionListener != null) {
            actionListener.onRecordComplete();
        }
    }

    /**
     * Ends the recording state without telling the listener; the caller completes it itself.
     */
    public void stop() {
        recording = false;
        handler.removeCallbacks(frame);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        if (radius <= 0) {
            return;
        }
        float ringWidth = radius * 0.08f;
        circlePaint.setColor(recording ? RECORDING_COLOR : IDLE_COLOR);
        canvas.drawCircle(cx, cy, radius * 0.75f, circlePaint);
        if (recording && countDownTime > 0) {
            float used = Math.min(1f, (SystemClock.uptimeMillis() - startTime) / (float) countDownTime);
            float r = radius - ringWidth;
            ringPaint.setStrokeWidth(ringWidth);
            ringRect.set(cx - r, cy - r, cx + r, cy + r);
            canvas.drawArc(ringRect, -90, 360 * used, false, ringPaint);
        }
    }
}
