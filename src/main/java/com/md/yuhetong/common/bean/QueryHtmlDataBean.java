/*
 * Response holder whose data is one object carrying a single content string; code and msg have no
 * getters.
 */
package com.md.yuhetong.common.bean;

public class QueryHtmlDataBean {

    private Integer code;
    private String msg;
    private DataChild data;

    public DataChild getData() {
        return data;
    }

    public static class DataChild {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
