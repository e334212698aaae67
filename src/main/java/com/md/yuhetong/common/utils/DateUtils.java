/*
 * Parses date text with a SimpleDateFormat in the CHINA locale, turning a ParseException into an
 * unchecked IllegalArgumentException.
 */
package com.md.yuhetong.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * 按pattern把文字解析成Date，格式不符时抛IllegalArgumentException
     */
    public static Date simpleDateFormat(String pattern, String text) {
        try {
            // A new formatter is built for each call, so no formatter instance is shared between
            // callers.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
