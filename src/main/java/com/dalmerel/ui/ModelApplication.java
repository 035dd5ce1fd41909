package com.dalmerel.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.ui.app.LibraryApplication;
import com.dalmerel.utils.UserPreference;

/**
 * Application base of the app. Sets the log switch from isDebug() and calls onUserChange() each
 * time UserPreference reports a new user id.
 */
public abstract class ModelApplication extends LibraryApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.DEBUG = isDebug();
        // UserPreference.saveUserId sends ACTION_USER_CHANGE through BroadCastManager, which
        // delivers it on the main thread after the new id is stored.
        LocalBroadcastManager.getInstance(this).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onUserChange();
            }
        }, new IntentFilter(UserPreference.ACTION_USER_CHANGE));
    }

    protected abstract boolean isDebug();

    /**
     * Called on the main thread after the current user id has changed.
     */
    protected abstract void onUserChange();
}
