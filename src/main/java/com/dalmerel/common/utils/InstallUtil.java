package com.dalmerel.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class InstallUtil {

    /**
     * Opens the system installer for apk. Throws when the file is missing, so the caller can tell
     * the user.
     */
    public static void apkInstaller(File apk, Activity activity) {
        if (apk == null || !apk.isFile()) {
            throw new IllegalArgumentException("apk not found: " + apk);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
