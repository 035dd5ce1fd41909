/*
 * Wraps the support ViewPager so that swipe paging is off until setScroll(true) is called. While
 * it is off, both touch hooks return false, so the pager neither consumes nor intercepts touches
 * and its pages still receive them; changing pages from code is not affected.
 */
package com.midenix.peanut.view.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyViewPager extends ViewPager {

	private boolean scrollEnabled = false ;

	public MyViewPager(Context context) {
		super(context);
	}
	
	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void setScroll(boolean isScroll){
		this.scrollEnabled = isScroll ;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return scrollEnabled?super.onTouchEvent(event):false;
		
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return scrollEnabled?super.onInterceptTouchEvent(event):false;
		
	}
	

}
