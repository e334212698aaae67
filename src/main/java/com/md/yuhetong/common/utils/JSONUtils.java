/*
 * Converts objects to and from JSON with Gson and reads text files from the app's assets. A new
 * Gson instance is created on each call. For toObjectT and toListT, the caller passes a full
 * generic Type, such as one built with a TypeToken for ArrayList<Foo>, so Gson knows the element
 * type.
 */
package com.md.yuhetong.common.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class JSONUtils {

    public static String toString(Object object) {
        return new Gson().toJson(object);
    }

    public static <T> T toObjectClass(String json, Class<T> clazz) {
        return new Gson().fromJson(json, clazz);
    }

    public static <T> T toObjectT(String json, Type type) {
        return new Gson().fromJson(json, type);
    }

    public static <T> ArrayList<T> toListT(String json, Type type) {
        return new Gson().fromJson(json, type);
    }

    //定义获取JSON文件的方法
    public static String getJson(String fileName, Context context) {
        //定义一个StringBuilder，用于获得JSON中的字符串
        StringBuilder stringBuilder = new StringBuilder();
        try {
            //assets文件管理者，用于操作assets
            AssetManager assets = context.getAssets();
            // Lines are joined with no separator. JSON allows no raw line breaks inside strings,
            // so dropping them leaves the parsed value unchanged. try-with-resources closes the
            // reader.
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(assets.open(fileName), StandardCharsets.UTF_8))) {
            //定义一个字符串，一行一行读
            String line;
            //取得完整数据，当什么都读不出来的时候，结束循环
            while ((line = bf.readLine()) != null) {
                //将字符串添加到StringBuilder
                stringBuilder.append(line);
            }
            return stringBuilder.toString();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only after an IOException, such as a missing asset, so callers get an empty
        // string rather than null.
        return "";
    }
}
