/*
 * A RelativeLayout that passes every size change to an optional listener and logs the new and
 * previous sizes.
 */
package com.midenix.peanut.view.custome;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.midenix.peanut.util.LogUtil;

public class ResizeLayout extends RelativeLayout {
	/**
	 * Replaces any earlier listener; passing null stops the callbacks.
	 */
	public void setOnResizeListener(OnResizeListener listener) {
		this.resizeListener = listener;
	}

	/**
	 * Receives the new width and height followed by the previous ones; the previous values are 0
	 * when the view is first sized.
	 */
	public interface OnResizeListener {
		void OnResize(int w, int h, int oldw, int oldh);
	}

	private static final String TAG = ResizeLayout.class.getSimpleName();
	private OnResizeListener resizeListener;

	public ResizeLayout(Context context) {
		super(context);
	}

	public ResizeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ResizeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (resizeListener != null) {
			resizeListener.OnResize(w, h, oldw, oldh);
		}
		LogUtil.i(TAG, "w= " + w + " h = " + h + " oldw = " + oldw + " oldh = " + oldh);
	}

}
