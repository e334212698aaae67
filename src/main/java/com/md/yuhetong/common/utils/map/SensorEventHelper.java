/*
 * Turns the current-location marker to face the phone's heading, using the orientation sensor. A
 * reading is ignored unless at least 100 ms have passed since the last applied one and the angle
 * has moved by 3 degrees or more. An applied reading is stored, and the marker is rotated if one
 * has been set. Readings only arrive between registerSensorListener and unRegisterSensorListener.
 */
package com.md.yuhetong.common.utils.map;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.amap.api.maps.model.Marker;

/**
 * 根据手机方向传感器旋转当前位置的Marker(朝向)
 */
public class SensorEventHelper implements SensorEventListener {
    // 最短刷新间隔(ms)和最小变化角度，避免频繁重绘
    private static final int TIME_SENSOR = 100;
    private static final float MIN_ANGLE = 3.0f;
    private final SensorManager mSensorManager;
    private final Sensor mSensor;
    /**
     * Time and angle of the last applied reading. Both start at zero.
     */
    private long lastTime;
    private float mAngle;
    private Marker mMarker;

    public SensorEventHelper(Context context) {
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
    }

    public void registerSensorListener() {
        mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void unRegisterSensorListener() {
        mSensorManager.unregisterListener(this);
    }

    public void setCurrentMarker(Marker marker) {
        mMarker = marker;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long now = System.currentTimeMillis();
        // lastTime only advances when a reading is applied, so the 100 ms limit is measured from
        // the last rotation, not from the last event.
        if (now - lastTime < TIME_SENSOR) {
            return;
        }
        // values[0]: 方位角，0为正北，顺时针
        float angle = event.values[0] % 360;
        // The difference is not wrapped around 360, so 359 and 1 degrees count as 358 apart and
        // trigger a rotation.
        if (Math.abs(mAngle - angle) < MIN_ANGLE) {
            return;
        }
        mAngle = angle;
        lastTime = now;
        if (mMarker != null) {
            // Marker的旋转角是逆时针
            mMarker.setRotateAngle(360 - mAngle);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
