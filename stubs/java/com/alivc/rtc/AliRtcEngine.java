// Stand-in for Aliyun RTC's AliRtcEngine (the RTC SDK and its servers can't run here), written from this app's callers.
// The engine's value types, and getInstance, which hands out one engine until it is destroyed.
package com.alivc.rtc;

import android.content.Context;
import android.view.View;

public abstract class AliRtcEngine {
    private static AliRtcEngineImpl instance;

    public static synchronized AliRtcEngine getInstance(Context context) {
        if (instance == null) instance = new AliRtcEngineImpl(context);
        return instance;
    }

    static synchronized void released(AliRtcEngineImpl engine) {
        if (instance == engine) instance = null;
    }

    /**
     * Each enum here has only the constants this app's callers use. The SDK's enums have more: for
     * example, its camera direction and track enums also have invalid or empty values, and its
     * connection status also has connecting, reconnecting and failed states.
     */
    public enum AliRtcAudioProfile {AliRtcEngineHighQualityMode}

    public enum AliRtcAudioScenario {AliRtcSceneMusicMode}

    public enum AliRtcVideoEncoderOrientationMode {AliRtcVideoEncoderOrientationModeAdaptive}

    public enum AliRtcCameraDirection {CAMERA_REAR, CAMERA_FRONT}

    public enum AliRtcVideoTrack {AliRtcVideoTrackCamera}

    public enum AliRtcAudioTrack {AliRtcAudioTrackMic}

    public enum AliRtcConnectionStatus {AliRtcConnectionStatusConnected, AliRtcConnectionStatusDisconnected}

    public enum AliRtcConnectionStatusChangeReason {AliRtcConnChangedJoinChannel, AliRtcConnChangedLeaveChannel}

    public enum AliRtcEngineLocalDeviceType {AliRtcEngineLocalDeviceTypeCamera}

    public enum AliRtcEngineLocalDeviceExceptionType {AliRtcEngineLocalDeviceExceptionTypeNoPermission}

    public enum AliRtcUserOfflineReason {AliRtcUserOfflineQuit}

    public static class AliRtcVideoDimensions {
        public int width, height;

        public AliRtcVideoDimensions(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public static class AliRtcVideoEncoderConfiguration {
        public AliRtcVideoDimensions dimensions;
        public int frameRate, bitrate, keyFrameInterval;
        public AliRtcVideoEncoderOrientationMode orientationMode;
    }

    public static class AliEngineCameraCapturerConfiguration {
        public AliRtcCameraDirection cameraDirection = AliRtcCameraDirection.CAMERA_FRONT;
    }

    public static class AliRtcVideoCanvas {
        public View view;
    }

    /** Call statistics; the stand-in has none to report. */
    public static class AliRtcStats {
    }
}
