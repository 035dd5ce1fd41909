package com.yy.analytics.common;

/**
 * Settings of the analytics module, set by UmsAgent.init.
 */
public class UmsConstants {
	/** Logs what the module does. */
	public static boolean UMS_DEBUG = false;

	private static String umsAppName = "";
	private static String umsUploadUrl = "";
	private static String umsUploadUrlNew = "";
	/**
	 * Number of started activities of the app; 0 means the app is in the background.
	 */
	private static int runBackgoundFlag = 0;

	public static void setUmsAppName(String appName) {
		umsAppName = appName;
	}

	public static void setUmsUploadUrl(String uploadUrl) {
		umsUploadUrl = uploadUrl;
	}

	public static void setUmsUploadUrlNew(String uploadUrlNew) {
		umsUploadUrlNew = uploadUrlNew;
	}

	public static int getRunBackgoundFlag() {
		return runBackgoundFlag;
	}

	public static void setRunBackgoundFlag(int flag) {
		runBackgoundFlag = flag;
	}
}
