/*
 * Runs a 90-second countdown as a started service, broadcasting the remaining milliseconds locally
 * on ACTION about every 90 ms and copying the value to Constants.mProgress. If
 * EncounterMeetActivity is not on top when the countdown ends, the first candidate that
 * EncounterMeetPresenter stored in Constants.meetDetails is selected through NetworkDataApi and
 * the list is cleared. Listeners see 0 at the end and -1 when the service is destroyed. The
 * Constants run flags are set on create and cleared on destroy.
 */
package com.midenix.peanut.encounter;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.CommonUtils;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.util.UmsAgentManager;

public class EncounterService extends Service {
	private ProgressTimer progressTimer;
	public static final String ACTION = "com.encounter.service";

	@Override
	public void onCreate() {
		super.onCreate();
		LogUtil.i("EncounterService", "onCreate()");
		progressTimer = new ProgressTimer();
		progressTimer.start();
		Constants.ENCOUNTER_TASK_RUN = true;
		UmsAgentManager.clientMeetProcess();
	}
	
	/**
	 * Each broadcast also updates Constants.mProgress, so screens can read the last value without
	 * a receiver.
	 */
	private void sendProgress(long progress) {
		Intent intent = new Intent(ACTION);
			intent.putExtra("time", progress);
			Constants.mProgress = progress;
		LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The timer is cancelled before -1 is sent, so no pending tick follows it.
		progressTimer.cancel();
		sendProgress(-1);
		progressTimer = null;
		Constants.ENCOUNTER_TASK_RUN = false;
		Constants.ENCOUNTER_BEIBI_RUN = false;
		LogUtil.i(EncounterService.class.getSimpleName(), "onDestroy()");
	}

	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	
	/**
	 * Counts down 90,000 ms in 90 ms steps and passes the remaining time to onTick.
	 */
	final class ProgressTimer extends CountDownTimer {
		public ProgressTimer() {
			super(90 * 1000, 90);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			sendProgress(millisUntilFinished);
		}

		@Override
		public void onFinish() {
			LogUtil.i("EncounterService", "onFinish...");
			String topActivity = CommonUtils.getTopActivity(EncounterService.this);
			if (!StringUtil.isEmpty(topActivity) && topActivity.equals("EncounterMeetActivity")) {
				LogUtil.i("EncounterService", "in the encountermeet");
				//  停留在邂逅匹配页面
			}else {
				LogUtil.i("EncounterService", "not in the encountermeet");
				// 没在邂逅匹配页面
				if (Constants.meetDetails != null && Constants.meetDetails.size() >0 && Constants.meetDetails.get(0) != null) {
					NetworkDataApi.selectMeetFemale(Constants.meetDetails.get(0).getUid(), new DefaultCallBack() {
						@Override
						public boolean onSuccess(String url, Object obj) {
							if (obj != null && obj instanceof BaseResponse && ((BaseResponse) obj).isSuccessful()) {
								LogUtil.i("EncounterService", "selectMeetFemale 成功 !");
							}else {
								LogUtil.i("EncounterService", "selectMeetFemale 失败 !");
							}
							return super.onSuccess(url, obj);
						}

						@Override
						public boolean onFailure(String url, HttpException error) {
							LogUtil.i("EncounterService", "selectMeetFemale 失败 !");
							return super.onFailure(url, error);
						}
					});
					Constants.meetDetails.clear();
				}
			}
			Constants.mProgress = 0;
			sendProgress(0);
			// stopSelf leads to onDestroy, so the 0 broadcast is followed by -1.
			stopSelf();
		}
	}
}
