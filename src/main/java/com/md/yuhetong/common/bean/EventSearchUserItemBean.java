/*
 * Response holder for a list of people. Each entry has a worker code, name, role name and position
 * text, plus a latitude and longitude.
 */
package com.md.yuhetong.common.bean;

import java.util.List;

public class EventSearchUserItemBean {

    private Integer code;
    private String msg;
    private List<DataChild> data;

    public List<DataChild> getData() {
        return data;
    }

    public static class DataChild {
        private String worker_code;
        private String name;
        private String roleName;
        private String position;
        /**
         * Latitude and longitude are strings, so a caller that needs numbers must parse them and
         * handle null or malformed text.
         */
        private String lat;
        private String lng;

        public String getWorker_code() {
            return worker_code;
        }

        public String getName() {
            return name;
        }

        public String getRoleName() {
            return roleName;
        }

        public String getPosition() {
            return position;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }
    }
}
