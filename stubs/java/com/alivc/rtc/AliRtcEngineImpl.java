// Stand-in for Aliyun RTC's AliRtcEngineImpl (the RTC SDK and its servers can't run here), written from this app's callers.
// It records the call settings and shows no video (the render view stays empty). Results reach the listener on the
// main thread: joinChannel -> onJoinChannelResult (0 with a token, -1 without) and a connection change;
// destroyChannel after a join -> onLeaveChannelResult(0) and a disconnection; startPreview without the CAMERA
// permission -> OnLocalDeviceException.
package com.alivc.rtc;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.TextureView;

public class AliRtcEngineImpl extends AliRtcEngine {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AliRtcEngineEventListener listener;
    private AliRtcEngineNotify notify;
    private AliRtcAudioProfile audioProfile;
    private AliRtcAudioScenario audioScenario;
    private AliRtcVideoEncoderConfiguration encoderConfiguration;
    private AliRtcCameraDirection cameraDirection = AliRtcCameraDirection.CAMERA_FRONT;
    private AliRtcVideoCanvas localCanvas;
    private boolean publishAudio, publishVideo, defaultSubscribeAudio, subscribeAudio, defaultSubscribeVideo, subscribeVideo;
    private boolean previewing, joined;

    AliRtcEngineImpl(Context context) {
        this.context = context;
    }

    public void setRtcEngineEventListener(AliRtcEngineEventListener listener) {
        this.listener = listener;
    }

    public void setRtcEngineNotify(AliRtcEngineNotify notify) {
        this.notify = notify;
    }

    public int setAudioProfile(AliRtcAudioProfile profile, AliRtcAudioScenario scenario) {
        audioProfile = profile;
        audioScenario = scenario;
        return 0;
    }

    public void setVideoEncoderConfiguration(AliRtcVideoEncoderConfiguration configuration) {
        encoderConfiguration = configuration;
    }

    public int setCameraCapturerConfiguration(AliEngineCameraCapturerConfiguration configuration) {
        cameraDirection = configuration.cameraDirection;
        return 0;
    }

    public int publishLocalAudioStream(boolean enable) {
        publishAudio = enable;
        return 0;
    }

    public int publishLocalVideoStream(boolean enable) {
        publishVideo = enable;
        return 0;
    }

    public int setDefaultSubscribeAllRemoteAudioStreams(boolean sub) {
        defaultSubscribeAudio = sub;
        return 0;
    }

    public int subscribeAllRemoteAudioStreams(boolean sub) {
        subscribeAudio = sub;
        return 0;
    }

    public int setDefaultSubscribeAllRemoteVideoStreams(boolean sub) {
        defaultSubscribeVideo = sub;
        return 0;
    }

    public int subscribeAllRemoteVideoStreams(boolean sub) {
        subscribeVideo = sub;
        return 0;
    }

    public TextureView createRenderTextureView(Context context) {
        return new TextureView(context);
    }

    public int setLocalViewConfig(AliRtcVideoCanvas canvas, AliRtcVideoTrack track) {
        localCanvas = canvas;
        return 0;
    }

    public int startPreview() {
        AliRtcEngineEventListener l = listener;
        if (context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            main.post(() -> {
                if (l != null) l.OnLocalDeviceException(AliRtcEngineLocalDeviceType.AliRtcEngineLocalDeviceTypeCamera,
                        AliRtcEngineLocalDeviceExceptionType.AliRtcEngineLocalDeviceExceptionTypeNoPermission, "no camera permission");
            });
            return -1;
        }
        previewing = true;
        return 0;
    }

    public int switchCamera() {
        cameraDirection = cameraDirection == AliRtcCameraDirection.CAMERA_REAR ? AliRtcCameraDirection.CAMERA_FRONT : AliRtcCameraDirection.CAMERA_REAR;
        return 0;
    }

    public int joinChannel(String token, String channelId, String userId, String userName) {
        int result = TextUtils.isEmpty(token) ? -1 : 0;
        joined = result == 0;
        AliRtcEngineEventListener l = listener;
        long start = SystemClock.elapsedRealtime();
        main.post(() -> {
            if (l == null) return;
            if (result == 0) l.onConnectionStatusChange(AliRtcConnectionStatus.AliRtcConnectionStatusConnected,
                    AliRtcConnectionStatusChangeReason.AliRtcConnChangedJoinChannel);
            l.onJoinChannelResult(result, channelId, userName, (int) (SystemClock.elapsedRealtime() - start));
        });
        return result;
    }

    public void destroyChannel() {
        if (!joined) return;
        joined = false;
        AliRtcEngineEventListener l = listener;
        main.post(() -> {
            if (l == null) return;
            l.onLeaveChannelResult(0, new AliRtcStats());
            l.onConnectionStatusChange(AliRtcConnectionStatus.AliRtcConnectionStatusDisconnected,
                    AliRtcConnectionStatusChangeReason.AliRtcConnChangedLeaveChannel);
        });
    }

    public void destroy() {
        destroyChannel();
        previewing = false;
        listener = null;
        notify = null;
        released(this);
    }
}
