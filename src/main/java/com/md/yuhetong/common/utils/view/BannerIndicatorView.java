/*
 * Draws page dots for a banner. The count and styling come from XML attributes, with dp defaults.
 * initIndicatorCount resets the count and selects the first dot, and changeIndicator moves the
 * selection. The measured width fits count-1 normal dots plus one selected dot, with margins
 * between them. onDraw centres that row and draws each dot as a rounded rectangle in its normal or
 * selected size and colour.
 */
package com.md.yuhetong.common.utils.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.md.yuhetong.R;

/**
 * One dot per banner page in a centred row; the dot of the current page takes the select size and
 * colour.
 */
public class BannerIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int count;
    private int selected;
    private int margins;
    private float radius;
    private int normalColor;
    private int normalWidth;
    private int normalHeight;
    private int selectColor;
    private int selectWidth;
    private int selectHeight;

    public BannerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Scale for turning the dp defaults into pixels; for example, 6 dp is 18 px at density 3.
        float dp = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BannerIndicatorView);
        count = a.getInt(R.styleable.BannerIndicatorView_indicator_count, 0);
        margins = a.getDimensionPixelSize(R.styleable.BannerIndicatorView_indicator_margins, (int) (6 * dp));
        radius = a.getDimension(R.styleable.BannerIndicatorView_indicator_radius, 3 * dp);
        // By default, normal dots are half-transparent white and the selected dot is opaque white.
        normalColor = a.getColor(R.styleable.BannerIndicatorView_indicator_normal_color, 0x80FFFFFF);
        normalWidth = a.getDimensionPixelSize(R.styleable.BannerIndicatorView_indicator_normal_width, (int) (6 * dp));
        normalHeight = a.getDimensionPixelSize(R.styleable.BannerIndicatorView_indicator_normal_height, (int) (6 * dp));
        selectColor = a.getColor(R.styleable.BannerIndicatorView_indicator_select_color, 0xFFFFFFFF);
        selectWidth = a.getDimensionPixelSize(R.styleable.BannerIndicatorView_indicator_select_width, (int) (12 * dp));
        selectHeight = a.getDimensionPixelSize(R.styleable.BannerIndicatorView_indicator_select_height, (int) (6 * dp));
        a.recycle();
    }

    /**
     * Shows this many dots, the first one selected.
     */
    public void initIndicatorCount(int count) {
        this.count = count;
        selected = 0;
        // A new count changes the measured width, so a layout pass is requested as well as a
        // redraw.
        requestLayout();
        invalidate();
    }

    /**
     * Selects the dot of this page.
     */
    public void changeIndicator(int position) {
        // Only a redraw is needed, because the width does not depend on which dot is selected. A
        // position outside 0..count-1 leaves every dot in its normal style.
        selected = position;
        invalidate();
    }

    private int contentWidth() {
        // Example: 5 dots with normal width 18, margins 18 and select width 36 give 4 × 36 + 36 =
        // 180 px. Zero dots give 0.
        return count == 0 ? 0 : (count - 1) * (normalWidth + margins) + selectWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = contentWidth() + getPaddingLeft() + getPaddingRight();
        int h = Math.max(normalHeight, selectHeight) + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps the content size under WRAP_CONTENT, caps it under AT_MOST and takes
        // the parent's size under EXACTLY.
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Starting half the spare width in from the left centres the row. Padding only affects
        // measuring, not this position.
        float x = (getWidth() - contentWidth()) / 2f;
        float centerY = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            boolean isSelected = i == selected;
            int w = isSelected ? selectWidth : normalWidth;
            int h = isSelected ? selectHeight : normalHeight;
            paint.setColor(isSelected ? selectColor : normalColor);
            rect.set(x, centerY - h / 2f, x + w, centerY + h / 2f);
            canvas.drawRoundRect(rect, radius, radius, paint);
            // Each step moves right by this dot's own width plus the margin, so the wider selected
            // dot pushes the following dots along.
            x += w + margins;
        }
    }
}
