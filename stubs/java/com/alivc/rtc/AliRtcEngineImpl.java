// Stand-in for Aliyun RTC's AliRtcEngineImpl (the RTC SDK and its servers can't run here), written from this app's callers.
// It shows no video (the render view stays empty) and keeps none of the call settings. Results reach the listener on the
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
    private boolean joined;

    AliRtcEngineImpl(Context context) {
        this.context = context;
    }

    public void setRtcEngineEventListener(AliRtcEngineEventListener listener) {
        this.listener = listener;
    }

    /**
     * The notify object is dropped without being stored, so no remote-user or auth callback can
     * ever reach it. The SDK keeps it and calls it as remote users join, leave or publish tracks.
     */
    public void setRtcEngineNotify(AliRtcEngineNotify notify) {
    }

    public int setAudioProfile(AliRtcAudioProfile profile, AliRtcAudioScenario scenario) {
        return 0;
    }

    public void setVideoEncoderConfiguration(AliRtcVideoEncoderConfiguration configuration) {
    }

    public int setCameraCapturerConfiguration(AliEngineCameraCapturerConfiguration configuration) {
        return 0;
    }

    public int publishLocalAudioStream(boolean enable) {
        return 0;
    }

    public int publishLocalVideoStream(boolean enable) {
        return 0;
    }

    public int setDefaultSubscribeAllRemoteAudioStreams(boolean sub) {
        return 0;
    }

    public int subscribeAllRemoteAudioStreams(boolean sub) {
        return 0;
    }

    public int setDefaultSubscribeAllRemoteVideoStreams(boolean sub) {
        return 0;
    }

    public int subscribeAllRemoteVideoStreams(boolean sub) {
        return 0;
    }

    public TextureView createRenderTextureView(Context context) {
        return new TextureView(context);
    }

    public int setLocalViewConfig(AliRtcVideoCanvas canvas, AliRtcVideoTrack track) {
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
        return 0;
    }

    /**
     * Returns success without touching any camera. The SDK's switchCamera toggles between the
     * front and rear cameras.
     */
    public int switchCamera() {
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
        listener = null;
        released(this);
    }
}
