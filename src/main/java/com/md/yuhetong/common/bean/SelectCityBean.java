/*
 * Nested holder for a two-part list of areas: data carries a hot list and a list of groups, and
 * each group pairs a name with its own list of areas. Group and area have public constructors, so
 * callers can also build them directly instead of parsing. There are no setters, so every field
 * stays as it was first filled.
 */
package com.md.yuhetong.common.bean;

import java.util.List;

/**
 * Parsed from assets/provincesy.json: {"data":{"hot":[Area...],"city":[{"name":"A","lists":[Area...]}...]}}.
 */
public class SelectCityBean {

    private DataChild data;

    public DataChild getData() {
        return data;
    }

    public static class DataChild {
        private List<Area> hot;
        private List<City> city;

        public List<Area> getHot() {
            return hot;
        }

        public List<City> getCity() {
            return city;
        }
    }

    /**
     * One letter group; name is the letter the letter bar jumps to.
     */
    public static class City {
        private String name;
        private List<Area> lists;

        public City(String name, List<Area> lists) {
            this.name = name;
            this.lists = lists;
        }

        public String getName() {
            return name;
        }

        public List<Area> getLists() {
            return lists;
        }
    }

    public static class Area {
        private String id;
        private String name;
        private String short_name;
        /**
         * lng comes before lat in both the fields and the constructor arguments. Passing the
         * coordinates latitude first therefore swaps them with no error.
         */
        private String lng;
        private String lat;
        private String pinyin;

        public Area(String id, String name, String short_name, String lng, String lat, String pinyin) {
            this.id = id;
            this.name = name;
            this.short_name = short_name;
            this.lng = lng;
            this.lat = lat;
            this.pinyin = pinyin;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getShort_name() {
            return short_name;
        }

        public String getLng() {
            return lng;
        }

        public String getLat() {
            return lat;
        }

        public String getPinyin() {
            return pinyin;
        }
    }
}
