/*
 * Receives heartbeat alarms as service start commands and hands each one to the HeartbeatManager
 * singleton, which checks its registered requests and schedules the next alarm.
 */
package com.dalmerel.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.dalmerel.utils.HeartbeatManager;

public class CoreService extends Service {
    public static final String ACTION_HEARTBEAT = "ACTION_HEARTBEAT";


    public CoreService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or action is ignored; START_STICKY asks the system to recreate a killed
        // service, and such a restart may deliver a null intent.
        if(intent == null || intent.getAction() == null){
            return START_STICKY;
        }

        switch (intent.getAction()){
            case ACTION_HEARTBEAT:{
                HeartbeatManager.getInstance().onExecut();
            }
            break;
        }

        return START_STICKY;
    }
}
