/*
 * Draws a circular progress ring with a gap at the bottom. The ring fills clockwise as seconds
 * pass toward totalSecond, with a light bitmap riding its tip, "0" and total labels under the two
 * ends, and two centred child TextViews for the seconds count and a status line. The constructor
 * reads attributes that fix the colours, stroke width, total and sweep, and derives startAngle
 * from them. setCurrentSecond sets the starting point and starts a CountDownTimer, whose callbacks
 * write progressAngle and currentSecond, refresh the seconds text and invalidate, while onDraw
 * reads those fields each frame. When the timer ends the ring snaps to full and the finish
 * listener is called.
 */
package com.midenix.peanut.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;

public class MeetCircleProgressView extends FrameLayout {

	public interface OnFinishListener {
		void onFinish();
	}

	OnFinishListener finishListener;

	/**
	 * Both are filled from getWidth/getHeight at the start of every onDraw, in pixels.
	 */
	private int viewWidth;//圆的直径
	private int viewHeight;//圆的直径

	/**
	 * Inset in raw pixels between the view edge and the centre line of the ring stroke.
	 */
	private  int ringPadding = 15;//外圈的边距

	/**
	 * Recomputed in each onDraw; the end labels are placed on this radius, just inside the stroke,
	 * while the light uses ringRadius + arcWidth / 2.
	 */
	private int ringRadius = 0;

	private float arcWidth;//圆圈的宽度

	private int underTextSize = UIUtils.dip2px(16);

	private int underTextMargin = UIUtils.dip2px(10);

	private Paint textPaint;

	private TextView secondTextView;
	/**
	 * Both sizes are in dip, applied as spans by setSecondText, and take effect only on its next
	 * call.
	 */
	private int secondTextSize = 50;//最大数字的大小
	private int secondWordSize = 23;//秒单位的大小

	private TextView notifyTextView;

	/**
	 * Degrees of the filled arc measured from startAngle, from 0 up to the full sweep.
	 */
	float progressAngle = 0;

	/**
	 * 当前秒数
	 */
	int currentSecond = 0;
	int totalSecond;
	private int startAngle;
	private int maxSweep;
	int sweepAngle;

	private int bgArcColor;
	private int progressColor;
	private int textColor;
	private int bitmapTintColor;
	private Paint progressArcPaint;
	private Paint bgArcPaint;
	private Paint bitmapPaint;
	private boolean showSecondText;

	private Bitmap lightBitmap;
	private int lightWidth;//光的宽度
	private int lightHeight;//光的高度

	private CountDownTimer countDownTimer;

	public MeetCircleProgressView(Context context) {
		this(context, null);
	}

	public MeetCircleProgressView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MeetCircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		setWillNotDraw(false);

		// The loop visits only attributes that are set, so any attribute left out keeps its
		// field's Java default, such as 0 for maxSweep or totalSecond.
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MeetCircleProgressView, defStyleAttr, 0);
		final int N = a.getIndexCount();
		for (int i = 0; i < N; ++i) {
			int attr = a.getIndex(i);
			switch (attr) {
				// The case values are indices into R.styleable.MeetCircleProgressView, so their
				// order must match that declaration.
				case 0:
					totalSecond = a.getInt(attr, 90);
					break;
				case 1:
					bgArcColor = a.getColor(attr, Color.BLACK);
					break;
				case 2:
					bitmapTintColor = a.getColor(attr, Color.WHITE);
					break;
				case 3:
					progressColor = a.getColor(attr, Color.WHITE);
					break;
				case 4:
					arcWidth = a.getDimension(attr, 5);
					break;
				case 5:
					textColor = a.getColor(attr, Color.BLACK);
					break;
				case 6:
					showSecondText = a.getBoolean(attr, true);
					break;
				case 7:
					maxSweep = a.getInt(attr, 270);
					break;
				default:
					break;
			}
		}

		secondTextView = new TextView(context);
		secondTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 50);
		secondTextView.setTextColor(textColor);
		secondTextView.setText(currentSecond + "s");
		LayoutParams secondParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		secondParams.gravity = Gravity.CENTER_HORIZONTAL;
		secondParams.setMargins(0, UIUtils.dip2px(40), 0, 0);
		addView(secondTextView, secondParams);


		notifyTextView = new TextView(context);
		notifyTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		notifyTextView.setTextColor(Color.parseColor("#e5e5e5"));
		notifyTextView.setText("偶遇中...");
		LayoutParams notifyParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		notifyParams.gravity = Gravity.CENTER_HORIZONTAL;
		notifyParams.setMargins(0, UIUtils.dip2px(110), 0, 0);
		addView(notifyTextView, notifyParams);

		if (showSecondText) {
			secondTextView.setVisibility(VISIBLE);
		} else {
			secondTextView.setVisibility(GONE);
		}

		// startAngle is in Canvas degrees, clockwise from 3 o'clock; with maxSweep 270 it is (360
		// - 270) / 2 + 90 = 135, so the arc runs from 135 to 405 (45) and the 90-degree gap is
		// centred at the bottom.
		startAngle = (360 - maxSweep) / 2 + 90;
		sweepAngle = maxSweep;

		// The bitmap's size is later used as the rotation pivot and to centre it on the ring.
		lightBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.tenor_light);
		lightWidth = lightBitmap.getWidth();
		lightHeight = lightBitmap.getHeight();

		// Replaces the plain "0s" text with the two-size spanned form.
		setSecondText(0);

		// Both arc paints use round caps, so each arc end reaches half a stroke width past its
		// angle.
		bgArcPaint = new Paint();
		bgArcPaint.setColor(bgArcColor);
		bgArcPaint.setStrokeWidth(arcWidth);
		bgArcPaint.setStyle(Paint.Style.STROKE);
		bgArcPaint.setStrokeCap(Paint.Cap.ROUND);
		bgArcPaint.setAntiAlias(true);

		progressArcPaint = new Paint();
		progressArcPaint.setColor(progressColor);
		progressArcPaint.setStrokeWidth(arcWidth);
		progressArcPaint.setStyle(Paint.Style.STROKE);
		progressArcPaint.setStrokeCap(Paint.Cap.ROUND);
		progressArcPaint.setAntiAlias(true);

		bitmapPaint = new Paint();
		bitmapPaint.setColor(bitmapTintColor);
		bitmapPaint.setAntiAlias(true);

		textPaint = new Paint();
		textPaint.setColor(textColor);
		textPaint.setAntiAlias(true);
		textPaint.setTextSize(underTextSize);


	}



	@Override protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		viewWidth = getWidth();
		viewHeight = getHeight();

		// Example: width 300, padding 15 and arcWidth 10 give 300 / 2 - 15 - 5 = 130, so
		// ringRadius + arcWidth / 2 = 135, which for a square view is half of drawRect's width,
		// the stroke's centre line.
		ringRadius = (int) (viewWidth / 2 - ringPadding - arcWidth / 2);

		RectF drawRect = new RectF(ringPadding, ringPadding, viewWidth - ringPadding, viewHeight - ringPadding);

		// The background arc always covers the full sweep; the progress arc is drawn over it from
		// the same start.
		canvas.drawArc(drawRect, startAngle, sweepAngle, false, bgArcPaint);


		canvas.drawArc(drawRect, startAngle, progressAngle, false, progressArcPaint);


		Matrix matrix = new Matrix();
		// The bitmap is turned about its own centre by progressAngle - maxSweep / 2 (-135 degrees
		// at the start for a 270 sweep). It is then moved so its centre lands on the stroke at
		// angle startAngle + progressAngle; the sin/cos form with the -90 shift gives the same
		// point as cos/sin of the Canvas angle, with 3.14 approximating pi.
		matrix.postRotate(progressAngle - maxSweep / 2, lightWidth / 2, lightHeight / 2);
		matrix.postTranslate((float) (viewWidth / 2 - Math.sin((progressAngle + startAngle - 90) * 3.14 / 180) * (ringRadius + arcWidth / 2) - lightWidth / 2),
				(float) (viewHeight / 2 + Math.cos((progressAngle + startAngle - 90) * 3.14 / 180) * (ringRadius + arcWidth / 2) - lightHeight / 2));
		canvas.drawBitmap(lightBitmap, matrix, bitmapPaint);


		// The "0" label sits below the start end: x is that end's point on ringRadius nudged left
		// by a quarter of the text size, and the baseline is one text size plus underTextMargin
		// lower.
		canvas.drawText("0", (float) (viewWidth / 2 - Math.sin(((startAngle - 90)) * 3.14 / 180) * ringRadius) - underTextSize / 4,
				(float) (viewHeight / 2 + Math.cos(((startAngle - 90)) * 3.14 / 180) * ringRadius) + underTextSize + underTextMargin, textPaint);


		// The total label takes x from the end angle but y from the start angle; because the gap
		// is centred at the bottom, both ends are at the same height.
		canvas.drawText(totalSecond + "", (float) (viewWidth / 2 - Math.sin(((startAngle + sweepAngle - 90)) * 3.14 / 180) * ringRadius) - underTextSize / 2,
				(float) (viewHeight / 2 + Math.cos(((startAngle - 90)) * 3.14 / 180) * ringRadius) + underTextSize + underTextMargin, textPaint);


	}

	/**
	 * Example: 7 gives "7s", with "7" at secondTextSize dip and "s" at secondWordSize dip;
	 * indexOf("s") finds the unit because the number part has no letters.
	 */
	final void setSecondText(int second) {
		if (secondTextView != null) {
			String secondText = second + "s";
			SpannableString spannableString = new SpannableString(secondText);
			AbsoluteSizeSpan numberSizeSpan = new AbsoluteSizeSpan(secondTextSize, true);
			spannableString.setSpan(numberSizeSpan, 0, secondText.indexOf("s"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			AbsoluteSizeSpan unitSizeSpan = new AbsoluteSizeSpan(secondWordSize, true);
			spannableString.setSpan(unitSizeSpan, secondText.indexOf("s"), secondText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			secondTextView.setText(spannableString);
		}
	}

	/**
	 * Only cancels the timer; progress, currentSecond and the shown text stay where they were.
	 */
	public void stop() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
	}

	public void setOnFinishListener(OnFinishListener listener) {
		this.finishListener = listener;
	}

	/**
	 * Takes dip and converts to pixels; the labels show the new size on the next draw.
	 */
	public void setUnderTextSize(int textSize) {
		this.underTextSize = UIUtils.dip2px(textSize);
		if (textPaint != null) textPaint.setTextSize(underTextSize);
	}

	public void setArcWidth(float width) {
		this.arcWidth = width;
		if (bgArcPaint != null) bgArcPaint.setStrokeWidth(arcWidth);
		if (progressArcPaint != null) progressArcPaint.setStrokeWidth(arcWidth);
	}

	public void setSecondSize(int secondSize) {
		this.secondTextSize = secondSize;
	}

	public void setSecondWordSize(int secondWordSize) {
		this.secondWordSize = secondWordSize;
	}

	public void setTextNotifyVisible(boolean visible) {
		if (notifyTextView != null) {
			if(visible) notifyTextView.setVisibility(VISIBLE);
			else notifyTextView.setVisibility(GONE);
		}
	}

	/**
	 * Takes dip; onDraw reads the converted value on the next draw.
	 */
	public void setUnderTextMargin(int textMargin) {
		this.underTextMargin = UIUtils.dip2px(textMargin);
	}

	/**
	 * Changes the seconds text's existing layout params object in place.
	 */
	public void setSecondTextMargin(int textMargin) {
		LayoutParams params = (LayoutParams) secondTextView.getLayoutParams();
		params.setMargins(0, UIUtils.dip2px(textMargin), 0, 0);
	}

	/**
	 * Switches to a compact style. The size setters only store values, so setSecondText is called
	 * afterwards to rebuild the spans, and invalidate redraws the ring with the thinner stroke and
	 * smaller labels.
	 */
	public void changeSmall() {

		setUnderTextMargin(6);
		setUnderTextSize(10);
		setTextNotifyVisible(false);
		setSecondWordSize(12);
		setSecondSize(18);
		setSecondText(currentSecond);
		setSecondTextMargin(35);
		setArcWidth(UIUtils.dip2px(2));
		invalidate();
	}

	/**
	 * Example: totalSecond 90, maxSweep 270 and currentSecond 30 give progressAngle 30 / 90 * 270
	 * = 90 and a timer of (90 - 30) * 1000 = 60000 ms ticking every 50 ms.
	 */
	public void setCurrentSecond(int currentSecond) {
		this.currentSecond = currentSecond;
		progressAngle = (float) currentSecond / totalSecond * maxSweep;
		setSecondText(currentSecond);

		countDownTimer = new CountDownTimer((totalSecond - this.currentSecond) * 1000, 50) {

			@Override public void onTick(long millisUntilFinished) {
				// Elapsed time is counted from zero of the whole range. On the first tick of the
				// example above about 60000 ms are left, so mills is about 30000 and currentSecond
				// stays 30.
				long mills = totalSecond * 1000 - millisUntilFinished;
				int previousSecond = MeetCircleProgressView.this.currentSecond;
				MeetCircleProgressView.this.currentSecond = (int) (mills / 1000);

				// The spanned text is rebuilt only when the whole second changes, not on every 50
				// ms tick.
				if (MeetCircleProgressView.this.currentSecond != previousSecond) {
					setSecondText(MeetCircleProgressView.this.currentSecond);
				}

				progressAngle = (float) (mills / (totalSecond * 1000f) * sweepAngle);
				invalidate();
			}

			// The last onTick can come before the very end, so the ring and the count are set to
			// their full values here before the listener runs.
			@Override public void onFinish() {
				cancel();
				progressAngle = sweepAngle;
				MeetCircleProgressView.this.currentSecond = totalSecond;
				setSecondText(MeetCircleProgressView.this.currentSecond);
				invalidate();
				if (finishListener != null) finishListener.onFinish();
			}
		};
		countDownTimer.start();
	}

	public int getCurrentSecond() {
		return currentSecond;
	}
}
