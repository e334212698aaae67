// Stand-in for AMap's GeoFence (the location SDK can't run here), written from this app's callers.
// A circular fence, sent (Parcelable) in the fence broadcasts under BUNDLE_KEY_FENCE.
package com.amap.api.fence;

import android.os.Parcel;
import android.os.Parcelable;

public class GeoFence implements Parcelable {
    public static final String BUNDLE_KEY_FENCESTATUS = "event";
    public static final String BUNDLE_KEY_CUSTOMID = "customId";
    public static final String BUNDLE_KEY_FENCEID = "fenceid";
    public static final String BUNDLE_KEY_FENCE = "fence";
    public static final int STATUS_IN = 1;
    public static final int STATUS_OUT = 2;

    /**
     * These fields are package-private and the class has no getters, so app code gets a fence's
     * id, custom id and status only from the broadcast extras. AMap's GeoFence exposes getters
     * such as getFenceId, getCustomId and getStatus.
     */
    final String fenceId, customId;
    final double latitude, longitude;
    final float radius;
    int status;

    GeoFence(String fenceId, String customId, double latitude, double longitude, float radius) {
        this.fenceId = fenceId;
        this.customId = customId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fenceId);
        dest.writeString(customId);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeFloat(radius);
        dest.writeInt(status);
    }

    public static final Creator<GeoFence> CREATOR = new Creator<GeoFence>() {
        @Override
        public GeoFence createFromParcel(Parcel in) {
            GeoFence f = new GeoFence(in.readString(), in.readString(), in.readDouble(), in.readDouble(), in.readFloat());
            f.status = in.readInt();
            return f;
        }

        @Override
        public GeoFence[] newArray(int size) {
            return new GeoFence[size];
        }
    };
}
