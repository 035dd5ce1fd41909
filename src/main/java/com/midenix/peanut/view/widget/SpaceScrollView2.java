/*
 * A ScrollView that fades a background drawable in as content scrolls up past a header, and can
 * also tell whether it has reached the bottom. init must supply the header view and drawable.
 * Until then scrollBackground is null and scrolling does only the default work.
 */
package com.midenix.peanut.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.dalmerel.common.utils.UIUtils;

public class SpaceScrollView2 extends ScrollView{

	private final String tag = "SpaceScrollView2";
	
	public SpaceScrollView2(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SpaceScrollView2(Context context) {
		super(context);
	}

	protected boolean isReadyForPullEnd() {
		View scrollViewChild = this.getChildAt(0);
		if (null != scrollViewChild) {
			// Bottom means the scroll offset reaches child height minus view height. A child
			// shorter than the view makes that limit negative, so this returns true.
			return getScrollY() >= (scrollViewChild.getHeight() - getHeight());
		}
		return false;
	}
	
	private View headerView;
	private Drawable scrollBackground;
	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		
		if (scrollBackground != null) {
			// Alpha rises from 0 at the top to 255 once the view has scrolled the header height
			// minus 50dp. For example, maxY 300 and t 150 give 0.5, which sets alpha 127. The
			// header must be taller than 50dp for this ratio to work.
			int maxY = headerView.getHeight() - UIUtils.dip2px(50);
			float alpha = (float) Math.min(Math.max(t, 0), maxY) / maxY;
			scrollBackground.setAlpha((int) (alpha * 255));				
		}
		
	}

	public void init(View headerView, Drawable scrollBackground) {
		this.headerView = headerView;
		this.scrollBackground = scrollBackground;
	}

	
	
	
}
