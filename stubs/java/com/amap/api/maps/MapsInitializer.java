// Stand-in for AMap's MapsInitializer (the map SDK can't run here), written from this app's callers.
// Records the privacy consent, which the stand-in search services require as AMap's do.
package com.amap.api.maps;

import android.content.Context;

public class MapsInitializer {
    public static boolean privacyAgreed;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }
}
