/*
 * Response holder that exposes a list of points, each with a boxed id, a latitude and longitude
 * stored as strings, and an int state.
 */
package com.md.yuhetong.common.bean;

import java.util.List;

/**
 * AED points; state 2 is a fault, 3 an inspection, anything else normal.
 */
public class SosAedListDataBean {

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
        /**
         * state is a primitive int, so an entry with no state reads as 0, which falls into the
         * normal case.
         */
        private int state;

        public Integer getId() {
            return id;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public int getState() {
            return state;
        }
    }
}
