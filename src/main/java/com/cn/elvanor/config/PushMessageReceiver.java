/*
 * Handles push events from the JPush SDK: most callbacks only log, while a tapped notification is
 * parsed and routed to a screen. onNotifyMessageOpened reads the notification extras as JSON. A
 * "type" key selects TurnOnActivity for types 1 and 2, passing title and content as extras, or
 * NewFriendsActivity for type 5. Without that key, SplashActivity opens only when
 * Constants.isAppRunning returns false.
 */
package com.cn.elvanor.config;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.cn.elvanor.activity.NewFriendsActivity;
import com.cn.elvanor.activity.SplashActivity;
import com.cn.elvanor.activity.TurnOnActivity;
import com.cn.elvanor.tools.Constants;

import org.json.JSONObject;

public class PushMessageReceiver extends JPushMessageReceiver {
    private static final String TAG = "PushMessageReceiver";
    /**
     * Last values read from an opened notification's extras; overwritten on each open and used
     * only inside onNotifyMessageOpened.
     */
    private int type;
    private int msgType;

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e(TAG, "[onMessage] " + customMessage);
        processCustomMessage(context, customMessage);

    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageOpened] " + message);


        // The extras text is parsed as a JSON object; text that is not valid JSON throws and lands
        // in the catch below, so no screen is opened.
        String ex = message.notificationExtras.toString();
        try {
            JSONObject jsonObject = new JSONObject(ex);
            if (jsonObject.has("type")) {
                type = jsonObject.getInt("type");
                // Once "type" is present, "msgtype" is required too: getInt throws JSONException
                // if it is missing or not numeric, which skips every launch.
                msgType = jsonObject.getInt("msgtype");
                // Example: extras {"type":2,"msgtype":3} take this branch and open TurnOnActivity
                // with the second action string.
                if (type == 1 || type == 2) {

                        Intent intent = new Intent(context,TurnOnActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString(JPushInterface.EXTRA_NOTIFICATION_TITLE,message.notificationTitle);
                        bundle.putString(JPushInterface.EXTRA_ALERT,message.notificationContent);
                        // msgType 1 and msgType 2 to 4 set two different action strings; any other
                        // value leaves the action unset, and the activity still starts.
                        if (msgType ==1){
                            intent.setAction("系统消息");
                        }else if (msgType==2||msgType==3||msgType==4){
                            intent.setAction("工作邀请");
                        }
                        intent.putExtras(bundle);
                        // NEW_TASK is required to start an activity from a non-activity context
                        // such as this receiver; CLEAR_TOP reuses an existing instance by
                        // finishing the activities above it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);

                } else if (type == 5) {
                    Intent intent = new Intent(context, NewFriendsActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }
            } else {


                // Example: extras of {} have no "type" key, so SplashActivity starts only if
                // isAppRunning is false; otherwise the tap does nothing here.
                if (!Constants.isAppRunning(context)) {
                    Intent intent = new Intent(context, SplashActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString(JPushInterface.EXTRA_NOTIFICATION_TITLE,message.notificationTitle);
                    bundle.putString(JPushInterface.EXTRA_ALERT,message.notificationContent);
                    intent.putExtras(bundle);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }

            }
            } catch(Exception e){
            e.printStackTrace();
        }

    }

    /**
     * The remaining SDK callbacks only log or defer to the base class.
     */
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageArrived] " + message);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageDismiss] " + message);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        Log.e(TAG,"[onRegister] "+registrationId);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        Log.e(TAG,"[onConnected] "+isConnected);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e(TAG,"[onCommandResult] "+cmdMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    private void processCustomMessage(Context context,CustomMessage customMessage){}

}
