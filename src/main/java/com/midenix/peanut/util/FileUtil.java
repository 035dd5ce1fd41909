package com.midenix.peanut.util;

import android.content.Context;
import android.os.Environment;

import com.dalmerel.common.utils.UIUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Cache and picture directories, asset text and the video file check.
 */
public class FileUtil {

    private static final String[] VIDEO_SUFFIXES = {".mp4", ".3gp", ".mov", ".avi", ".mkv", ".wmv", ".flv", ".rmvb", ".webm", ".m4v"};

    /**
     * The external cache directory while external storage is mounted, otherwise the internal one,
     * with the uniqueName sub-directory when given. The directory is created.
     */
    public static File getDiskCacheDir(Context context, String uniqueName) {
        File cacheDir = com.dalmerel.common.utils.FileUtil.getCacheDir(context);
        File dir = uniqueName == null ? cacheDir : new File(cacheDir, uniqueName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * The app's pictures directory, created when missing.
     */
    public static File getPicDir() {
        Context context = UIUtils.getContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * The whole text of an asset file, with line breaks kept when keepLineBreaks is set; null
     * when it can't be read.
     */
    public static String getFromAssets(Context context, String fileName, boolean keepLineBreaks) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                if (keepLineBreaks) {
                    sb.append("\n");
                }
            }
            return sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Judged by the file name's suffix; null is not a video.
     */
    public static boolean checkIsVideo(String path) {
        if (path == null) {
            return false;
        }
        String lower = path.toLowerCase();
        for (String suffix : VIDEO_SUFFIXES) {
            if (lower.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }
}
