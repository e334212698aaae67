/*
 * Turns a Uri into a local file path. A Uri that is not a content Uri returns its own path
 * unchanged. A content Uri is copied into the app cache directory under the provider's display
 * name, and the path of that copy is returned. If copying fails, the method logs the error and
 * returns null.
 */
package com.md.yuhetong.common.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Uri -> 文件绝对路径。content:// 的内容复制到cache目录后返回副本路径
 */
public class GetFilePathFromUri {

    public static String getFileAbsolutePath(Context context, Uri uri) {
        // 普通路径或file://
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        String name = null;
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        }
        if (name != null) {
            // Keeps only the last path segment of the display name, so a name containing slashes
            // still names a file directly inside the cache directory.
            name = new File(name).getName();
        }
        if (StringUtil.isBlank(name) || ".".equals(name) || "..".equals(name)) {
            // A missing, blank, "." or ".." name falls back to the current time in milliseconds. A
            // cached file with the same name is overwritten.
            name = String.valueOf(System.currentTimeMillis());
        }
        File file = new File(context.getCacheDir(), name);
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            LogUtils.log(LogUtils.Type.E, "GetFilePathFromUri", "copy failed: " + e.getMessage());
            return null;
        }
        return file.getAbsolutePath();
    }
}
