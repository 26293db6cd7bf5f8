// Stand-in for the push SDK's GTIntentService: only the members this project calls.
package com.igexin.sdk;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * 一条推送 = 发给本服务的一个 Intent（startService），extras：
 * <ul>
 * <li>"action"（String）：ACTION_* 之一，决定调用哪个回调；</li>
 * <li>ACTION_TRANSMIT："payload"（byte[]）-> onReceiveMessageData；</li>
 * <li>ACTION_NOTIFICATION_ARRIVED / ACTION_NOTIFICATION_CLICKED："title"（String）
 * -> onNotificationMessageArrived / onNotificationMessageClicked；</li>
 * <li>ACTION_CLIENT_ID："clientid"（String）-> onReceiveClientId；</li>
 * <li>ACTION_ONLINE_STATE："online"（boolean）-> onReceiveOnlineState；</li>
 * <li>ACTION_COMMAND_RESULT -> onReceiveCommandResult；</li>
 * <li>ACTION_SERVICE_PID："pid"（int）-> onReceiveServicePid。</li>
 * </ul>
 * 回调在 IntentService 的工作线程中执行，context 为本服务。
 */
public abstract class GTIntentService extends IntentService {
    public static final String EXTRA_ACTION = "action";
    public static final String EXTRA_PAYLOAD = "payload";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CLIENT_ID = "clientid";
    public static final String EXTRA_ONLINE = "online";
    public static final String EXTRA_PID = "pid";

    public static final String ACTION_TRANSMIT = "transmit";
    public static final String ACTION_NOTIFICATION_ARRIVED = "notification_arrived";
    public static final String ACTION_NOTIFICATION_CLICKED = "notification_clicked";
    public static final String ACTION_CLIENT_ID = "clientid";
    public static final String ACTION_ONLINE_STATE = "online_state";
    public static final String ACTION_COMMAND_RESULT = "command_result";
    public static final String ACTION_SERVICE_PID = "service_pid";

    public GTIntentService() {
        super("GTIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String action = intent.getStringExtra(EXTRA_ACTION);
        if (ACTION_TRANSMIT.equals(action)) {
            onReceiveMessageData(this, new GTTransmitMessage(intent.getByteArrayExtra(EXTRA_PAYLOAD)));
        } else if (ACTION_NOTIFICATION_ARRIVED.equals(action)) {
            onNotificationMessageArrived(this, new GTNotificationMessage(intent.getStringExtra(EXTRA_TITLE)));
        } else if (ACTION_NOTIFICATION_CLICKED.equals(action)) {
            onNotificationMessageClicked(this, new GTNotificationMessage(intent.getStringExtra(EXTRA_TITLE)));
        } else if (ACTION_CLIENT_ID.equals(action)) {
            onReceiveClientId(this, intent.getStringExtra(EXTRA_CLIENT_ID));
        } else if (ACTION_ONLINE_STATE.equals(action)) {
            onReceiveOnlineState(this, intent.getBooleanExtra(EXTRA_ONLINE, false));
        } else if (ACTION_COMMAND_RESULT.equals(action)) {
            // Each command result arrives as an empty GTCmdMessage here, whereas the SDK's message
            // carries details such as its action code.
            onReceiveCommandResult(this, new GTCmdMessage());
        } else if (ACTION_SERVICE_PID.equals(action)) {
            onReceiveServicePid(this, intent.getIntExtra(EXTRA_PID, 0));
        }
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage msg);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage msg);
}
