/*
 * Shows a title that, when tapped, animates a strip of four image choices open or closed, and
 * reports which choice was tapped along with the current SetViewModel. setResIds fills the four
 * images, either straight from resources or through circular image loading, depending on the set
 * index. Two flags track the state: opened flips as soon as an animation starts and drives the
 * title toggle, while expanded flips when an animation ends and gates closeView.
 */
package com.midenix.peanut.view.custome;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;
import com.midenix.peanut.model.bean.SetViewModel;
import com.midenix.peanut.util.StringUtil;

public class LetterSetView extends LinearLayout implements View.OnClickListener {

	/**
	 * These are the set indexes accepted by setResIds; MOOD and COLOUR share direct resource
	 * loading.
	 */
	public static final int MOOD_INDEX = 1;
	public static final int STAMP_INDEX = 2;
	public static final int COLOUR_INDEX = 3;
	private LinearLayout selectLayout;
	private TextView titleView;
	private ImageView item1;
	private ImageView item2;
	private ImageView item3;
	private ImageView item4;
	private boolean opened = false;
	private boolean expanded = false;

	private SetViewModel model;
	private LetterSetViewListener listener;

	public LetterSetView(Context context) {
		super(context);
		initViews(context);
	}

	public LetterSetView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	public LetterSetView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	private void initViews(Context context) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.letter_set_view, this);
		selectLayout = (LinearLayout) findViewById(R.id.lsv_select_layout);
		titleView = (TextView) findViewById(R.id.lsv_title);
		item1 = (ImageView) findViewById(R.id.lsv_select_item1);
		item2 = (ImageView) findViewById(R.id.lsv_select_item2);
		item3 = (ImageView) findViewById(R.id.lsv_select_item3);
		item4 = (ImageView) findViewById(R.id.lsv_select_item4);
		titleView.setOnClickListener(this);
		item1.setOnClickListener(this);
		item2.setOnClickListener(this);
		item3.setOnClickListener(this);
		item4.setOnClickListener(this);
	}

	public void setViewTitle(String text) {
		if (!StringUtil.isEmpty(text))
			titleView.setText(text);
	}

	/**
	 * The model is stored even when it is null, holds other than four ids, or the index matches
	 * none of the constants; in those cases the images are left unchanged.
	 */
	public void setResIds(SetViewModel model, int setIndex) {
		this.model = model;
		if (model != null && model.srcIds.length == 4) {
			if (setIndex == MOOD_INDEX || setIndex == COLOUR_INDEX) {
				item1.setImageResource(model.srcIds[0]);
				item2.setImageResource(model.srcIds[1]);
				item3.setImageResource(model.srcIds[2]);
				item4.setImageResource(model.srcIds[3]);
			} else if (setIndex == STAMP_INDEX) {
				ImageLoader.loadCircle(item1, model.srcIds[0]);
				ImageLoader.loadCircle(item2, model.srcIds[1]);
				ImageLoader.loadCircle(item3, model.srcIds[2]);
				ImageLoader.loadCircle(item4, model.srcIds[3]);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.lsv_select_item1:
			// Items report positions 0 to 3 with the model last passed to setResIds, which may be
			// null.
			if (listener != null) {
				listener.onSelectSrc(0, model);
			}
			break;
		case R.id.lsv_select_item2:
			if (listener != null) {
				listener.onSelectSrc(1, model);
			}
			break;
		case R.id.lsv_select_item3:
			if (listener != null) {
				listener.onSelectSrc(2, model);
			}
			break;
		case R.id.lsv_select_item4:
			if (listener != null) {
				listener.onSelectSrc(3, model);
			}
			break;
		case R.id.lsv_title:
			// The listener receives onSetViewStart only before opening; closing gives no callback.
			if (opened) {
				closeAnim();
			} else {
				if (listener != null){
					listener.onSetViewStart();
				}
				startAnim();
			}
			break;
		default:
			break;
		}
	}

	public void startAnim() {
		if (selectLayout != null) {
			selectLayout.setVisibility(View.VISIBLE);
			// Animates the strip width from 0 to 250 dp over 300 ms. The anticipate curve first
			// dips below the start value, and the 50 dp floor in createWidthAnimator absorbs that
			// dip.
			ValueAnimator expandAnim = createWidthAnimator(0, UIUtils.dip2px(5 * 50));
			expandAnim.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					expanded = true;
				}
			});
			expandAnim.setDuration(300);
			expandAnim.setInterpolator(new AnticipateInterpolator());
			expandAnim.start();
		}
		// opened is set at once, so a second title tap during the expansion starts closing
		// immediately.
		opened = true;
	}

	public void closeAnim() {
		if (selectLayout != null) {
			ValueAnimator expandAnim = createWidthAnimator(UIUtils.dip2px(5 * 50), UIUtils.dip2px(0));
			expandAnim.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					// The strip is hidden only after its width reaches the floor, so it stays
					// visible while it shrinks.
					selectLayout.setVisibility(View.GONE);
					expanded = false;
				}
			});
			expandAnim.setDuration(300);
			expandAnim.setInterpolator(new DecelerateInterpolator());
			expandAnim.start();
		}
		opened = false;
	}

	private ValueAnimator createWidthAnimator(int from, int to) {
		ValueAnimator animator = ValueAnimator.ofInt(from, to);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator valueAnimator) {
				{
					ViewGroup.LayoutParams layoutParams = selectLayout.getLayoutParams();
					int value = (Integer) valueAnimator.getAnimatedValue();
					// Widths below 50 dp are held at 50 dp: an animated value of 20 dp sets a 50
					// dp width, while 120 dp passes through unchanged.
					layoutParams.width = value <= UIUtils.dip2px(50) ? UIUtils.dip2px(50) : value;
					selectLayout.setLayoutParams(layoutParams);
				}
			}
		});
		return animator;
	}

	public void setListener(LetterSetViewListener listener) {
		this.listener = listener;
	}
	
	
	/**
	 * This checks expanded rather than opened, so it does nothing while the opening animation is
	 * still running.
	 */
	public void closeView(){
		if (expanded)
			closeAnim();
	}

	public interface LetterSetViewListener {
		public void onSelectSrc(int src, SetViewModel model);
		public void onSetViewStart();
	}

}
