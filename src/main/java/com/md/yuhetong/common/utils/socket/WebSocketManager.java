/*
 * Keeps one STOMP-over-WebSocket session using OkHttp for the user set by init(), and reports its
 * state to a single WebSocketListener. init() must run before connect(). It stores the user id and
 * token, makes a new socketId, saves it through SpUtil, and creates the container that connect()
 * adds subscriptions to. connect() attaches a lifecycle subscriber and sends the Authorization,
 * userId and socketId headers. OPENED subscribes to the user's connection topic, and each
 * non-blank payload goes to onConnectionStatusReceived. ERROR or a topic failure calls
 * reconnect().
 */
package com.md.yuhetong.common.utils.socket;

import android.os.Handler;
import android.os.Looper;

import com.md.yuhetong.common.utils.LogUtils;
import com.md.yuhetong.common.utils.StringUtil;
import com.md.yuhetong.common.utils.sp.SpUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import ua.naiksoftware.stomp.Stomp;
import ua.naiksoftware.stomp.StompClient;
import ua.naiksoftware.stomp.dto.StompHeader;

public class WebSocketManager {
    private final String TAG = "WebSocketManager";
    /**
     * The leading http becomes ws, so https becomes wss. The endpoint path is appended to the
     * yuhetong.server system property or its default.
     */
    private final String WS_URL = System.getProperty("yuhetong.server", "https://socket.example").replaceFirst("^http", "ws") + "/api/live/ws/websocket";
    // 单例模式
    private static class WebSocketManagerHolder {
        /**
         * Built when getInstance first touches the holder class.
         */
        private static WebSocketManager instance = new WebSocketManager();
    }
    public static WebSocketManager getInstance() {
        return WebSocketManagerHolder.instance;
    }

    private StompClient mStompClient;
    private String mToken;
    private String mUserId;
    private String mSocketId;
    private CompositeDisposable mCompositeDisposable;
    private WebSocketListener mListener;

    // 连接状态监听回调接口
    public interface WebSocketListener {
        void onConnected();
        void onDisconnected();
        void onError(String message);
        void onConnectionStatusReceived(String message);
    }

    // 配置WebSocket参数
    public WebSocketManager init(String userId, String token) {
        mUserId = userId;
        mToken = token;
        // Eight characters from the start of a random UUID, so every init, including the one in
        // each reconnect, gives a new socketId.
        mSocketId = "android_" + UUID.randomUUID().toString().substring(0,8);
        SpUtil.getInstance().putString("mSocketId", mSocketId);
        // If init() has not run, connect() throws at the add below and its catch reports through
        // onError.
        mCompositeDisposable = new CompositeDisposable();
        printLog("当前UUID"+mSocketId);
        return this;
    }

    // 设置监听器
    public WebSocketManager setListener(WebSocketListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Set at the start of connect() and cleared on every lifecycle event and failure, so a second
     * connect() during the handshake returns early.
     */
    private boolean isConnecting; // 连接中标志位
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Fixed references so that disconnect() can cancel them with removeCallbacks.
     */
    private final Runnable mConnectTask = this::connect;
    private final Runnable mReconnectTask = this::reconnect;

    public void connect() {
        try {
            // 连接中或已连接时不重复连接
            if (isConnecting || (mStompClient != null && mStompClient.isConnected())) {
                return;
            }
            isConnecting = true;
            // A new client is built on each connect; the previous one is not reused.
            mStompClient = Stomp.over(Stomp.ConnectionProvider.OKHTTP, WS_URL);
            // 心跳配置
            mStompClient.withClientHeartbeat(HEARTBEAT_INTERVAL)
                    .withServerHeartbeat(HEARTBEAT_INTERVAL);
            List<StompHeader> headerList = new ArrayList<>();
            // After disconnect() these values are empty strings until init() runs again.
            headerList.add(new StompHeader("Authorization", "Bearer " + mToken));
            headerList.add(new StompHeader("userId", mUserId));
            headerList.add(new StompHeader("socketId", mSocketId));
            printLog("WebSocket连接参数：userId=" + mUserId + ", socketId=" + mSocketId);
            Disposable lifecycleDisposable = mStompClient.lifecycle()
                    .subscribe(lifecycleEvent -> {
                        switch (lifecycleEvent.getType()) {
                            case OPENED:
                                printLog("WebSocket连接已打开"+mSocketId);
                                isConnecting = false;
                                subscribeToTopic();
                                if (mListener != null) {
                                    mListener.onConnected();
                                }
                                break;
                            case ERROR:
                                printLog("WebSocket连接错误: " + lifecycleEvent.getException());
                                isConnecting = false;
                                if (mListener != null) {
                                    mListener.onError(lifecycleEvent.getException().getMessage());
                                }
                                // 自动重连逻辑
                                reconnect();
                                break;
                            // CLOSED only notifies; unlike ERROR, it does not reconnect.
                            case CLOSED:
                                printLog("WebSocket连接已关闭");
                                isConnecting = false;
                                if (mListener != null) {
                                    mListener.onDisconnected();
                                }
                                break;
                        }
                    });
            mCompositeDisposable.add(lifecycleDisposable);
            mStompClient.connect(headerList);
        } catch (Exception e) {
            printLog("连接异常:" + e.getLocalizedMessage());
            isConnecting = false;
            if (mListener != null) {
                mListener.onError(e.getMessage());
            }
        }
    }


    private void printLog(String msg){
        LogUtils.log(LogUtils.Type.D,"Test->",TAG+"-"+msg);
    }


    private void subscribeToTopic() {
        // Built from mUserId when OPENED arrives; for user id 42 this is
        // /user/42/topic/connection.
        String topic = "/user/" + mUserId + "/topic/connection";
        Disposable topicDisposable = mStompClient.topic(topic)
                .subscribe(topicMessage -> {
                    String message = topicMessage.getPayload();
                    printLog("收到消息: " + message);
                    try {
                        // Blank payloads are dropped, and exceptions thrown by the listener are
                        // caught and logged.
                        if (!StringUtil.isBlank(message)) {
                            if (mListener != null) {
                                mListener.onConnectionStatusReceived(message);
                            }
                        }
                    } catch (Exception e) {
                        printLog("解析消息失败:" + e.getLocalizedMessage());
                    }
                }, throwable -> {
                    printLog("订阅出错:" + throwable.getLocalizedMessage());
                    if (mListener != null) {
                        mListener.onError(throwable.getMessage());
                    }
                    // A subscription error restarts the whole session, not just the subscription.
                    reconnect();
                });
        mCompositeDisposable.add(topicDisposable);
    }

    /**
     * 55000 ms, used for both the client heartbeat and the expected server heartbeat.
     */
    private static final int HEARTBEAT_INTERVAL = 55000; // 55秒心跳间隔

    /**
     * disconnect() blanks userId, token and socketId and drops the disposable container, so init()
     * runs again with the same user before the delayed connect(). The delay is 3000 ms on the main
     * thread.
     */
    public void reconnect() {
        // Off the main thread, reconnect() reposts itself, so teardown, re-init and the delayed
        // connect all run on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mHandler.post(mReconnectTask);
            return;
        }
        printLog("尝试重新连接...");
        // Read before disconnect() blanks them.
        String userId = mUserId, token = mToken;
        // This removes any pending connect, so several reconnects within 3000 ms leave only one
        // connect scheduled.
        disconnect();
        init(userId, token);
        try {
            // 等待并重连（需使用Handler延迟）
            mHandler.postDelayed(mConnectTask, 3000);
        } catch (Exception e) {
        }
    }

    public void disconnect() {
        // Removing the queued tasks keeps an earlier reconnect or delayed connect from reopening
        // the session after this call.
        mHandler.removeCallbacks(mConnectTask);
        mHandler.removeCallbacks(mReconnectTask);
        isConnecting = false;
        mUserId = "";
        mToken = "";
        mSocketId = "";
        // Disposing before the client disconnects detaches the lifecycle subscriber, so this
        // teardown does not reach onDisconnected or reconnect.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }

        if (mStompClient != null) {
            try {
                // mStompClient is cleared only after disconnect() returns; if that call throws,
                // the old client stays referenced.
                mStompClient.disconnect();
                mStompClient = null;
            } catch (Exception e) {
                printLog("断开连接异常:" + e.getLocalizedMessage());
            }
        }
    }

    public boolean isConnected() {
        return mStompClient != null && mStompClient.isConnected();
    }

    /**
     * Null before the first connect() and after disconnect().
     */
    public StompClient getStompClient() {
        return mStompClient;
    }

    public String getSocketId() {
        // Empty after disconnect() until init() runs again.
        return mSocketId;
    }
}
