// Stand-in for Aliyun RTC's AliRtcEngineNotify (the RTC SDK can't run here), written from this app's callers.
// No remote user ever joins the stand-in's channels, so nothing calls these.
package com.alivc.rtc;

public class AliRtcEngineNotify {
    public void onAuthInfoWillExpire() {
    }

    public void onRemoteUserOnLineNotify(String uid, int elapsed) {
    }

    public void onRemoteUserOffLineNotify(String uid, AliRtcEngine.AliRtcUserOfflineReason reason) {
    }

    public void onRemoteTrackAvailableNotify(String uid, AliRtcEngine.AliRtcAudioTrack audioTrack, AliRtcEngine.AliRtcVideoTrack videoTrack) {
    }

    public void onBye(int code) {
    }
}
