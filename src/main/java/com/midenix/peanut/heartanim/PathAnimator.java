/*
 * Animates one heart view per start call. The view is added to the parent at the configured size
 * and moved along a path from createPath. Over the configured duration it rotates, pops in scale
 * and fades out. A shared counter of running animations is passed to createPath, and the view
 * leaves its parent once its animation ends.
 */
package com.midenix.peanut.heartanim;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import java.util.concurrent.atomic.AtomicInteger;

public class PathAnimator extends AbstractPathAnimator {

	// UI线程Handler。
	private Handler handler = new Handler(Looper.getMainLooper());

	// 正在运行的动画数量
	private final AtomicInteger runningCount = new AtomicInteger(0);

	public PathAnimator(Config config) {
		super(config);
	}

	@Override
	public void start(final View heart, final ViewGroup parent) {
		// The heart stays in the parent only for the length of its animation.
		parent.addView(heart, new ViewGroup.LayoutParams(mConfig.heartWidth, mConfig.heartHeight));

		float rotation = randomRotation();

		Path path = createPath(runningCount, parent, 2);
		// 实现了飞行路径旋转的动画。
		final PathTransformAnimation heartAnimation = new PathTransformAnimation(path, rotation, parent, heart);
		heartAnimation.setDuration(mConfig.animDuration);
		heartAnimation.setInterpolator(new LinearInterpolator());
		heartAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				// Counted from start to end, so the next createPath call receives how many hearts
				// are still moving.
				runningCount.incrementAndGet();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Removal is posted to the main looper so it runs after this callback returns,
				// instead of changing the parent's children inside it.
				handler.post(new Runnable() {
					@Override
					public void run() {
						// 将View从父布局中移除
						parent.removeView(heart);
					}
				});
				runningCount.decrementAndGet();
			}
		});
		heartAnimation.setInterpolator(new LinearInterpolator());
		heart.startAnimation(heartAnimation);
	}

	static final class PathTransformAnimation extends Animation {

		private float rotation;

		// 用于沿路径取得位置的测量类。
		private PathMeasure measure;

		private float pathLength;

		private View heart;

		public PathTransformAnimation(Path path, float rotation, View parent, View heart) {
			super();
			measure = new PathMeasure(path, false);
			pathLength = measure.getLength();
			this.heart = heart;
			this.rotation = rotation;
			// Each new animation switches the parent to a hardware layer for drawing.
			parent.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		}

		@Override
		protected void applyTransformation(float percent, Transformation trans) {
			Matrix matrix = trans.getMatrix();
			// Only the position flag is used, so the matrix moves the view to the point pathLength
			// × percent along the path without turning it to follow the path.
			measure.getMatrix(pathLength * percent, matrix, PathMeasure.POSITION_MATRIX_FLAG);

			/**
			 * 0.000 → 0.067 缩放0.2 → 1.1
			 * 0.067 → 0.100 缩放1.1 → 1.0
			 */
			heart.setRotation(rotation * percent);
			// Rotation above grows linearly from 0 to the random angle; the scale stays 1.0 once
			// percent reaches 0.1.
			float sc = 1.0f;
			// percent*3000 < 200 means percent < 1/15; at percent 0.0333 this gives
			// 0.0333/0.0667*0.9+0.2 = 0.65.
			if (percent * 3000 < 200) {
				sc = (float) ((percent - 0.0) / (0.06666667014360428 - 0)
						* (1.100000023841858 - 0.200000002980232238) + 0.200000002980232238);
			} else if (percent * 3000 < 300) {
				sc = (float) ((percent - 0.06666667014360428) / (0.10000000149011612 - 0.06666667014360428)
						* (1.0 - 1.100000023841858) + 1.100000023841858);
			}
			heart.setScaleX(sc);
			heart.setScaleY(sc);
			// Opacity falls linearly from 1 at the start to 0 at the end.
			trans.setAlpha(1.0f - percent);
		}
	}
}
