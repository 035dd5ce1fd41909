// Stand-in for the RongCloud SDK's RongIMClient: the connection to RongCloud's IM server, the
// app's second message channel. RongCloud's side is the server stand-in's, in-process: a connect
// goes CONNECTING, then CONNECTED with the user id the token was issued to (or DISCONNECTED and
// ConnectCallback.onTokenIncorrect for a token never issued), and what the server then sends to
// that user through RongCloud reaches the receive listener, on the client's own thread.
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import example.api.ApiServer;
import io.rong.imlib.model.Message;

public class RongIMClient {

    public enum ErrorCode {
        /**
         * No RongCloud server answered.
         */
        SERVER_UNAVAILABLE
    }

    public interface ConnectionStatusListener {

        enum ConnectionStatus {
            CONNECTED,
            DISCONNECTED,
            CONNECTING,
            NETWORK_UNAVAILABLE,
            KICKED_OFFLINE_BY_OTHER_CLIENT
        }

        void onChanged(ConnectionStatus status);
    }

    public interface OnReceiveMessageListener {

        /**
         * left is how many messages are still to come. True when the message was handled.
         */
        boolean onReceived(Message message, int left);
    }

    public static abstract class ConnectCallback {

        /**
         * userId is the connected user's id, a String.
         */
        public abstract void onSuccess(Object userId);

        public abstract void onError(ErrorCode errorCode);

        public abstract void onTokenIncorrect();
    }

    public interface RCLogInfoListener {
        void onRCLogInfoOccurred(String info);
    }

    private static RongIMClient instance;
    private static ConnectionStatusListener connectionStatusListener;
    private static OnReceiveMessageListener onReceiveMessageListener;

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final ExecutorService receiving = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "RongIMClient");
        thread.setDaemon(true);
        return thread;
    });
    /** Takes each message content RongCloud sends to the connected user. */
    private static final Consumer<String> receiver = content -> receiving.execute(() -> {
        OnReceiveMessageListener listener = onReceiveMessageListener;
        if (listener != null) {
            listener.onReceived(new Message(content), 0);
        }
    });

    private final Context context;

    private RongIMClient(Context context) {
        this.context = context;
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new RongIMClient(context.getApplicationContext());
            NativeClient.getInstance().setDeviceId(Settings.Secure.getString(
                    context.getContentResolver(), Settings.Secure.ANDROID_ID));
        }
    }

    /**
     * Null until init.
     */
    public static RongIMClient getInstance() {
        return instance;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        onReceiveMessageListener = listener;
    }

    /**
     * The callback and the listener hear the outcome on the main thread.
     */
    public static void connect(String token, final ConnectCallback callback) {
        NativeClient.getInstance().setToken(token);
        NativeClient.getInstance().log("connect", true);
        final String userId = ApiServer.state().connectRong(token, receiver);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                changeStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
                if (userId == null) {
                    changeStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
                    if (callback != null) {
                        callback.onTokenIncorrect();
                    }
                } else {
                    changeStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
                    if (callback != null) {
                        callback.onSuccess(userId);
                    }
                }
            }
        });
    }

    public void disconnect() {
        NativeClient.getInstance().log("disconnect", false);
        ApiServer.state().disconnectRong(receiver);
    }

    /**
     * Disconnects and forgets the token.
     */
    public void logout() {
        disconnect();
        NativeClient.getInstance().setToken(null);
    }

    /**
     * Appends the line to the client's log file, in its cache directory.
     */
    public void writeLogFile(String logType, String content) {
        try {
            FileWriter writer = new FileWriter(new File(context.getCacheDir(), "RongIMClient.log"), true);
            writer.write(logType + ";;;" + content + "\n");
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void changeStatus(ConnectionStatusListener.ConnectionStatus status) {
        ConnectionStatusListener listener = connectionStatusListener;
        if (listener != null) {
            listener.onChanged(status);
        }
    }
}
