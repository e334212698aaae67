package com.md.pickerwheelview.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of WheelView that displays incremental range.
 */
public class NumberWheelView extends WheelView {

    /**
     * Preview in the layout editor shows the integers 1 to 10.
     */
    public NumberWheelView(Context context) {
        super(context);
    }

    public NumberWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected List<?> generatePreviewData() {
        List<Integer> list = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            list.add(i);
        }
        return list;
    }

    @Override
    @Deprecated
    public void setData(List<?> data) {
        // Outside the layout editor, list data is rejected. Inside it, the passed list is ignored
        // and the preview list is shown.
        if (!isInEditMode()) {
            throw new UnsupportedOperationException("Use setRange instead");
        }
        super.setData(generatePreviewData());
    }

    /**
     * Set wheel range with start and end and step
     *
     * @param start The start of range
     * @param end   The end of range
     * @param step  The step of range
     */
    public void setRange(int start, int end, int step) {
        // The ends may come in either order. Example: (10, 1, 3) gives 1, 4, 7, 10. max is kept
        // only when it falls on a step.
        int min = Math.min(start, end);
        int max = Math.max(start, end);
        // Step must be positive. Zero throws from this division, and a negative step gives a
        // negative capacity, which ArrayList rejects.
        List<Integer> pickerData = new ArrayList<>((max - min) / step);
        for (int i = min; i <= max; i += step) {
            pickerData.add(i);
        }
        super.setData(pickerData);
    }

    /**
     * Set wheel range with start and end and step
     *
     * @param start The start of range
     * @param end   The end of range
     * @param step  The step of range
     */
    public void setRange(float start, float end, float step) {
        float min = Math.min(start, end);
        float max = Math.max(start, end);
        List<Float> pickerData = new ArrayList<>((int) ((max - min) / step));
        for (int n = 0; min + n * step <= max; n++) {
            pickerData.add(min + n * step);
        }
        super.setData(pickerData);
    }


}
