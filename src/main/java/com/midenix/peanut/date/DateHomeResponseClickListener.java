/*
 * Handles the respond button on a home card for a date with status 1: it sends a response request
 * while responseStatus is 0, and otherwise opens a chat with the date's owner.
 */
package com.midenix.peanut.date;

import android.view.View;

import com.midenix.peanut.date.bean.BeautifulDateBean;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.IntentUtils;

final class DateHomeResponseClickListener implements View.OnClickListener {

	final DateHomeActivity.ViewHolder holder;
	final BeautifulDateBean bean;

	DateHomeResponseClickListener(DateHomeActivity.ViewHolder card, BeautifulDateBean bean) {
		holder = card;
		this.bean = bean;
	}

	@Override
	public final void onClick(View v) {
		// The else belongs to the inner if, so any status other than 1 ignores the click.
		if (bean.getStatus() == 1)
			if (bean.getResponseStatus() == 0) {
				holder.activity.currentDate = bean;
				DialogUtils.showProgressFragment(null, holder.activity.getSupportFragmentManager());
				holder.activity.presenter.responseBeautifulDate(bean.getMongoId());
			} else {
				IntentUtils.toChat(holder.activity.getApplication(), bean.getUserId() + "", bean.getUserIcon(), bean.getNickName(), "99");
			}
	}
}
