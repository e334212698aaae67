/*
 * Wraps one fixed string so a wheel picker can show it; provideText and getText both return the
 * value given to the constructor.
 */
package com.md.yuhetong.common.bean;

import com.md.pickerwheelview.wheelview.contract.TextProvider;

/**
 * A plain text option for the selection dialogs.
 */
public class GenderItemBean implements TextProvider {

    private String text;

    public GenderItemBean(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public String provideText() {
        return text;
    }
}
