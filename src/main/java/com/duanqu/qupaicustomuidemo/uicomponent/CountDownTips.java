package com.duanqu.qupaicustomuidemo.uicomponent;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 倒计时拍摄：显示 3、2、1，结束后开始录制。倒计时中拍摄按钮不可点
 */
public class CountDownTips {

    private static final int COUNT = 3;

    private final ImageView captureButton;
    private final TextView countText;
    private final View container;
    private final Activity activity;
    private final RecordSession recordSession;
    private final Handler handler = new Handler();
    private int remaining;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            remaining--;
            if (remaining > 0) {
                countText.setText(String.valueOf(remaining));
                handler.postDelayed(this, 1000);
            } else {
                finishCountDown();
                if (!activity.isFinishing()) {
                    recordSession.requestStart();
                }
            }
        }
    };

    public CountDownTips(ImageView captureButton, TextView countText, View container, Activity activity,
                         RecordSession recordSession) {
        this.captureButton = captureButton;
        this.countText = countText;
        this.container = container;
        this.activity = activity;
        this.recordSession = recordSession;
        container.setVisibility(View.GONE);
    }

    public boolean isCounting() {
        return remaining > 0;
    }

    public void start() {
        if (isCounting()) {
            return;
        }
        remaining = COUNT;
        countText.setText(String.valueOf(remaining));
        container.setVisibility(View.VISIBLE);
        captureButton.setEnabled(false);
        handler.postDelayed(tick, 1000);
    }

    /** Stops the countdown; recording does not start. */
    public void cancel() {
        handler.removeCallbacks(tick);
        if (isCounting()) {
            finishCountDown();
        }
    }

    private void finishCountDown() {
        remaining = 0;
        container.setVisibility(View.GONE);
        captureButton.setEnabled(true);
    }
}
