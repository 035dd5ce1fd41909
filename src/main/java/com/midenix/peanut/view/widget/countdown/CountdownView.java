package com.midenix.peanut.view.widget.countdown;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Shows the time left as HH:mm:ss, counting down each second. When the time is up it shows
 * 00:00:00 and tells the listener.
 */
public class CountdownView extends TextView {

    private long endTime;
    private boolean running;
    private OnCountdownEndListener onCountdownEndListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            long left = endTime - SystemClock.elapsedRealtime();
            if (left <= 0) {
                running = false;
                showTime(0);
                if (onCountdownEndListener != null) {
                    onCountdownEndListener.onEnd(CountdownView.this);
                }
                return;
            }
            showTime(left);
            // The next tick comes when the shown second changes.
            postDelayed(this, left % 1000 == 0 ? 1000 : left % 1000);
        }
    };

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        this.onCountdownEndListener = listener;
    }

    /**
     * Counts down from millis; a countdown already running starts over. The time shows at once and
     * the first tick comes from the message queue, so a time of 0 or less ends only after the
     * caller has set its listener and, in a list, finished its layout.
     */
    public void start(long millis) {
        stop();
        endTime = SystemClock.elapsedRealtime() + millis;
        running = true;
        showTime(Math.max(millis, 0));
        post(tick);
    }

    /**
     * Stops counting; the time shown stays and the listener is not told.
     */
    public void stop() {
        running = false;
        removeCallbacks(tick);
    }

    private void showTime(long millis) {
        // Rounded up, so the last second shows 00:00:01 rather than 00:00:00.
        long seconds = (millis + 999) / 1000;
        setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }
}
