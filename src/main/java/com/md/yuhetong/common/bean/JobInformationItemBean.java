/*
 * Holds a decoded response whose data object groups position entries under numeric string keys.
 * Gson's @SerializedName binds each of the seven keys "100", "101", "108", "109", "110", "111" and
 * "112" to its own list field, and every list holds the same DataChildDataChild item type. Values
 * are only stored and returned; nothing is validated or computed.
 */
package com.md.yuhetong.common.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 事件操作台>职位信息Tab Item
 */
public class JobInformationItemBean {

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

    public static class DataChild {

        /**
         * The annotation value is the JSON key and the Java name only shapes the getter and
         * setter; renaming dataChild100 keeps parsing intact, but changing the string "100"
         * changes which key is read.
         */
        @SerializedName("100")
        private List<DataChildDataChild> dataChild100;
        @SerializedName("101")
        private List<DataChildDataChild> dataChild101;
        @SerializedName("108")
        private List<DataChildDataChild> dataChild108;
        @SerializedName("109")
        private List<DataChildDataChild> dataChild109;
        @SerializedName("110")
        private List<DataChildDataChild> dataChild110;
        @SerializedName("111")
        private List<DataChildDataChild> dataChild111;
        @SerializedName("112")
        private List<DataChildDataChild> dataChild112;

        /**
         * Returns the list reference itself; null means the key was absent or null, which differs
         * from an empty list.
         */
        public List<DataChildDataChild> getDataChild100() {
            return dataChild100;
        }

        public void setDataChild100(List<DataChildDataChild> dataChild100) {
            this.dataChild100 = dataChild100;
        }

        public List<DataChildDataChild> getDataChild101() {
            return dataChild101;
        }

        public void setDataChild101(List<DataChildDataChild> dataChild101) {
            this.dataChild101 = dataChild101;
        }

        public List<DataChildDataChild> getDataChild108() {
            return dataChild108;
        }

        public void setDataChild108(List<DataChildDataChild> dataChild108) {
            this.dataChild108 = dataChild108;
        }

        public List<DataChildDataChild> getDataChild109() {
            return dataChild109;
        }

        public void setDataChild109(List<DataChildDataChild> dataChild109) {
            this.dataChild109 = dataChild109;
        }

        public List<DataChildDataChild> getDataChild110() {
            return dataChild110;
        }

        public void setDataChild110(List<DataChildDataChild> dataChild110) {
            this.dataChild110 = dataChild110;
        }

        public List<DataChildDataChild> getDataChild111() {
            return dataChild111;
        }

        public void setDataChild111(List<DataChildDataChild> dataChild111) {
            this.dataChild111 = dataChild111;
        }

        public List<DataChildDataChild> getDataChild112() {
            return dataChild112;
        }

        public void setDataChild112(List<DataChildDataChild> dataChild112) {
            this.dataChild112 = dataChild112;
        }

        /**
         * One entry inside any of the keyed lists; the item has no field naming the key it came
         * from, so its group is known only from which getter returned the list.
         */
        public static class DataChildDataChild {

            private Integer id;
            /**
             * Text coordinate, as in the other beans; parse before numeric use.
             */
            private String lng;
            private String lat;
            private Integer mls_id;// 赛事id
            /**
             * phone, mh_phone and tmp_phone are three separate strings with no rule here choosing
             * among them; each may be null independently.
             */
            private String phone;
            private String worker_code;
            private String mh_phone;// 手机号码
            /**
             * Boxed Integer, null when absent.
             */
            private Integer role_id;
            /**
             * Free text; no format is enforced.
             */
            private String position;
            private String tmp_phone;// 临时手机号信息
            private String tmp_name;// 临时名称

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

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getMh_phone() {
                return mh_phone;
            }

            public void setMh_phone(String mh_phone) {
                this.mh_phone = mh_phone;
            }

            public Integer getRole_id() {
                return role_id;
            }

            public void setRole_id(Integer role_id) {
                this.role_id = role_id;
            }

            public String getWorker_code() {
                return worker_code;
            }

            public void setWorker_code(String worker_code) {
                this.worker_code = worker_code;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public String getTmp_phone() {
                return tmp_phone;
            }

            public void setTmp_phone(String tmp_phone) {
                this.tmp_phone = tmp_phone;
            }

            public String getTmp_name() {
                return tmp_name;
            }

            public void setTmp_name(String tmp_name) {
                this.tmp_name = tmp_name;
            }
        }
    }
}
