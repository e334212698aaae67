/*
 * Response holder that exposes only a list of id and name pairs through getData; code and msg have
 * no getters here.
 */
package com.md.yuhetong.common.bean;

import java.util.List;

public class EventRoleTypes {

    private Integer code;
    private String msg;
    private List<DataChild> data;

    public List<DataChild> getData() {
        return data;
    }

    public static class DataChild {
        private Integer id;
        private String name;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
