/*
 * Unbindable relay service. Each start launches IMService and PollingService and returns
 * START_STICKY, and the service keeps no state of its own.
 */
package com.midenix.peanut.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.util.LogUtil;

public class InboxPollingService extends Service  {
    /**
     * Holds the same string as PollingService.ACTION.
     */
    public static final String ACTION = "com.midenix.peanut.service.PollingService";
    private static final String logTag=InboxPollingService.class.getSimpleName();
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

	@Override
    public void onCreate() {

    }

    /**
     * Relays to IMService and to PollingService; START_STICKY keeps this relay restarted after a
     * kill.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.i(logTag,"the socket io service  is start");
        startService(new Intent(UIUtils.getContext(), IMService.class));
        startService(new Intent(UIUtils.getContext(), PollingService.class));
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
         super.onDestroy();
    }

}
