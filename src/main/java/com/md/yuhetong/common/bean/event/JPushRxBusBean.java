/*
 * Mutable event payload of three strings, each null until its setter runs.
 */
package com.md.yuhetong.common.bean.event;

/**
 * EventBus事件：极光推送消息，content为推送内容的json
 */
public class JPushRxBusBean {
    private String type;
    private String childType;
    private String content;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        // String concatenation turns a null field into the literal text null, so this never throws
        // on missing values.
        return "JPushRxBusBean{type='" + type + "', childType='" + childType + "', content='" + content + "'}";
    }
}
