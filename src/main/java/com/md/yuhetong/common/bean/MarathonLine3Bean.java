/*
 * Holds a decoded response whose data object maps the JSON keys "1" through "6" to six lists of
 * route points through Gson's @SerializedName. Each point is a DataChildChildren with an id, text
 * coordinates, an event id and position attributes. The classes only store and return values;
 * nothing is validated or computed.
 */
package com.md.yuhetong.common.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 赛事体征>线路信息
 */
public class MarathonLine3Bean {

    private String msg;
    private Integer code;
    private DataChild data;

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

    public DataChild getData() {
        return data;
    }

    public void setData(DataChild data) {
        this.data = data;
    }

    /**
     * Only the six listed keys are bound; under Gson's defaults a further key such as "7" is
     * dropped without error and a missing key leaves its field null, so callers that loop over all
     * groups need a null check for each getter.
     */
    public static class DataChild {

        /**
         * The string in the annotation is the JSON key, while the field name group1 only shapes
         * getGroup1 and setGroup1, so renaming the field keeps parsing intact but changing the
         * string does not.
         */
        @SerializedName("1")
        private List<DataChildChildren> group1;
        @SerializedName("2")
        private List<DataChildChildren> group2;
        @SerializedName("3")
        private List<DataChildChildren> group3;
        @SerializedName("4")
        private List<DataChildChildren> group4;
        @SerializedName("5")
        private List<DataChildChildren> group5;
        @SerializedName("6")
        private List<DataChildChildren> group6;

        public List<DataChildChildren> getGroup1() {
            return group1;
        }

        public void setGroup1(List<DataChildChildren> group1) {
            this.group1 = group1;
        }

        public List<DataChildChildren> getGroup2() {
            return group2;
        }

        public void setGroup2(List<DataChildChildren> group2) {
            this.group2 = group2;
        }

        public List<DataChildChildren> getGroup3() {
            return group3;
        }

        public void setGroup3(List<DataChildChildren> group3) {
            this.group3 = group3;
        }

        public List<DataChildChildren> getGroup4() {
            return group4;
        }

        public void setGroup4(List<DataChildChildren> group4) {
            this.group4 = group4;
        }

        public List<DataChildChildren> getGroup5() {
            return group5;
        }

        public void setGroup5(List<DataChildChildren> group5) {
            this.group5 = group5;
        }

        public List<DataChildChildren> getGroup6() {
            return group6;
        }

        public void setGroup6(List<DataChildChildren> group6) {
            this.group6 = group6;
        }

        /**
         * The same item type serves all six groups.
         */
        public static class DataChildChildren {

            private Integer id;
            /**
             * Kept as text; Double.parseDouble throws on null or non-numeric text, so each point
             * needs checking before it is used as a number.
             */
            private String lng;
            private String lat;
            private Integer mls_id;
            private String position_bubble;
            private Integer position_type;
            /**
             * Carries its own group number, but nothing here checks that it matches the key of the
             * list holding the item, so the two can disagree.
             */
            private Integer position_group;

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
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

            public Integer getMls_id() {
                return mls_id;
            }

            public void setMls_id(Integer mls_id) {
                this.mls_id = mls_id;
            }

            public String getPosition_bubble() {
                return position_bubble;
            }

            public void setPosition_bubble(String position_bubble) {
                this.position_bubble = position_bubble;
            }

            public Integer getPosition_group() {
                return position_group;
            }

            public void setPosition_group(Integer position_group) {
                this.position_group = position_group;
            }

            public Integer getPosition_type() {
                return position_type;
            }

            public void setPosition_type(Integer position_type) {
                this.position_type = position_type;
            }
        }
    }
}
