/*
 * Plays one home card's video full screen from the video and cover URLs captured at construction,
 * always passing true as the last IntentUtils argument.
 */
package com.midenix.peanut.date;

import android.view.View;

import com.midenix.peanut.util.IntentUtils;

final class DateHomeVideoClickListener implements View.OnClickListener {

	final DateHomeActivity.ViewHolder holder;
	final String videoUrl, coverUrl;

	DateHomeVideoClickListener(DateHomeActivity.ViewHolder card, String videoUrl, String coverUrl) {
		holder = card;
		this.videoUrl = videoUrl;
		this.coverUrl = coverUrl;
	}

	@Override
	public final void onClick(View v) {
		IntentUtils.playVideoFullScreen(holder.activity, videoUrl, coverUrl, true);
	}
}
