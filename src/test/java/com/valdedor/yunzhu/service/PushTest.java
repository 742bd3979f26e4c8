/*
 * Follows one push from arrival to screen. After the splash dialog is confirmed and the user logs
 * in, the backend's first message record is serialised as UTF-8 JSON and delivered as a push
 * payload through PushManager. The test expects exactly one notification, with the fixed title and
 * the record's body as its text. It fires the notification's content intent, opens the message
 * list that intent started, and finds the body in a row.
 */
package com.valdedor.yunzhu.service;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTTransmitMessage;
import com.valdedor.yunzhu.AppTestBase;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.ui.activity.login.SplashActivity;
import com.valdedor.yunzhu.ui.activity.mine.MessageListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends AppTestBase {

    @Test
    public void aPushedMessageShowsItsNotificationAndItsTapOpensTheMessagesWithIt() throws Exception {
        start(SplashActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmBtn).performClick();
        loggedIn("13800000001", "Abc12345");

        // The payload is the backend's own first message record, so the message list loaded later
        // from the same backend can hold it.
        JsonObject message = server.records("messages").get(0);
        byte[] payload = message.toString().getBytes(StandardCharsets.UTF_8);
        assertTrue(PushManager.deliverMessageData(new GTTransmitMessage("app-1", "com.valdedor.yunzhu", "client-1",
                "task-1", "message-1", payload)));

        Context app = RuntimeEnvironment.getApplication();
        // Exactly one notification is expected, so any other notification posted during login
        // would fail the count.
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("工资发放提醒", shadowOf(notification).getContentTitle().toString());
        assertEquals(message.get("body").getAsString(), shadowOf(notification).getContentText().toString());

        // send() fires the PendingIntent; the activity it starts is read from the application's
        // shadow.
        notification.contentIntent.send();
        Intent tapped = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MessageListActivity.class.getName(), tapped.getComponent().getClassName());
        Activity messages = start(MessageListActivity.class, tapped);
        RecyclerView list = messages.findViewById(R.id.rv_message_list);
        // Measured at 1080 wide and laid out so the rows are bound and find can reach their text
        // views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // The row is expected as a fixed label, two spaces, then the message body.
        assertNotNull(find(list, "红色预警  " + message.get("body").getAsString()));
    }
}
