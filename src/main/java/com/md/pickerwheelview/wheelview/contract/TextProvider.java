package com.md.pickerwheelview.wheelview.contract;

/**
 * Provider interface for custom WheelView item text
 */
public interface TextProvider {

    /**
     * Provides the item text
     *
     * @return The custom item text
     */
    String provideText();

}
