// Stand-in for the RongCloud SDK's NativeClient: the client's native side, here Java. It holds the
// connection's token and the device id, and passes its log lines to the listener set with
// setLogStatus.
package io.rong.imlib;

public class NativeClient {

    private static final NativeClient instance = new NativeClient();

    private volatile int logStatus;
    private volatile NativeObject.NativeLogInfoListener logListener;
    private volatile String token;
    private volatile String deviceId;

    public static NativeClient getInstance() {
        return instance;
    }

    private NativeClient() {
    }

    /**
     * status 0 stops the log lines; any other status lets them through to the listener.
     */
    public void setLogStatus(int status, NativeObject.NativeLogInfoListener listener) {
        logStatus = status;
        logListener = listener;
    }

    /**
     * No app key is given to the stand-in.
     */
    public String getAppKey() {
        return null;
    }

    /**
     * The token of the latest connect.
     */
    public String getToken() {
        return token;
    }

    public String getDeviceId() {
        return deviceId;
    }

    void setToken(String token) {
        this.token = token;
    }

    void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    void log(String line, boolean request) {
        NativeObject.NativeLogInfoListener listener = logListener;
        if (logStatus != 0 && listener != null) {
            listener.OnLogInfo(line, request);
        }
    }
}
