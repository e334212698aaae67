/*
 * Builds the picker's content from three text views and the wheel layout the subclass returns,
 * arranged by the DialogConfig style read while building. setStyle then colours and sizes those
 * views and passes the text style to the wheels. A click on either button goes to onClick, which
 * calls onConfirm only for okView and dismisses in both cases.
 */
package com.md.pickerwheelpicker.wheelpicker;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.md.pickercommon.BottomDialog;
import com.md.pickercommon.DialogConfig;
import com.md.pickerwheelpicker.wheelpicker.widget.DateWheelLayout;

/**
 * Bottom dialog with a title, cancel and confirm, and a wheel layout. Confirm hands the values on
 * the wheels to onConfirm, then both buttons close the dialog. The style set in DialogConfig when
 * the picker is created decides where the buttons go.
 */
public abstract class BasePicker extends BottomDialog implements View.OnClickListener {

    // Set from createContentView, which runs inside the super constructor, so no initializers.
    protected DateWheelLayout wheelLayout;
    protected TextView titleView;
    protected TextView cancelView;
    protected TextView okView;

    public BasePicker(Activity activity) {
        super(activity);
    }

    /**
     * Called from createContentView during the BaseDialog constructor, so a subclass can use
     * activity, which is set before that, but none of its own fields.
     */
    protected abstract DateWheelLayout createWheelLayout();

    protected abstract void onConfirm();

    @Override
    protected View createContentView() {
        // 15dp, 30px at density 2; used as the outer padding and, in the second style, as the
        // button spacing.
        int padding = dp(15);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        cancelView = new TextView(activity);
        cancelView.setText(android.R.string.cancel);
        okView = new TextView(activity);
        okView.setText(android.R.string.ok);
        LinearLayout bar = new LinearLayout(activity);
        wheelLayout = createWheelLayout();
        // Read only here, so changing the style later does not move the buttons of a picker that
        // already exists.
        if (DialogConfig.getDialogStyle() == 0) {
            // 标题栏：取消 标题 确定
            bar.addView(cancelView);
            // Weight 1 lets the title fill the space between cancel and ok.
            bar.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            bar.addView(okView);
            root.addView(bar);
            root.addView(wheelLayout);
        } else {
            // 标题在上，取消和确定两个按钮在滚轮下方
            root.addView(titleView);
            root.addView(wheelLayout);
            // Both buttons get equal width and a height of 44dp; the half padding on each side
            // adds up to a full padding between them, 15px plus 15px when padding is 30px.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, dp(44), 1);
            params.setMargins(padding / 2, padding, padding / 2, 0);
            bar.addView(cancelView, params);
            bar.addView(okView, params);
            root.addView(bar);
        }
        cancelView.setGravity(Gravity.CENTER);
        okView.setGravity(Gravity.CENTER);
        cancelView.setPadding(padding, 0, padding, 0);
        okView.setPadding(padding, 0, padding, 0);
        cancelView.setOnClickListener(this);
        okView.setOnClickListener(this);
        return root;
    }

    /**
     * Text sizes without a unit are in sp, the wheel text sizes are in px.
     */
    protected void setStyle(String title, int backgroundColor, int titleTextColor,
                            int cancelBackgroundRes, int cancelTextSize, int okTextColor,
                            int okBackgroundRes, int okTextSize, int textSize, int textColor,
                            int selectedTextSize, int selectedTextColor, int curtainColor) {
        ((View) wheelLayout.getParent()).setBackgroundColor(backgroundColor);
        titleView.setText(title);
        titleView.setTextColor(titleTextColor);
        cancelView.setBackgroundResource(cancelBackgroundRes);
        cancelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, cancelTextSize);
        // The cancel text takes the title colour; no separate colour argument exists for it.
        cancelView.setTextColor(titleTextColor);
        okView.setBackgroundResource(okBackgroundRes);
        okView.setTextSize(TypedValue.COMPLEX_UNIT_SP, okTextSize);
        okView.setTextColor(okTextColor);
        wheelLayout.setTextStyle(textSize, textColor, selectedTextSize, selectedTextColor, curtainColor);
    }

    @Override
    public void onClick(View v) {
        // The listener gets the values before the dialog closes.
        if (v == okView) {
            onConfirm();
        }
        dismiss();
    }

    private int dp(int dp) {
        // Truncates toward zero: 15dp at density 2.625 gives 39.375, so 39px.
        return (int) (dp * activity.getResources().getDisplayMetrics().density);
    }
}
