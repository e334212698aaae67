/*
 * Response holder whose data is a single object rather than a list. That object carries a user id,
 * token, user name and phone, all strings; code and msg have no getters.
 */
package com.md.yuhetong.common.bean;

public class LoginDataBean {

    private Integer code;
    private String msg;
    private DataChild data;

    public DataChild getData() {
        return data;
    }

    public static class DataChild {
        private String user_id;
        private String token;
        private String user_name;
        private String phone;

        public String getUser_id() {
            return user_id;
        }

        public String getToken() {
            return token;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getPhone() {
            return phone;
        }
    }
}
