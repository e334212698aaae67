/*
 * Draws a column of items around offsetY, the scrolled distance, with the item at offsetY /
 * itemHeight in the middle row. onTouchEvent moves offsetY while dragging, then starts a Scroller
 * fling or snap whose end is rounded to an item. scrollFrame plays that scroll frame by frame and,
 * once it stops, fixes currentPosition. itemHeight, derived from the text sizes and itemSpace,
 * ties measuring, drawing and scrolling together. The listener hears every offset change and each
 * state change, but hears a selection only when the settled position differs.
 */
package com.md.pickerwheelview.wheelview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.md.pickerwheelview.R;
import com.md.pickerwheelview.wheelview.annotation.CurtainCorner;
import com.md.pickerwheelview.wheelview.annotation.ItemTextAlign;
import com.md.pickerwheelview.wheelview.annotation.ScrollState;
import com.md.pickerwheelview.wheelview.contract.OnWheelChangedListener;
import com.md.pickerwheelview.wheelview.contract.TextProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * A flat wheel: the visible items of its data in a column, the middle one selected. Dragging and
 * flinging scroll it, and it always settles on an item.
 */
public class WheelView extends View {

    /**
     * Never null: setData swaps null for an empty list.
     */
    private List<?> data = new ArrayList<>();
    private OnWheelChangedListener onWheelChangedListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path curtainPath = new Path();
    private final RectF rect = new RectF();
    private final Scroller scroller;
    /**
     * Kept as one Runnable so removeCallbacks can cancel the frame posted by postOnAnimation.
     */
    private final Runnable scrollRunnable = this::scrollFrame;
    private VelocityTracker velocityTracker;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    private int visibleItemCount;
    private int itemSpace;
    private float textSize;
    private float selectedTextSize;
    private int textColor;
    private int selectedTextColor;
    private boolean textBoldSelected;
    private int textAlign;
    private boolean indicatorEnabled;
    private int indicatorColor;
    private float indicatorSize;
    private boolean curtainEnabled;
    private int curtainColor;
    private int curtainCorner;
    private float curtainRadius;
    private boolean atmosphericEnabled;
    private boolean sameWidthEnabled;
    private String maxWidthText;

    private int itemHeight;
    /**
     * Index of the selected item; only scrollFrame and setDefaultPosition change it, so a drag
     * leaves it as it is until the wheel settles.
     */
    private int currentPosition;
    /** Scrolled distance in px: position * itemHeight when settled. */
    private int offsetY;
    private float lastY;
    private int scrollState = ScrollState.IDLE;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.WheelStyle);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WheelView, defStyleAttr, R.style.WheelDefault);
        // OR with 1 forces an odd count so one row sits in the middle: 4 gives 5, 6 gives 7, 5
        // stays 5.
        visibleItemCount = a.getInt(R.styleable.WheelView_wheel_visibleItemCount, 5) | 1;
        itemSpace = a.getDimensionPixelSize(R.styleable.WheelView_wheel_itemSpace, (int) (20 * density));
        textSize = a.getDimension(R.styleable.WheelView_wheel_itemTextSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
        selectedTextSize = a.getDimension(R.styleable.WheelView_wheel_itemTextSizeSelected, textSize);
        textColor = a.getColor(R.styleable.WheelView_wheel_itemTextColor, 0xFF888888);
        selectedTextColor = a.getColor(R.styleable.WheelView_wheel_itemTextColorSelected, 0xFF000000);
        textBoldSelected = a.getBoolean(R.styleable.WheelView_wheel_itemTextBoldSelected, false);
        textAlign = a.getInt(R.styleable.WheelView_wheel_itemTextAlign, ItemTextAlign.CENTER);
        indicatorEnabled = a.getBoolean(R.styleable.WheelView_wheel_indicatorEnabled, false);
        indicatorColor = a.getColor(R.styleable.WheelView_wheel_indicatorColor, 0xFFC9C9C9);
        // Default thickness is 1dp.
        indicatorSize = a.getDimension(R.styleable.WheelView_wheel_indicatorSize, density);
        curtainEnabled = a.getBoolean(R.styleable.WheelView_wheel_curtainEnabled, false);
        curtainColor = a.getColor(R.styleable.WheelView_wheel_curtainColor, 0x88FFFFFF);
        curtainCorner = a.getInt(R.styleable.WheelView_wheel_curtainCorner, CurtainCorner.NONE);
        curtainRadius = a.getDimension(R.styleable.WheelView_wheel_curtainRadius, 0);
        atmosphericEnabled = a.getBoolean(R.styleable.WheelView_wheel_atmosphericEnabled, false);
        sameWidthEnabled = a.getBoolean(R.styleable.WheelView_wheel_sameWidthEnabled, false);
        maxWidthText = a.getString(R.styleable.WheelView_wheel_maxWidthText);
        a.recycle();
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        scroller = new Scroller(context);
        updateItemHeight();
    }

    /**
     * Items for the layout editor: none here; NumberWheelView gives its own.
     */
    protected List<?> generatePreviewData() {
        return new ArrayList<>();
    }

    /**
     * Replaces the items. The selected position is kept, moved to the last item if the new list is
     * shorter.
     */
    public void setData(List<?> data) {
        this.data = data == null ? new ArrayList<>() : data;
        // Stops any fling in progress, so no frame from the old list can move the offset or report
        // a position afterwards.
        removeCallbacks(scrollRunnable);
        scroller.forceFinished(true);
        scrollState = ScrollState.IDLE;
        setDefaultPosition(currentPosition);
        requestLayout();
    }

    /**
     * Selects the item at this position without telling the listener.
     */
    public void setDefaultPosition(int position) {
        // Clamped to the list: on an empty list, min gives -1 and max raises it to 0.
        currentPosition = Math.max(0, Math.min(position, data.size() - 1));
        offsetY = currentPosition * itemHeight;
        invalidate();
    }

    /**
     * Selects the item equal to this value without telling the listener. An absent value changes
     * nothing.
     */
    public void setDefaultValue(Object value) {
        // Matched with equals, so the boxed type must match: an Integer 5 does not find a Long 5.
        int position = data.indexOf(value);
        if (position >= 0) {
            setDefaultPosition(position);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T getCurrentItem() {
        // Null on an empty list; otherwise an unchecked cast, so the caller's type must match the
        // items.
        return data.isEmpty() ? null : (T) data.get(currentPosition);
    }

    public void setOnWheelChangedListener(OnWheelChangedListener onWheelChangedListener) {
        this.onWheelChangedListener = onWheelChangedListener;
    }

    /** Text size of the unselected items, in px. */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
        updateItemHeight();
    }

    /** Text size of the selected item, in px. */
    public void setSelectedTextSize(float selectedTextSize) {
        this.selectedTextSize = selectedTextSize;
        updateItemHeight();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
        invalidate();
    }

    public void setCurtainEnabled(boolean curtainEnabled) {
        this.curtainEnabled = curtainEnabled;
        invalidate();
    }

    public void setCurtainColor(int curtainColor) {
        this.curtainColor = curtainColor;
        invalidate();
    }

    /**
     * Text of an item: its own text when it is a TextProvider, else toString.
     */
    protected String formatItem(Object item) {
        return item instanceof TextProvider ? ((TextProvider) item).provideText() : String.valueOf(item);
    }

    private void updateItemHeight() {
        // Row height is the larger text size plus itemSpace, at least 1 so the divisions by
        // itemHeight in drawing and scrolling never divide by zero: sizes 45 and 50 with itemSpace
        // 60 give 110.
        itemHeight = Math.max(1, (int) (Math.max(textSize, selectedTextSize) + itemSpace));
        // Keeps the selected item centred when the row height changes.
        offsetY = currentPosition * itemHeight;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measured at the larger size so the selected item fits.
        paint.setTextSize(Math.max(textSize, selectedTextSize));
        float width = 0;
        // maxWidthText, when set, fixes the width; otherwise, with sameWidthEnabled, the first
        // item stands for all; otherwise the widest item is used.
        if (maxWidthText != null) {
            width = paint.measureText(maxWidthText);
        } else if (sameWidthEnabled && !data.isEmpty()) {
            width = paint.measureText(formatItem(data.get(0)));
        } else {
            for (Object item : data) {
                width = Math.max(width, paint.measureText(formatItem(item)));
            }
        }
        int w = (int) Math.ceil(width) + getPaddingLeft() + getPaddingRight();
        // Tall enough for visibleItemCount rows: 5 rows of 110px give 550px plus padding.
        int h = itemHeight * visibleItemCount + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        // Midline of the content area; the middle row spans itemHeight around it.
        float centerY = (getPaddingTop() + getHeight() - getPaddingBottom()) / 2f;
        float top = centerY - itemHeight / 2f;
        float bottom = centerY + itemHeight / 2f;
        paint.setStyle(Paint.Style.FILL);
        if (curtainEnabled) {
            int c = curtainCorner;
            float r = curtainRadius;
            // A corner is rounded when curtainCorner is ALL or names a side that corner lies on.
            float tl = c == CurtainCorner.ALL || c == CurtainCorner.TOP || c == CurtainCorner.LEFT ? r : 0;
            float tr = c == CurtainCorner.ALL || c == CurtainCorner.TOP || c == CurtainCorner.RIGHT ? r : 0;
            float br = c == CurtainCorner.ALL || c == CurtainCorner.BOTTOM || c == CurtainCorner.RIGHT ? r : 0;
            float bl = c == CurtainCorner.ALL || c == CurtainCorner.BOTTOM || c == CurtainCorner.LEFT ? r : 0;
            rect.set(left, top, right, bottom);
            curtainPath.reset();
            // Radii go in x,y pairs in Path's order: top-left, top-right, bottom-right,
            // bottom-left.
            curtainPath.addRoundRect(rect, new float[]{tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
            paint.setColor(curtainColor);
            canvas.drawPath(curtainPath, paint);
        }
        if (indicatorEnabled) {
            paint.setColor(indicatorColor);
            canvas.drawRect(left, top - indicatorSize / 2, right, top + indicatorSize / 2, paint);
            canvas.drawRect(left, bottom - indicatorSize / 2, right, bottom + indicatorSize / 2, paint);
        }
        // Index drawn nearest the middle: offsetY 170 with itemHeight 60 rounds 2.83 to 3.
        int center = Math.round(offsetY / (float) itemHeight);
        // One row more than half the visible count on each side, so items entering at the edges
        // during a scroll are drawn too: 5 visible gives 3, drawing from center minus 3 to center
        // plus 3, cut to the list.
        int half = visibleItemCount / 2 + 1;
        for (int i = Math.max(0, center - half); i <= Math.min(data.size() - 1, center + half); i++) {
            // Item i sits i rows below item 0, shifted up by offsetY; once settled, the selected
            // item's y equals centerY.
            float y = centerY + i * itemHeight - offsetY;
            float distance = Math.abs(y - centerY) / itemHeight;
            // An item counts as selected while its centre is within half a row of the middle.
            boolean selected = distance < 0.5f;
            paint.setTextSize(selected ? selectedTextSize : textSize);
            paint.setColor(selected ? selectedTextColor : textColor);
            paint.setFakeBoldText(selected && textBoldSelected);
            if (atmosphericEnabled) {
                // Fades with distance: one row away with half at 3, alpha drops to two thirds, and
                // it reaches 0 at half rows away.
                paint.setAlpha((int) (paint.getAlpha() * Math.max(0, 1 - distance / half)));
            }
            float x;
            if (textAlign == ItemTextAlign.LEFT) {
                paint.setTextAlign(Paint.Align.LEFT);
                x = left;
            } else if (textAlign == ItemTextAlign.RIGHT) {
                paint.setTextAlign(Paint.Align.RIGHT);
                x = right;
            } else {
                paint.setTextAlign(Paint.Align.CENTER);
                x = (left + right) / 2;
            }
            // Ascent is negative, so subtracting half of descent plus ascent puts the text's
            // vertical middle on y.
            canvas.drawText(formatItem(data.get(i)), x, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps parents such as scrolling containers from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                removeCallbacks(scrollRunnable);
                scroller.forceFinished(true);
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up gives a positive dy and a larger offset, bringing later items
                // up. Only whole pixels are moved, and lastY advances by just that much so the
                // fraction carries over: a move from 100.0 to 97.6 moves 2 and leaves lastY at 98.
                int dy = (int) (lastY - event.getY());
                if (dy != 0) {
                    lastY -= dy;
                    setScrollState(ScrollState.DRAGGING);
                    moveTo(offsetY + dy);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) velocityTracker.getYVelocity();
                // The tracker is recycled on each release and obtained again on the next event.
                velocityTracker.recycle();
                velocityTracker = null;
                // Cancel never flings; a release flings only when faster than the system minimum.
                // The velocity is negated because an upward fling has negative y velocity but must
                // raise the offset, and the fling is bounded to 0 through maxOffset.
                if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(velocity) > minFlingVelocity) {
                    scroller.fling(0, offsetY, 0, -velocity, 0, 0, 0, maxOffset());
                } else {
                    // A zero-length scroll whose end the rounding below moves, so a slow release
                    // still animates onto an item.
                    scroller.startScroll(0, offsetY, 0, 0);
                }
                // 停在最近的一项上
                int finalY = Math.round(scroller.getFinalY() / (float) itemHeight) * itemHeight;
                // The end is rounded to the nearest whole item and clamped: with itemHeight 60, a
                // fling ending at 170 stops at 180.
                scroller.setFinalY(Math.max(0, Math.min(finalY, maxOffset())));
                setScrollState(ScrollState.SCROLLING);
                postOnAnimation(scrollRunnable);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * One animation frame of the scroll after the finger lifts. Once the scroller stops, the wheel
     * settles on the item in the middle and reports it if it changed.
     */
    private void scrollFrame() {
        if (scroller.computeScrollOffset()) {
            // moveTo clamps the scroller's current y and reports it.
            moveTo(scroller.getCurrY());
        }
        // Reposts itself every frame until the scroller finishes.
        if (!scroller.isFinished()) {
            postOnAnimation(scrollRunnable);
            return;
        }
        setScrollState(ScrollState.IDLE);
        // Snaps again in case the offset stopped between items, then reports only a real change;
        // settling back on the same item reports nothing.
        int position = Math.round(offsetY / (float) itemHeight);
        offsetY = position * itemHeight;
        if (position != currentPosition) {
            currentPosition = position;
            if (onWheelChangedListener != null) {
                onWheelChangedListener.onWheelSelected(this, position);
            }
        }
        invalidate();
    }

    private int maxOffset() {
        // Offset of the last item; 0 for an empty or one-item list.
        return Math.max(0, data.size() - 1) * itemHeight;
    }

    private void moveTo(int y) {
        y = Math.max(0, Math.min(y, maxOffset()));
        // Unchanged offsets are dropped, so the listener hears each distinct offset once.
        if (y == offsetY) {
            return;
        }
        offsetY = y;
        if (onWheelChangedListener != null) {
            onWheelChangedListener.onWheelScrolled(this, offsetY);
        }
        invalidate();
    }

    private void setScrollState(int state) {
        // Only real transitions are reported.
        if (state == scrollState) {
            return;
        }
        scrollState = state;
        if (onWheelChangedListener != null) {
            onWheelChangedListener.onWheelScrollStateChanged(this, state);
        }
    }
}
