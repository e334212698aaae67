/*
 * Draws a white filled triangle centred in the view on top of a blurred, semi-transparent black
 * copy of the same path, which shows as a soft shadow around its edges. init converts the fixed dp
 * sizes to pixels and builds the paints once. onMeasure reports the triangle size plus padding,
 * and onDraw rebuilds the path from the current width and height on every frame.
 */
package com.md.yuhetong.common.utils.view;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class TriangleShadowView extends View {
    private Paint trianglePaint;
    private Paint shadowPaint;
    private Path trianglePath;
    /**
     * Set once in init and read by both onMeasure and createTrianglePath.
     */
    private float triangleHeightPx;
    private float triangleWidthPx;

    public TriangleShadowView(Context context) {
        super(context);
        init();
    }

    public TriangleShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TriangleShadowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this, so the sizes and paints exist before the first measure or
     * draw.
     */
    private void init() {
        // dp转px
        triangleHeightPx = dpToPx(20);
        triangleWidthPx = dpToPx(25);

        // 三角形画笔
        trianglePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trianglePaint.setColor(Color.parseColor("#FFFFFF"));
        trianglePaint.setStyle(Paint.Style.FILL);

        // 阴影画笔
        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setColor(Color.parseColor("#66000000"));
        shadowPaint.setStyle(Paint.Style.FILL);
        // 阴影模糊效果
        shadowPaint.setMaskFilter(new BlurMaskFilter(dpToPx(5), BlurMaskFilter.Blur.NORMAL));

        // Allocated once and reset in createTrianglePath, so onDraw does not allocate per frame.
        trianglePath = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float centerX = getWidth() / 2.0F;
        float centerY = getHeight() / 2.0F;

        createTrianglePath(centerX, centerY);

        // 绘制阴影
        canvas.save();
        canvas.translate(0, 0);
        // The shadow is drawn first so the opaque triangle covers its centre and only the blurred
        // rim stays visible.
        canvas.drawPath(trianglePath, shadowPaint);
        canvas.restore();

        // 绘制三角形
        canvas.drawPath(trianglePath, trianglePaint);

    }

    private void createTrianglePath(float centerX, float centerY) {
        trianglePath.reset();

        // 计算三角形顶点
        float topX = centerX;
        // At density 2 (40 px high, 50 px wide) in a 70x60 view the centre is (35,30), giving apex
        // (35,10) and a base from (10,50) to (60,50).
        float topY = centerY - triangleHeightPx / 2;
        float leftX = centerX - triangleWidthPx / 2;
        float leftY = centerY + triangleHeightPx / 2;
        float rightX = centerX + triangleWidthPx / 2;
        float rightY = leftY;

        trianglePath.moveTo(topX, topY);
        trianglePath.lineTo(leftX, leftY);
        trianglePath.lineTo(rightX, rightY);
        trianglePath.close();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are not consulted; at density 2 this gives 50+20=70 by 40+20=60 px,
        // with the cast dropping any fractional pixel.
        int desiredWidth = (int) (triangleWidthPx + dpToPx(10));
        int desiredHeight = (int) (triangleHeightPx + dpToPx(10));

        setMeasuredDimension(desiredWidth, desiredHeight);
    }

    private float dpToPx(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }
}
