/*
 * Background service that checks the shared Global.socket on every start. If the socket is null or
 * disconnected, it schedules IMConnect.connectIMServer one second later. It stays registered with
 * EventBus from onCreate until onDestroy, and reloads user data when it receives a
 * RefreshUserDataEvent with tag 0 to 3. Binding throws, so the service can only be started.
 * START_STICKY asks the system to recreate it after it is killed.
 */
package com.midenix.peanut.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.event.RefreshUserDataEvent;
import com.midenix.peanut.presenter.LogInPresenter;
import com.midenix.peanut.util.Global;
import com.midenix.peanut.util.IMConnect;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.view.activityimpl.HomeActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class IMService extends Service{
	private static final String logTag=IMService.class.getSimpleName();
	private boolean pollingActive;
	@Override
	public void onCreate() {
		super.onCreate();
		EventBus.getDefault().register(this);
	}
	@Override
	public IBinder onBind(Intent intent) {
		throw new UnsupportedOperationException("Not yet implemented");
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		LogUtil.i(logTag,"the IMService start ...");
		//连接Socket
		if (Global.socket!=null&&Global.socket.connected()) {
			LogUtil.i(logTag,"the socket was connected !");
		}else {
			LogUtil.i(logTag,"the socket was disconnected !");
			// new Handler() binds to the thread that calls onStartCommand, which is the main
			// thread for a service. The connection attempt therefore runs there after 1000 ms.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					IMConnect.connectIMServer();
				}
			},1000);
		}
		return START_STICKY;
	}


	public static PendingIntent getDefalutIntent() {
		Intent i = new Intent(UIUtils.getContext(), HomeActivity.class);
		// The current time is cast to int and used as the request code, so separate calls usually
		// get distinct codes. FLAG_UPDATE_CURRENT updates the extras of a matching existing
		// PendingIntent instead of creating a new one.
		PendingIntent pendingIntent = PendingIntent.getActivity(UIUtils.getContext(), (int) System.currentTimeMillis(), i, PendingIntent.FLAG_UPDATE_CURRENT);
		return pendingIntent;
	}

	public void pollingMsg(){
		if (!pollingActive) {
			pollingActive=true;
		}
	}

	@Subscribe
	public void onEventMainThread(RefreshUserDataEvent event) {
		// Tags 0, 1, 2 and 3 all trigger the same reload. Any other tag is ignored.
		switch (event.getTag()){
			case 0:
			case 1:
			case 2:
			case 3:
				LogInPresenter.loadUserDatas();
				break;
		}
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

}
