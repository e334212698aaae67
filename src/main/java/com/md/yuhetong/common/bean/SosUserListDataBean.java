/*
 * Response holder that exposes a list of points, each with only a boxed Integer id and a latitude
 * and longitude as strings; unlike the AED entries, there is no state field.
 */
package com.md.yuhetong.common.bean;

import java.util.List;

public class SosUserListDataBean {

    private Integer code;
    private String msg;
    private List<DataChild> data;

    public List<DataChild> getData() {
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
