/*
 * Keeps a gesture that begins in this layout from being taken over by its parent: on press it asks
 * the parent to stop intercepting touches, and on release it allows interception again. Either way
 * the event is then dispatched to children as usual.
 */
package com.md.yuhetong.common.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MyMapFrameLayout extends FrameLayout {
    public MyMapFrameLayout(Context context) {
        super(context);
    }

    public MyMapFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyMapFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 按下时禁止父控件拦截事件
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            // 抬起时恢复父控件的事件拦截
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        // The parent flag is set before this call, so the parent already sees the request when
        // children handle the press.
        return super.dispatchTouchEvent(ev);
    }
}
