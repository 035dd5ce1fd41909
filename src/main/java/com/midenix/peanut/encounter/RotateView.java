/*
 * Flips between two child layouts with a RotateAnimation about the view's center, hiding one child
 * and showing the other once the animation passes its midpoint. show, startAnimation and onClick
 * each start an animation and set the animating flag. interpolatedTime, called by the animation
 * with its progress, uses that flag so the swap in setHint runs once per animation. currentView
 * records which child the swap hides, and addViews must come first because the other methods
 * compare against both children.
 */
package com.midenix.peanut.encounter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class RotateView extends LinearLayout implements View.OnClickListener,
        RotateAnimation.InterpolatedTimeListener {

	private Context context;
	private LinearLayout firstLayout, secondLayout;
	private RotateAnimation rotateAnimation;
	private View currentView;
	private boolean animating;

	public RotateView(Context context) {
		super(context);
		this.context = context;
	}

	public RotateView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public void addViews(LinearLayout firstLayout, LinearLayout secondLayout) {
		this.firstLayout = firstLayout;
		this.secondLayout = secondLayout;
		// Both children fill this layout, and after the first swap only one of them is visible.
		this.addView(this.firstLayout, LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		this.addView(this.secondLayout, LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
	}

	/**
	 * Type 0 passes true and type 1 passes false to RotateAnimation; any other type starts nothing
	 * but still sets animating. currentView is not changed here, so the midpoint swap hides
	 * whichever child was last recorded.
	 */
	public void show(int type) {
		animating = true;
		RotateAnimation rotateAnimation = null;
		// The center is taken from the current size, so before the first layout both values are 0.
		float centerX = getWidth() / 2f;
		float centerY = getHeight() / 2f;
		if (type == 0) {
			rotateAnimation = new RotateAnimation(centerX, centerY, true);
		} else if (type == 1) {
			rotateAnimation = new RotateAnimation(centerX, centerY, false);
		}
		if (rotateAnimation != null) {
			rotateAnimation.setInterpolatedTimeListener(this);
			rotateAnimation.setFillAfter(true);
			startAnimation(rotateAnimation);
		}
	}

	public void startAnimation() {
		animating = true;
		float centerX = getWidth() / 2f;
		float centerY = getHeight() / 2f;
		// Kept in the field so stopAnimation can cancel it. show and onClick use local variables
		// that stopAnimation cannot reach.
		rotateAnimation = new RotateAnimation(centerX, centerY, false);
		rotateAnimation.setInterpolatedTimeListener(this);
		rotateAnimation.setFillAfter(true);
		startAnimation(rotateAnimation);
		// currentView flips after the animation starts. Trace: starting from null or the second
		// child it becomes the first, and the midpoint hides the first and shows the second; the
		// next call reverses this.
		if (currentView == firstLayout) {
			currentView = secondLayout;
		} else {
			currentView = firstLayout;
		}
	}

	public void stopAnimation() {
		if (rotateAnimation != null) {
			rotateAnimation.cancel();
		}
	}

	@Override
	public void onClick(View v) {

		animating = true;
		// The clicked child is the one hidden at the midpoint. The first child passes false and
		// the second passes true, and any other view starts no animation.
		currentView = v;
		RotateAnimation rotateAnimation = null;
		float centerX = getWidth() / 2f;
		float centerY = getHeight() / 2f;
		if (firstLayout == v) {
			rotateAnimation = new RotateAnimation(centerX, centerY, false);
		} else if (secondLayout == v) {
			rotateAnimation = new RotateAnimation(centerX, centerY, true);
		}
		if (rotateAnimation != null) {
			rotateAnimation.setInterpolatedTimeListener(this);
			rotateAnimation.setFillAfter(true);
			startAnimation(rotateAnimation);
		}
	}

	@Override
	public void interpolatedTime(float interpolatedTime) {
		// Swaps only on the first progress report past 0.5, then clears the flag so later reports
		// in the same animation do nothing.
		if (animating && interpolatedTime > 0.5f) {
			setHint();
			animating = false;
		}
	}

	public void setHint() {
		// No swap happens while this view is GONE, or when currentView is neither child, such as
		// null.
		if (getVisibility() != View.GONE) {
			if (currentView == firstLayout) {
				firstLayout.setVisibility(View.GONE);
				secondLayout.setVisibility(View.VISIBLE);
			} else if (currentView == secondLayout) {
				secondLayout.setVisibility(View.GONE);
				firstLayout.setVisibility(View.VISIBLE);
			}
		}
	}
}
