/*
 * Holds a response with an Integer code, a message and a list of records. Each record keeps an
 * Integer mls_id, a name, a short name typed only as Object, an image string, an address, and
 * start and end times as Strings. The class only stores and returns these values.
 */
package com.md.yuhetong.common.bean;

import java.util.List;

public class MyHistoricalEventsItemBean {

    private Integer code;
    private String msg;
    /**
     * May be null or empty; getData returns the stored list itself, not a copy.
     */
    private List<DataChild> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public List<DataChild> getData() {
        return data;
    }

    public void setData(List<DataChild> data) {
        this.data = data;
    }

    public static class DataChild {
        private Integer mls_id;
        private String mls_name;
        /**
         * Declared as Object, so callers must check its runtime type before casting, and it may be
         * null.
         */
        private Object mls_short_name;
        private String mls_img;
        private String mls_address;
        /**
         * Start and end times are raw Strings; nothing here parses them or checks that the start
         * comes before the end.
         */
        private String mls_start_time;
        private String mls_end_time;

        public Integer getMls_id() {
            return mls_id;
        }

        public void setMls_id(Integer mls_id) {
            this.mls_id = mls_id;
        }

        public String getMls_name() {
            return mls_name;
        }

        public void setMls_name(String mls_name) {
            this.mls_name = mls_name;
        }

        public Object getMls_short_name() {
            return mls_short_name;
        }

        public void setMls_short_name(Object mls_short_name) {
            this.mls_short_name = mls_short_name;
        }

        public String getMls_img() {
            return mls_img;
        }

        public void setMls_img(String mls_img) {
            this.mls_img = mls_img;
        }

        public String getMls_address() {
            return mls_address;
        }

        public void setMls_address(String mls_address) {
            this.mls_address = mls_address;
        }

        public String getMls_start_time() {
            return mls_start_time;
        }

        public void setMls_start_time(String mls_start_time) {
            this.mls_start_time = mls_start_time;
        }

        public String getMls_end_time() {
            return mls_end_time;
        }

        public void setMls_end_time(String mls_end_time) {
            this.mls_end_time = mls_end_time;
        }
    }
}
