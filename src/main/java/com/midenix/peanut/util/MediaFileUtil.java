package com.midenix.peanut.util;

import android.database.Cursor;
import android.provider.MediaStore;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.model.bean.BaseVideoBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Scans the media store for videos on the device.
 */
public class MediaFileUtil {

    /**
     * Every video whose file still exists, newest first. Runs a query, so call it off the main
     * thread; an empty list when the query fails.
     */
    public static List<BaseVideoBean> getVideo() {
        List<BaseVideoBean> videos = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = UIUtils.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION},
                    null, null, MediaStore.Video.Media.DATE_MODIFIED + " DESC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    if (path != null && new File(path).exists()) {
                        BaseVideoBean bean = new BaseVideoBean();
                        bean.setPath(path);
                        bean.setDuration(cursor.getLong(1));
                        videos.add(bean);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return videos;
    }
}
