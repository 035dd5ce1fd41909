package com.midenix.peanut.encounter;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Half-second flip of a view around its vertical centre line, like turning a card over. At the
 * halfway point the view is edge-on; from there it is drawn turned back so its content never
 * shows mirrored, which lets the listener swap the content at halfway.
 */
public class RotateAnimation extends Animation {

    private static final long DURATION = 500;

    private final float centerX;
    private final float centerY;
    /** true turns the right edge away from the viewer, false the left edge. */
    private final boolean forward;
    private Camera camera;
    private InterpolatedTimeListener listener;

    public RotateAnimation(float centerX, float centerY, boolean forward) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.forward = forward;
        setDuration(DURATION);
    }

    /**
     * Receives the interpolated time of every frame, from 0 to 1.
     */
    public interface InterpolatedTimeListener {
        void interpolatedTime(float interpolatedTime);
    }

    public void setInterpolatedTimeListener(InterpolatedTimeListener listener) {
        this.listener = listener;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        if (listener != null) {
            listener.interpolatedTime(interpolatedTime);
        }
        float degrees = 180f * interpolatedTime;
        // Past halfway the back is shown as the front turned the other way.
        if (interpolatedTime > 0.5f) {
            degrees -= 180f;
        }
        if (!forward) {
            degrees = -degrees;
        }
        Matrix matrix = t.getMatrix();
        camera.save();
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
