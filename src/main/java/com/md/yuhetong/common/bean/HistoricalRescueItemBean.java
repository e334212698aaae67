/*
 * Holds a decoded response made of msg, code and a list of event records, each a flat DataChild
 * with no nested objects. The classes only store and return values through getters and setters;
 * nothing is computed, validated or defaulted, so absent fields remain null. Unlike
 * EventRealTimeBean, data is directly a list rather than an object wrapping one.
 */
package com.md.yuhetong.common.bean;

import java.util.List;

/**
 * 赛事操作台>历史救援列表
 *
 */
public class HistoricalRescueItemBean {

    private String msg;
    /**
     * Null when unset, so check it before unboxing to int.
     */
    private Integer code;
    /**
     * getData returns this same list reference; an empty list and a null list are different states
     * here, so callers that iterate need to handle null separately.
     */
    private List<DataChild> data;//事件数据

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

    public List<DataChild> getData() {
        return data;
    }

    public void setData(List<DataChild> data) {
        this.data = data;
    }

    /**
     * Shares most field names with EventRealTimeBean's ListChild but adds launch_type,
     * is_send_hospital, is_out_hospital, join_worker and caller_worker_code, and lacks avatar,
     * worker_code, user_id, haversine, walkingTime and click_join; the two types are unrelated, so
     * converting between them has to be done field by field.
     */
    public static class DataChild {

        private Integer id;
        private Integer mls_id;
        private String runner_pos;// 位置描述
        private String runner_num;// 跑者号码
        private String injury_type;// 伤病分类
        private String caller_phone;
        private String caller_name;
        private Integer caller_role_id;
        private Integer operation_type;// 任务类型
        private Integer launch_type;// 发起渠道
        private Integer injury_state;// 进行状态
        private String create_time;
        private String end_time;
        /**
         * Boxed Boolean with three states: true, false, and null when unset; using it directly in
         * an if statement unboxes it and throws NullPointerException on null, so
         * Boolean.TRUE.equals(...) is the null-tolerant test.
         */
        private Boolean is_send_hospital;
        private Boolean is_out_hospital;
        /**
         * Stays a String even though the two hospital flags above are Boolean, so it cannot be
         * tested the same way as those flags.
         */
        private String is_reach;
        /**
         * Text coordinates; parse before numeric use and handle null first.
         */
        private String lng;
        private String lat;
        /**
         * A single String, not a list; any structure inside it is left to the code that reads it.
         */
        private String join_worker;
        private String end_injury_type;
        private String end_handle_type;
        /**
         * Separate from caller_name and caller_phone; each of the three may be null independently.
         */
        private String caller_worker_code;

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

        public Integer getLaunch_type() {
            return launch_type;
        }

        public void setLaunch_type(Integer launch_type) {
            this.launch_type = launch_type;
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

        public Boolean getIs_send_hospital() {
            return is_send_hospital;
        }

        public void setIs_send_hospital(Boolean is_send_hospital) {
            this.is_send_hospital = is_send_hospital;
        }

        public Boolean getIs_out_hospital() {
            return is_out_hospital;
        }

        public void setIs_out_hospital(Boolean is_out_hospital) {
            this.is_out_hospital = is_out_hospital;
        }

        public String getIs_reach() {
            return is_reach;
        }

        public void setIs_reach(String is_reach) {
            this.is_reach = is_reach;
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

        public String getJoin_worker() {
            return join_worker;
        }

        public void setJoin_worker(String join_worker) {
            this.join_worker = join_worker;
        }

        public String getCaller_worker_code() {
            return caller_worker_code;
        }

        public void setCaller_worker_code(String caller_worker_code) {
            this.caller_worker_code = caller_worker_code;
        }
    }
}
