// Stand-in for AMap's UiSettings (the map SDK can't run here), written from this app's callers.
// The stand-in map draws no controls or logo; only the gesture switch changes what it does.
package com.amap.api.maps;

public class UiSettings {
    boolean compass, zoomControls = true, scaleControls, gestures = true;
    int logoPosition, logoBottomMargin;

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }

    public boolean isCompassEnabled() {
        return compass;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public void setScaleControlsEnabled(boolean enabled) {
        scaleControls = enabled;
    }

    public void setLogoPosition(int position) {
        logoPosition = position;
    }

    public void setLogoBottomMargin(int margin) {
        logoBottomMargin = margin;
    }

    public void setAllGesturesEnabled(boolean enabled) {
        gestures = enabled;
    }
}
