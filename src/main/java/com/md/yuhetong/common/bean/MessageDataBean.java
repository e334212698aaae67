/*
 * Response holder that exposes a list of entries with title, content, creation time and read
 * state, all strings.
 */
package com.md.yuhetong.common.bean;

import java.util.List;

/**
 * Response of user/queryNoticeList. read_state "2" means unread.
 */
public class MessageDataBean {

    private Integer code;
    private String msg;
    private List<DataChild> data;

    public List<DataChild> getData() {
        return data;
    }

    public static class DataChild {
        private String title;
        private String content;
        private String create_time;
        /**
         * read_state is a String, so a check against the unread value must compare text with
         * equals, not an int.
         */
        private String read_state;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getRead_state() {
            return read_state;
        }
    }
}
