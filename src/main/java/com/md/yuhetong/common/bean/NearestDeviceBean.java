/*
 * Response holder whose data is one entry, not a list: a boxed Integer id, which throws on
 * unboxing when null, and a latitude and longitude stored as strings.
 */
package com.md.yuhetong.common.bean;

public class NearestDeviceBean {

    private Integer code;
    private String msg;
    private DataChild data;

    public DataChild getData() {
        return data;
    }

    public static class DataChild {
        private Integer id;
        private String lat;
        private String lng;

        public Integer getId() {
            return id;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }
    }
}
