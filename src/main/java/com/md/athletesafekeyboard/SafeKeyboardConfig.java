package com.md.athletesafekeyboard;

/**
 * Look of the SafeKeyboard keys.
 */
public class SafeKeyboardConfig {
    /** Key height in dp. */
    public int keyHeight = 50;
    /** Key text size in sp. */
    public int keyTextSize = 22;
    public int keyTextColor = 0xFF333333;
    public int keyBackgroundColor = 0xFFFFFFFF;
    public int keyboardBackgroundColor = 0xFFD2D5DB;

    public static SafeKeyboardConfig getDefaultConfig() {
        return new SafeKeyboardConfig();
    }
}
