package com.solmero.clinicalalert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.service.notification.StatusBarNotification;

import com.solmero.clinicalalert.activities.ClinicalAlertHistoryActivity;
import com.solmero.gcm.PushNotificationTest;
import com.solmero.notification.NotificationBroadcastReceiver;
import com.solmero.start.StartProgram;
import com.solmero.stubserver.StubServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * A clinical alert pushed to a signed-in user: its notification carries the alert's action buttons,
 * each posting to the URL the alert names, and an alert acted on lists in the alert history.
 */
@RunWith(RobolectricTestRunner.class)
public class ClinicalAlertsTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void alertNotificationActionsReachServerAndHistoryListsAlert() throws Exception {
        StubServer server = StubServer.start(0);
        try {
            StartProgram.pointAt(server.baseUrl());
            StartProgram.next(StartProgram.signIn("bob@example.org", "bob-pass"));
            String alice = PushNotificationTest.signIn(server, "alice@example.org", "alice-pass");

            String id = PushNotificationTest.send(server, alice, alert(server, "Sepsis risk bed 12")).getString("message_id");
            PushNotificationTest.push("regular");
            StartProgram.idleUntil(() -> posted(id) != null);
            Notification notification = posted(id).getNotification();
            assertEquals("Sepsis risk", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            assertEquals(3, notification.actions.length);
            assertEquals("Accept", notification.actions[0].title.toString());
            assertEquals("Decline", notification.actions[1].title.toString());
            assertEquals("Escalate", notification.actions[2].title.toString());

            tap(notification.actions[2]);
            StartProgram.idleUntil(() -> "escalate".equals(stored(server, alice, id).optString("alert_action")));
            tap(notification.actions[0]);
            StartProgram.idleUntil(() -> "accept".equals(stored(server, alice, id).optString("alert_action")));
            // Accept marks the alert read, on the server too, and the history lists it.
            StartProgram.idleUntil(() -> status(server, alice, id).contains("read"));

            Activity history = Robolectric.buildActivity(ClinicalAlertHistoryActivity.class,
                    new Intent(app, ClinicalAlertHistoryActivity.class)).setup().get();
            StartProgram.idleUntil(() -> StartProgram.describe(history.getWindow().getDecorView()).contains("Sepsis risk bed 12"));
        } finally {
            server.stop();
        }
    }

    /** An alert as an integration sends it: Accept and Decline in one row, Escalate below. */
    static JSONObject alert(StubServer server, String text) throws Exception {
        String url = server.baseUrl() + "/v2/alert_action/";
        JSONArray buttons = new JSONArray()
                .put(button("Accept", url + "accept", true))
                .put(button("Decline", url + "decline", true));
        JSONObject payload = new JSONObject().put("type", "alerts").put("alert_priority", 1)
                .put("notification", new JSONObject().put("title", "Sepsis risk").put("text", text).put("include_action_items", true))
                .put("components", new JSONArray()
                        .put(new JSONObject().put("type", "bold_text_view").put("value", text))
                        .put(new JSONObject().put("type", "two_button_view").put("data", buttons))
                        .put(button("Escalate", url + "escalate", false)));
        return new JSONObject().put("body", text).put("data", new JSONArray()
                .put(new JSONObject().put("namespace", "solmero:message:alert").put("payload", payload.toString())));
    }

    private static JSONObject button(String label, String url, boolean markRead) throws Exception {
        return new JSONObject().put("type", "button_view").put("action_type", "external_url").put("value", label)
                .put("action_url", url).put("read_message", markRead);
    }

    /** The host delivering the action's broadcast to the program's receiver. */
    private void tap(Notification.Action action) {
        new NotificationBroadcastReceiver().onReceive(app, shadowOf(action.actionIntent).getSavedIntent());
        ShadowLooper.idleMainLooper();
    }

    private StatusBarNotification posted(String messageId) {
        ShadowLooper.idleMainLooper();
        for (StatusBarNotification n : app.getSystemService(NotificationManager.class).getActiveNotifications()) {
            if (messageId.equals(n.getTag())) return n;
        }
        return null;
    }

    static JSONObject stored(StubServer server, String key, String id) {
        try {
            return PushNotificationTest.call(server, key, "GET", "/v2/message/" + id, null);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String status(StubServer server, String key, String id) {
        try {
            return PushNotificationTest.call(server, key, "GET", "/v2/message/" + id + "/status", null).toString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
