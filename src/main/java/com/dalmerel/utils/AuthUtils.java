/*
 * Builds an authentication string from a per-device identifier. getUniqueId returns the identifier
 * stored in UserPreference. When none is stored, it hashes several hardware and system identifiers
 * with MD5 into 32 uppercase hex characters and stores the result. getAuth joins that identifier
 * with the current time and a signature from yyauth.
 */
package com.dalmerel.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.UIUtils;
import com.yy.jni.yyauth;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AuthUtils {

    /**
     * 生成认证标识
     */
    public static synchronized String getAuth() {
        // Stays empty if any step throws, so callers get an empty string rather than an exception.
        String auth = "";
        try {

            String uniqueId = getUniqueId(UIUtils.getContext());
            long millis = System.currentTimeMillis();

            String signature = yyauth.get_yyauth(uniqueId, String.valueOf(millis));

            // The result has the form id_millis_signature, joined with underscores.
            auth = uniqueId + "_" + millis + "_" + signature;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return auth;
    }

    public static String getUniqueId(Context context) {
        String uniqueId = "";
        try {
            uniqueId = UserPreference.getAuthID();
            // The computed id is cached in preferences, so this branch runs only when nothing is
            // stored, for example after UserPreference.clear().
            if (TextUtils.isEmpty(uniqueId)) {

                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                String tmDevice = "";
                if (telephonyManager != null) {
                    tmDevice = telephonyManager.getDeviceId();
                }

                // Fifteen characters: the literal 35 followed by the last digit of each of 13
                // Build field lengths; for example, a BOARD of length 12 contributes 2.
                String serial = "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10 + Build.CPU_ABI.length() % 10
                        + Build.DEVICE.length() % 10 + Build.DISPLAY.length() % 10 + Build.HOST.length() % 10
                        + Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10
                        + Build.PRODUCT.length() % 10 + Build.TAGS.length() % 10 + Build.TYPE.length() % 10
                        + Build.USER.length() % 10;

                String aid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

                WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                String wlanMac = "";
                if (wm != null && wm.getConnectionInfo() != null) {
                    wlanMac = wm.getConnectionInfo().getMacAddress();
                }

                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                String btMac = "";
                if (bluetoothAdapter != null) {
                    btMac = bluetoothAdapter.getAddress();
                }

                // Any identifier that came back null is appended as the text null, as Java string
                // concatenation does.
                String auth = tmDevice + serial + aid + wlanMac + btMac;
                String result = "";
                MessageDigest digest = null;
                try {
                    digest = MessageDigest.getInstance("MD5");
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
                // If MD5 is unavailable the result stays empty and an empty id is stored, so the
                // next call recomputes because the stored value is empty.
                if (digest != null) {
                    digest.update(auth.getBytes(), 0, auth.length());
                    byte[] md5 = digest.digest();
                    for (byte b : md5) {
                        // Masks the signed byte to 0..255; values up to 15 get a leading zero so
                        // each byte gives two hex digits, e.g. byte 10 gives 0a and byte -1 gives
                        // ff.
                        int v = b & 0x00000000000000FF;
                        if (v <= 0xf) {
                            result += "0";
                        }
                        result += Integer.toHexString(v);
                    }
                }

                uniqueId = result.toUpperCase();

                UserPreference.saveAuthID(uniqueId);

                LogUtil.i("AUTH", "Android设备唯一id\n\n\n\nIMEI:> " + tmDevice
                        + "\nDeviceID:> " + serial + "\nAndroidID:> " + aid
                        + "\nWLANMAC:> " + wlanMac + "\nBTMAC:> " + btMac
                        + "\n\nUNIQUE ID:>" + uniqueId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including one after a stored id was read, makes the method return an
            // empty string.
            uniqueId = "";
        }
        return uniqueId;
    }
}
