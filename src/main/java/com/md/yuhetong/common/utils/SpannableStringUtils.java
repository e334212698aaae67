/*
 * Builds styled text in steps. Each append records where the new piece starts, and each set call
 * spans from that start to the current end, so styling applies to the most recently appended text.
 * Clickable is a ClickableSpan that forwards clicks to a View.OnClickListener and turns off the
 * underline.
 */
package com.md.yuhetong.common.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

/**
 * 拼接带样式的文字：set*方法作用于最近一次append的那段文字
 */
public class SpannableStringUtils {

    public static Builder getBuilder(String text) {
        return new Builder(text);
    }

    public static class Builder {
        private final SpannableStringBuilder builder = new SpannableStringBuilder();
        /**
         * Start offset of the last appended piece. Set calls made before any further append cover
         * the text given to getBuilder.
         */
        private int start;

        private Builder(String text) {
            append(text);
        }

        public Builder append(String text) {
            // Example: after "Agree to " (9 chars), appending "terms" sets start to 9, so a colour
            // set next covers offsets 9 to 14.
            start = builder.length();
            builder.append(text);
            return this;
        }

        public Builder setForegroundColor(int color) {
            return setSpan(new ForegroundColorSpan(color));
        }

        public Builder setBackgroundColor(int color) {
            return setSpan(new BackgroundColorSpan(color));
        }

        /**
         * 需要TextView设置LinkMovementMethod才能点击
         */
        public Builder setClickSpan(ClickableSpan span) {
            return setSpan(span);
        }

        public SpannableStringBuilder create() {
            return builder;
        }

        private Builder setSpan(Object span) {
            // EXCLUSIVE_EXCLUSIVE stops later appends from extending this span, so each style
            // stays on its own piece.
            builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }
    }

    /**
     * 点击转给listener，不加下划线、不改文字颜色
     */
    public static class Clickable extends ClickableSpan {
        private final View.OnClickListener listener;

        public Clickable(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            listener.onClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Skipping super leaves out the link colour, so the text keeps its own colour and only
            // the underline is switched off.
            ds.setUnderlineText(false);
        }
    }
}
