/*
 * Runs a scrolling subtitle overlay driven by a Handler loop. Each message with what 89 takes the
 * next pending UserSubtitle and adds a white, shadowed TextView at a random height. It slides that
 * view from the right edge to fully past the left edge over 7.5 seconds, removes it, and
 * reschedules itself two seconds later. Shown subtitles are kept and moved back into the pending
 * list once it empties, so a non-empty set repeats without end. Becoming visible starts the loop
 * after half a second and hiding stops it. setDatas replaces the set, while addData and addDatas
 * append to it.
 */
package com.midenix.peanut.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.model.bean.UserSubtitle;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

public class BarrageView extends RelativeLayout {
	public static final long BARRAGE_GAP_MAX_DURATION = 2000;
	public static final long BARRAGE_GAP_FAST_DURATION = 500;
	/**
	 * The no-argument Handler binds to the looper of the thread that constructs the view.
	 * handleMessage adds views and starts animations, so that thread must be the UI thread.
	 */
	final class BarrageHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			if (89 == msg.what) {
				if (null != pendingSubtitles) {
					// Once every subtitle has been shown, the shown list returns to pending. With
					// three subtitles the order cycles 1, 2, 3, 1, 2, 3.
					if (pendingSubtitles.isEmpty() && !shownSubtitles.isEmpty()) {
						// refresh data
						pendingSubtitles.addAll(shownSubtitles);
						shownSubtitles.clear();
					}
					if (!pendingSubtitles.isEmpty()) {
						final UserSubtitle subtitle = pendingSubtitles.remove(0);
						shownSubtitles.add(subtitle);
						final BarrageItem item = new BarrageItem();
						String subtitleStr = subtitle.getSubtitle();
						
						item.textView = new TextView(context);
						item.textView.setText(subtitleStr);
						item.textView.setTextSize(subtitleTextSize);
						item.textView.setShadowLayer(5.0f, 5.5f, 2.5f, Color.BLACK);
						item.textView.setTextColor(Color.WHITE);
						// Measured with the view's own paint after its text size is set.
						item.textWidth = (int) getTextWidth(item,subtitleStr, subtitleTextSize);
						item.duration = scrollDuration;
						item.topMargin = getVerticalPos();
						// The start X is the view's width minus its left padding, and the
						// animation ends at -textWidth, so the text is fully past the left edge.
						// Example: width 1080, padding 0 and text 300 px wide go from 1080 to
						// -300.
						int offsetRightX = getRight()-getLeft()-getPaddingLeft();

						LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
						params.addRule(ALIGN_PARENT_TOP);
						params.topMargin = item.topMargin;
						addView(item.textView, params);
						TranslateAnimation animation = new TranslateAnimation(offsetRightX, -item.textWidth, 0, 0);
						animation.setDuration(item.duration);
						animation.setInterpolator(new AccelerateDecelerateInterpolator());
						// fillAfter holds the end position until onAnimationEnd removes the view.
						animation.setFillAfter(true);
						animation.setAnimationListener(new Animation.AnimationListener() {

							@Override
							public void onAnimationStart(Animation animation) {

							}

							@Override
							public void onAnimationRepeat(Animation animation) {

							}

							@Override
							public void onAnimationEnd(Animation animation) {
								item.textView.clearAnimation();
								removeView(item.textView);
							}
						});
						item.textView.startAnimation(animation);


					}

				}
				// Rescheduled on every pass, even when nothing was pending, so the loop polls
				// every two seconds until stop removes the message.
				sendEmptyMessageDelayed(89, BARRAGE_GAP_MAX_DURATION);
			}

		}
	}

	private Context context;
	private BarrageHandler handler = new BarrageHandler();
	private CopyOnWriteArrayList<UserSubtitle> pendingSubtitles;
	private List<UserSubtitle> shownSubtitles;

	/**
	 * In milliseconds; each new item copies this value.
	 */
	private int scrollDuration = 7500;

	private int lineHeight;
	private int lineTextSize = 25;
	private int subtitleTextSize = 18;
	private int viewHeight;
	private int subtitleHeight;


	public BarrageView(Context context) {
		this(context, null);
	}

	public BarrageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BarrageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		this.pendingSubtitles = new CopyOnWriteArrayList<UserSubtitle>();
		this.shownSubtitles = new ArrayList<UserSubtitle>();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Only the first positive measurement is kept, so later size changes don't update
		// viewHeight or lineHeight.
		if (viewHeight <= 0) {
			viewHeight = getMeasuredHeight();
		}
		if (lineHeight <= 0) {
			lineHeight = getLineHeight();
		}
	}

	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		if (isShown()) {
			start(BARRAGE_GAP_FAST_DURATION);
		} else {
			stop();
		}

	}

	public void setSubH(int subH) {
		// Non-positive values fall back to 100 dp in pixels. Example: 0 at density 3 gives 300.
		// Until this is called, subtitleHeight is 0.
		this.subtitleHeight = subH <= 0 ? (int) (100.0f * UIUtils.getDensity()):subH;
	}

	/**
	 * Measures the bounds of a fixed sample string at lineTextSize with a throwaway TextView and
	 * returns only the height.
	 */
	private int getLineHeight() {
		TextView view = new TextView(context);
		view.setTextSize(lineTextSize);
		String lineHeight = "每一行的高度";
		Rect rect = new Rect();
		view.getPaint().getTextBounds(lineHeight, 0, lineHeight.length(), rect);
		return rect.height();
	}

	public void addDatas(List<UserSubtitle> subtitles) {
		if (null != subtitles && !subtitles.isEmpty()) {
			pendingSubtitles.addAll(subtitles);
		}
	}

	public void addData(UserSubtitle subtitle) {
		pendingSubtitles.add(subtitle);
	}

	public void setDatas(List<UserSubtitle> subtitles) {
		if (null != subtitles && !subtitles.isEmpty()) {
			pendingSubtitles.clear();
			shownSubtitles.clear();
			pendingSubtitles.addAll(subtitles);
		}
	}

	public void start(){
		start(BARRAGE_GAP_MAX_DURATION);
	}

	public void start(long delay) {
		// The hasMessages guard stops repeated starts from running loops in parallel. A message
		// already queued keeps its original delay.
		if (!handler.hasMessages(89)) {
			handler.sendEmptyMessageDelayed(89, delay);
		}
	}

	public void stop() {
		if (handler.hasMessages(89)) {
			handler.removeMessages(89);
		}
	}

	/**
	 * The top margin is min plus a random fraction of the span viewHeight - subtitleHeight -
	 * lineHeight - min. Example: viewHeight 600, subtitleHeight 300 and lineHeight 40 give min 20
	 * and margins from 20 up to just under 260. If that span is negative, the result falls below
	 * min.
	 */
	private int getVerticalPos() {
		int min = lineHeight/2;
		return (int) ((viewHeight-subtitleHeight-lineHeight-min)*new Random().nextFloat()+min);
	}

	/**
	 * Returns the pixel width of the text's bounds as measured by the item's TextView paint, so
	 * the size must already be set on that view.
	 */
	public float getTextWidth(BarrageItem item,String text, float textSize) {
		Rect rect = new Rect();
		TextPaint paint = item.textView.getPaint();
		paint.getTextBounds(text, 0, text.length(), rect);
		return rect.width();
	}


	/**
	 * Holds one in-flight subtitle's view and its placement values.
	 */
	final class BarrageItem {
		public TextView textView;
		public int duration;
		public int topMargin;
		public int textWidth;
	}
}
