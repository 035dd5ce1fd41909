// Stand-in for the shuzilm device-id SDK's Main: works out an id for this device and writes it as
// "device_id" to the SharedPreferences "<package>_dna", where the app listens for it. The id is
// the MD5 of the Android id and the device's build fields.
package cn.shuzilm.core;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Main {

    /**
     * channel is the app's channel id, and message a text the SDK sends along; the id does not
     * depend on them.
     */
    public static void go(Context context, String channel, String message) {
        final Context appContext = context.getApplicationContext();
        // The id comes after the caller's current work on the main thread, so a listener that
        // the caller registers right after go() hears it.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String id = deviceId(appContext);
                appContext.getSharedPreferences(appContext.getPackageName() + "_dna", Context.MODE_PRIVATE)
                        .edit().putString("device_id", id).commit();
            }
        });
    }

    private static String deviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String source = androidId + "|" + Build.MANUFACTURER + "|" + Build.MODEL + "|" + Build.FINGERPRINT;
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(source.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
