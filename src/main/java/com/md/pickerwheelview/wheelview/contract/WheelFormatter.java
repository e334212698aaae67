package com.md.pickerwheelview.wheelview.contract;

/**
 * Formatter interface for formatting WheelView text.
 */
public interface WheelFormatter {

    /**
     * It allows to return formatted text for the every item of WheelView.
     *
     * @param data The item data
     *
     * @return The formatted text
     */
    String formatItem(Object data);

}
