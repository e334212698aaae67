package com.md.pickercommon;

import android.app.Activity;
import android.view.Gravity;

/**
 * Dialog at the bottom of the screen, at full width.
 */
public abstract class BottomDialog extends BaseDialog {

    public BottomDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }
}
