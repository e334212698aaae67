/*
 * Builds a number pad of three keys per row in code, keeps it in keyboardContainer, and puts it in
 * place of the system keyboard on the fields passed to putEditText. Focus and touch listeners on
 * those fields call showKeyboard, which records the field in currentEditText. Key clicks go to
 * onKey, which edits that field's text. A down touch on rootView hides the pad, and release
 * removes every listener and flag set here.
 */
package com.md.athletesafekeyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Number keyboard shown inside keyboardContainer in place of the system keyboard, for the EditTexts
 * given to putEditText. It shows when such a field gets focus or is touched, and types digits into
 * and deletes from that field. A touch on the blank part of rootView hides it, and pinView is kept
 * on screen while it shows.
 */
public class SafeKeyboard {
    private static final String KEY_HIDE = "完成";
    private static final String KEY_DELETE = "删除";
    /**
     * The constructor lays these out in rows of three, so the hide key sits bottom left, 0 in the
     * middle and delete bottom right; onKey tells keys apart by these exact labels.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", KEY_HIDE, "0", KEY_DELETE};

    private final Context context;
    private final LinearLayout keyboardContainer;
    private final View rootView;
    private final View pinView;
    private final LinearLayout keyboardView;
    private final List<EditText> editTexts = new ArrayList<>();
    /**
     * The field onKey edits; it starts as the first field given to putEditText, then becomes each
     * field that showKeyboard is called for.
     */
    private EditText currentEditText;

    @SuppressLint("ClickableViewAccessibility")
    public SafeKeyboard(Context context, LinearLayout keyboardContainer, View rootView, View pinView,
                        SafeKeyboardConfig config) {
        this.context = context;
        this.keyboardContainer = keyboardContainer;
        this.rootView = rootView;
        this.pinView = pinView;
        float density = context.getResources().getDisplayMetrics().density;
        int gap = (int) (3 * density);
        keyboardView = new LinearLayout(context);
        keyboardView.setOrientation(LinearLayout.VERTICAL);
        keyboardView.setBackgroundColor(config.keyboardBackgroundColor);
        keyboardView.setPadding(gap, gap, gap, gap);
        LinearLayout row = null;
        for (int i = 0; i < KEYS.length; i++) {
            // A new row starts at indexes 0, 3, 6 and 9, giving four rows of three keys.
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                keyboardView.addView(row);
            }
            TextView key = new TextView(context);
            key.setText(KEYS[i]);
            key.setGravity(Gravity.CENTER);
            // Labels longer than one character, which are the hide and delete labels, are drawn at
            // 70 percent of the key text size, so 22sp becomes 15.4sp.
            key.setTextSize(TypedValue.COMPLEX_UNIT_SP, KEYS[i].length() > 1 ? config.keyTextSize * 0.7f : config.keyTextSize);
            key.setTextColor(config.keyTextColor);
            key.setBackgroundColor(config.keyBackgroundColor);
            key.setOnClickListener(v -> onKey(((TextView) v).getText().toString()));
            // Width 0 with weight 1 splits each row evenly among its three keys; a keyHeight of 50
            // at density 3 gives 150px.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, (int) (config.keyHeight * density), 1);
            params.setMargins(gap, gap, gap, gap);
            row.addView(key, params);
        }
        keyboardView.setVisibility(View.GONE);
        keyboardContainer.addView(keyboardView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Returning false lets the touch go on to the views under rootView.
        rootView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN && isShowing()) {
                hideKeyboard();
            }
            return false;
        });
    }

    /**
     * Serves this field: the system keyboard no longer opens for it, this one does.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void putEditText(EditText editText) {
        editTexts.add(editText);
        if (currentEditText == null) {
            currentEditText = editText;
        }
        editText.setShowSoftInputOnFocus(false);
        // Losing focus hides the pad only for the field it serves. When focus moves between served
        // fields, the new field's show call follows, so the pad comes back for it.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                showKeyboard(editText);
            } else if (editText == currentEditText) {
                hideKeyboard();
            }
        });
        editText.setOnTouchListener((v, event) -> {
            // Brings the pad back when an already focused field is tapped after the pad was
            // hidden, since no focus change fires then; returning false keeps the field's own
            // cursor handling.
            if (event.getAction() == MotionEvent.ACTION_UP && v.hasFocus()) {
                showKeyboard(editText);
            }
            return false;
        });
    }

    private void showKeyboard(EditText editText) {
        currentEditText = editText;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Closes the system keyboard if it was open for this window.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        keyboardContainer.setVisibility(View.VISIBLE);
        keyboardView.setVisibility(View.VISIBLE);
        // Posted so the request runs after the pad has been laid out, when pinView's size and the
        // space the pad takes are known.
        pinView.post(() -> pinView.requestRectangleOnScreen(new Rect(0, 0, pinView.getWidth(), pinView.getHeight())));
    }

    public void hideKeyboard() {
        keyboardView.setVisibility(View.GONE);
    }

    public boolean isShowing() {
        return keyboardView.getVisibility() == View.VISIBLE;
    }

    /**
     * Whether the keyboard is showing and so must be hidden by hand, e.g. before back closes the
     * dialog.
     *
     * @param onlyWhenFocused true to answer true only while the served field still has focus
     */
    public boolean stillNeedOptManually(boolean onlyWhenFocused) {
        return isShowing() && (!onlyWhenFocused || currentEditText.hasFocus());
    }

    private void onKey(String key) {
        if (KEY_HIDE.equals(key)) {
            hideKeyboard();
            return;
        }
        Editable text = currentEditText.getText();
        // Start and end are put in order because a selection made backwards has its start after
        // its end, and floored at 0 because a field with no selection reports -1.
        int start = Math.max(0, Math.min(currentEditText.getSelectionStart(), currentEditText.getSelectionEnd()));
        int end = Math.max(0, Math.max(currentEditText.getSelectionStart(), currentEditText.getSelectionEnd()));
        if (!KEY_DELETE.equals(key)) {
            // A digit replaces the selection, or is inserted at the cursor when nothing is
            // selected: in "1234" with 1 to 3 selected, 9 gives "194".
            text.replace(start, end, key);
        } else if (start != end) {
            text.delete(start, end);
        } else if (start > 0) {
            text.delete(start - 1, start);
        }
    }

    /**
     * Removes the keyboard and lets go of the fields.
     */
    public void release() {
        // Each step undoes one done by the constructor or putEditText, and the system keyboard may
        // open on focus again.
        keyboardContainer.removeView(keyboardView);
        for (EditText editText : editTexts) {
            editText.setOnFocusChangeListener(null);
            editText.setOnTouchListener(null);
            editText.setShowSoftInputOnFocus(true);
        }
        editTexts.clear();
        rootView.setOnTouchListener(null);
        currentEditText = null;
    }
}
