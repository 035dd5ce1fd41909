/*
 * GridView that sizes itself to the height of all its rows, up to 10000 px, by replacing the
 * height spec before measuring.
 */
package com.midenix.peanut.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class ScrollGridView extends GridView {
	
    public ScrollGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
    
    @Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int expandSpec = MeasureSpec.makeMeasureSpec(10000, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
