/*
 * Supplies the text that a bottom dialog shows for one entry.
 */
package com.md.yuhetong.common.utils.loading;

public interface BottomDialogTextProvider {
    //文字显示的逻辑处理
    String provideText();
}
