/*
 * Declares an ImageView subclass that only passes its three constructor forms to ImageView and
 * adds no drawing or behaviour of its own.
 */
package com.midenix.peanut.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundArcImageView extends ImageView {

	public RoundArcImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	public RoundArcImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public RoundArcImageView(Context context) {
		super(context);
	}

}
