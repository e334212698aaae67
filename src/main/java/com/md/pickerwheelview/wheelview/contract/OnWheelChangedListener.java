package com.md.pickerwheelview.wheelview.contract;

import com.md.pickerwheelview.wheelview.annotation.ScrollState;
import com.md.pickerwheelview.wheelview.widget.WheelView;

/**
 * Listener interface for events related to WheelView changes.
 */
public interface OnWheelChangedListener {

    /**
     * On wheel is scrolling.
     *
     * @param view   The wheel view
     * @param offset The scrolling offset
     */
    void onWheelScrolled(WheelView view, int offset);

    /**
     * On wheel is selected.
     *
     * @param view     The wheel view
     * @param position The position of selected item
     */
    void onWheelSelected(WheelView view, int position);

    /**
     * On wheel's scroll state changed.
     *
     * @param view  The wheel view
     * @param state The scrolling state
     */
    void onWheelScrollStateChanged(WheelView view, @ScrollState int state);

    /**
     * On wheel triggers loop end.
     *
     * @param view The wheel view
     */
    void onWheelLoopFinished(WheelView view);

}
