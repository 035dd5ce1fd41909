/*
 * ListView that measures itself to the height of all its items, capped at 1000000 px, logging the
 * height spec before and after it is replaced.
 */
package com.midenix.peanut.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.midenix.peanut.util.LogUtil;

public class ScrollListView extends ListView {

	public ScrollListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		LogUtil.e("ScrollListView", "---1easure------------widthMeasureSpec>"+widthMeasureSpec+",,,"
				+ "heightMeasureSpec--->"+heightMeasureSpec);
		// AT_MOST with a large bound lets ListView add up every child's height instead of fitting
		// the parent's space.
		int expandSpec = MeasureSpec.makeMeasureSpec(1000000, MeasureSpec.AT_MOST);
		LogUtil.e("ScrollListView", "---2easure------------widthMeasureSpec>"+widthMeasureSpec+",,,heightMeasureSpec--->"+expandSpec);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
