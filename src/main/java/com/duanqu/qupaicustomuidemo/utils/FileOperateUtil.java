/*
 * Deletes recorded video files off the calling thread, using AsyncTasks on the project's thread
 * pools. Both methods do nothing for an empty path or one that does not exist. Otherwise they pick
 * a folder from the path and hand the deletion to FileUtils.
 */
package com.duanqu.qupaicustomuidemo.utils;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.duanqu.qupai.utils.FileUtils;
import com.dalmerel.common.utils.ThreadManager;

import java.io.File;
import java.io.FileFilter;

/**
 * 文件操作
 */
public class FileOperateUtil {
    /**
     * 异步删除视频所在的文件夹
     *
     * @param videoPath
     */
    public static void asyncDeleteVideoParentFile(String videoPath) {
        // The whole parent folder is deleted, not just the video, so anything else stored beside
        // it goes too. The work runs on the short pool.
        if (!TextUtils.isEmpty(videoPath)) {
            File videoFile = new File(videoPath);
            if (videoFile.exists()) {
                final File parentFile = videoFile.getParentFile();

                new AsyncTask<Void, Void, Void>() {
                    protected Void doInBackground(Void... params) {
                        FileUtils.deleteDirectory(parentFile);
                        return null;
                    }
                }.executeOnExecutor(ThreadManager.getShortPool().getPool());
            }
        }
    }

    /**
     * 异步删除视频所在文件夹中的.mov片段
     */
    public static void asyncDeletePieceByVideoPath(String videoPath) {
        if (!TextUtils.isEmpty(videoPath)) {
            File videoFile = new File(videoPath);
            if (videoFile.exists()) {
                final File parentFile;
                // A directory path is used as it is, while a file path is replaced by its folder;
                // for example, /x/out.mp4 gives /x.
                if (!videoFile.isDirectory()) {
                    parentFile = videoFile.getParentFile();
                } else {
                    parentFile = videoFile;
                }
                new AsyncTask<Void, Void, Void>() {
                    protected Void doInBackground(Void... params) {
                        // 借助过滤器遍历并删除，结果列表不使用
                        parentFile.listFiles(new FileFilter() {
                            @Override
                            public boolean accept(File pathname) {
                                // Matches only top-level entries whose path ends in lowercase
                                // .mov. Subfolders are not searched, and a file ending in .MOV is
                                // kept.
                                if (pathname.getPath().endsWith(".mov")) {
                                    FileUtils.deleteFD(pathname);
                                }
                                return false;
                            }
                        });
                        return null;
                    }
                }.executeOnExecutor(ThreadManager.getLongPool().getPool());
            }
        }
    }
}
