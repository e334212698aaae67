package com.md.yuhetong.common.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Content area of base_layout. BaseActivity adds each screen's view to it, and screens pass its
 * height on as the largest height of their selection dialogs.
 */
public class CustomLinearLayout extends LinearLayout {

    public CustomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
