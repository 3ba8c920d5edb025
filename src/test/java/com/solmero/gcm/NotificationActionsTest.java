package com.solmero.gcm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;

import com.solmero.inbox.activities.InboxActivity;
import com.solmero.notification.NotificationBroadcastReceiver;
import com.solmero.start.StartProgram;
import com.solmero.stubserver.Stored;
import com.solmero.stubserver.StubServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The actions a posted message notification offers beyond those PushNotificationTest takes: opening
 * it, and the mute a paired watch offers with its durations.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationActionsTest {

    @Test
    public void openingTheNotificationShowsTheConversationAndTheWatchMutesIt() throws Exception {
        StubServer server = StubServer.start(0);
        try {
            StartProgram.pointAt(server.baseUrl());
            StartProgram.next(StartProgram.signIn("bob@example.org", "bob-pass"));
            String alice = PushNotificationTest.signIn(server, "alice@example.org", "alice-pass");

            // open: the conversation shows, its message is read and the notification taken down
            PushNotificationTest.send(server, alice, new JSONObject().put("body", "Rounds at nine"));
            PushNotificationTest.push("regular");
            Intent open = shadowOf(awaitNotification("Rounds at nine").contentIntent).getSavedIntent();
            ActivityController<InboxActivity> opened = Robolectric.buildActivity(InboxActivity.class, open).setup();
            StartProgram.idleUntil(() -> StartProgram.describe(opened.get().getWindow().getDecorView()).contains("Rounds at nine")
                    && findNotification("Rounds at nine") == null);
            opened.pause().stop().destroy();

            // mute from a watch: the duration picked there mutes the conversation on the server
            PushNotificationTest.send(server, alice, new JSONObject().put("body", "Bring the charts"));
            PushNotificationTest.push("regular");
            NotificationCompat.Action watch = new NotificationCompat.WearableExtender(awaitNotification("Bring the charts")).getActions().get(0);
            Intent picked = new Intent(shadowOf(watch.getActionIntent()).getSavedIntent());
            Bundle results = new Bundle();
            results.putCharSequence(watch.getRemoteInputs()[0].getResultKey(), "1 hour");
            RemoteInput.addResultsToIntent(watch.getRemoteInputs(), picked, results);
            new NotificationBroadcastReceiver().onReceive(RuntimeEnvironment.getApplication(), picked);
            StartProgram.idleUntil(() -> findNotification("Bring the charts") == null);
            StartProgram.idleUntil(() -> Stored.mutes(server, "u-bob").contains("\"mute_duration\":\"60\""));
        } finally {
            server.stop();
        }
    }

    private static Notification awaitNotification(String text) throws Exception {
        StartProgram.idleUntil(() -> findNotification(text) != null);
        return findNotification(text);
    }

    private static Notification findNotification(String text) {
        ShadowLooper.idleMainLooper();
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        for (Notification n : shadowOf(notifications).getAllNotifications()) {
            CharSequence body = n.extras.getCharSequence(Notification.EXTRA_TEXT);
            if (body != null && body.toString().contains(text)) return n;
        }
        return null;
    }
}
