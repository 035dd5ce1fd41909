/*
 * Runs a countdown for the activity that ticks once per second, writing the remaining milliseconds
 * through its shared calendar and dateFormat into the countdown text, then calls
 * onCountdownComplete.
 */
package com.midenix.peanut.date;

import android.os.CountDownTimer;

final class DateHomeCountdownTimer extends CountDownTimer {

	final DateHomeActivity activity;

	DateHomeCountdownTimer(DateHomeActivity activity, long l) {
		super(l, 1000);
		this.activity = activity;
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		activity.calendar.setTime(millisUntilFinished);
		activity.countdownView.setText(activity.dateFormat
				.format(activity.calendar));
	}

	@Override
	public final void onFinish() {
		activity.onCountdownComplete();
	}
}
