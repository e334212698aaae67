// Stand-in for Aliyun RTC's AliRtcEngineEventListener (the RTC SDK can't run here), written from this app's callers.
package com.alivc.rtc;

public class AliRtcEngineEventListener {
    public void onJoinChannelResult(int result, String channel, String userName, int elapsed) {
    }

    public void onLeaveChannelResult(int result, AliRtcEngine.AliRtcStats stats) {
    }

    public void onConnectionStatusChange(AliRtcEngine.AliRtcConnectionStatus status, AliRtcEngine.AliRtcConnectionStatusChangeReason reason) {
    }

    public void OnLocalDeviceException(AliRtcEngine.AliRtcEngineLocalDeviceType deviceType,
                                       AliRtcEngine.AliRtcEngineLocalDeviceExceptionType exceptionType, String msg) {
    }
}
