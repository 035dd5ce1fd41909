// Stand-in for the RongCloud push SDK's PushNotificationMessage: a push notification, as the
// broadcast carried it.
package io.rong.push.notification;

import android.os.Bundle;

public class PushNotificationMessage {

    private final Bundle extras;

    PushNotificationMessage(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public String toString() {
        return "PushNotificationMessage" + extras;
    }
}
