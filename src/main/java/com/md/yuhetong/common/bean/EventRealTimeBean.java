/*
 * Holds a decoded response for the real-time list: a message, a numeric code and a data block. The
 * data block pairs a list of per-row ListChild records with one TotalChild record of a similar
 * shape. Every class here only stores values through plain getters and setters, with no
 * validation, defaults or derived fields, so each value is exactly what was set and unset fields
 * stay null. Reaching a row takes getData(), then getList(), then an index, and each step can
 * yield null, so each level needs its own null check.
 */
package com.md.yuhetong.common.bean;

import java.util.List;

/**
 * 赛事实时列表
 *
 */
public class EventRealTimeBean {

    /**
     * Free-text companion to code; null until set, with no default.
     */
    private String msg;
    /**
     * Boxed Integer, so an absent code stays null; unboxing it to int, for example in a switch or
     * an int comparison, throws NullPointerException, and == between two Integer objects compares
     * references rather than values.
     */
    private Integer code;
    /**
     * A single object here, whereas HistoricalRescueItemBean and MainEventItemBean hold a list
     * under the same name, so code copied between those beans must not assume the same shape.
     */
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
     * Groups the row list and the single total record; the two are independent fields, so nothing
     * keeps the list in step with anything in total.
     */
    public static class DataChild {

        /**
         * getList returns this same List reference, not a copy, so a caller that sorts or removes
         * items changes what every other holder of this bean sees.
         */
        private List<ListChild> list;
        /**
         * Only one TotalChild, not a list, even though its fields mirror those of a single row.
         */
        private TotalChild total;

        public TotalChild getTotal() {
            return total;
        }

        public void setTotal(TotalChild total) {
            this.total = total;
        }

        public List<ListChild> getList() {
            return list;
        }

        public void setList(List<ListChild> list) {
            this.list = list;
        }

        /**
         * One row of the list. Of its 23 fields, 18 also appear in TotalChild; user_id, haversine,
         * walkingTime, is_reach and click_join exist only here, so code that handles a TotalChild
         * cannot reach those five.
         */
        public static class ListChild {
            private String avatar;
            private String worker_code;
            /**
             * Null when absent, like the other Integer fields, so compare with equals or check for
             * null before unboxing.
             */
            private Integer user_id;
            /**
             * Kept as text, not a number, so arithmetic or sorting by it needs parsing first;
             * string order differs from numeric order, for example "10" sorts before "9".
             */
            private String haversine;
            /**
             * The only camelCase name among these snake_case fields; a name-based JSON mapper such
             * as Gson, which other beans in this package use, matches it only to a key spelled
             * walkingTime exactly.
             */
            private String walkingTime;
            /**
             * Separate from user_id and mls_id; nothing in this class enforces uniqueness, so
             * duplicate ids in the list are kept as given.
             */
            private Integer id;
            /**
             * Integer here, while MainEventItemBean.DataChild holds mls_id as a String, so
             * matching rows to an event from that list needs a conversion such as Integer.valueOf,
             * which throws NumberFormatException on non-numeric text.
             */
            private Integer mls_id;
            private String runner_pos;
            private String runner_num;
            private String injury_type;
            private String caller_phone;
            private String caller_name;
            private Integer caller_role_id;
            /**
             * operation_type and injury_state are raw integer codes with no enum or range check,
             * so any value, including null, is accepted and returned unchanged.
             */
            private Integer operation_type;
            private Integer injury_state;
            /**
             * Times are kept as strings exactly as set; no parsing or time-zone handling happens
             * here, so comparing two times needs an explicit parse unless the text format happens
             * to sort chronologically.
             */
            private String create_time;
            private String end_time;
            private String end_injury_type;
            private String end_handle_type;
            /**
             * A String rather than a Boolean, so a test such as Boolean.TRUE.equals(...) never
             * matches; it has to be compared as text.
             */
            private String is_reach;
            /**
             * Coordinates are text; Double.parseDouble throws on null or non-numeric input, so
             * check both lng and lat before using them as numbers.
             */
            private String lng;
            private String lat;
            /**
             * Another value held as a String with no conversion; null when absent.
             */
            private String click_join;

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public Integer getMls_id() {
                return mls_id;
            }

            public void setMls_id(Integer mls_id) {
                this.mls_id = mls_id;
            }

            public String getRunner_pos() {
                return runner_pos;
            }

            public void setRunner_pos(String runner_pos) {
                this.runner_pos = runner_pos;
            }

            public String getRunner_num() {
                return runner_num;
            }

            public void setRunner_num(String runner_num) {
                this.runner_num = runner_num;
            }

            public String getInjury_type() {
                return injury_type;
            }

            public void setInjury_type(String injury_type) {
                this.injury_type = injury_type;
            }

            public String getCaller_phone() {
                return caller_phone;
            }

            public void setCaller_phone(String caller_phone) {
                this.caller_phone = caller_phone;
            }

            public String getCaller_name() {
                return caller_name;
            }

            public void setCaller_name(String caller_name) {
                this.caller_name = caller_name;
            }

            public Integer getCaller_role_id() {
                return caller_role_id;
            }

            public void setCaller_role_id(Integer caller_role_id) {
                this.caller_role_id = caller_role_id;
            }

            public Integer getOperation_type() {
                return operation_type;
            }

            public void setOperation_type(Integer operation_type) {
                this.operation_type = operation_type;
            }

            public Integer getInjury_state() {
                return injury_state;
            }

            public void setInjury_state(Integer injury_state) {
                this.injury_state = injury_state;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getEnd_injury_type() {
                return end_injury_type;
            }

            public void setEnd_injury_type(String end_injury_type) {
                this.end_injury_type = end_injury_type;
            }

            public String getEnd_handle_type() {
                return end_handle_type;
            }

            public void setEnd_handle_type(String end_handle_type) {
                this.end_handle_type = end_handle_type;
            }

            public String getIs_reach() {
                return is_reach;
            }

            public void setIs_reach(String is_reach) {
                this.is_reach = is_reach;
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

            public String getClick_join() {
                return click_join;
            }

            public void setClick_join(String click_join) {
                this.click_join = click_join;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getWorker_code() {
                return worker_code;
            }

            public void setWorker_code(String worker_code) {
                this.worker_code = worker_code;
            }

            public Integer getUser_id() {
                return user_id;
            }

            public void setUser_id(Integer user_id) {
                this.user_id = user_id;
            }

            public String getHaversine() {
                return haversine;
            }

            public void setHaversine(String haversine) {
                this.haversine = haversine;
            }

            public String getWalkingTime() {
                return walkingTime;
            }

            public void setWalkingTime(String walkingTime) {
                this.walkingTime = walkingTime;
            }
        }

        /**
         * Its 18 fields share names and types with ListChild, but the two classes are unrelated
         * types with no common parent, so neither can be passed where the other is expected and a
         * field added to one must be added to the other by hand.
         */
        public static class TotalChild {
            private String avatar;
            private String worker_code;
            private Integer id;
            private Integer mls_id;
            private String runner_pos;
            private String runner_num;
            private String injury_type;
            private String caller_phone;
            private String caller_name;
            private Integer caller_role_id;
            private Integer operation_type;
            private Integer injury_state;
            private String create_time;
            private String end_time;
            private String end_injury_type;
            private String end_handle_type;
            private String lng;
            private String lat;

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public Integer getMls_id() {
                return mls_id;
            }

            public void setMls_id(Integer mls_id) {
                this.mls_id = mls_id;
            }

            public String getRunner_pos() {
                return runner_pos;
            }

            public void setRunner_pos(String runner_pos) {
                this.runner_pos = runner_pos;
            }

            public String getRunner_num() {
                return runner_num;
            }

            public void setRunner_num(String runner_num) {
                this.runner_num = runner_num;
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

            public String getInjury_type() {
                return injury_type;
            }

            public void setInjury_type(String injury_type) {
                this.injury_type = injury_type;
            }

            public String getCaller_phone() {
                return caller_phone;
            }

            public void setCaller_phone(String caller_phone) {
                this.caller_phone = caller_phone;
            }

            public String getCaller_name() {
                return caller_name;
            }

            public void setCaller_name(String caller_name) {
                this.caller_name = caller_name;
            }

            public Integer getCaller_role_id() {
                return caller_role_id;
            }

            public void setCaller_role_id(Integer caller_role_id) {
                this.caller_role_id = caller_role_id;
            }

            public Integer getOperation_type() {
                return operation_type;
            }

            public void setOperation_type(Integer operation_type) {
                this.operation_type = operation_type;
            }

            public Integer getInjury_state() {
                return injury_state;
            }

            public void setInjury_state(Integer injury_state) {
                this.injury_state = injury_state;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getEnd_injury_type() {
                return end_injury_type;
            }

            public void setEnd_injury_type(String end_injury_type) {
                this.end_injury_type = end_injury_type;
            }

            public String getEnd_handle_type() {
                return end_handle_type;
            }

            public void setEnd_handle_type(String end_handle_type) {
                this.end_handle_type = end_handle_type;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getWorker_code() {
                return worker_code;
            }

            public void setWorker_code(String worker_code) {
                this.worker_code = worker_code;
            }
        }
    }
}
