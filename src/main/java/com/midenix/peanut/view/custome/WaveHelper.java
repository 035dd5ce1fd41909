package com.midenix.peanut.view.custome;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

/**
 * Runs the wave of a WaveView: the shift goes round once a second until stopped.
 */
public class WaveHelper {

    private WaveView waveView;
    private ObjectAnimator shiftAnimator;

    public WaveHelper(WaveView waveView) {
        this.waveView = waveView;
    }

    /**
     * Starts the wave from shift 0. A wave already running keeps running.
     */
    public void start() {
        if (shiftAnimator != null && shiftAnimator.isRunning()) {
            return;
        }
        shiftAnimator = ObjectAnimator.ofFloat(waveView, "waveShiftRatio", 0f, 1f);
        shiftAnimator.setRepeatCount(ValueAnimator.INFINITE);
        shiftAnimator.setDuration(1000);
        shiftAnimator.setInterpolator(new LinearInterpolator());
        shiftAnimator.start();
    }

    /**
     * Stops the wave and puts it back at its starting shift.
     */
    public void stop() {
        cancel();
        waveView.setWaveShiftRatio(0f);
    }

    /**
     * Stops the wave where it stands.
     */
    public void cancel() {
        if (shiftAnimator != null) {
            shiftAnimator.cancel();
            shiftAnimator = null;
        }
    }
}
