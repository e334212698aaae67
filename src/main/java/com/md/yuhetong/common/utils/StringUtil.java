/*
 * Static check that treats null and whitespace-only text as blank.
 */
package com.md.yuhetong.common.utils;

public class StringUtil {

    /**
     * null, "" 或只含空白字符时为 true
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().isEmpty();
    }
}
