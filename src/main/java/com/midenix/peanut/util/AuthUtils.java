/*
 * Builds an auth string of the form sid_time_auth. The sid is a device id computed once and cached
 * in PreferenceUtil, and time is the current epoch milliseconds. The auth part comes from the
 * native yyauth call for that sid and time. getUniqueId produces the sid by MD5-hashing several
 * hardware and system identifiers into 32 uppercase hex characters. It returns the stored value on
 * later calls.
 */
package com.midenix.peanut.util;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.midenix.peanut.application.MyApplication;
import com.yy.jni.yyauth;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 生成auth值
 */
public class AuthUtils {

	/**
	 * Synchronized on the class, so concurrent getAuth calls cannot both compute and store the
	 * unique id at the same time.
	 */
	public static synchronized String getAuth() {
		final String sid = AuthUtils.getUniqueId(MyApplication.getInstance());
		long time = System.currentTimeMillis();
		LogUtil.d("AuthUtils", "sid=" + sid + ", time=" + time);
		String auth = yyauth.get_yyauth(sid, String.valueOf(time));
		LogUtil.d("AuthUtils", "auth generated");
		return sid + "_" + time + "_" + auth;
	}

	public static String getUniqueId(Context context) {
		PreferenceUtil prefs = PreferenceUtil.getInstance();
		String id = prefs.getUniqueId();
		// The id is computed only while the stored one is empty. Once a non-empty id is saved,
		// every later call returns it unchanged.
		if (StringUtil.isEmpty(id)) {

			// 通过获取电话信息
			String imei;
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			if (tm != null) {
				imei = tm.getDeviceId();
			} else {
				imei = "";
			}

			// 下面获取设备信息连接法统计长度，对结果取余数也是为了缩短生成ID的长度
			String devIDShort = "35" + (Build.BOARD.length() % 10)
					+ (Build.BRAND.length() % 10)
					+ (Build.CPU_ABI.length() % 10)
					+ (Build.DEVICE.length() % 10)
					+ (Build.DISPLAY.length() % 10)
					+ (Build.HOST.length() % 10) + (Build.ID.length() % 10)
					+ (Build.MANUFACTURER.length() % 10)
					+ (Build.MODEL.length() % 10)
					+ (Build.PRODUCT.length() % 10)
					+ (Build.TAGS.length() % 10) + (Build.TYPE.length() % 10)
					+ (Build.USER.length() % 10);

			// 获取系统api提供的android ID
			String cpuSN = Settings.Secure.getString(
					context.getContentResolver(), Settings.Secure.ANDROID_ID);

			// wifi的MAC地址
			String wlanMAC;
			WifiManager wifi = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			if (wifi != null && wifi.getConnectionInfo() != null) {
				wlanMAC = wifi.getConnectionInfo().getMacAddress();
			} else {
				wlanMAC = "";
			}

			// 蓝牙mac地址
			String btMac;
			BluetoothAdapter bta = BluetoothAdapter.getDefaultAdapter();
			if (bta != null) {
				btMac = bta.getAddress();
			} else {
				btMac = "";
			}

			// 将所有的硬件特征值相加并md5得到一个128位长度的字符串作为设备的唯一标识
			String deviceId = imei + devIDShort + cpuSN + wlanMAC + btMac;

			MessageDigest digest = null;
			try {
				digest = MessageDigest.getInstance("MD5");
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			}
			String str16 = "";
			if (digest != null) {
				digest.update(deviceId.getBytes(), 0, deviceId.length());
				byte[] hash = digest.digest();
				for (byte b : hash) {
					// b & 0xFF turns the signed byte into 0 to 255. Values up to 0xF get a leading
					// zero so every byte yields two hex digits, for example 0x0A becomes "0a". The
					// 16-byte digest therefore gives 32 characters.
					int i = b & 0xFF;
					if (i <= 0xF) {
						str16 += "0";
					}

					str16 += Integer.toHexString(i);
				}
			}

			// If MD5 is unavailable, str16 stays empty and an empty id is stored, so the next call
			// computes the id again.
			id = str16.toUpperCase();
			prefs.setUniqueId(id);

			// 日志打印，调试代码无需关注
			LogUtil.w("AuthUtils", "Android设备唯一id" + "\n\n" + "\n\n" + "IMEI:> " + imei
					+ "\n" + "DeviceID:> " + devIDShort + "\n" + "AndroidID:> "
					+ cpuSN + "\n" + "WLANMAC:> " + wlanMAC + "\n" + "BTMAC:> "
					+ btMac + "\n\n" + "UNIQUE ID:>" + id);
		}
		return id;
	}
}
