/*
 * An ImageView that lays itself out as a square whose side is the width the parent allows; the
 * height offered is ignored.
 */
package com.midenix.peanut.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 *宽高相等的ImageView
 */
public class SquareImageView extends ImageView{


	public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public SquareImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SquareImageView(Context context) {
		super(context);
	}
	


	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// With a default of 0, getDefaultSize returns the spec size for AT_MOST and EXACTLY and 0
		// for UNSPECIFIED, so the drawable's own size is not used.
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),  
			        getDefaultSize(0, heightMeasureSpec));  
		int width = getMeasuredWidth();  
			    int height = getMeasuredHeight();   
			    
			    
			    widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);  
			    // Reusing the width spec for height forces a square. For example, a 300px-wide
			    // slot yields 300x300 whatever height was offered.
			    heightMeasureSpec = widthMeasureSpec;
			    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
