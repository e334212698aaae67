/*
 * Response holder that exposes a list of entries, each carrying only a name string; code and msg
 * have no getters.
 */
package com.md.yuhetong.common.bean;

import java.util.List;

public class InjuryTypeBean {

    private Integer code;
    private String msg;
    private List<DataChild> data;

    public List<DataChild> getData() {
        return data;
    }

    public static class DataChild {
        private String name;

        public String getName() {
            return name;
        }
    }
}
