/*
 * Push receiver that logs each arriving or clicked notification and returns true from both
 * callbacks, doing nothing else with the message.
 */
package io.rong.imlib;

import android.content.Context;
import android.util.Log;

import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class SealNotificationReceiver extends PushMessageReceiver {

    @Override
    public boolean onNotificationMessageArrived(Context context, PushNotificationMessage message) {
        Log.d("SealNotificationReceive","--onNotificationMessageArrived mes:"+message);
        return true;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushNotificationMessage message) {
        Log.d("SealNotificationReceive","--onNotificationMessageClicked mes:"+message);
        return true;
    }
}
