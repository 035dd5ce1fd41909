// Stand-in for the RongCloud SDK's NativeObject: the native side's callbacks.
package io.rong.imlib;

public class NativeObject {

    /**
     * Hears the native side's log lines; request marks the lines of requests.
     */
    public interface NativeLogInfoListener {
        void OnLogInfo(String value, boolean request);
    }
}
