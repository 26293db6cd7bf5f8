/*
 * Handles push callbacks from the Getui SDK. A pass-through message payload is parsed as a JSON
 * map of strings, and its "page" value is passed as the "name" extra when WelcomeActivity is
 * launched in a new task. A notification whose title ends with a tab is cleaned up and read aloud
 * by the app-wide speecher. The client id, online state, command result and notification click
 * callbacks only log.
 */
package com.md.mddutytool.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.md.mddutytool.common.APP;
import com.md.mddutytool.view.welcom.WelcomeActivity;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Set;

/**
 * 继承 GTIntentService 接收来⾃个推的消息, 所有消息在⼦线程中回调, 如果注册了该服务, 则务必要在 AndroidManifest中声明, 否则⽆法接受消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 * onReceiveOnlineState cid 离线上线通知 <br>
 * onReceiveCommandResult 各种事件处理回执 <br>
 */
public class DemoIntentService extends GTIntentService {

    public DemoIntentService() {
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // 透传消息的处理
        String extPrm = new String(msg.getPayload());
        Intent intent = new Intent(context, WelcomeActivity.class);
        // Needed because the activity is started from a service context, which has no task of its
        // own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (extPrm != null) {
            Gson gson = new Gson();
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            // The payload must be a JSON object with string values; for example
            // {"page":"schedule"} becomes extra name=schedule, and a missing "page" puts null
            // under "name". Malformed JSON makes Gson throw here, so the activity is never
            // started.
            Map<String, String> map = gson.fromJson(extPrm, type);
            Bundle bundle = new Bundle();
            bundle.putString("name",map.get("page"));
            intent.putExtras(bundle);
        }
        startActivity(intent);
        Log.e("GTIntentService", "onReceiveClientId -> clientid = " + new String(msg.getPayload()));
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e("GTIntentService", "onReceiveClientId -> clientid = " + clientid);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Log.e("GTIntentService", "onReceiveOnlineState");
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Log.e("GTIntentService", "onReceiveCommandResult");
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        Log.e("GTIntentService", "onNotificationMessageArrived");
       String vos = msg.getTitle();
        // 标题以制表符结尾的通知需要语音播报
        if(vos.endsWith("\t")){
            // All tabs are removed, not just the trailing marker, before the text is adjusted for
            // speech.
            vos = vos.replace("\t","");
            vos= vos.replace("小Mai","小Mai");
            // Adds a space before 哦 and rewrites "Sales" as "sale's", changing only the spoken
            // text; the shown notification title keeps its original wording.
            vos= vos.replace("哦"," 哦");
            vos= vos.replace("Sales","sale's");
            // Passes null as the second argument, so nothing here is told when speaking finishes.
            APP.getInstance().getSpeecher().startSpeaking(vos,null);
        }


    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        Log.e("GTIntentService", "onNotificationMessageClicked ");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        Set<String> keys = bundle.keySet();
        for (String key : keys) {
            // Logs every extra before the intent goes on to GTIntentService's own handling below.
            Log.i("Bundle Content", "Key=" + key + ", content=" + bundle.get(key));
        }
        super.onHandleIntent(intent);
    }
}
