package com.midenix.peanut.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The device's pictures, grouped by folder, for the photo pickers. init is called once from
 * MyApplication; initImage scans the media store and must run off the main thread.
 */
public class LocalImageHelper {

    /**
     * Key of the folder that holds every picture.
     */
    public static final String ALL_IMAGES = "所有图片";

    private static LocalImageHelper instance;

    private final Context context;
    private final Map<String, List<LocalFile>> folderMap = new LinkedHashMap<>();

    private LocalImageHelper(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        instance = new LocalImageHelper(context.getApplicationContext());
    }

    public static LocalImageHelper getInstance() {
        return instance;
    }

    /**
     * Scans again, newest picture first. Files that no longer exist are left out.
     */
    public synchronized void initImage() {
        Map<String, String> thumbnails = getThumbnails();
        Map<String, List<LocalFile>> map = new LinkedHashMap<>();
        List<LocalFile> all = new ArrayList<>();
        map.put(ALL_IMAGES, all);
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME},
                    null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String id = cursor.getString(0);
                    String path = cursor.getString(1);
                    String folder = cursor.getString(2);
                    if (path == null || !new File(path).exists()) {
                        continue;
                    }
                    LocalFile file = new LocalFile();
                    file.setOriginalUri(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id).toString());
                    String thumbnail = thumbnails.get(id);
                    file.setThumbnailUri(thumbnail != null ? "file://" + thumbnail : file.getOriginalUri());
                    file.setRealPath(path);
                    all.add(file);
                    if (folder == null) {
                        folder = new File(path).getParentFile().getName();
                    }
                    List<LocalFile> files = map.get(folder);
                    if (files == null) {
                        files = new ArrayList<>();
                        map.put(folder, files);
                    }
                    files.add(file);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        folderMap.clear();
        folderMap.putAll(map);
    }

    /**
     * Image id to the path of its thumbnail, where the media store has one.
     */
    private Map<String, String> getThumbnails() {
        Map<String, String> thumbnails = new HashMap<>();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA},
                    null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    thumbnails.put(cursor.getString(0), cursor.getString(1));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return thumbnails;
    }

    /**
     * The pictures of one folder, or null for an unknown folder.
     */
    public List<LocalFile> getFolder(String folder) {
        return folderMap.get(folder);
    }

    /**
     * Folder name to its pictures, the ALL_IMAGES folder first.
     */
    public Map<String, List<LocalFile>> getFolderMap() {
        return folderMap;
    }

    /**
     * One picture: its media store Uri, a Uri to show as a thumbnail and its file path.
     */
    public static class LocalFile implements Serializable {
        private String originalUri;
        private String thumbnailUri;
        private String realPath;

        public String getOriginalUri() {
            return originalUri;
        }

        public void setOriginalUri(String originalUri) {
            this.originalUri = originalUri;
        }

        public String getThumbnailUri() {
            return thumbnailUri;
        }

        public void setThumbnailUri(String thumbnailUri) {
            this.thumbnailUri = thumbnailUri;
        }

        public String getRealPath() {
            return realPath;
        }

        public void setRealPath(String realPath) {
            this.realPath = realPath;
        }
    }
}
