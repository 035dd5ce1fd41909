/*
 * Stops the activity's shared play helper, if one exists, whenever a play control on a history
 * card is clicked.
 */
package com.midenix.peanut.date;

import android.view.View;

import com.midenix.peanut.util.PlayViewHelper;

final class DateMyHistoryPlayClickListener implements PlayViewHelper.PlayClickListener {

	final DateMyHistoryActivity.ViewHolder holder;

	DateMyHistoryPlayClickListener(DateMyHistoryActivity.ViewHolder card) {
		super();
		holder = card;
	}

	@Override
	public final boolean onClick(final View v) {
		if (holder.activity.playHelper != null) {
			holder.activity.playHelper.stopPlay();
		}
		// Always returns false to PlayViewHelper.
		return false;
	}
}
