// Stand-in for AMap's BitmapDescriptor (the map SDK can't run here), written from this app's callers.
// A marker icon. The stand-in map draws nothing; the bitmap only sizes the marker for taps (a resource icon has
// none).
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
