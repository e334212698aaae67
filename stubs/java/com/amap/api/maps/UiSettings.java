// Stand-in for AMap's UiSettings (the map SDK can't run here), written from this app's callers.
// The stand-in map draws no controls or logo; only the gesture switch changes what it does.
package com.amap.api.maps;

public class UiSettings {
    boolean compass, gestures = true;

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }

    public boolean isCompassEnabled() {
        return compass;
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setScaleControlsEnabled(boolean enabled) {
    }

    public void setLogoPosition(int position) {
    }

    public void setLogoBottomMargin(int margin) {
    }

    public void setAllGesturesEnabled(boolean enabled) {
        gestures = enabled;
    }
}
