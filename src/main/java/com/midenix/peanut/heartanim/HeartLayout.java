/*
 * Spawns floating heart images inside a relative layout. A touch-down can record the screen point,
 * and playDefault schedules batches of addHeart calls on the view's message queue, 300 ms apart.
 * Each addHeart call builds a fresh PathAnimator from the layout's styled attributes and the
 * picture size. It then hands that animator a new ImageView to move along a path. pointX, pointY
 * and newPointXy are shared by touch handling, the setters and the scheduled batches.
 */
package com.midenix.peanut.heartanim;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;

import java.util.Random;

public class HeartLayout extends RelativeLayout {

	/**
	 * Kept from the constructor so addHeart can read the HeartLayout styled attributes later; it
	 * stays null with the one-argument constructor.
	 */
	private AttributeSet attrs = null;

	private int defStyle = 0;

	private AbstractPathAnimator animator;

	public HeartLayout(Context context) {
		super(context);
	}

	public HeartLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.attrs = attrs;
	}

	public HeartLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.attrs = attrs;
		this.defStyle = defStyle;
	}

	/**
	 * Raw screen coordinates used as the spawn point; scheduled batches read them when they run,
	 * not when they are posted.
	 */
	public float pointX;
	public float pointY;
	/**
	 * While true, each touch-down overwrites the spawn point and playDefault() sends nine hearts
	 * in three batches; while false, the point changes only through the setters.
	 */
	boolean newPointXy = true;

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (newPointXy) {
				pointX = event.getRawX();
				pointY = event.getRawY();
			}
			break;

		default:
			break;
		}

		// The event is passed on so the layout keeps its normal touch handling; recording the
		// point never consumes it.
		return super.onTouchEvent(event);
	}

	public AbstractPathAnimator getAnimator() {
		return animator;
	}

	public void setAnimator(AbstractPathAnimator animator) {
		// Hearts still on screen from the previous animator are removed before the animator is
		// swapped.
		this.clearAnimation();
		this.animator = animator;
	}

	@Override
	public void clearAnimation() {
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).clearAnimation();
		}
		// Removes every child view, so anything else placed in this layout goes too.
		removeAllViews();
	}

	public void addHeart(int drawableId, final float x, final float y) {

		// A zero id means no picture. setPic fills every slot with zero when given an array of the
		// wrong length, so those picks add nothing.
		if (drawableId == 0)
			return;

		// The bitmap is decoded only to size the heart view.
		Bitmap drawable = BitmapFactory.decodeResource(getResources(), drawableId);
		// Random offset to the left of x: nextInt(100) gives 0..99, so for x = 500 the left edge
		// lands between 300 and 399.
		int left = (int) x + new Random().nextInt(100) - 200;
		int width = drawable.getWidth();
		int height = drawable.getWidth();

		final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.HeartLayout, defStyle, 0);
		AbstractPathAnimator.Config config = AbstractPathAnimator.Config.fromTypeArray(typedArray, x, y, left, width, height);
		// A new animator per heart replaces the field, so getAnimator returns the one made by the
		// latest call.
		animator = new PathAnimator(config);

		// Config must have read all its values by this point, because a recycled TypedArray may
		// not be used again.
		typedArray.recycle();

		ImageView heart = new ImageView(getContext());
		heart.setImageResource(drawableId);
		animator.start(heart, this);

	}

	private int[] pics = new int[]{
		R.drawable.colorheart_1,
		R.drawable.colorheart_2,
		R.drawable.colorheart_3,
		R.drawable.colorheart_4,
		R.drawable.colorheart_5,
		R.drawable.colorheart_6,
		R.drawable.colorheart_7,
		R.drawable.colorheart_8,
		R.drawable.colorheart_9,
		R.drawable.colorheart_10,
		R.drawable.colorheart_11,
		R.drawable.colorheart_12,
		R.drawable.colorheart_13,
		R.drawable.colorheart_14,
		R.drawable.colorheart_15,
		R.drawable.colorheart_16,
		R.drawable.colorheart_17,
		R.drawable.colorheart_18,
		R.drawable.colorheart_19,
		R.drawable.colorheart_20,
		R.drawable.colorheart_21,
		R.drawable.colorheart_22,
		R.drawable.colorheart_23,
		R.drawable.colorheart_24,
		R.drawable.colorheart_25,
		R.drawable.colorheart_26,
		R.drawable.colorheart_27,
		R.drawable.colorheart_28
	};

	/**
	 * Always replaces pics with an 18-slot array; input of any other length leaves all slots at
	 * zero, so later plays add no hearts.
	 */
	public void setPic(int[] newPic) {
		pics = new int[18];
		if (newPic.length != 18) {
			for (int i = 0; i < pics.length; i++) {
				pics[i] = 0;
			}
		} else {
			for (int i = 0; i < newPic.length; i++) {
				pics[i] = newPic[i];
			}
		}
	}

	/**
	 * Shared by every scheduled batch to pick pictures.
	 */
	Random random = new Random();

	public void playDefault() {

		// Turns the recorded raw y into a distance from the screen bottom; it is captured once
		// here, while pointX is read again by each batch.
		final float screenBottom = UIUtils.getScreenHeight() - pointY;

		if (!newPointXy) {

			// Five single hearts at 0, 300, 600, 900 and 1200 ms, each picked from the first 18
			// entries of pics.
			for (int i = 0; i < 5; i++) {
				postDelayed(new Runnable() {
					@Override
					public void run() {
						addHeart(pics[random.nextInt(18)], pointX, screenBottom);
					}
				}, i * 300);
			}

		} else {
			// Three batches of three hearts at 0, 300 and 600 ms, nine in all, picked from the
			// whole array.
			for (int i = 0; i < 3; i++) {
				postDelayed(new Runnable() {
					@Override
					public void run() {
						addHeart(pics[random.nextInt(pics.length)], pointX, screenBottom);
						addHeart(pics[random.nextInt(pics.length)], pointX, screenBottom);
						addHeart(pics[random.nextInt(pics.length)], pointX, screenBottom);
					}
				}, i * 300);
			}
		}

	}

	/**
	 * Unlike the no-argument form, y is used as given rather than measured from the screen bottom,
	 * and the point is stored for later calls.
	 */
	public void playDefault(float x, float y) {

		pointX = x;
		pointY = y;

		// Six batches of three smiling faces, 18 in all, posted 0 to 1500 ms ahead.
		for (int i = 0; i < 6; i++) {
			postDelayed(new Runnable() {
				@Override
				public void run() {
					addHeart(R.drawable.smilling_face, pointX, pointY);
					addHeart(R.drawable.smilling_face, pointX, pointY);
					addHeart(R.drawable.smilling_face, pointX, pointY);
				}
			}, i * 300);
		}

	}

	public void setPointX(int x) {
		pointX = x;
	}

	public void setPointY(int y) {
		pointY = y;
	}

	/**
	 * Set this to false before playDefault() to use a point given through setPointX and setPointY
	 * instead of the last touch.
	 */
	public void setNewPointXy(boolean newPointXy) {
		this.newPointXy = newPointXy;
	}

}
