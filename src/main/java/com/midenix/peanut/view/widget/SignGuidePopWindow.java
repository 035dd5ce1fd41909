/*
 * Wrap-content popup showing the dialog_sign_guide layout, with a transparent background and
 * outside taps enabled, shown below an anchor view.
 */
package com.midenix.peanut.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

import com.midenix.peanut.R;

public class SignGuidePopWindow extends PopupWindow  {


	public SignGuidePopWindow(Context context) {
		super(context);

		View contentView = View.inflate(context,
				R.layout.dialog_sign_guide, null);
		setWidth(-2);
		setHeight(-2);
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		//点击外部取消弹窗
		setOutsideTouchable(true);
		setContentView(contentView);

	}

	public void show(View anchor) {
		// Offsets 70 px left and 20 px down from the anchor's bottom-left corner.
		showAsDropDown(anchor, -70, 20);
	}



}
