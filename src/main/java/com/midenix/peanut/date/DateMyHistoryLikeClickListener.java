/*
 * Likes one history card's date: it shows a progress dialog, stores the date as the activity's
 * currentDate, then asks the presenter to like it by mongo id.
 */
package com.midenix.peanut.date;

import android.view.View;

import com.midenix.peanut.date.bean.BeautifulDateBean;
import com.midenix.peanut.util.DialogUtils;

final class DateMyHistoryLikeClickListener implements View.OnClickListener {

	final DateMyHistoryActivity.ViewHolder holder;
	final BeautifulDateBean bean;

	DateMyHistoryLikeClickListener(DateMyHistoryActivity.ViewHolder card, BeautifulDateBean bean) {
		holder = card;
		this.bean = bean;
	}

	@Override
	public final void onClick(View v) {
		DialogUtils.showProgressFragment(null, holder.activity.getSupportFragmentManager());
		// Assigned before the request, so it is already set for any callback the call triggers.
		holder.activity.currentDate = bean;
		holder.activity.presenter.likeBeautifulDate(bean.getMongoId());
	}
}
