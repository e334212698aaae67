package com.md.pickerwheelview.wheelview.annotation;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Annotation interface for the corner of curtain
 */
@IntDef({CurtainCorner.NONE, CurtainCorner.ALL, CurtainCorner.TOP, CurtainCorner.BOTTOM, CurtainCorner.LEFT, CurtainCorner.RIGHT})
@Retention(RetentionPolicy.SOURCE)
public @interface CurtainCorner {

    /** No corner */
    int NONE   = 0;
    /** All corners */
    int ALL    = 1;
    /** The top corners */
    int TOP    = 2;
    /** The bottom corners */
    int BOTTOM = 3;
    /** The left corners */
    int LEFT   = 4;
    /** The right corners */
    int RIGHT  = 5;

}
