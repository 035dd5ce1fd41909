package com.yy.analytics.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.dalmerel.common.utils.TimeSyncUtil;
import com.dalmerel.net.HttpUtil;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Preferences, clock, device facts and the folder of stored events of the analytics module.
 */
public class CommonUtil {
	private static final String PREF_NAME = "ums_agent";
	private static final String LOG_DIR = "ums";
	private static final String LOG_SUFFIX = ".log";

	private static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * "" when key is not set.
	 */
	public static String getPrefString(Context context, String key) {
		return getPrefString(context, key, "");
	}

	public static String getPrefString(Context context, String key, String defValue) {
		return getPreferences(context).getString(key, defValue);
	}

	public static void setPrefString(Context context, String key, String value) {
		getPreferences(context).edit().putString(key, value).apply();
	}

	public static int getPrefInt(Context context, String key) {
		return getPreferences(context).getInt(key, 0);
	}

	public static void setPrefInt(Context context, String key, int value) {
		getPreferences(context).edit().putInt(key, value).apply();
	}

	public static boolean getPrefBoolean(Context context, String key) {
		return getPreferences(context).getBoolean(key, false);
	}

	public static void setPrefBoolean(Context context, String key, boolean value) {
		getPreferences(context).edit().putBoolean(key, value).apply();
	}

	/**
	 * The server's time now in milliseconds, as text.
	 */
	public static String getTime() {
		return String.valueOf(TimeSyncUtil.currentServerTime());
	}

	public static String getOsVersion(Context context) {
		return Build.VERSION.RELEASE;
	}

	/**
	 * "wifi", "2g", "3g", "4g", "other" or "none".
	 */
	public static String getNetworkType(Context context) {
		switch (HttpUtil.getNetworkTypeId(context)) {
			case HttpUtil.NETWORK_WIFI:
				return "wifi";
			case HttpUtil.NETWORK_2G:
				return "2g";
			case HttpUtil.NETWORK_3G:
				return "3g";
			case HttpUtil.NETWORK_4G:
				return "4g";
			case HttpUtil.NETWORK_NONE:
				return "none";
			default:
				return "other";
		}
	}

	private static File getLogDir(Context context) {
		File dir = new File(context.getFilesDir(), LOG_DIR);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}

	/**
	 * A new file to store a batch of events in, named by the time.
	 */
	public static String getFilePath(Context context) {
		File dir = getLogDir(context);
		File file = new File(dir, System.currentTimeMillis() + LOG_SUFFIX);
		for (int i = 1; file.exists(); i++) {
			file = new File(dir, System.currentTimeMillis() + "_" + i + LOG_SUFFIX);
		}
		return file.getPath();
	}

	/**
	 * The stored batches, oldest first.
	 */
	public static File[] getFileList(Context context) {
		File[] files = getLogDir(context).listFiles(new FileFilter() {
			@Override
			public boolean accept(File file) {
				return file.isFile() && file.getName().endsWith(LOG_SUFFIX);
			}
		});
		if (files != null) {
			Arrays.sort(files, new Comparator<File>() {
				@Override
				public int compare(File a, File b) {
					return Long.compare(a.lastModified(), b.lastModified());
				}
			});
		}
		return files;
	}
}
