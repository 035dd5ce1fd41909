/*
 * Keeps small settings in a private SharedPreferences file named by FILENAME, reached through the
 * application context from UIUtils. Guide flags are booleans stored under caller-given keys. Extra
 * music entries are kept per id under prefixed path and name keys, plus one "~"-joined string that
 * lists the saved ids. Every save uses commit, which writes synchronously before returning.
 */
package com.duanqu.qupaicustomuidemo.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dalmerel.common.utils.UIUtils;

public class SPUtil {
    private static final String FILENAME = "gg";
    private static String moreMusicPathPrefix = "MoreMusic_path";
    private static String moreMusicListKey = "MoreMusic_list";
    private static String moreMusicNamePrefix = "MoreMusic_name";

    /**
     * 引导页状态 初始
     */
    public static final String GUIDE_STATE_INIT = "GUIDE_STATE_INIT";
    /**
     * 引导页状态 暂停 未跳转
     */
    public static final String GUIDE_STATE_PAUSE_NO_REACH = "GUIDE_STATE_PAUSE_NO_REACH";
    /**
     * 引导页状态 暂停 已跳转未完全完成
     */
    public static final String GUIDE_STATE_PAUSE_REACH = "GUIDE_STATE_PAUSE_REACH";
    /**
     * 引导页状态 暂停 到第2页未完成
     */
    public static final String GUIDE_STATE_PAUSE_SECOND = "GUIDE_STATE_PAUSE_SECOND";
    /**
     * 引导页状态 完成
     */
    public static final String GUIDE_STATE_COMPLETED = "GUIDE_STATE_COMPLETED";
    /**
     * 引导页状态 删除
     */
    public static final String GUIDE_STATE_DELETE = "GUIDE_STATE_DELETE";


    public static void saveUserGuideState(String flag, Boolean state) {
        SharedPreferences.Editor editor = UIUtils.getContext().getSharedPreferences(FILENAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(flag, state);
        editor.commit();
    }

    public static Boolean getUserGuideState(String flag) {
        // An absent flag reads as true until saveUserGuideState stores another value.
        return UIUtils.getContext().getSharedPreferences(FILENAME, Context.MODE_PRIVATE).getBoolean(flag, true);

    }

    public static void saveMoreMusicInfo(String id, String path) {
        SharedPreferences.Editor editor = UIUtils.getContext().getSharedPreferences(FILENAME, Context.MODE_PRIVATE).edit();
        // The key is prefix plus id, e.g. id "12" gives "MoreMusic_path12".
        editor.putString(moreMusicPathPrefix + id, path);
        editor.commit();
    }

    /**
     * Returns 2 if a non-empty path is stored for the id, otherwise 0.
     */
    public static int getMoreMusicInfo(String id) {
        // A missing key yields the default "", which TextUtils.isEmpty treats the same as a stored
        // empty path.
        if (!TextUtils.isEmpty(UIUtils.getContext().getSharedPreferences(FILENAME, Context.MODE_PRIVATE).getString(moreMusicPathPrefix + id, ""))) {
            return 2;
        } else {
            return 0;
        }
    }

    public static String getMoreMusicPath(String id) {
        return UIUtils.getContext().getSharedPreferences(FILENAME, Context.MODE_PRIVATE).getString(moreMusicPathPrefix + id, "");
    }

    /**
     * 存放更多音乐 每条音乐的id~分隔符
     */
    public static void saveMoreMusicListId(String id) {
        SharedPreferences.Editor editor = UIUtils.getContext().getSharedPreferences(FILENAME, Context.MODE_PRIVATE).edit();
        // The first id is stored alone, and later ids are appended after "~". For example, saving
        // "3" and then "7" gives "3~7". Duplicates are not checked, so saving "3" twice gives
        // "3~3".
        if (TextUtils.isEmpty(getMoreMusicListId())) {
            editor.putString(moreMusicListKey, id);
        } else {
            editor.putString(moreMusicListKey, getMoreMusicListId() + "~" + id);
        }
        editor.commit();
    }

    /**
     * 读取更多音乐id
     */
    public static String getMoreMusicListId() {
        return UIUtils.getContext().getSharedPreferences(FILENAME, Context.MODE_PRIVATE).getString(moreMusicListKey, "");
    }

    public static String[] getMoreMusicListIds() {
        // With nothing stored the string is "", and split returns a one-element array holding ""
        // rather than an empty array.
        return getMoreMusicListId().split("~");
    }

    public static void saveMoreMusicNameById(String id, String name) {
        SharedPreferences.Editor editor = UIUtils.getContext().getSharedPreferences(FILENAME, Context.MODE_PRIVATE).edit();
        // Names use their own prefix, so a name and a path for the same id are kept under
        // different keys.
        editor.putString(moreMusicNamePrefix + id, name);
        editor.commit();
    }

    public static String getMoreMusicNameById(String id) {
        return UIUtils.getContext().getSharedPreferences(FILENAME, Context.MODE_PRIVATE).getString(moreMusicNamePrefix + id, "");
    }

}
