package com.md.yuhetong.common.bean;

/**
 * Plain response whose data is a flag; uploads return the file path in msg.
 */
public class HttpDataBean {

    private Integer code;
    private String msg;
    private Boolean data;

    public String getMsg() {
        return msg;
    }

    public Boolean getData() {
        return data;
    }
}
