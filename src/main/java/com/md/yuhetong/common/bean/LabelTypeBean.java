/*
 * Holds a fixed text content and a selection flag that setSelected flips in place, so a list of
 * these can track which entries are selected.
 */
package com.md.yuhetong.common.bean;

/**
 * A selectable text tag.
 */
public class LabelTypeBean {

    private String content;
    private boolean selected;

    public LabelTypeBean(String content, boolean selected) {
        this.content = content;
        this.selected = selected;
    }

    public String getContent() {
        return content;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
