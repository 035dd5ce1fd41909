/*
 * Shows a countdown bar and number that start ticking when the view is constructed. Each second
 * the progress goes up by one, the bar and text are updated, and the listener gets onProgress. On
 * the tick after progress reaches 90, onComplete fires and the ticker stops. setProgress can move
 * the counter, and ticking continues from the new value.
 */
package com.midenix.peanut.view.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalmerel.common.utils.LogUtil;
import com.midenix.peanut.R;

public class MeetWaitingLayout extends LinearLayout {
    private Handler handler = new Handler();
    private TextView countdownText;
    private OnCountDownListener listener;
    private int progress = 0;
    private ProgressBar progressBar;
    private long intervalMillis = 1000;

    public MeetWaitingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MeetWaitingLayout(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        View containerView = View.inflate(getContext(), R.layout.meet_waiting, this);
        countdownText = (TextView) containerView.findViewById(R.id.tv_countdown);
        progressBar = (ProgressBar) containerView.findViewById(R.id.bar);
        // Ticking starts in the constructor. A listener set right after creation still gets every
        // call, because the first tick comes one second later.
        start();
    }

    public void setOnCountDownListener(OnCountDownListener countDownListener) {
        listener = countDownListener;
    }

    /**
     * The limit is checked before the increment. Starting from 0, ticks 1 to 90 raise the progress
     * and tick 91, about 91 s in, fires onComplete.
     */
    private Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            if (progress >= 90) {
                if (listener != null) {
                    listener.onComplete();
                }
                stop();
            } else {
                LogUtil.i("progress", "progress = " + progress);
                progress++;
                progressBar.setProgress(progress);
                countdownText.setText("" + progress);
                if (listener != null)
                    listener.onProgress(progress);
                // Reposts itself to keep the one-second cadence until it reaches the limit or stop
                // is called.
                handler.postDelayed(this, intervalMillis);
            }
        }
    };

    public void start() {
        handler.postDelayed(tickRunnable, intervalMillis);
    }

    public void stop() {
        handler.removeCallbacks(tickRunnable);
    }

    public interface OnCountDownListener {
        public void onProgress(int progress);

        public void onComplete();
    }

    /**
     * Updates the display without notifying the listener.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
        if (countdownText != null) {
            countdownText.setText(String.valueOf(progress));
        }
    }

    public int getProgress() {
        return progress;
    }
}
