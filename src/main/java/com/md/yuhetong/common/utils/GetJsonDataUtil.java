/*
 * Instance wrapper that passes the file name and context to JSONUtils.getJson and returns the text
 * it reads.
 */
package com.md.yuhetong.common.utils;

import android.content.Context;

/**
 * 读取assets下的json文件内容
 */
public class GetJsonDataUtil {

    public String getJson(Context context, String fileName) {
        return JSONUtils.getJson(fileName, context);
    }
}
