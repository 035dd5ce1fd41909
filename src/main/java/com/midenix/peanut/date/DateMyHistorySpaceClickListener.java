/*
 * Starts the space activity for the user behind a history card's date, passing the numeric user id
 * as a string, the fixed values 4231 and 5, and the activity.
 */
package com.midenix.peanut.date;

import android.view.View;

import com.midenix.peanut.date.bean.BeautifulDateBean;
import com.midenix.peanut.util.ToolsUtil;

final class DateMyHistorySpaceClickListener implements View.OnClickListener {

	final DateMyHistoryActivity.ViewHolder holder;
	final BeautifulDateBean bean;

	DateMyHistorySpaceClickListener(DateMyHistoryActivity.ViewHolder card, BeautifulDateBean bean) {
		holder = card;
		this.bean = bean;
	}

	@Override
	public final void onClick(View v) {
		ToolsUtil.startSpaceActivity(bean.getUserId() + "",
				4231, 5, holder.activity);
	}

}
