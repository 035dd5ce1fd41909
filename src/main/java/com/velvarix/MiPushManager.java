/*
 * Sets up Xiaomi push for the app. It registers with the push service only when running in the
 * main process, routes the SDK's log output to Logcat under a single tag, and then sets the given
 * string as the push alias. Any exception during setup is printed and swallowed, so the caller
 * gets no failure signal.
 */
package com.velvarix;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

public class MiPushManager {

    public static final String TAG = "mipushsdk";

    public static void init(Context context, String json) {

        //小米推送
        try {
            //判断是否在主进程
            ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
            List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
            String mainProcessName = context.getPackageName();
            int myPid = android.os.Process.myPid();
            boolean isMainProcess = false;

            // A process counts as main only when its pid is the current pid and its name equals
            // the package name. If no entry matches, registration is skipped.
            for (ActivityManager.RunningAppProcessInfo info : processInfos) {
                if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                    isMainProcess = true;
                    break;
                }
            }

            if (isMainProcess) {
                MiPushClient.registerPush(context, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
            }

            //修改sdk日志打印
            Logger.setLogger(context, new LoggerInterface() {
                // Ignoring setTag sends every SDK message out under TAG. This logger, unlike
                // registration, is installed in every process.
                @Override
                public void setTag(String tag) {
                    // ignore
                }

                @Override
                public void log(String content, Throwable t) {
                    Log.d(TAG, content, t);
                }

                @Override
                public void log(String content) {
                    Log.d(TAG, content);
                }
            });

            Log.i(TAG, "init: 初始化 设置别名：" + json);
            // The outcome of this request comes back through the receiver's onCommandResult as a
            // set-alias command.
            MiPushClient.setAlias(context, json, null);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
