/*
 * Popup holding the say-hi layout at its wrapped size, toggled open or closed below an anchor
 * view.
 */
package com.midenix.peanut.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.midenix.peanut.R;

public class SayHiNewPopWindow extends PopupWindow {
	private View contentView;

	public SayHiNewPopWindow(Context context) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.item_say_hi, null);
		setContentView(contentView);
		setWidth(-2);
		setHeight(-2);
	}

	public void showPopupWindow(View parent) {
		if (!this.isShowing()) {
            // The offset is half the anchor's layout width; a width of 200 gives 100 px to the
            // right, 18 px down.
            int x = parent.getLayoutParams().width/2;

			showAsDropDown(parent,x,18);
		} else {
			this.dismiss();
		}
	}
}
