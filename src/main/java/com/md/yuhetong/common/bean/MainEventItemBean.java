/*
 * Holds a decoded response carrying a list of event summaries, each a flat DataChild of string
 * values. The classes only store and return values; no parsing, validation or defaults happen
 * here.
 */
package com.md.yuhetong.common.bean;

import java.util.List;

/**
 * 首页赛事Item
 */
public class MainEventItemBean {

    private String msg;
    private Integer code;
    /**
     * A list, as in HistoricalRescueItemBean, so iteration must guard against a null list before
     * checking its size.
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

    /**
     * All 13 of its fields are Strings, including mls_id, mls_type, the coordinates, the times and
     * joinstate, so any numeric or date use needs a parse step that can fail on null or malformed
     * text.
     */
    public static class DataChild {

        /**
         * String here but Integer in the other beans' mls_id fields; matching this event against
         * those records needs a conversion, for example "12" becomes 12 with Integer.valueOf,
         * which throws NumberFormatException on text such as "abc".
         */
        private String mls_id;
        private String mls_address;
        private String mls_name;
        private String mls_short_name;
        private String mls_img;
        private String mls_cover_img;
        private String lng;
        private String lat;
        /**
         * mls_type and mls_type_name are stored separately, and nothing here keeps them
         * consistent.
         */
        private String mls_type;
        /**
         * Start and end times are plain text; no check ensures the end follows the start.
         */
        private String mls_start_time;
        private String mls_end_time;
        private String mls_type_name;
        /**
         * Text value with no conversion; compare it as a string.
         */
        private String joinstate;

        public String getMls_id() {
            return mls_id;
        }

        public void setMls_id(String mls_id) {
            this.mls_id = mls_id;
        }

        public String getMls_address() {
            return mls_address;
        }

        public void setMls_address(String mls_address) {
            this.mls_address = mls_address;
        }

        public String getMls_name() {
            return mls_name;
        }

        public void setMls_name(String mls_name) {
            this.mls_name = mls_name;
        }

        public String getMls_short_name() {
            return mls_short_name;
        }

        public void setMls_short_name(String mls_short_name) {
            this.mls_short_name = mls_short_name;
        }

        public String getMls_img() {
            return mls_img;
        }

        public void setMls_img(String mls_img) {
            this.mls_img = mls_img;
        }

        public String getMls_cover_img() {
            return mls_cover_img;
        }

        public void setMls_cover_img(String mls_cover_img) {
            this.mls_cover_img = mls_cover_img;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getMls_type() {
            return mls_type;
        }

        public void setMls_type(String mls_type) {
            this.mls_type = mls_type;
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

        public String getMls_type_name() {
            return mls_type_name;
        }

        public void setMls_type_name(String mls_type_name) {
            this.mls_type_name = mls_type_name;
        }

        public String getJoinstate() {
            return joinstate;
        }

        public void setJoinstate(String joinstate) {
            this.joinstate = joinstate;
        }
    }
}
