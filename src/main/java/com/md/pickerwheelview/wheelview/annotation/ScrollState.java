package com.md.pickerwheelview.wheelview.annotation;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Annotation interface for scroll state
 */
@IntDef({ScrollState.IDLE, ScrollState.DRAGGING, ScrollState.SCROLLING})
@Retention(RetentionPolicy.SOURCE)
public @interface ScrollState {

    /** Nothing is happening */
    int IDLE      = 0;
    /** Dragging the view */
    int DRAGGING  = 1;
    /** Scrolling the view */
    int SCROLLING = 2;

}
