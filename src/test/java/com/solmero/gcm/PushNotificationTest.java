package com.solmero.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.messaging.RemoteMessage;
import com.solmero.notification.MuteAlertActivity;
import com.solmero.notification.NotificationBroadcastReceiver;
import com.solmero.start.StartProgram;
import com.solmero.stubserver.StubServer;
import com.solmero.ttandroid.api.TT;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Pushes as FCM hands them to the program: a RemoteMessage given to its FcmMessagingService, which
 * fetches the pending events from the server and posts the notification the program builds
 * (clinical alerts: ClinicalAlertsTest).
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);

    @Test
    public void pushesPostMessageAndPriorityNotificationsAndTheirActionsWork() throws Exception {
        StubServer server = StubServer.start(0);
        try {
            StartProgram.pointAt(server.baseUrl());
            StartProgram.next(StartProgram.signIn("bob@example.org", "bob-pass"));
            String alice = signIn(server, "alice@example.org", "alice-pass");

            send(server, alice, new JSONObject().put("body", "Rounds at nine"));
            push("regular");
            Notification message = awaitNotification("Rounds at nine");
            assertEquals("Alice Archer", message.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

            // open: the conversation the notification names
            Intent open = shadowOf(message.contentIntent).getSavedIntent();
            assertEquals("u-alice", open.getStringExtra("entity_id"));
            // dismiss: the delete intent reaches NotificationBroadcastReceiver
            new NotificationBroadcastReceiver().onReceive(app, shadowOf(message.deleteIntent).getSavedIntent());
            StartProgram.idleUntil(() -> findNotification("Rounds at nine") == null);

            send(server, alice, new JSONObject().put("body", "Code blue room 4").put("priority", 1));
            push("regular");
            StartProgram.idleUntil(() -> shadowOf(notifications).getAllNotifications().stream()
                    .anyMatch(n -> "priority_messages".equals(n.getChannelId()) && "Alice Archer".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))));

            send(server, alice, new JSONObject().put("body", "Bring the charts"));
            push("regular");
            Notification second = awaitNotification("Bring the charts");
            // mute: the program's dialog mutes the conversation on the server
            Intent mute = shadowOf(second.actions[0].actionIntent).getSavedIntent();
            assertEquals(MuteAlertActivity.class.getName(), mute.getComponent().getClassName());
            Robolectric.buildActivity(MuteAlertActivity.class, mute).setup();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            shadowOf(dialog.getListView()).performItemClick(0);
            StartProgram.idleUntil(() -> findNotification("Bring the charts") == null);
            StartProgram.idleUntil(() -> TT.getInstance().getRosterManager().getRosterEntryForInbox("u-alice", "org-general").isMuted());
        } finally {
            server.stop();
        }
    }

    /** As the host delivers a data message: the service created, onMessageReceived on a worker thread. */
    public static void push(String type) throws Exception {
        Bundle extras = new Bundle();
        extras.putString("from", "1234567890");
        extras.putLong("google.sent_time", System.currentTimeMillis());
        extras.putString("type", type);
        extras.putString("sender_id", "u-alice");
        extras.putString("org", "org-general");
        extras.putString("msg_pending", "1");
        FcmMessagingService service = Robolectric.buildService(FcmMessagingService.class).create().get();
        Thread worker = new Thread(() -> service.onMessageReceived(new RemoteMessage(extras)));
        worker.start();
        StartProgram.idleUntil(() -> !worker.isAlive());
    }

    private Notification awaitNotification(String text) throws Exception {
        StartProgram.idleUntil(() -> findNotification(text) != null);
        return findNotification(text);
    }

    private Notification findNotification(String text) {
        ShadowLooper.idleMainLooper();
        for (Notification n : shadowOf(notifications).getAllNotifications()) {
            CharSequence body = n.extras.getCharSequence(Notification.EXTRA_TEXT);
            if (body != null && body.toString().contains(text)) return n;
        }
        return null;
    }

    /** Another user signing in and sending from their own device: straight calls to the server. */
    public static String signIn(StubServer server, String email, String password) throws Exception {
        JSONObject session = call(server, null, "POST", "/v2/login",
                new JSONObject().put("username", email).put("password", password));
        return session.getJSONObject("auth").getString("key");
    }

    public static JSONObject send(StubServer server, String key, JSONObject message) throws Exception {
        message.put("recipient", "u-bob").put("recipient_organization", "org-general").put("sender_organization", "org-general");
        return call(server, key, "POST", "/v2/message", message);
    }

    public static JSONObject call(StubServer server, String key, String method, String path, JSONObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (key != null) {
            c.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString((key + ":").getBytes(StandardCharsets.UTF_8)));
        }
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        assertTrue(path + " " + c.getResponseCode(), c.getResponseCode() < 300);
        String text = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        JSONObject answer = text.startsWith("{") ? new JSONObject(text) : new JSONObject();
        return answer.optJSONObject("reply") != null ? answer.getJSONObject("reply") : answer;
    }
}
