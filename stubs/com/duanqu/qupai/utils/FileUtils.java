// Stand-in for the qupai engine's FileUtils: deleting files and folders.
package com.duanqu.qupai.utils;

import java.io.File;

public class FileUtils {

    /** Deletes the folder with everything in it. */
    public static boolean deleteDirectory(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFD(child);
            }
        }
        return dir.delete();
    }

    /** Deletes a file, or a folder with everything in it. */
    public static boolean deleteFD(File fd) {
        if (fd.isDirectory()) {
            return deleteDirectory(fd);
        }
        return fd.delete();
    }
}
