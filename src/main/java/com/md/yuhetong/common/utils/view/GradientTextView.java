/*
 * Reads gradient colours from XML attributes: the start colour defaults to the text colour, the
 * end colour defaults to the start, and a centre colour is optional. A LinearGradient shader is
 * installed on the text paint whenever the size changes or setColors is called.
 */
package com.md.yuhetong.common.utils.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

import com.md.yuhetong.R;

import java.util.ArrayList;

/**
 * Text painted with a linear gradient, left to right (orientation 0) or top to bottom
 * (orientation 1). Without gradient colours the text keeps its own colour.
 */
public class GradientTextView extends TextView {
    private int[] colors;
    private int orientation;

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GradientTextView);
        int startColor = a.getColor(R.styleable.GradientTextView_gradientTextStartColor, getCurrentTextColor());
        // If only a start colour is given, both ends match and the text shows one flat colour.
        int endColor = a.getColor(R.styleable.GradientTextView_gradientTextEndColor, startColor);
        // hasValue is checked because any colour, including 0, can be a valid centre value.
        if (a.hasValue(R.styleable.GradientTextView_gradientTextCenterColor)) {
            colors = new int[]{startColor, a.getColor(R.styleable.GradientTextView_gradientTextCenterColor, 0), endColor};
        } else {
            colors = new int[]{startColor, endColor};
        }
        orientation = a.getInt(R.styleable.GradientTextView_gradientTextOrientation, 0);
        a.recycle();
    }

    /**
     * Gradient colours in order, at least two.
     */
    public void setColors(ArrayList<Integer> colors) {
        this.colors = new int[colors.size()];
        for (int i = 0; i < colors.size(); i++) {
            this.colors[i] = colors.get(i);
        }
        // At least two colours are needed, because LinearGradient rejects an array with fewer.
        updateShader();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient spans the view's width or height, so it is rebuilt whenever the size
        // changes.
        updateShader();
    }

    private void updateShader() {
        // Orientation 1 runs from (0,0) to (0,height); any other value runs from (0,0) to
        // (width,0). A null positions array spaces the colours evenly, and CLAMP extends the end
        // colours beyond the ends.
        getPaint().setShader(new LinearGradient(0, 0, orientation == 1 ? 0 : getWidth(),
                orientation == 1 ? getHeight() : 0, colors, null, Shader.TileMode.CLAMP));
        invalidate();
    }
}
