/*
 * Lays out a horizontal row of small icons taken from a fixed table of six drawables, or a short
 * text label when there is nothing to show. Callers add children with bindItems, bindReal,
 * bindWeixin or empty, and rebuild with clear. Each child gets weight 1 and a 2dp margin on each
 * side, so the children share the row width evenly. Nothing records which children are already
 * present, so calling a bind method twice adds duplicate icons; call clear before rebinding.
 */
package com.midenix.peanut.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;

public class SocialIconsLayout extends LinearLayout {
	
	
	
	public SocialIconsLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	public SocialIconsLayout(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
	}

	/**
	 * Adds a text label in place of icons, using the same weight and margins as the icons so it
	 * lines up in the same row.
	 */
	public void empty(){
		int screenWidth_dip = UIUtils.dip2px(4);
		TextView textView = new TextView(getContext());
		LayoutParams layoutParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,1);
		// Half of 4dp goes on each side, so two neighbouring children end up 4dp apart.
		layoutParams.leftMargin = screenWidth_dip/2;
		layoutParams.rightMargin = screenWidth_dip/2;
		textView.setLayoutParams(layoutParams);
		textView.setTextColor(UIUtils.getColor(R.color.color_3b3b3b));
		textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
		textView.setText("点亮图标");
		addView(textView);
	}

	private ImageView createIconView(){
		int screenWidth_dip = UIUtils.dip2px(4);
		
		ImageView icon = new ImageView(getContext());
		LayoutParams layoutParams = new LayoutParams(
				UIUtils.dip2px(11), UIUtils.dip2px(11),1);
		layoutParams.leftMargin = screenWidth_dip/2;
		layoutParams.rightMargin = screenWidth_dip/2;
		icon.setLayoutParams(layoutParams);
		return icon;
	}
	
	/**
	 * bindReal and bindWeixin pick entries by index 4 and 5, so reordering or inserting entries
	 * changes which icon they show.
	 */
	private static final int[] iconResIds = new int[] { 
		R.drawable.icon_certification_credit_big,
		R.drawable.icon_certification_mov_big,
		R.drawable.icon_certification_phone_big, 
		R.drawable.icon_certification_qq_big, 
		R.drawable.icon_certification_realname_big,
		R.drawable.icon_certification_weixin_big};
	
	/**
	 * Appends all six icons in table order without removing existing children first.
	 */
	public void bindItems() {
		for (int i = 0; i < iconResIds.length; i++) {
			ImageView imageView = createIconView();
			imageView.setImageResource(iconResIds[i]);
			addView(imageView);
		}
	}

	public void bindReal() {
		addIconAt(4);
	}
	
	public void bindWeixin() {
		addIconAt(5);
	}
	
	public void clear() {
		removeAllViews();
	}

	/**
	 * i must be within 0..5, or the array access throws ArrayIndexOutOfBoundsException.
	 */
	private void addIconAt(int i) {
		ImageView imageView = createIconView();
		imageView.setImageResource(iconResIds[i]);
		addView(imageView);
	}
	
	
}
