/*
 * Starts the space activity for the user behind a home card's date, passing the numeric user id as
 * a string, the fixed values 4231 and 5, and the activity.
 */
package com.midenix.peanut.date;

import android.view.View;

import com.midenix.peanut.date.bean.BeautifulDateBean;
import com.midenix.peanut.util.ToolsUtil;

final class DateHomeSpaceClickListener implements View.OnClickListener {

	final DateHomeActivity.ViewHolder holder;
	final BeautifulDateBean bean;

	DateHomeSpaceClickListener(DateHomeActivity.ViewHolder card, BeautifulDateBean bean) {
		holder = card;
		this.bean = bean;
	}

	@Override
	public final void onClick(View v) {
		ToolsUtil.startSpaceActivity(bean.getUserId() + "",
				4231, 5, holder.activity);
	}
}
