/*
 * Response holder that exposes a list of points, each with a latitude and longitude stored as
 * strings, plus a bubble text and a category string.
 */
package com.md.yuhetong.common.bean;

import java.util.List;

public class MarathonDynamicPointBean {

    private Integer code;
    private String msg;
    private List<DataChild> data;

    public List<DataChild> getData() {
        return data;
    }

    public static class DataChild {
        /**
         * The coordinates are text, so callers must parse them before using them as numbers.
         */
        private String lat;
        private String lng;
        private String bubble;
        private String contest_gps_category;

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public String getBubble() {
            return bubble;
        }

        public String getContest_gps_category() {
            return contest_gps_category;
        }
    }
}
