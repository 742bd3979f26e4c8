/*
 * Receives events from the Getui push SDK and turns pass-through message payloads into local
 * notifications. onReceiveMessageData sends a delivery receipt, then passes the payload text to
 * handlePushPayload. That method parses the text with Gson, builds a shared notification builder
 * on first use and posts a notification whose tap opens MessageListActivity through
 * createJumpIntent. The client id is stored in preferences, tag and alias command results are only
 * logged, and so are the notification arrival and click callbacks. The notification manager, the
 * builder and the request counter are fields reused across payloads.
 */
package com.valdedor.yunzhu.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.gson.Gson;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.BindAliasCmdMessage;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;
import com.igexin.sdk.message.UnBindAliasCmdMessage;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.utils.PrefsHelper;
import com.valdedor.yunzhu.ProjectApplication;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.BaseDataModel;
import com.valdedor.yunzhu.model.PushJumpModel;
import com.valdedor.yunzhu.ui.activity.mine.MessageListActivity;

/**
 * Also implements DataLoader, so it can take LoadResult callbacks through load.
 */
public class DemoIntentService extends GTIntentService implements DataLoader {

    /**
     * Looked up on the first payload and kept for every later one.
     */
    private NotificationManager notificationManager;
    private final int notificationId = 1001;
    private final int importance = NotificationManager.IMPORTANCE_LOW;
    private String id = "channel_001";
    /**
     * Used as the notification channel's display name on Android 8 and later.
     */
    private String name = "name";
    /**
     * Built once and then reused, so every notification after the first shares the first one's
     * channel id, icon, ticker and defaults; only the title, the text and the tap intent change
     * per payload.
     */
    private NotificationCompat.Builder notificationBuilder;
    /**
     * Raised after each PendingIntent is made, so every notification gets its own request code.
     */
    private int requestCode = 0;


    public DemoIntentService() {

    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {

    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();

        // 第三方回执调用接口
        boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        Log.d("GetuiSdkDemo", "call sendFeedbackMessage = " + (result ? "success" : "failed"));

        Log.d("GetuiSdkDemo", "onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = " + pkg
                + "\ncid = " + cid);

        // A message without a payload still gets the receipt and the log line but posts nothing.
        byte[] payload = msg.getPayload();
        if (payload != null) {
            // Decodes the bytes with the platform default charset, which on Android is UTF-8.
            String data = new String(payload);
            handlePushPayload(data);
        }
    }

    private Gson gson = new Gson();


    /**
     * Posts one notification for a payload. The text must be JSON matching PushJumpModel with a
     * non-null data object; otherwise parsing or getId throws, and the exception escapes to the
     * caller. Nothing is posted below Jelly Bean.
     */
    public void handlePushPayload(String data) {
        PushJumpModel pushJumpModel = gson.fromJson(data, PushJumpModel.class);
        String title = pushJumpModel.getTitle();
        String body = pushJumpModel.getBody();
        PushJumpModel.DataBean dataBean = pushJumpModel.getData();
        // This id becomes the channel id, but only for the first payload, because the channel and
        // the builder are created just once.
        String url = dataBean.getId();
        dataBean.getIs_admin();
        Intent jumpIntent = createJumpIntent(pushJumpModel, title, body);
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (notificationBuilder == null) {
                // Channels exist only from Android 8 (O); on older versions the builder's channel
                // id is ignored.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel(url, name, importance);
                    notificationManager.createNotificationChannel(notificationChannel);
                }
                // setWhen stamps the time of the first payload only, since later payloads reuse
                // this builder without calling it again.
                notificationBuilder = new NotificationCompat.Builder(this)
                        .setChannelId(url)//用于获取channel_id
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setTicker("新消息")
                        .setWhen(System.currentTimeMillis())
                        .setDefaults(3);
            }
            // FLAG_CANCEL_CURRENT cancels a live PendingIntent only when the request code and the
            // intent both match. Because the request code changes every time, earlier
            // notifications keep working tap intents; for example, the first payload uses code 0
            // and the second uses code 1.
            PendingIntent pendingIntent = PendingIntent.getActivity(this,
                    requestCode, jumpIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            requestCode++;
            notificationBuilder
                    .setContentTitle(title)
                    .setContentText(body)
                    .setContentIntent(pendingIntent);
            Notification notification = notificationBuilder.build();
            // Dismisses the notification when the user taps it.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            // Builds the notification id from the current time plus the body, so separate posts
            // usually get distinct ids and do not replace each other. Two posts with the same body
            // in the same millisecond, or two strings with equal hashes, share an id, and the
            // later post replaces the earlier one.
            String tag = System.currentTimeMillis() + body;
            notificationManager.notify(tag.hashCode(), notification);
        }

    }

    /**
     * 创建跳转的intent
     */
    private Intent createJumpIntent(PushJumpModel pushEntity, String title, String body) {
        // Every tap leads to MessageListActivity, whatever the payload holds.
        Intent intent = new Intent();
        // NEW_TASK lets the activity start from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Context context = ProjectApplication.getContext();
        intent.setClass(context, MessageListActivity.class);
        return intent;
    }


    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e("GetuiSdkDemo", "onReceiveClientId -> " + "clientid = " + clientid);
        // Stores the client id under gt_cid. Because of the string concatenation, a null id is
        // stored as the text "null".
        PrefsHelper.putString(getApplicationContext(), "gt_cid", "" + clientid);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {

    }

    /**
     * Failed loads return at once. Otherwise the key must be an Integer, and a null key throws on
     * unboxing; only key 2 is read as a BaseDataModel.
     */
    @Override
    public void load(LoadResult result) {
        if (!result.success) {
            return;
        }
        int httpType = (Integer) result.key;
        if (httpType == 2) {
            BaseDataModel dataModel = (BaseDataModel) result.data;
        }
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Log.d("GetuiSdkDemo", "onReceiveCommandResult -> " + cmdMessage);

        // Routes each action code to the handler whose message type it is cast to; any other
        // action is only logged above.
        int action = cmdMessage.getAction();

        if (action == 10009) {
            handleSetTagResult((SetTagCmdMessage) cmdMessage);
        } else if (action == 10010) {
            handleBindAliasResult((BindAliasCmdMessage) cmdMessage);
        } else if (action == 10011) {
            handleUnBindAliasResult((UnBindAliasCmdMessage) cmdMessage);
        } else if (action == 10006) {
            handleFeedbackResult((FeedbackCmdMessage) cmdMessage);
        }

    }

    /**
     * Notifications shown by the SDK itself are only logged, both when they arrive and when they
     * are clicked; neither callback posts anything or opens a screen.
     */
    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();
        String title = msg.getTitle();
        String content = msg.getContent();

        String des = "appid = " + appid + "\ntaskid = " + taskid +
                "\nmessageid = " + messageid + "\npkg = " + pkg + "\ncid = " + cid + "\ntitle = " + title + "\ncontent = " + content;
        Log.d("GetuiSdkDemo", "onNotificationMessageArrived -> " + des);
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();
        String title = msg.getTitle();
        String content = msg.getContent();

        String des = "appid = " + appid + "\ntaskid = " + taskid +
                "\nmessageid = " + messageid + "\npkg = " + pkg + "\ncid = " + cid + "\ntitle = " + title + "\ncontent = " + content;
        Log.d("GetuiSdkDemo", "onNotificationMessageClicked -> " + des);
    }

    /**
     * Maps a set-tag result code to a log text. The code is parsed with Integer.valueOf, so a null
     * or non-numeric code throws NumberFormatException before anything is logged, and an unlisted
     * code keeps the default text. For example, code 20003 selects the duplicate-tag text.
     */
    private void handleSetTagResult(SetTagCmdMessage setTagCmdMsg) {
        String sn = setTagCmdMsg.getSn();
        String code = setTagCmdMsg.getCode();

        String text = "设置标签失败，未知异常";
        switch (Integer.valueOf(code)) {
            case 0:
                text = "接口调用成功";
                break;

            case 20001:
                text = "接口调用失败, tag数量过大, 最大不能超过200个";
                break;

            case 20002:
                text = "设置标签失败，频率过快";
                break;

            case 20003:
                text = "设置标签失败, 标签重复";
                break;

            case 20004:
                text = "设置标签失败, 服务未初始化成功";
                break;

            case 20005:
                text = "设置标签失败，未知异常";
                break;

            case 20006:
                text = "接口调用失败, tag 为空";
                break;

            case 20008:
                text = "还未登陆成功";
                break;

            case 20009:
                text = "该应用已经在黑名单中,请联系售后支持!";
                break;

            case 20010:
                text = "已存 tag 超过限制";
                break;

            default:
                break;
        }

        Log.d("GetuiSdkDemo", "settag result sn = " + sn + ", code = " + code + ", text = " + text);
    }

    /**
     * Works the same way for binding an alias: codes 0 and 30001 to 30008 each pick a text, other
     * codes keep the default, and a non-numeric code throws before anything is logged.
     */
    private void handleBindAliasResult(BindAliasCmdMessage bindAliasCmdMessage) {
        String sn = bindAliasCmdMessage.getSn();
        String code = bindAliasCmdMessage.getCode();

        String text = "取消绑定别名失败，未知异常";
        switch (Integer.valueOf(code)) {
            case 0:
                text = "绑定别名成功";
                break;
            case 30001:
                text = "绑定别名失败，请求频次超限";
                break;
            case 30002:
                text = "绑定别名失败，参数错误";
                break;
            case 30003:
                text = "绑定别名失败，请求被过滤";
                break;
            case 30004:
                text = "绑定别名失败，未知异常";
                break;
            case 30005:
                text = "绑定别名失败，未获取到cid";
                break;
            case 30006:
                text = "绑定别名失败，网络错误";
                break;
            case 30007:
                text = "绑定别名失败，别名无效";
                break;
            case 30008:
                text = "绑定别名失败，sn无效";
                break;
        }

        Log.d("GetuiSdkDemo", "bindAlias result sn = " + sn + ", code = " + code + ", text = " + text);
    }

    /**
     * Mirrors the bind handler for unbinding, with the same code numbers and the same parsing
     * rule.
     */
    private void handleUnBindAliasResult(UnBindAliasCmdMessage unBindAliasCmdMessage) {
        String sn = unBindAliasCmdMessage.getSn();
        String code = unBindAliasCmdMessage.getCode();

        String text = "取消绑定别名失败，未知异常";
        switch (Integer.valueOf(code)) {
            case 0:
                text = "取消绑定别名成功";
                break;
            case 30001:
                text = "取消绑定别名失败，请求频次超限";
                break;
            case 30002:
                text = "取消绑定别名失败，参数错误";
                break;
            case 30003:
                text = "取消绑定别名失败，请求被过滤";
                break;
            case 30004:
                text = "取消绑定别名失败，未知异常";
                break;
            case 30005:
                text = "取消绑定别名失败，未获取到cid";
                break;
            case 30006:
                text = "取消绑定别名失败，网络错误";
                break;
            case 30007:
                text = "取消绑定别名失败，别名无效";
                break;
            case 30008:
                text = "取消绑定别名失败，sn无效";
                break;
        }

        Log.d("GetuiSdkDemo", "unbindAlias result sn = " + sn + ", code = " + code + ", text = " + text);
    }

    /**
     * Only logs the feedback fields, with the timestamp as a raw long.
     */
    private void handleFeedbackResult(FeedbackCmdMessage feedbackCmdMsg) {
        String appid = feedbackCmdMsg.getAppid();
        String taskid = feedbackCmdMsg.getTaskId();
        String actionid = feedbackCmdMsg.getActionId();
        String result = feedbackCmdMsg.getResult();
        long timestamp = feedbackCmdMsg.getTimeStamp();
        String cid = feedbackCmdMsg.getClientId();

        Log.d("GetuiSdkDemo", "onReceiveCommandResult -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nactionid = " + actionid + "\nresult = " + result + "\ncid = " + cid + "\ntimestamp = " + timestamp);
    }
}
