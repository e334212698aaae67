/*
 * Background service that keeps the shared WebSocketManager connection alive and relays the status
 * messages it receives. The first onStartCommand creates and connects the manager and starts a
 * ten-second watchdog on the handler. Each tick rebuilds the manager if it is absent, or
 * reconnects it when its client exists but is not connected. Incoming messages are posted raw to
 * EventBus, then parsed for a call status that is logged. isDestroy, set in onDestroy, stops both
 * the watchdog and any further initialisation.
 */
package com.md.yuhetong.common.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import com.md.yuhetong.common.bean.event.RxBusBean;
import com.md.yuhetong.common.utils.JSONUtils;
import com.md.yuhetong.common.utils.LogUtils;
import com.md.yuhetong.common.utils.StringUtil;
import com.md.yuhetong.common.utils.socket.WebSocketConnectionDataBean;
import com.md.yuhetong.common.utils.socket.WebSocketManager;
import com.md.yuhetong.common.utils.sp.SpUtil;

import org.greenrobot.eventbus.EventBus;

public class WebSocketService extends Service {

    private WebSocketManager webSocketManager;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Clearing every pending message first leaves at most the one re-queued below, so a
            // duplicate message 1 cannot start a second watchdog chain.
            removeCallbacksAndMessages(null);
            if (isDestroy)return;
            switch (msg.what) {
                case 1:
                    if (webSocketManager == null) {
                        initWebSocketManager();
                    }else {
                        // With no client yet, the tick does nothing and simply waits for the next
                        // round.
                        if (webSocketManager.getStompClient() != null) {
                            if (!webSocketManager.isConnected()) {
                                webSocketManager.reconnect();
                            }
                        }
                    }
                    // Re-queued every 10 000 ms until isDestroy is set.
                    sendEmptyMessageDelayed(1,1000 * 10);
                    break;
            }
            
        }
    };
    private boolean isDestroy = false;

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.log(LogUtils.Type.D,"Test->","WebSocketService_onCreate");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // Later start commands find a non-null manager and skip this block; if init throws,
            // the catch drops the exception and the watchdog is not queued.
            if (webSocketManager == null) {
                initWebSocketManager();
                // 开启间隔查询
                handler.sendEmptyMessageDelayed(1,1000 * 10);
            }
        } catch (Exception e) {
            
        }
        LogUtils.log(LogUtils.Type.D,"Test->","WebSocketService_onStartCommand");
        // Returns the base class's default start mode.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // 断开连接
        LogUtils.log(LogUtils.Type.D,"Test->","WebSocketService_onDestroy");
        // Set first so that initWebSocketManager and any handler message that still arrives return
        // at once.
        isDestroy = true;
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if (webSocketManager != null) {
            webSocketManager.disconnect();
        }
    }

    private void initWebSocketManager() {
        if (isDestroy) return;
        webSocketManager = WebSocketManager.getInstance();
        // The manager is shared: credentials and the listener are set only while it has no socket
        // ID, otherwise the existing setup is kept and only connect is called.
        if (StringUtil.isBlank(webSocketManager.getSocketId())){
            // userPhone and token are read from SpUtil at this moment; later changes to them are
            // not picked up while the socket ID stays set.
            webSocketManager.init(SpUtil.getInstance().getString("userPhone"), SpUtil.getInstance().getString("token"))
                    .setListener(new WebSocketManager.WebSocketListener() {
                        @Override
                        public void onConnected() {
                            LogUtils.log(LogUtils.Type.D,"Test->","WebSocket-连接成功回调");
                        }
                        @Override
                        public void onDisconnected() {
                            LogUtils.log(LogUtils.Type.D,"Test->","WebSocket-断开连接回调");
                        }
                        @Override
                        public void onError(String message) {
                            LogUtils.log(LogUtils.Type.D,"Test->","WebSocket-错误回调");
                        }
                        @Override
                        public void onConnectionStatusReceived(String message) {
                            LogUtils.log(LogUtils.Type.D,"Test->","WebSocket-订阅消息回调："+message);
                            // The raw JSON is posted before parsing, so EventBus subscribers get
                            // it even for status values the switch below ignores.
                            RxBusBean rxBusBean = new RxBusBean();
                            rxBusBean.setType("EventDetailsActivity");
                            rxBusBean.setChildType("SocketCallJsonData");
                            rxBusBean.setContent(message);
                            EventBus.getDefault().post(rxBusBean);
                            WebSocketConnectionDataBean bean = JSONUtils.toObjectClass(message, WebSocketConnectionDataBean.class);
                            WebSocketConnectionDataBean.ContentChild content = bean.getContent();
                            String mlsId = content.getMlsId();
                            String fromId = content.getFromId();
                            int status = content.getStatus();
                            // Status codes 1 to 5 are only logged (call, connected, cancelled,
                            // rejected, ended, per the log texts); any other value does nothing.
                            switch (status) {
                                case 1:
                                    LogUtils.log(LogUtils.Type.D,"Test->","接收到呼叫状态_呼叫方ID："+fromId);
                                    // Only a call whose fromId differs from the stored userPhone
                                    // reads the target token.
                                    if (!TextUtils.equals(fromId,SpUtil.getInstance().getString("userPhone"))) {
                                        // 非本人的呼叫
                                        String toToken = content.getToToken();
                                    }
                                    break;
                                case 2:
                                    LogUtils.log(LogUtils.Type.D,"Test->","接收到已接通");
                                    break;
                                case 3:
                                    LogUtils.log(LogUtils.Type.D,"Test->","接收到已取消");
                                    break;
                                case 4:
                                    LogUtils.log(LogUtils.Type.D,"Test->","接收到被拒");
                                    break;
                                case 5:
                                    LogUtils.log(LogUtils.Type.D,"Test->","接收到已结束");
                                    break;
                            }
                        }
                    });
        }
        webSocketManager.connect();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
