// Stand-in for the Xiaomi push SDK's LoggerInterface: where the SDK's log lines go, once the app
// sets one with Logger.setLogger.
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {

    void setTag(String tag);

    void log(String content, Throwable t);

    void log(String content);
}
