// Stand-in for the Xiaomi push SDK's MiPushClient: registers the app for push and sets its alias.
// There is no Xiaomi push service here, so every command fails; its result reaches the app's
// PushMessageReceiver as the SDK sends it, a broadcast to the app's own package.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

import com.xiaomi.channel.commonutils.logger.b;

import java.util.ArrayList;
import java.util.Arrays;

public class MiPushClient {

    static final String COMMAND_REGISTER = "register";
    static final String COMMAND_SET_ALIAS = "set-alias";

    /**
     * The result code of a command that found no push service.
     */
    private static final long ERROR_NO_SERVICE = 1L;

    private static final String REASON_NO_SERVICE = "no push service behind the stand-in";

    public static void registerPush(Context context, String appId, String appKey) {
        b.a("registerPush " + appId);
        sendResult(context, COMMAND_REGISTER, new ArrayList<String>());
    }

    /**
     * category may be null.
     */
    public static void setAlias(Context context, String alias, String category) {
        b.a("setAlias " + alias);
        sendResult(context, COMMAND_SET_ALIAS, new ArrayList<String>(Arrays.asList(alias)));
    }

    private static void sendResult(Context context, String command, ArrayList<String> arguments) {
        MiPushCommandMessage message = new MiPushCommandMessage(command, arguments, ERROR_NO_SERVICE, REASON_NO_SERVICE);
        Intent intent = new Intent(PushMessageReceiver.ACTION);
        intent.setPackage(context.getPackageName());
        intent.putExtra(PushMessageReceiver.EXTRA_COMMAND, message);
        context.sendBroadcast(intent);
    }
}
