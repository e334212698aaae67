/*
 * Side index of the 26 letters A to Z. onDraw centres one letter in each equal slice of the padded
 * height, and onTouchEvent maps the finger's y position to a slice. On down, it marks the view
 * pressed and swaps in the touched background. Whenever the slice changes, it shows the letter in
 * a centred popup and tells the listener. On up or cancel, it restores the normal background,
 * dismisses the popup and forgets the selection.
 */
package com.md.yuhetong.common.utils.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.md.yuhetong.R;

/**
 * Side bar with the letters A to Z. Touching or sliding over it reports the letter under the
 * finger, shows it large in the middle of the screen, and gives the bar its touched background.
 */
public class LetterBarView extends View {
    /**
     * Filled once by the static block with 'A' + i for i = 0..25.
     */
    private static final String[] LETTERS = new String[26];

    static {
        for (int i = 0; i < 26; i++) {
            LETTERS[i] = String.valueOf((char) ('A' + i));
        }
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable letterBarBackground;
    private Drawable normalBackground;
    private ColorStateList letterBarTextColor;
    private TextView overlayView;
    private PopupWindow overlayWindow;
    private int selectedIndex = -1;
    private OnLetterSelectListener onLetterSelectListener;

    public interface OnLetterSelectListener {
        void onLetterSelect(String letter);
    }

    public LetterBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LetterBar);
        letterBarBackground = a.getDrawable(R.styleable.LetterBar_lbLetterBarBackground);
        // Null when the attribute is missing; the default set after recycling covers that case.
        letterBarTextColor = a.getColorStateList(R.styleable.LetterBar_lbLetterBarTextColor);
        overlayView = new TextView(context);
        overlayView.setGravity(Gravity.CENTER);
        overlayView.setBackground(a.getDrawable(R.styleable.LetterBar_lbOverlayBackground));
        overlayView.setTextColor(a.getColor(R.styleable.LetterBar_lbOverlayTextColor, 0xFFFFFFFF));
        float overlayTextSize = a.getDimension(R.styleable.LetterBar_lbOverlayTextSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30, getResources().getDisplayMetrics()));
        a.recycle();
        overlayView.setTextSize(TypedValue.COMPLEX_UNIT_PX, overlayTextSize);
        // The popup is a square twice the overlay text size. At density 3, 30 sp is 90 px, so the
        // square is 180 px.
        int overlaySize = (int) (overlayTextSize * 2);
        overlayWindow = new PopupWindow(overlayView, overlaySize, overlaySize);
        if (letterBarTextColor == null) {
            letterBarTextColor = ColorStateList.valueOf(0xFF666666);
        }
        // The background from XML is kept so it can be restored when a touch ends.
        normalBackground = getBackground();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setOnLetterSelectListener(OnLetterSelectListener onLetterSelectListener) {
        this.onLetterSelectListener = onLetterSelectListener;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellHeight = cellHeight();
        // The colour is read from the current drawable state on each draw, so pressed-state
        // colours apply when the view is redrawn while pressed.
        paint.setColor(letterBarTextColor.getColorForState(getDrawableState(), letterBarTextColor.getDefaultColor()));
        float x = getWidth() / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            // Subtracting half of descent plus ascent places the glyph's middle at the slice
            // centre. For a 520 px bar with no padding, each slice is 20 px and letter i centres
            // at 20 × i + 10.
            float y = getPaddingTop() + cellHeight * (i + 0.5f) - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(LETTERS[i], x, y, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Up and cancel end the gesture. Resetting selectedIndex to -1 makes the next touch report
        // its letter even if it is the same one.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            setPressed(false);
            setBackground(normalBackground);
            overlayWindow.dismiss();
            selectedIndex = -1;
            return true;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            setPressed(true);
            if (letterBarBackground != null) {
                // Without a touched background, the bar keeps the background it already has.
                setBackground(letterBarBackground);
            }
        }
        // Example: y 135 with 20 px slices gives index 6, letter G. Touches above the bar give
        // negative values and those below give 26 or more; both are clamped to the first or last
        // letter.
        int index = (int) ((event.getY() - getPaddingTop()) / cellHeight());
        index = Math.max(0, Math.min(index, LETTERS.length - 1));
        // The popup text and the listener only change when the finger moves into another slice, so
        // sliding within one letter reports it once.
        if (index != selectedIndex) {
            selectedIndex = index;
            overlayView.setText(LETTERS[index]);
            if (!overlayWindow.isShowing()) {
                // The popup is shown centred in this view's window on the first selection and
                // stays open while the finger moves.
                overlayWindow.showAtLocation(this, Gravity.CENTER, 0, 0);
            }
            if (onLetterSelectListener != null) {
                onLetterSelectListener.onLetterSelect(LETTERS[index]);
            }
        }
        // Returning true for every event keeps the gesture's later move and up events coming to
        // this view.
        return true;
    }
}
