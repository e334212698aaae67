package com.md.pickerwheelview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int WheelStyle = 2130903042;
        public static int wheel_atmosphericEnabled = 2130904457;
        public static int wheel_curtainColor = 2130904458;
        public static int wheel_curtainCorner = 2130904459;
        public static int wheel_curtainEnabled = 2130904460;
        public static int wheel_curtainRadius = 2130904461;
        public static int wheel_curvedEnabled = 2130904462;
        public static int wheel_curvedIndicatorSpace = 2130904463;
        public static int wheel_curvedMaxAngle = 2130904464;
        public static int wheel_cyclicEnabled = 2130904465;
        public static int wheel_indicatorColor = 2130904471;
        public static int wheel_indicatorEnabled = 2130904472;
        public static int wheel_indicatorSize = 2130904473;
        public static int wheel_itemSpace = 2130904475;
        public static int wheel_itemTextAlign = 2130904476;
        public static int wheel_itemTextBoldSelected = 2130904477;
        public static int wheel_itemTextColor = 2130904478;
        public static int wheel_itemTextColorSelected = 2130904479;
        public static int wheel_itemTextSize = 2130904480;
        public static int wheel_itemTextSizeSelected = 2130904481;
        public static int wheel_maxWidthText = 2130904484;
        public static int wheel_sameWidthEnabled = 2130904488;
        public static int wheel_visibleItemCount = 2130904494;

        private attr() {
        }
    }

    public static final class id {
        public static int all = 2131296390;
        public static int bottom = 2131296496;
        public static int center = 2131296545;
        public static int left = 2131296960;
        public static int none = 2131297141;
        public static int right = 2131297244;
        public static int top = 2131297407;

        private id() {
        }
    }

    public static final class style {
        public static int WheelDefault = 2131886844;

        private style() {
        }
    }

    public static final class styleable {
        public static int WheelView_wheel_atmosphericEnabled = 0;
        public static int WheelView_wheel_curtainColor = 1;
        public static int WheelView_wheel_curtainCorner = 2;
        public static int WheelView_wheel_curtainEnabled = 3;
        public static int WheelView_wheel_curtainRadius = 4;
        public static int WheelView_wheel_curvedEnabled = 5;
        public static int WheelView_wheel_curvedIndicatorSpace = 6;
        public static int WheelView_wheel_curvedMaxAngle = 7;
        public static int WheelView_wheel_cyclicEnabled = 8;
        public static int WheelView_wheel_indicatorColor = 9;
        public static int WheelView_wheel_indicatorEnabled = 10;
        public static int WheelView_wheel_indicatorSize = 11;
        public static int WheelView_wheel_itemSpace = 12;
        public static int WheelView_wheel_itemTextAlign = 13;
        public static int WheelView_wheel_itemTextBoldSelected = 14;
        public static int WheelView_wheel_itemTextColor = 15;
        public static int WheelView_wheel_itemTextColorSelected = 16;
        public static int WheelView_wheel_itemTextSize = 17;
        public static int WheelView_wheel_itemTextSizeSelected = 18;
        public static int WheelView_wheel_maxWidthText = 19;
        public static int WheelView_wheel_sameWidthEnabled = 20;
        public static int WheelView_wheel_visibleItemCount = 21;
        public static int[] WheelView = {R.attr.wheel_atmosphericEnabled,
                R.attr.wheel_curtainColor,
                R.attr.wheel_curtainCorner,
                R.attr.wheel_curtainEnabled,
                R.attr.wheel_curtainRadius,
                R.attr.wheel_curvedEnabled,
                R.attr.wheel_curvedIndicatorSpace,
                R.attr.wheel_curvedMaxAngle,
                R.attr.wheel_cyclicEnabled,
                R.attr.wheel_indicatorColor,
                R.attr.wheel_indicatorEnabled,
                R.attr.wheel_indicatorSize,
                R.attr.wheel_itemSpace,
                R.attr.wheel_itemTextAlign,
                R.attr.wheel_itemTextBoldSelected,
                R.attr.wheel_itemTextColor,
                R.attr.wheel_itemTextColorSelected,
                R.attr.wheel_itemTextSize,
                R.attr.wheel_itemTextSizeSelected,
                R.attr.wheel_maxWidthText,
                R.attr.wheel_sameWidthEnabled,
                R.attr.wheel_visibleItemCount};

        private styleable() {
        }
    }
}
