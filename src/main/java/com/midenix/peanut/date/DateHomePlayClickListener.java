/*
 * Stops the activity's shared play helper, if one exists, whenever a play control on a home card
 * is clicked.
 */
package com.midenix.peanut.date;

import android.view.View;

import com.midenix.peanut.util.PlayViewHelper;

final class DateHomePlayClickListener implements PlayViewHelper.PlayClickListener {

	final DateHomeActivity.ViewHolder holder;

	DateHomePlayClickListener(DateHomeActivity.ViewHolder card) {
		super();
		holder = card;
	}

	@Override
	public final boolean onClick(View v) {
		if (holder.activity.playHelper != null)
			holder.activity.playHelper.stopPlay();
		// The false result goes back to PlayViewHelper.
		return false;
	}
}
