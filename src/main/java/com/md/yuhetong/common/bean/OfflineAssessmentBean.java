/*
 * Response holder whose data is a single object with two strings, word and phone; code and msg
 * have no getters, so callers see only these.
 */
package com.md.yuhetong.common.bean;

/**
 * OCR result of an offline-assessment certificate.
 */
public class OfflineAssessmentBean {

    private Integer code;
    private String msg;
    private DataChild data;

    public DataChild getData() {
        return data;
    }

    public static class DataChild {
        private String word;
        private String phone;

        public String getWord() {
            return word;
        }

        public String getPhone() {
            return phone;
        }
    }
}
