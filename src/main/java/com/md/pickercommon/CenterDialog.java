package com.md.pickercommon;

import android.app.Activity;
import android.view.Gravity;

/**
 * Dialog in the centre of the screen. The window is full width, so the content view sets its own
 * margins.
 */
public abstract class CenterDialog extends BaseDialog {

    public CenterDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }
}
