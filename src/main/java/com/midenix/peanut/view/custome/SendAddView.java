package com.midenix.peanut.view.custome;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.function.soundrecorder.Recorder;

/**
 * Panel under the chat input with a round hold-to-record button. While the button is held the
 * panel records and reports the elapsed seconds each second; sliding the finger above the button
 * marks the recording for cancelling, and releasing there drops it. A recording stops by itself at
 * 60 seconds.
 */
public class SendAddView extends FrameLayout {

    private static final int MAX_SECONDS = 60;
    private static final int MIN_SECONDS = 1;

    private SendAddViewListener listener;
    private TextView recordButton;
    private boolean recording;
    private boolean cancelZone;
    private int elapsedSeconds;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!recording) {
                return;
            }
            elapsedSeconds++;
            if (listener != null) {
                listener.updateTime(elapsedSeconds);
            }
            if (elapsedSeconds >= MAX_SECONDS) {
                finishRecord(false);
            } else {
                postDelayed(this, 1000);
            }
        }
    };

    public SendAddView(Context context) {
        super(context);
        initViews(context);
    }

    public SendAddView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public interface SendAddViewListener {
        /** The finger went down on the record button. */
        void onTouchRecord();

        /** The finger left the record button, whatever the outcome. */
        void stopTouchRecord();

        void onReordSuccess(long time, String audioPath);

        /** Seconds recorded so far. */
        void updateTime(int lastTime);

        /** true while releasing would cancel the recording. */
        void onRecordCancle(boolean flag);
    }

    public void setSendAddViewListener(SendAddViewListener listener) {
        this.listener = listener;
    }

    private void initViews(Context context) {
        int size = UIUtils.dip2px(100);
        recordButton = new TextView(context);
        recordButton.setGravity(Gravity.CENTER);
        recordButton.setText("按住说话");
        recordButton.setTextColor(Color.WHITE);
        recordButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.parseColor("#66b5f0"));
        recordButton.setBackgroundDrawable(circle);
        LayoutParams params = new LayoutParams(size, size, Gravity.CENTER);
        addView(recordButton, params);
        recordButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startRecord();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (recording) {
                            boolean inCancelZone = event.getY() < 0;
                            if (inCancelZone != cancelZone) {
                                cancelZone = inCancelZone;
                                recordButton.setText(cancelZone ? "松开取消" : "松开发送");
                                if (listener != null) {
                                    listener.onRecordCancle(cancelZone);
                                }
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (recording) {
                            finishRecord(cancelZone);
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        if (recording) {
                            finishRecord(true);
                        }
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
    }

    private void startRecord() {
        recording = true;
        cancelZone = false;
        elapsedSeconds = 0;
        recordButton.setText("松开发送");
        if (listener != null) {
            listener.onRecordCancle(false);
            listener.onTouchRecord();
            listener.updateTime(0);
        }
        Recorder.getInstance().startRecording();
        postDelayed(tick, 1000);
    }

    /**
     * A cancelled or too short recording is dropped; otherwise the listener gets the file.
     */
    private void finishRecord(boolean cancel) {
        recording = false;
        removeCallbacks(tick);
        recordButton.setText("按住说话");
        Recorder.getInstance().stopRecording();
        if (listener != null) {
            listener.stopTouchRecord();
            listener.onRecordCancle(false);
        }
        if (cancel) {
            Recorder.getInstance().reset();
            return;
        }
        int seconds = Recorder.getInstance().sampleLength();
        if (seconds < MIN_SECONDS || Recorder.getInstance().sampleFile() == null) {
            UIUtils.showToast("说话时间太短");
            Recorder.getInstance().reset();
            return;
        }
        if (listener != null) {
            listener.onReordSuccess(seconds, Recorder.getInstance().sampleFile().getAbsolutePath());
        }
    }
}
