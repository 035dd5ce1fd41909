// Stand-in for the qupai engine's licence service. The real one asks the vendor's server whether
// the app key and secret hold a licence and hands back an access token. That server can't be had:
// the stand-in refuses every request and makes no token.
package com.duanqu.qupai.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AuthService {

    /** the answer when the licence is refused */
    public static final int ERROR_AUTH_REFUSED = 403;

    public interface AuthListener {

        void onAuthError(int errorCode, String message);

        void onAuthComplete(int responseCode, String accessToken);
    }

    private static final AuthService INSTANCE = new AuthService();

    private AuthListener listener;

    public static AuthService getInstance() {
        return INSTANCE;
    }

    public void setAuthListener(AuthListener listener) {
        this.listener = listener;
    }

    /** Answers on the main thread, through the listener set before. */
    public void startAuth(Context context, final String appKey, String appSecret, String space) {
        final AuthListener l = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onAuthError(ERROR_AUTH_REFUSED, "licence refused for app key " + appKey);
                }
            }
        });
    }
}
