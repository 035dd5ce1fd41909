/*
 * Starts DateSendDiaryActivity for a history card's date, but only when the date's status is 1.
 * Before launching it records a PublishDateDaily event.
 */
package com.midenix.peanut.date;

import android.content.Intent;
import android.view.View;

import com.midenix.peanut.date.activity.DateSendDiaryActivity;
import com.midenix.peanut.date.bean.BeautifulDateBean;
import com.midenix.peanut.util.UmsAgentManager;

final class DateMyHistoryDiaryClickListener implements View.OnClickListener {

	final DateMyHistoryActivity.ViewHolder holder;
	final BeautifulDateBean bean;

	DateMyHistoryDiaryClickListener(DateMyHistoryActivity.ViewHolder card,
			BeautifulDateBean bean) {
		holder = card;
		this.bean = bean;
	}

	@Override
	public final void onClick(View v) {
		if (bean.getStatus() == 1) {
			UmsAgentManager.PublishDateDaily();
			// currentDate is stored before launching, and the date's mongo id travels in the
			// getMongoId extra; the result returns under request code 4454.
			holder.activity.currentDate = bean;
			Intent intent = new Intent(holder.activity,
					DateSendDiaryActivity.class);
			intent.putExtra("getMongoId", bean.getMongoId());
			holder.activity.startActivityForResult(
					intent, 4454);
		}
	}
}
