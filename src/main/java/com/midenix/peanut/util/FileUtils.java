package com.midenix.peanut.util;

import android.os.Environment;

import java.io.File;

/**
 * Public directories the app saves into.
 */
public class FileUtils {

    /**
     * The public Download directory, created when missing.
     */
    public static String getDownloadDir() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * The directory avatars are saved to before upload, ending with a separator so a file name can
     * be appended.
     */
    public static String getIconDir() {
        File dir = new File(FileUtil.getPicDir(), "icon");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
