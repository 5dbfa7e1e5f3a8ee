// Stand-in for the JPush SDK (cn.jpush.android): there is no push server, so nothing is generated; the receiver
// only delivers what is handed to it. A notification intent (ACTION_NOTIFICATION_OPENED or ACTION_NOTIFICATION_RECEIVED with
// EXTRA_NOTIFICATION_TITLE, EXTRA_ALERT and EXTRA_EXTRA) reaches the matching callback; the callbacks do nothing by default.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean opened = JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction());
        if (!opened && !JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            return;
        }
        NotificationMessage message = new NotificationMessage();
        message.notificationTitle = intent.getStringExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        message.notificationContent = intent.getStringExtra(JPushInterface.EXTRA_ALERT);
        String extras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        message.notificationExtras = extras == null ? "{}" : extras;
        if (opened) {
            onNotifyMessageOpened(context, message);
        } else {
            onNotifyMessageArrived(context, message);
        }
    }

    /**
     * Of these callbacks this stub only ever calls onNotifyMessageOpened and
     * onNotifyMessageArrived; the JPush SDK also calls the others on custom messages, dismissals,
     * registration, connection changes and tag, alias and number results.
     */
    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
