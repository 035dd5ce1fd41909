/*
 * Styles a code-built text tag with centered 12 dp text and 15 dp horizontal, 5 dp vertical
 * padding.
 */
package com.midenix.peanut.view.custome;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;

public class LabelTextView extends TextView {

	public LabelTextView(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		setPadding(UIUtils.dip2px(15), UIUtils.dip2px(5), UIUtils.dip2px(15), UIUtils.dip2px(5));
		setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
	}

}
