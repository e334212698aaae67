package com.md.pickercommon;

/**
 * Style of the picker dialogs created after it is set.
 */
public final class DialogConfig {

    /**
     * 0: cancel and confirm sit in the title bar above the wheels. Any other value: the title is
     * alone on top and cancel and confirm are two buttons below the wheels.
     */
    private static int dialogStyle;

    private DialogConfig() {
    }

    public static void setDialogStyle(int style) {
        dialogStyle = style;
    }

    public static int getDialogStyle() {
        return dialogStyle;
    }
}
