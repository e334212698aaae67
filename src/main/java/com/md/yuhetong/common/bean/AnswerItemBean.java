/*
 * Holds one answer option for a question list: the question id, the option key and text, a
 * selection flag, a showType tag and the correct key. A row can tell whether this option is right
 * by comparing key with answer. Only selected and showType can change after construction.
 */
package com.md.yuhetong.common.bean;

/**
 * One option of a question: key is opt1..opt4, value its text, answer the question's right key.
 */
public class AnswerItemBean {

    private String id;
    private String key;
    private String value;
    private boolean selected;
    private String showType;
    private String answer;

    /**
     * Five of the six parameters are Strings, so swapping key, value or answer still compiles.
     */
    public AnswerItemBean(String id, String key, String value, boolean selected, String showType, String answer) {
        this.id = id;
        this.key = key;
        this.value = value;
        this.selected = selected;
        this.showType = showType;
        this.answer = answer;
    }

    public String getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public String getAnswer() {
        return answer;
    }
}
