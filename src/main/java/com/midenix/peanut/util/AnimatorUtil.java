/*
 * Static view-animation helpers: a pulse that scales a view up and back, a reset of every
 * transform property, and a pair of 500 ms translate animations. One slides a view down by its own
 * height and the other slides it back.
 */
package com.midenix.peanut.util;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.animation.TranslateAnimation;

/**
 * 动画管理类(包括显示回收，从底部上拉等动画)
 */
public class AnimatorUtil {
	// 缩放动画
	public static void scalePraiseView(View view) {
		// One pass scales 1 to 1.3 to 1 over 500 ms. Repeat count 1 with REVERSE plays it once
		// more, so the full pulse takes about 1000 ms.
		ObjectAnimator praiseAnimator = ObjectAnimator.ofPropertyValuesHolder(
				view, PropertyValuesHolder.ofFloat("scaleX", 1f, 1.3f, 1f),
				PropertyValuesHolder.ofFloat("scaleY", 1f, 1.3f, 1f));
		praiseAnimator.setDuration(500);
		praiseAnimator.setRepeatCount(1);
		praiseAnimator.setRepeatMode(ValueAnimator.REVERSE);
		praiseAnimator.start();
	}

	// 对动画的属性还原
	public static void clearAnimate(View view) {
		ViewCompat.setAlpha(view, 1f);
		ViewCompat.setScaleY(view, 1f);
		ViewCompat.setScaleX(view, 1f);
		ViewCompat.setTranslationY(view, 0f);
		ViewCompat.setTranslationX(view, 0f);
		ViewCompat.setRotation(view, 0f);
		ViewCompat.setRotationY(view, 0f);
		ViewCompat.setRotationX(view, 0f);
		// The pivot goes back to the centre using the measured size, so the view should already be
		// measured. Before layout both sizes are 0, which puts the pivot at the top-left corner.
		// Integer division rounds down, so a height of 101 gives a pivot of 50.
		view.setPivotY(view.getMeasuredHeight() / 2);
		ViewCompat.setPivotX(view, view.getMeasuredWidth() / 2);
		ViewCompat.animate(view).setInterpolator(null);
	}

	// 移到控件底部
	public static TranslateAnimation moveToViewBottom() {
		TranslateAnimation mHiddenAction = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
				TranslateAnimation.RELATIVE_TO_SELF, 1.0f);
		mHiddenAction.setDuration(500);
		return mHiddenAction;
	}

	// 移动到控件原来位置
	public static TranslateAnimation moveToViewLocation() {
		TranslateAnimation mHiddenAction = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
				TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
		mHiddenAction.setDuration(500);
		return mHiddenAction;
	}

}
