/*
 * Covers the internal cache directory and, when external storage is mounted, the external one too.
 * The same recursive walk sums their sizes and deletes their contents.
 */
package com.md.yuhetong.common.utils;

import android.content.Context;
import android.os.Environment;
import android.text.format.Formatter;

import java.io.File;

/**
 * 应用缓存(内部和外部cache目录)的大小及清除
 */
public class ClearCache {

    /**
     * 缓存总大小，如"1.25 MB"
     */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return Formatter.formatFileSize(context, size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    private static long getFolderSize(File file) {
        if (file == null) {
            return 0;
        }
        // listFiles returns null for a plain file or an unreadable directory, so null means this
        // entry's own length is counted.
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    // 删除目录下的内容，目录本身保留
    private static void deleteDir(File dir) {
        if (dir == null) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteDir(child);
            // Children are emptied first because File.delete fails on a non-empty directory. A
            // failed delete leaves the entry in place with no error reported.
            child.delete();
        }
    }
}
