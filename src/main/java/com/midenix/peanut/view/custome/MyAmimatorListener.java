package com.midenix.peanut.view.custome;

import android.animation.Animator;

/**
 * AnimatorListener with empty callbacks, so callers only write the ones they need.
 */
public abstract class MyAmimatorListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
