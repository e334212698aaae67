package com.md.pickerwheelview.wheelview.annotation;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Annotation interface for alignment in WheelView
 */
@IntDef({ItemTextAlign.CENTER, ItemTextAlign.LEFT, ItemTextAlign.RIGHT})
@Retention(RetentionPolicy.SOURCE)
public @interface ItemTextAlign {

    /** Center the text */
    int CENTER = 0;
    /** Aligns text to the left edge */
    int LEFT   = 1;
    /** Aligns text to the right edge */
    int RIGHT  = 2;

}
