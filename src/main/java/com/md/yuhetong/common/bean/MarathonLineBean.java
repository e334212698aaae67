/*
 * Holds a response made of an Integer code, a String message and one data object that groups seven
 * lists of coordinate points. Each point class, whichever list it sits in, carries the same seven
 * fields: an Integer id, longitude and latitude as Strings, an Integer mls_id, Integer
 * position_type and position_group, and a String position_bubble. No method here reads, checks or
 * converts a value: each getter returns the stored field and each setter replaces it. Filling the
 * object and making sense of it are both left to the code that uses these classes.
 */
package com.md.yuhetong.common.bean;

import java.util.List;

/**
 * All three fields start as null and stay null until their setters run, so reading getCode()
 * straight into an int before it is set throws a NullPointerException from unboxing.
 */
public class MarathonLineBean {

    /**
     * Boxed Integer rather than int, so an absent code can be told apart from zero; compare it
     * with equals or after unboxing, because == on two Integer objects compares references once
     * values leave the small cached range of -128 to 127.
     */
    private Integer code;
    /**
     * A single object, not a list: all seven point lists hang off this one DataChild, so when it
     * is null none of them can be reached and each caller needs its own null check first.
     */
    private DataChild data;
    /**
     * Returned exactly as stored; nothing here trims it or supplies a default when it is null.
     */
    private String msg;

    /**
     * Returns the boxed value unchanged, null included.
     */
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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Each list has its own element type even though the element classes declare identical fields.
     * A List<PositionBmChild> therefore cannot be passed where a List<PositionQmChild> is
     * expected, and code that treats all points alike has to handle each type on its own or copy
     * the fields across.
     */
    public static class DataChild {
        /**
         * Every list here is null until its setter runs, and a setter may equally store an empty
         * list, so code that iterates them has to handle both cases.
         */
        private List<PositionBmkmChild> position_bmkm;
        private List<PositionYlzChild> position_ylz;
        private List<PositionQmChild> position_qm;
        private List<PositionBmChild> position_bm;
        private List<PositionHlpkmChild> position_hlpkm;
        private List<PositionHlpChild> position_hlp;
        private List<PositionQmkmChild> position_qmkm;

        /**
         * Returns the stored list itself, not a copy, so a change made through the result is seen
         * by every later call to this getter.
         */
        public List<PositionBmkmChild> getPosition_bmkm() {
            return position_bmkm;
        }

        /**
         * Keeps the caller's reference without copying, so this object and the caller share one
         * list afterwards; passing null clears it.
         */
        public void setPosition_bmkm(List<PositionBmkmChild> position_bmkm) {
            this.position_bmkm = position_bmkm;
        }

        /**
         * Accessors are declared in a different order from the fields; the order has no effect on
         * behaviour.
         */
        public List<PositionQmChild> getPosition_qm() {
            return position_qm;
        }

        public void setPosition_qm(List<PositionQmChild> position_qm) {
            this.position_qm = position_qm;
        }

        /**
         * The same no-copy rule holds for every getter and setter pair in this class.
         */
        public List<PositionBmChild> getPosition_bm() {
            return position_bm;
        }

        public void setPosition_bm(List<PositionBmChild> position_bm) {
            this.position_bm = position_bm;
        }

        public List<PositionHlpkmChild> getPosition_hlpkm() {
            return position_hlpkm;
        }

        public void setPosition_hlpkm(List<PositionHlpkmChild> position_hlpkm) {
            this.position_hlpkm = position_hlpkm;
        }

        public List<PositionYlzChild> getPosition_ylz() {
            return position_ylz;
        }

        public void setPosition_ylz(List<PositionYlzChild> position_ylz) {
            this.position_ylz = position_ylz;
        }

        public List<PositionQmkmChild> getPosition_qmkm() {
            return position_qmkm;
        }

        public void setPosition_qmkm(List<PositionQmkmChild> position_qmkm) {
            this.position_qmkm = position_qmkm;
        }

        public List<PositionHlpChild> getPosition_hlp() {
            return position_hlp;
        }

        public void setPosition_hlp(List<PositionHlpChild> position_hlp) {
            this.position_hlp = position_hlp;
        }

        /**
         * One point record. Nothing in it links to the other point classes, and it has no equals
         * or hashCode of its own, so two records with the same values still count as different
         * objects in sets and map keys.
         */
        public static class PositionBmChild {
            /**
             * Boxed, so a missing id reads as null rather than 0.
             */
            private Integer id;
            /**
             * Longitude and latitude are held as Strings; nothing here checks that they hold
             * numbers, so any arithmetic or map placement has to parse them first and deal with a
             * null or non-numeric value there.
             */
            private String lng;
            private String lat;
            /**
             * Stored as given; this class does not look it up or tie it to any other record.
             */
            private Integer mls_id;
            /**
             * Plain Integers with no range check here; whatever their values mean is decided
             * outside this class.
             */
            private Integer position_type;
            private Integer position_group;
            /**
             * Kept unchanged and may be null; its content is not read by anything in this file.
             */
            private String position_bubble;

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            /**
             * Returns the raw text, so "116.40" and "116.4" compare as different Strings even
             * though they parse to the same number.
             */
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

            /**
             * Accessor names keep the field's underscore, so renaming the field also changes the
             * method names that other code calls.
             */
            public Integer getMls_id() {
                return mls_id;
            }

            public void setMls_id(Integer mls_id) {
                this.mls_id = mls_id;
            }

            public Integer getPosition_type() {
                return position_type;
            }

            public void setPosition_type(Integer position_type) {
                this.position_type = position_type;
            }

            public Integer getPosition_group() {
                return position_group;
            }

            public void setPosition_group(Integer position_group) {
                this.position_group = position_group;
            }

            public String getPosition_bubble() {
                return position_bubble;
            }

            public void setPosition_bubble(String position_bubble) {
                this.position_bubble = position_bubble;
            }
        }

        /**
         * Declares the same seven fields as PositionBmChild but shares no base class or interface
         * with it, so any change to a point's fields has to be repeated in each point class to
         * keep them alike.
         */
        public static class PositionHlpkmChild {
            private Integer id;
            private String lng;
            private String lat;
            private Integer mls_id;
            private Integer position_type;
            private Integer position_group;
            private String position_bubble;

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            /**
             * Same String longitude as in the other point classes, with the same need to parse
             * before use.
             */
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

            public Integer getPosition_type() {
                return position_type;
            }

            public void setPosition_type(Integer position_type) {
                this.position_type = position_type;
            }

            public Integer getPosition_group() {
                return position_group;
            }

            public void setPosition_group(Integer position_group) {
                this.position_group = position_group;
            }

            public String getPosition_bubble() {
                return position_bubble;
            }

            public void setPosition_bubble(String position_bubble) {
                this.position_bubble = position_bubble;
            }
        }

        /**
         * Another separate copy of the same seven-field point shape, kept as its own type.
         */
        public static class PositionQmChild {
            private Integer id;
            private String lng;
            private String lat;
            private Integer mls_id;
            private Integer position_type;
            private Integer position_group;
            private String position_bubble;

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

            /**
             * Returns the boxed value, which may be null if never set.
             */
            public Integer getMls_id() {
                return mls_id;
            }

            public void setMls_id(Integer mls_id) {
                this.mls_id = mls_id;
            }

            public Integer getPosition_type() {
                return position_type;
            }

            public void setPosition_type(Integer position_type) {
                this.position_type = position_type;
            }

            public Integer getPosition_group() {
                return position_group;
            }

            public void setPosition_group(Integer position_group) {
                this.position_group = position_group;
            }

            public String getPosition_bubble() {
                return position_bubble;
            }

            public void setPosition_bubble(String position_bubble) {
                this.position_bubble = position_bubble;
            }
        }

        /**
         * Same field set again; a list of these is what getPosition_hlp hands back.
         */
        public static class PositionHlpChild {
            private Integer id;
            private String lng;
            private String lat;
            private Integer mls_id;
            private Integer position_type;
            private Integer position_group;
            private String position_bubble;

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

            /**
             * No constant or enum limits this value; any Integer, or null, is accepted by the
             * setter.
             */
            public Integer getPosition_type() {
                return position_type;
            }

            public void setPosition_type(Integer position_type) {
                this.position_type = position_type;
            }

            public Integer getPosition_group() {
                return position_group;
            }

            public void setPosition_group(Integer position_group) {
                this.position_group = position_group;
            }

            public String getPosition_bubble() {
                return position_bubble;
            }

            public void setPosition_bubble(String position_bubble) {
                this.position_bubble = position_bubble;
            }
        }

        /**
         * Same point shape once more; it is held only in the position_ylz list.
         */
        public static class PositionYlzChild {
            private Integer id;
            private String lng;
            private String lat;
            private Integer mls_id;
            private Integer position_type;
            private Integer position_group;
            private String position_bubble;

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

            public Integer getPosition_type() {
                return position_type;
            }

            public void setPosition_type(Integer position_type) {
                this.position_type = position_type;
            }

            public Integer getPosition_group() {
                return position_group;
            }

            public void setPosition_group(Integer position_group) {
                this.position_group = position_group;
            }

            public String getPosition_bubble() {
                return position_bubble;
            }

            public void setPosition_bubble(String position_bubble) {
                this.position_bubble = position_bubble;
            }
        }

        /**
         * Same point shape; it is the element type of the position_bmkm list.
         */
        public static class PositionBmkmChild {
            private Integer id;
            private String lng;
            private String lat;
            private Integer mls_id;
            private Integer position_type;
            private Integer position_group;
            private String position_bubble;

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

            /**
             * Latitude as text; an empty String would pass through here unchanged.
             */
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

            public Integer getPosition_type() {
                return position_type;
            }

            public void setPosition_type(Integer position_type) {
                this.position_type = position_type;
            }

            public Integer getPosition_group() {
                return position_group;
            }

            public void setPosition_group(Integer position_group) {
                this.position_group = position_group;
            }

            public String getPosition_bubble() {
                return position_bubble;
            }

            public void setPosition_bubble(String position_bubble) {
                this.position_bubble = position_bubble;
            }
        }

        /**
         * Final copy of the point shape, used as the element type of the position_qmkm list.
         */
        public static class PositionQmkmChild {
            private Integer id;
            private String lng;
            private String lat;
            private Integer mls_id;
            private Integer position_type;
            private Integer position_group;
            private String position_bubble;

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

            public Integer getPosition_type() {
                return position_type;
            }

            public void setPosition_type(Integer position_type) {
                this.position_type = position_type;
            }

            public Integer getPosition_group() {
                return position_group;
            }

            public void setPosition_group(Integer position_group) {
                this.position_group = position_group;
            }

            public String getPosition_bubble() {
                return position_bubble;
            }

            /**
             * Like every setter in these classes, it accepts null and does no validation.
             */
            public void setPosition_bubble(String position_bubble) {
                this.position_bubble = position_bubble;
            }
        }
    }
}
