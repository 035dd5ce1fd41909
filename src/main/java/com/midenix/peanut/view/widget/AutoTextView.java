/*
 * A ViewSwitcher of single-line yellow TextViews that animates content changes with one-second
 * vertical transitions. The four FlipAnimation instances are built once. next and previous swap
 * which pair is installed, so callers choose the direction before switching content. The next pair
 * only slides, while the previous pair also rotates about the X axis. The next pair is installed
 * at construction.
 */
package com.midenix.peanut.view.widget;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Color;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;
import android.widget.ViewSwitcher;

public class AutoTextView extends ViewSwitcher implements ViewSwitcher.ViewFactory {

	/**
	 * Kept for makeView, which builds each child TextView with it.
	 */
	private Context context;
	private float textSize = 10;

	// save four different animations
	private Animation nextInAnimation;
	private Animation nextOutAnimation;
	private Animation previousInAnimation;
	private Animation previousOutAnimation;

	public AutoTextView(Context context) {
		this(context, null);
	}

	/**
	 * Registers this object as the factory, so ViewSwitcher calls makeView for its two children.
	 * It then builds all four animations and installs the next pair. The next pair has equal start
	 * and end angles (0 to 0), so it only slides. The previous pair rotates the incoming view from
	 * 90 to 0 degrees and the outgoing view from 0 to -90.
	 */
	public AutoTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// init view
		setFactory(this);
		// init animations
		nextInAnimation = createAnimation(0, 0, true, true);
		nextOutAnimation = createAnimation(0, 0, false, true);
		previousInAnimation = createAnimation(90, 0, true, false);
		previousOutAnimation = createAnimation(0, -90, false, false);

		setInAnimation(nextInAnimation);
		setOutAnimation(nextOutAnimation);
	}

	// builds a one-second flip between the given rotation angles
	private Animation createAnimation(float start, float end, boolean reverse,
			boolean turnUp) {
		Animation rotation = new FlipAnimation(start, end, reverse, turnUp);
		rotation.setDuration(1000);
		// With fillAfter off, the transform is dropped when the animation ends.
		rotation.setFillAfter(false);
		rotation.setInterpolator(new AccelerateInterpolator());

		return rotation;
	}

	/**
	 * Rotates about the X axis while shifting the camera vertically by up to one view height.
	 * reverse picks the direction of the shift: from a full height down to zero for an entering
	 * view, or from zero up to a full height for a leaving one. downward sets the sign of the
	 * shift.
	 */
	final class FlipAnimation extends Animation {
		private final float fromDegrees;
		private final float toDegrees;
		private final boolean reverse;
		private final boolean downward;
		private float centerY;
		private float centerX;
		private Camera camera;

		public FlipAnimation(float fromDegrees, float toDegrees,
				boolean reverse, boolean downward) {
			this.fromDegrees = fromDegrees;
			this.toDegrees = toDegrees;
			this.reverse = reverse;
			this.downward = downward;
		}

		@Override
		public void initialize(int width, int height, int parentWidth,
				int parentHeight) {
			super.initialize(width, height, parentWidth, parentHeight);
			camera = new Camera();
			// The pivot is the midpoint of the bottom edge, because centerY is the full height
			// rather than half of it.
			centerY = getHeight();
			centerX = getWidth() / 2;
		}

		@Override
		protected void applyTransformation(float interpolatedTime,
				Transformation t) {
			// Interpolates the angle linearly over the already-eased time. Example: from 90 to 0
			// at time 0.5 gives 45 degrees.
			final float degrees = fromDegrees
					+ (toDegrees - fromDegrees) * interpolatedTime;
			final float centerX = this.centerX;
			final float centerY = this.centerY;
			final Camera camera = this.camera;
			final int KEY = downward ? 1 : -1;

			final Matrix matrix = t.getMatrix();

			// Saving and restoring keeps each frame's translate and rotate from building up on the
			// camera.
			camera.save();

			if (reverse) {
				camera.translate(0, KEY * centerY * (interpolatedTime - 1), 0);
			} else {
				camera.translate(0, KEY * centerY * interpolatedTime, 0);
			}
			camera.rotateX(degrees);
			camera.getMatrix(matrix);
			camera.restore();

			// Moves the pivot to the origin around the camera transform, so the view rotates about
			// (centerX, centerY) instead of its top-left corner.
			matrix.preTranslate(-centerX, -centerY);
			matrix.postTranslate(centerX, centerY);
		}
	}

	@Override
	public View makeView() {
		TextView textView = new TextView(context);
		textView.setGravity(Gravity.CENTER_VERTICAL);
		textView.setTextSize(textSize);
		textView.setMaxLines(1);
		textView.setTextColor(Color.YELLOW);
		return textView;
	}

	/**
	 * Installs the rotating pair. It takes effect on the next content switch, and it reassigns
	 * only when the current animation differs.
	 */
	public void previous() {
		if (getInAnimation() != previousInAnimation)
			setInAnimation(previousInAnimation);
		if (getOutAnimation() != previousOutAnimation)
			setOutAnimation(previousOutAnimation);
	}

	public void next() {
		if (getOutAnimation() != nextOutAnimation)
			setOutAnimation(nextOutAnimation);
		if (getInAnimation() != nextInAnimation)
			setInAnimation(nextInAnimation);
	}

}
