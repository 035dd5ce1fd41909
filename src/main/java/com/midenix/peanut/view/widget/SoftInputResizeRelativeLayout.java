/*
 * A RelativeLayout variant of the same keyboard detection. onSizeChanged is passed to an optional
 * single listener, and setSoftStateChangeListener plugs in a SoftInputResizeRelativeLayoutListener
 * that compares height jumps with SoftinputReceiver.DISTANCE. The threshold is static on this
 * class's nested type, so all instances of this layout share it and calls on one instance change
 * it for the others.
 */
package com.midenix.peanut.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.dalmerel.common.utils.UIUtils;

public class SoftInputResizeRelativeLayout extends RelativeLayout{
	private OnSizeChangeListener sizeChangeListener;
	
	public SoftInputResizeRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public SoftInputResizeRelativeLayout(Context context) {
		super(context);
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Calls super first so the base class state matches the new size before the listener is
		// told.
		super.onSizeChanged(w, h, oldw, oldh);
		if(null != sizeChangeListener) {
			sizeChangeListener.onSizeChanged(w, h, oldw, oldh);
		}
	}
	/**
	 * Stores a single listener; a later call overwrites the keyboard detector installed by
	 * setSoftStateChangeListener.
	 */
	public void setOnSizeChangeListener(OnSizeChangeListener l) {
		sizeChangeListener = l;
	}
	/**
	 * 设置输入栏的状态监听
	 * @param listener
	 */
	public void setSoftStateChangeListener(final SoftinputReceiver.OnSoftStateListener listener) {
		final SoftinputReceiver receiver = new SoftinputReceiver();
		if(this!=null) {
			// Derived from screen width. For example, 1440px gives 1440 / 3 - 100 = 380px, so
			// smaller resizes are treated as ordinary layout changes.
			SoftinputReceiver.DISTANCE = (UIUtils.getScreenWidth() / 3) - 100;
			setOnSizeChangeListener(new SoftInputResizeRelativeLayoutListener(receiver, listener));
		}
	}
	public interface OnSizeChangeListener {
		void onSizeChanged(int w, int h, int oldw, int oldh) ;
	}
	 
	/**
	 * 软键盘弹出/收起状态监听
	 */
	public static class SoftinputReceiver {
		 
		public SoftinputReceiver() {
		}
		public static final boolean isDebug = true;
		public static final String TAG = "SoftinputReceiver";
		
		public interface OnSoftStateListener {
			void onSoftDisplay();
			void onSoftHide();
		}
		
		public static final int SOFT_HIDE = 1;
		public static final int SOFT_SHOW = 2;
		public static final int MESSAGE = 9528;
		/**
		 * 判断软键盘弹出/收起的高度变化阈值
		 */
		public static int DISTANCE = 220;
		
	}
	
	
}
