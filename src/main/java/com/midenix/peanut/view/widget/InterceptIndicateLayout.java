/*
 * Draws a centered horizontal row of four thin bars and marks one chosen bar with a different fill
 * while the rest keep the grey fill.
 */
package com.midenix.peanut.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.util.DrawableUtils;

public class InterceptIndicateLayout extends LinearLayout {

	public InterceptIndicateLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		addItem();
	}

	public InterceptIndicateLayout(Context context) {
		super(context);
		addItem();
	}

	/**
	 * An index at or past the child count is ignored. Otherwise every bar is repainted grey first
	 * and then the chosen one is highlighted, which clears any earlier highlight;
	 * setCurrentState(2) leaves bars 0, 1 and 3 plain.
	 */
	public void setCurrentState(int index){
		if (index >= getChildCount()){
			return;
		}
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			getChildAt(i)
			.setBackgroundDrawable(
					DrawableUtils
					.createDrawable(Color.parseColor("#d2d2d2"), Color.WHITE, 30));
		}
		getChildAt(index)
		.setBackgroundDrawable(
				DrawableUtils
				.createDrawable(Color.parseColor("#66b5f0"), Color.WHITE, 30));
	}

	/**
	 * Each call appends four more 30x5dp bars with 3dp side margins; the constructors call it
	 * once, giving four bars.
	 */
	public void addItem() {
		setGravity(Gravity.CENTER);
		setOrientation(HORIZONTAL);
		for (int i = 0; i < 4; i++) {
			final View view = new View(getContext());
			final LayoutParams params = new LayoutParams(
					UIUtils.dip2px(30),
					UIUtils.dip2px(5));
			params.gravity = Gravity.CENTER;
			params.leftMargin = UIUtils.dip2px(3);
			params.rightMargin = UIUtils.dip2px(3);
			view.setLayoutParams(params);
			view.setBackgroundDrawable(DrawableUtils
					.createDrawable(Color.parseColor("#d2d2d2"),
							Color.WHITE, 30));
			addView(view);
		}
	}
}
