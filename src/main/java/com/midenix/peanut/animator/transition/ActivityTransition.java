package com.midenix.peanut.animator.transition;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;

/**
 * The enter side of ActivityTransitionLauncher: moves and scales the target view from the place
 * of the view the activity was launched from to its own place. Without a source place (or when
 * the activity is recreated) the view stays where it is, and the listener still hears the start
 * and the end of the animation.
 */
public class ActivityTransition {

    private static final long DURATION = 400;

    private final Intent intent;
    private Animator.AnimatorListener listener;
    private View toView;

    private ActivityTransition(Intent intent) {
        this.intent = intent;
    }

    public static ActivityTransition with(Intent intent) {
        return new ActivityTransition(intent);
    }

    public ActivityTransition enterListener(Animator.AnimatorListener listener) {
        this.listener = listener;
        return this;
    }

    public ActivityTransition to(View toView) {
        this.toView = toView;
        return this;
    }

    /**
     * Runs the animation once the target view has been laid out.
     */
    public ExitActivityTransition start(final Bundle savedInstanceState) {
        toView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                toView.getViewTreeObserver().removeOnPreDrawListener(this);
                runEnterAnimation(savedInstanceState == null && intent.hasExtra(ActivityTransitionLauncher.EXTRA_FROM_LEFT));
                return true;
            }
        });
        return new ExitActivityTransition();
    }

    private void runEnterAnimation(boolean fromSource) {
        if (fromSource && toView.getWidth() > 0 && toView.getHeight() > 0) {
            int[] location = new int[2];
            toView.getLocationOnScreen(location);
            int fromLeft = intent.getIntExtra(ActivityTransitionLauncher.EXTRA_FROM_LEFT, 0);
            int fromTop = intent.getIntExtra(ActivityTransitionLauncher.EXTRA_FROM_TOP, 0);
            int fromWidth = intent.getIntExtra(ActivityTransitionLauncher.EXTRA_FROM_WIDTH, 0);
            int fromHeight = intent.getIntExtra(ActivityTransitionLauncher.EXTRA_FROM_HEIGHT, 0);
            toView.setPivotX(0);
            toView.setPivotY(0);
            toView.setScaleX(fromWidth / (float) toView.getWidth());
            toView.setScaleY(fromHeight / (float) toView.getHeight());
            toView.setTranslationX(fromLeft - location[0]);
            toView.setTranslationY(fromTop - location[1]);
        }
        toView.animate()
                .setDuration(DURATION)
                .setInterpolator(new DecelerateInterpolator())
                .scaleX(1)
                .scaleY(1)
                .translationX(0)
                .translationY(0)
                .setListener(listener)
                .start();
    }
}
