// Replacement for donkingliang's LabelsView, written from this app's callers: they only declare a field of its listener type.
package com.donkingliang.labels;

public class LabelsView {
    /** Listener type for label selection changes; the app never calls or implements it. */
    public interface OnLabelSelectChangeListener {
    }
}
