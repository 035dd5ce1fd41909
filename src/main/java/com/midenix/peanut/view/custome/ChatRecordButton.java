package com.midenix.peanut.view.custome;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.function.soundrecorder.Recorder;

/**
 * Hold-to-talk button of the chat input. Pressing starts a recording, releasing ends it and hands
 * the file and its length in seconds to the listener. Releasing after sliding up above the button
 * cancels the recording. A recording stops by itself at 60 seconds.
 */
public class ChatRecordButton extends Button {

    private static final int MAX_SECONDS = 60;
    private static final int MIN_SECONDS = 1;

    private RecordEventListener recordEventListener;
    private Activity activity;
    private CharSequence normalText;
    private boolean recording;
    private boolean cancelZone;

    private final Runnable maxTimeReached = new Runnable() {
        @Override
        public void run() {
            if (recording) {
                finishRecord(false);
            }
        }
    };

    public ChatRecordButton(Context context) {
        super(context);
    }

    public ChatRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatRecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface RecordEventListener {
        void onStartRecord();

        void onFinishedRecord(String audioPath, int recordTime);
    }

    public void setRecordEventListener(RecordEventListener listener) {
        this.recordEventListener = listener;
    }

    /**
     * The activity asks for the microphone permission when it is missing.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecord();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (recording) {
                    boolean inCancelZone = event.getY() < 0;
                    if (inCancelZone != cancelZone) {
                        cancelZone = inCancelZone;
                        setText(cancelZone ? "松开手指，取消发送" : "松开 结束");
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (recording) {
                    finishRecord(cancelZone);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (recording) {
                    finishRecord(true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void startRecord() {
        Context context = activity != null ? activity : getContext();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            if (activity != null) {
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.RECORD_AUDIO}, 0);
            }
            return;
        }
        recording = true;
        cancelZone = false;
        normalText = getText();
        setPressed(true);
        setText("松开 结束");
        Recorder.getInstance().startRecording();
        postDelayed(maxTimeReached, MAX_SECONDS * 1000);
        if (recordEventListener != null) {
            recordEventListener.onStartRecord();
        }
    }

    /**
     * A cancelled or too short recording is dropped; otherwise the listener gets the file.
     */
    private void finishRecord(boolean cancel) {
        recording = false;
        removeCallbacks(maxTimeReached);
        setPressed(false);
        setText(normalText);
        Recorder.getInstance().stopRecording();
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
        if (recordEventListener != null) {
            recordEventListener.onFinishedRecord(Recorder.getInstance().sampleFile().getAbsolutePath(), seconds);
        }
    }
}
