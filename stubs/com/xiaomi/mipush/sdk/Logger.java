// Stand-in for the Xiaomi push SDK's Logger: lets the app take the SDK's log lines.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.channel.commonutils.logger.b;

public class Logger {

    public static void setLogger(Context context, LoggerInterface loggerInterface) {
        b.a(loggerInterface);
    }
}
