/*
 * Mutable event payload with only two strings and no constructor arguments, so both stay null
 * until their setters run.
 */
package com.md.yuhetong.common.bean.event;

/**
 * EventBus事件：发给BaseActivity的通用消息，type为接收方，childType为动作
 */
public class BaseRxBugBean {
    private String type;
    private String childType;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getChildType() {
        return childType;
    }

    public void setChildType(String childType) {
        this.childType = childType;
    }
}
