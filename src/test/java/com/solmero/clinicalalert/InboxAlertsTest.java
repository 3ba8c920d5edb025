package com.solmero.clinicalalert;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.solmero.gcm.PushNotificationTest;
import com.solmero.inbox.activities.InboxActivity;
import com.solmero.start.StartProgram;
import com.solmero.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** A clinical alert acted on where the inbox offers it: the alerts its notification opens, one card per alert. */
@RunWith(RobolectricTestRunner.class)
public class InboxAlertsTest {

    @Test
    public void alertNotificationOpensTheInboxAlertsWhoseButtonsActOnTheAlert() throws Exception {
        StubServer server = StubServer.start(0);
        try {
            StartProgram.pointAt(server.baseUrl());
            StartProgram.next(StartProgram.signIn("bob@example.org", "bob-pass"));
            String alice = PushNotificationTest.signIn(server, "alice@example.org", "alice-pass");
            String id = PushNotificationTest.send(server, alice, ClinicalAlertsTest.alert(server, "Fall risk bed 7")).getString("message_id");
            PushNotificationTest.push("regular");
            StartProgram.idleUntil(() -> posted(id) != null);

            // The notification opens the inbox on its alerts, each alert a card with its buttons.
            Intent open = shadowOf(posted(id).getNotification().contentIntent).getSavedIntent();
            Activity inbox = Robolectric.buildActivity(InboxActivity.class, open).setup().get();
            StartProgram.idleUntil(() -> button(inbox.getWindow().getDecorView(), "Decline") != null);
            button(inbox.getWindow().getDecorView(), "Decline").performClick();
            StartProgram.idleUntil(() -> "decline".equals(ClinicalAlertsTest.stored(server, alice, id).optString("alert_action")));
            // Decline marks the alert read: it leaves the active alerts.
            StartProgram.idleUntil(() -> !StartProgram.describe(inbox.getWindow().getDecorView()).contains("Fall risk bed 7"));
        } finally {
            server.stop();
        }
    }

    private static Button button(View view, String label) {
        if (view instanceof Button && view.isShown() && label.contentEquals(((Button) view).getText())) return (Button) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static StatusBarNotification posted(String messageId) {
        ShadowLooper.idleMainLooper();
        for (StatusBarNotification n : RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class).getActiveNotifications()) {
            if (messageId.equals(n.getTag())) return n;
        }
        return null;
    }
}
