/*
 * A map scale bar view: it draws a distance label centred above a horizontal line that has a short
 * upward tick at each end. refreshScaleView reads the AMap zoom and the latitude of the map
 * centre, works out metres per pixel, and picks a round distance from the level table. It stores
 * the bar length in pixels and its label, then asks for layout and a redraw. onMeasure sizes the
 * view from that length and from the text bounds that onDraw measured, and it records the height
 * that onDraw uses to place the line. After destroy, onDraw draws nothing, because text is null.
 */
package com.md.yuhetong.common.utils.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.amap.api.maps.AMap;
import com.autonavi.amap.mapcore.DPoint;
import com.autonavi.amap.mapcore.IPoint;
import com.autonavi.amap.mapcore.VirtualEarthProjection;

public class MapScaleView extends View {
    private Paint linePaint;
    private Paint textPaint;
    private Rect rect;
    private String text = "";
    private int lineWidth = 50;
    private int viewHeight;
    private float dp1 = 0;
    /**
     * The loop in refreshScaleView moves to shorter distances until the bar is no longer than this
     * many pixels, or until the index reaches 19.
     */
    private static final int maxWidth = 200;//比例尺最长不能超过的距离
    /**
     * Round distances in metres, indexed by the integer part of the zoom: index 0 is 10000 km and
     * index 20 is 5 m.
     */
    private final int[] level = {10000000, 5000000, 2000000, 1000000, 500000, 200000, 100000, 50000, 30000, 20000,
            10000, 5000, 2000, 1000, 500, 200, 100, 50, 25, 10, 5};
    private IPoint point;

    /**
     * Extends the end ticks below the line's baseline, and is counted in the wrap_content height.
     */
    private static final float linePadding = 1.75f;

    public MapScaleView(Context context) {
        this(context, null);
    }

    public MapScaleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Until onDraw first measures the text, this gives onMeasure a 50 px height and a 0 px
        // width.
        rect = new Rect(0, 0, 0, 50);
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(Color.BLACK);
        linePaint.setStrokeWidth(3.5f);
        linePaint.setStyle(Paint.Style.STROKE);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(35.0f);

        // One dp in pixels, rounded; the end ticks rise 3 dp above the baseline.
        dp1 = getDp1(context);

        point = new IPoint();
    }

    public void destroy() {
        linePaint = null;
        textPaint = null;
        rect = null;
        text = null;
        point = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until refreshScaleView has set a non-empty label and a non-zero length.
        if (text != null && !text.equals("") && lineWidth != 0) {
            // Overwrites rect with the label's bounds, which the next onMeasure pass reads.
            textPaint.getTextBounds(text, 0, text.length(), rect);
            int draw_y = viewHeight - rect.height() + 10;
            // Centres the label over the bar; if the label is wider than the bar, x is negative.
            int draw_x = (lineWidth - rect.width()) / 2;
            canvas.drawText(text, draw_x, draw_y, textPaint);
            // Since draw_y = viewHeight - h + 10, y works out to viewHeight: with a height of 60
            // and a text height of 30, draw_y is 40 and y is 60, so the line sits on the bottom
            // edge.
            int y = draw_y + (rect.height() - 10);//画线y坐标基准值
            canvas.drawLine(1, y - dp1 * 3, 1, y + linePadding, linePaint);//左端横线
            canvas.drawLine(1, y - 1, lineWidth, y - 1, linePaint);//中间直线
            canvas.drawLine(lineWidth, y - dp1 * 3, lineWidth, y + linePadding, linePaint);//右端横线
        }
    }

    /**
     * 刷新比例尺
     */
    public void refreshScaleView(AMap mAMap) {
        if (null == mAMap) {
            return;
        }
        try {
            float zoom = mAMap.getCameraPosition().zoom;
            // Fills point with the map centre in zoom-20 pixel coordinates; pixelsToLatLong
            // converts it back at level 20, and dPoint.y is then used as the latitude.
            mAMap.getP20MapCenter(point);
            if (point == null) {
                return;
            }
            DPoint dPoint = VirtualEarthProjection.pixelsToLatLong(point.x,
                    point.y,
                    20);
            //某一地图级别下的比例尺
            double mPixelScale = (float) ((2 * Math.PI * 6378137 * Math.cos(dPoint.y * Math.PI / 180)) / (256 * Math.pow(2, zoom)));

            // For zoom 10 at the equator this is level[10] = 10000 m, and 10000 / 152.9 ≈ 65 px,
            // which stays within maxWidth.
            int length = (int) (level[(int) zoom] / (mPixelScale * 1.0f));
            String text = formatDistance(level[(int) zoom]);//初始比例尺长度
            // mPixelScale is not recomputed, so raising zoom only selects the next shorter
            // distance at the same scale, until the bar fits.
            while (length > maxWidth && zoom < 19) {
                ++zoom;
                length = (int) (level[(int) zoom] / (mPixelScale * 1.0f));
                text = formatDistance(level[(int) zoom]);//放大比例尺长度
            }

            this.lineWidth = length;
            this.text = text;
            dPoint.recycle();

            // requestLayout is needed because the measured width depends on lineWidth.
            requestLayout();
            invalidate();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measureWidth = 50;
        int measureHeight;
        int exactWidth = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        switch (widthMode) {
            case MeasureSpec.UNSPECIFIED:
                // Takes the wider of the bar and the label, plus 2 px.
                measureWidth = Math.max(lineWidth, rect.width()) + 2;
                break;
            case MeasureSpec.AT_MOST:// wrap_content
                measureWidth = Math.min(Math.max(lineWidth, rect.width()) + 2, exactWidth);
                break;
            case MeasureSpec.EXACTLY:// match_parent、100dp
                measureWidth = exactWidth;
                break;
        }
        measureHeight = getHeightSize(heightMeasureSpec);
        // onDraw places the line's baseline at this height.
        viewHeight = measureHeight;
        setMeasuredDimension(measureWidth, measureHeight);
    }

    /**
     * 高度模式
     *
     * @param measureSpec 父控件传递的MeasureSpec，值为 size | mode(最高两位)
     * @return 测量后的高度
     */
    private int getHeightSize(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = 50;
        switch (mode) {
            case MeasureSpec.EXACTLY://父容器指定的确切值
                size = MeasureSpec.getSize(measureSpec);
                break;
            case MeasureSpec.AT_MOST://父容器限制的最大值
                // Text height + 5 + a 3 dp tick + padding; for example, 30 + 5 + 6 + 1.75 at
                // density 2 truncates to 42.
                size = (int) (rect.height() + 5 + dp1 * 3 + linePadding);
                break;
            case MeasureSpec.UNSPECIFIED://不限制
                size = Math.max((int) (rect.height() + 5 + dp1 * 3 + linePadding), MeasureSpec.getSize(measureSpec));
                break;
            default:
                size = 0;
        }
        return size;
    }

    /**
     * 将长度转换
     *
     * @param length
     * @return
     */
    public static String formatDistance(int length) {
        // Integer division truncates, so 2500 becomes "2km".
        if (length < 1000) {
            return length + "m";
        } else {
            length = length / 1000;
            return length + "km";
        }
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int getDp1(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel; for example, density 2.75 gives 3.25, which becomes 3.
        return (int) ((1) * density + 0.5f);
    }
}
