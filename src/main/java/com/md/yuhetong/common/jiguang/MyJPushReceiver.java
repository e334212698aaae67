/*
 * Receives JPush callbacks and turns notifications into in-app events. Both notification handlers
 * read a "params" object from the notification extras. They copy injuryId, mlsId and type, plus
 * the notification title and content, into a new JSON string. That string is posted on the default
 * EventBus as a JPushRxBusBean with type "BaseActivity" and child type "onNotifyMessageArrived".
 * An arrival is forwarded only while ActivityCollector holds at least one activity. An opened
 * notification is forwarded only to a tracked MainActivity, and otherwise starts MainActivity with
 * the raw extras. Alias results with a non-zero error code appear as a toast, and the other
 * callbacks only log.
 */
package com.md.yuhetong.common.jiguang;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.md.yuhetong.AppContext;
import com.md.yuhetong.common.bean.event.JPushRxBusBean;
import com.md.yuhetong.common.utils.ActivityCollector;
import com.md.yuhetong.common.utils.LogUtils;
import com.md.yuhetong.common.utils.StringUtil;
import com.md.yuhetong.common.utils.ToastUtil;
import com.md.yuhetong.ui.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MyJPushReceiver extends JPushMessageReceiver {
    private static final String TAG = "MyJPushReceiver";

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        // Only a non-zero error code produces a toast, and the toast shows that code.
        int errCode = jPushMessage.getErrorCode();
        if (errCode != 0) {
            ToastUtil.getInstance().toastContent("Alias_Error:" + errCode);
        }
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        LogUtils.log(LogUtils.Type.D, "MyJPushReceiver_onMessage->", "消息到达" + customMessage.toString());
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
        LogUtils.log(LogUtils.Type.D, "MyJPushReceiver" + "onTagOperatorResult->", "Tags添加成功：" + jPushMessage.toString());
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        LogUtils.log(LogUtils.Type.D, "MyJPushReceiver" + "onNotifyMessageArrived->", "通知到达" + notificationMessage.toString());
        String notificationExtras = notificationMessage.notificationExtras;
        try {
            // Blank extras carry no params, so nothing is parsed or forwarded.
            if (!StringUtil.isBlank(notificationExtras)) {
                // With no tracked activity there is no screen to receive the event, so the arrival
                // is dropped and nothing is opened.
                if (!ActivityCollector.getInstance().getActivitieList().isEmpty()) {
                    // A missing "params" key or malformed extras throws JSONException, which the
                    // catch below only logs. optString yields an empty string for a missing field,
                    // so {"params":{"injuryId":"7","type":"2"}} becomes injuryId "7", mlsId "" and
                    // type "2".
                    JSONObject objJSON = new JSONObject(notificationExtras).getJSONObject("params");
                    String injuryId = objJSON.optString("injuryId");
                    String mlsId = objJSON.optString("mlsId");
                    String type = objJSON.optString("type");
                    //将推送消息转递给BaseActivity处理
                    JSONObject jsObj = new JSONObject();
                    jsObj.put("injuryId", injuryId);
                    jsObj.put("mlsId", mlsId);
                    jsObj.put("type", type);
                    jsObj.put("title", notificationMessage.notificationTitle);
                    jsObj.put("content", notificationMessage.notificationContent);
                    // Type and child type are the keys subscribers match on; opening a
                    // notification posts the same pair, so both paths reach one handler.
                    JPushRxBusBean jPushRxBusBean = new JPushRxBusBean();
                    jPushRxBusBean.setType("BaseActivity");
                    jPushRxBusBean.setChildType("onNotifyMessageArrived");
                    jPushRxBusBean.setContent(jsObj.toString());
                    EventBus.getDefault().post(jPushRxBusBean);
                }
            }
        } catch (Exception e) {
            // Any parse or post failure ends the callback with only this debug log.
            LogUtils.log(LogUtils.Type.D, "Test->", "通知到达异常：" + e.getLocalizedMessage());
        }
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        super.onMultiActionClicked(context, intent);
        LogUtils.log(LogUtils.Type.D, "MyJPushReceiver" + "onMultiActionClicked->", "通知到达" + intent.toString());
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        LogUtils.log(LogUtils.Type.D, "MyJPushReceiver" + "onNotifyMessageOpened->", "通知打开" + notificationMessage.toString());
        String notificationExtras = notificationMessage.notificationExtras;
        try {
            // Blank extras mean that neither an event nor a MainActivity launch happens.
            if (!StringUtil.isBlank(notificationExtras)) {
                // 未找到MainActivity时启动MainActivity
                boolean isOpenNative = true;
                if (!ActivityCollector.getInstance().getActivitieList().isEmpty()) {
                    // Activities are matched by simple class name; the first MainActivity found
                    // gets the event, the loop stops, and isOpenNative stays false so no launch
                    // follows.
                    for (Activity activity : ActivityCollector.getInstance().getActivitieList()) {
                        if (TextUtils.equals(activity.getClass().getSimpleName(), "MainActivity")) {
                            // Parsing happens only inside the match, so when no MainActivity is
                            // tracked the extras go to enterThis unparsed.
                            JSONObject objJSON = new JSONObject(notificationExtras).getJSONObject("params");
                            String injuryId = objJSON.optString("injuryId");
                            String mlsId = objJSON.optString("mlsId");
                            String type = objJSON.optString("type");
                            //将推送消息转递给BaseActivity处理
                            JSONObject jsObj = new JSONObject();
                            jsObj.put("injuryId", injuryId);
                            jsObj.put("mlsId", mlsId);
                            jsObj.put("type", type);
                            jsObj.put("title", notificationMessage.notificationTitle);
                            jsObj.put("content", notificationMessage.notificationContent);
                            JPushRxBusBean jPushRxBusBean = new JPushRxBusBean();
                            jPushRxBusBean.setType("BaseActivity");
                            jPushRxBusBean.setChildType("onNotifyMessageArrived");
                            jPushRxBusBean.setContent(jsObj.toString());
                            EventBus.getDefault().post(jPushRxBusBean);
                            isOpenNative = false;
                            break;
                        }
                    }
                }
                // True when the collector is empty or holds no MainActivity. enterThis then gets
                // the application context and the raw extras string, not the rebuilt JSON used for
                // the event.
                if (isOpenNative) {
                    MainActivity.enterThis(AppContext.getInstance().getApplicationContext(), "onNotifyMessageArrived",
                            notificationExtras, notificationMessage.notificationTitle,
                            notificationMessage.notificationContent);
                }
            }
        } catch (Exception e) {
            LogUtils.log(LogUtils.Type.D, "Test->", "通知到达异常：" + e.getLocalizedMessage());
        }

    }
}
