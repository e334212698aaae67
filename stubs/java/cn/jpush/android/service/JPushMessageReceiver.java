// Stand-in for JPush's JPushMessageReceiver (JPush's push service can't run here), written from this app's callers.
// A broadcast of cn.jpush.android.intent.RECEIVER_MESSAGE carries extra "type" and, except for "action", extra
// "msg": "alias"/"tag" -> JPushMessage, "message" -> CustomMessage, "arrived"/"opened" -> NotificationMessage (a
// notification or tap on it), "action" -> the intent itself. Messages arriving while push is stopped are dropped.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!JPushInterface.ACTION_RECEIVER_MESSAGE.equals(intent.getAction())) return;
        String type = intent.getStringExtra("type");
        Serializable msg = intent.getSerializableExtra("msg");
        if ("alias".equals(type)) onAliasOperatorResult(context, (JPushMessage) msg);
        else if ("tag".equals(type)) onTagOperatorResult(context, (JPushMessage) msg);
        else if ("opened".equals(type)) onNotifyMessageOpened(context, (NotificationMessage) msg);
        else if ("action".equals(type)) onMultiActionClicked(context, intent);
        else if (JPushInterface.isPushStopped(context)) return;
        else if ("arrived".equals(type)) onNotifyMessageArrived(context, (NotificationMessage) msg);
        else if ("message".equals(type)) onMessage(context, (CustomMessage) msg);
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onMessage(Context context, CustomMessage message) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }
}
