/*
 * Holds one option in a list of selectable items. The constructor fixes every field except the
 * selection flag, and setSelected changes that flag in place, so any holder of the same object
 * sees the new state.
 */
package com.md.yuhetong.common.bean;

/**
 * Map layer option: name, icon resource, layer type (1..6) and whether it is shown.
 */
public class EventLineSelectMapItemBean {

    private String name;
    private int resourceId;
    private int type;
    /**
     * This is the only mutable field; name, resourceId and type never change after construction.
     */
    private boolean selected;

    public EventLineSelectMapItemBean(String name, int resourceId, int type, boolean selected) {
        this.name = name;
        this.resourceId = resourceId;
        this.type = type;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public int getResourceId() {
        return resourceId;
    }

    public int getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
