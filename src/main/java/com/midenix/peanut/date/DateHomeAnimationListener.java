/*
 * Hides the activity's loading view and shows its content view once an animation ends; the start
 * and repeat callbacks do nothing.
 */
package com.midenix.peanut.date;

import android.view.View;
import android.view.animation.Animation;

final class DateHomeAnimationListener implements Animation.AnimationListener {

	final DateHomeActivity activity;

	DateHomeAnimationListener(DateHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// GONE, not INVISIBLE, so the loading view stops taking layout space.
		activity.loadingView.setVisibility(View.GONE);
		activity.contentView.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

}
