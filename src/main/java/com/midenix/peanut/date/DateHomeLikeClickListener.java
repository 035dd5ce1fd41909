/*
 * Likes one home card's date: it shows a progress dialog, asks the presenter to like the date by
 * its mongo id, then stores the date as the activity's currentDate.
 */
package com.midenix.peanut.date;

import android.view.View;

import com.midenix.peanut.date.bean.BeautifulDateBean;
import com.midenix.peanut.util.DialogUtils;

final class DateHomeLikeClickListener implements View.OnClickListener {

	final DateHomeActivity.ViewHolder holder;
	final BeautifulDateBean bean;

	DateHomeLikeClickListener(DateHomeActivity.ViewHolder card, BeautifulDateBean bean) {
		holder = card;
		this.bean = bean;
	}

	@Override
	public final void onClick(View v) {
		DialogUtils.showProgressFragment(null,
				holder.activity.getSupportFragmentManager());
		holder.activity.presenter.likeBeautifulDate(bean.getMongoId());
		holder.activity.currentDate = bean;
	}
}
