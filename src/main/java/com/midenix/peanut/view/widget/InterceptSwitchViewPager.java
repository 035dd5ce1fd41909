/*
 * A ViewPager whose swiping stays off until setSwitch(true) is called.
 */
package com.midenix.peanut.view.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class InterceptSwitchViewPager extends ViewPager {

	private boolean switchEnabled = false;

	public InterceptSwitchViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setSwitch(boolean enabled){
		switchEnabled = enabled;
	}


	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// While switching is off, both handlers return false, so the pager neither intercepts nor
		// consumes touches and they reach its children; page changes made in code are not
		// affected.
		if (switchEnabled){
			return super.onTouchEvent(ev);
		}
		return false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (switchEnabled){
			return super.onInterceptTouchEvent(ev);
		}
		return false;
	}
}
