// Stand-in for AMap's AMapLocationClientOption (the location SDK can't run here), written from this app's callers.
// The mode picks the platform providers and needAddress the city fields; the rest is recorded.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode {Battery_Saving, Device_Sensors, Hight_Accuracy}

    public enum AMapLocationPurpose {SignIn, Transport, Sport}

    AMapLocationMode mode = AMapLocationMode.Hight_Accuracy;
    boolean needAddress = true;
    private boolean gpsFirst, cacheEnable = true, wifiScan = true, sensorEnable;
    private long interval = 2000, httpTimeOut = 30000;
    private AMapLocationPurpose purpose;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        this.mode = mode;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public AMapLocationClientOption setGpsFirst(boolean gpsFirst) {
        this.gpsFirst = gpsFirst;
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public AMapLocationClientOption setHttpTimeOut(long timeOut) {
        httpTimeOut = timeOut;
        return this;
    }

    public AMapLocationClientOption setLocationCacheEnable(boolean enable) {
        cacheEnable = enable;
        return this;
    }

    public AMapLocationClientOption setWifiScan(boolean wifiScan) {
        this.wifiScan = wifiScan;
        return this;
    }

    public AMapLocationClientOption setSensorEnable(boolean enable) {
        sensorEnable = enable;
        return this;
    }

    public AMapLocationClientOption setLocationPurpose(AMapLocationPurpose purpose) {
        this.purpose = purpose;
        return this;
    }
}
