/*
 * Thin singleton over RongIMClient that relays token rejection and incoming messages to one
 * RongIMListener. init forwards to RongIMClient.init. connect stores the listener, registers one
 * lazily created connection listener and one receive listener, then connects with a callback that
 * only logs success and errors. The inner listener classes reach the stored listener through
 * RongIMManager.this, so a later connect call redirects all callbacks to the new listener.
 */
package io.rong.imlib;

import android.content.Context;
import android.util.Log;

import io.rong.imlib.model.Message;

public class RongIMManager {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static RongIMManager instance = new RongIMManager();
    /**
     * Replaced on each connect; callbacks check it for null before use.
     */
    private RongIMListener listener;

    ConnectionListener connectionListener;
    ReceiveListener receiveListener;
    public static void init(Context context){
        RongIMClient.init(context);
    }
    private RongIMManager() {
    }

    public static RongIMManager getInstance() {
        return instance;
    }

    public void connect(Context context, String token, RongIMListener listener) {
        this.listener = listener;
        // The listeners are built once and reused, so repeated connects register the same objects
        // again.
        if (connectionListener == null) connectionListener = new ConnectionListener();
        if (receiveListener == null) receiveListener = new ReceiveListener();
        RongIMClient.setConnectionStatusListener(connectionListener);
        RongIMClient.setOnReceiveMessageListener(receiveListener);
        RongIMClient.connect(token,new RongIMClient.ConnectCallback() {

            // userId is cast to String; a value of another type would throw ClassCastException
            // here.
            public void onSuccess(Object userId) {
                Log.i("RongIMManager","--connect onSuccess userid : "+(String)userId);
            }

            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.e("RongIMManager","--connect onError errorCode :"+errorCode);
            }

            public void onTokenIncorrect() {
                Log.e("RongIMManager","--connect onTokenIncorrect ");
                if (RongIMManager.this.listener != null) {
                    RongIMManager.this.listener.onTokenIncorrect();
                }
            }
        });
    }


    public void disconnect(){
        RongIMClient.getInstance().disconnect();
    }

    public void logout(){ RongIMClient.getInstance().logout();}
    /**
     * 消息监听器
     */
    final class ReceiveListener implements RongIMClient.OnReceiveMessageListener{

        /**
         * Logs the content and remaining count, forwards both unchanged, and returns true whether
         * or not a listener is set.
         */
        public boolean onReceived(Message message, int left) {
            Log.i("RongIMManager","--MyReceiveMessageListener onReceived message: "+message.getContent());
            Log.i("RongIMManager","--MyReceiveMessageListener onReceived left: "+left);
            if (RongIMManager.this.listener != null) {
                RongIMManager.this.listener.onReceived(message, left);
            }
            return true;
        }
    }

    final class ConnectionListener implements RongIMClient.ConnectionStatusListener{
        /**
         * Only logs the new status; every case in the switch just breaks.
         */
        public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
            Log.i("RongIMManager","--onChanged connectionStatus: "+connectionStatus);
            switch (connectionStatus){
                case CONNECTED://连接成功。
                    break;

                case DISCONNECTED://断开连接。
                    break;
                case CONNECTING://连接中。
                    break;
                case NETWORK_UNAVAILABLE://网络不可用。
                    break;
                case KICKED_OFFLINE_BY_OTHER_CLIENT://用户账户在其他设备登录，本地设备会被提示下线
                    break;
            }
        }
    }
}
