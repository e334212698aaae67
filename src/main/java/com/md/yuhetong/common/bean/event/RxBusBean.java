/*
 * Mutable event payload made of two routing strings plus optional content, a city code, a map
 * coordinate, an int position and a Bundle. Each value is set through its own setter, so a sender
 * fills only what its receiver reads.
 */
package com.md.yuhetong.common.bean.event;

import android.os.Bundle;

import com.amap.api.maps.model.LatLng;

/**
 * EventBus事件：页面间消息，type为接收页面，childType为动作，其余为携带的数据
 */
public class RxBusBean {
    private String type;
    private String childType;
    private String content;
    private String cityCode;
    private LatLng latLng;
    /**
     * position is primitive, so an event that never sets it carries 0, which is also a valid first
     * position; a receiver cannot tell the two apart.
     */
    private int position;
    private Bundle bundler;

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

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setBundler(Bundle bundler) {
        this.bundler = bundler;
    }
}
