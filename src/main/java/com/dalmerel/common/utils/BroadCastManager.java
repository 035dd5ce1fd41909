package com.dalmerel.common.utils;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

/**
 * In-process broadcasts of the library. They are delivered later on the main thread, never
 * inside the sending call.
 */
public class BroadCastManager {

    private static final BroadCastManager instance = new BroadCastManager();

    public static BroadCastManager getInstance() {
        return instance;
    }

    private BroadCastManager() {
    }

    public void sendBroadcastAsync(String action) {
        LocalBroadcastManager.getInstance(UIUtils.getContext()).sendBroadcast(new Intent(action));
    }
}
