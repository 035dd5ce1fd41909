// Stand-in for the Xiaomi push SDK's PushMessageReceiver: the base of the app's push receiver.
// MiPushClient sends it the results of the app's commands as a broadcast with ACTION (the
// manifest registers the receiver for it). The push service (none stands behind the stand-in; a
// test may play it) delivers a message the same way: EXTRA_MESSAGE holds the MiPushMessage and
// EXTRA_MESSAGE_TYPE tells a pass-through message, an arrived notification or a clicked one.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION = "com.xiaomi.mipush.RECEIVE_MESSAGE";

    static final String EXTRA_COMMAND = "command_message";

    public static final String EXTRA_MESSAGE = "push_message";

    public static final String EXTRA_MESSAGE_TYPE = "push_message_type";

    public static final String TYPE_PASS_THROUGH = "pass_through";

    public static final String TYPE_ARRIVED = "notification_arrived";

    public static final String TYPE_CLICKED = "notification_clicked";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ACTION.equals(intent.getAction())) {
            return;
        }
        Object extra = intent.getSerializableExtra(EXTRA_COMMAND);
        if (extra instanceof MiPushCommandMessage) {
            MiPushCommandMessage message = (MiPushCommandMessage) extra;
            // A register result goes to both callbacks.
            if (MiPushClient.COMMAND_REGISTER.equals(message.getCommand())) {
                onReceiveRegisterResult(context, message);
            }
            onCommandResult(context, message);
        }
        Object pushed = intent.getSerializableExtra(EXTRA_MESSAGE);
        if (pushed instanceof MiPushMessage) {
            String type = intent.getStringExtra(EXTRA_MESSAGE_TYPE);
            if (TYPE_PASS_THROUGH.equals(type)) {
                onReceivePassThroughMessage(context, (MiPushMessage) pushed);
            } else if (TYPE_ARRIVED.equals(type)) {
                onNotificationMessageArrived(context, (MiPushMessage) pushed);
            } else if (TYPE_CLICKED.equals(type)) {
                onNotificationMessageClicked(context, (MiPushMessage) pushed);
            }
        }
    }

    public abstract void onReceivePassThroughMessage(Context context, MiPushMessage message);

    public abstract void onNotificationMessageClicked(Context context, MiPushMessage message);

    public abstract void onNotificationMessageArrived(Context context, MiPushMessage message);

    public abstract void onCommandResult(Context context, MiPushCommandMessage message);

    public abstract void onReceiveRegisterResult(Context context, MiPushCommandMessage message);
}
