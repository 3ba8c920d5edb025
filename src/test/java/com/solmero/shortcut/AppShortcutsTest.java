package com.solmero.shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

import com.solmero.gcm.PushNotificationTest;
import com.solmero.inbox.activities.InboxActivity;
import com.solmero.search.view.MultiSearchActivity;
import com.solmero.settings.activities.ProfileSettingsActivity;
import com.solmero.start.StartProgram;
import com.solmero.stubserver.StubServer;

import java.util.List;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The launcher shortcuts the program publishes once signed in, and what the inbox does with each. */
@RunWith(RobolectricTestRunner.class)
public class AppShortcutsTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void signedInProgramPublishesShortcutsAndTheInboxOpensEach() throws Exception {
        StubServer server = StubServer.start(0);
        try {
            StartProgram.pointAt(server.baseUrl());
            StartProgram.next(StartProgram.signIn("bob@example.org", "bob-pass"));
            // A new message in a conversation refreshes the shortcuts.
            String alice = PushNotificationTest.signIn(server, "alice@example.org", "alice-pass");
            PushNotificationTest.send(server, alice, new JSONObject().put("body", "Rounds at nine"));
            PushNotificationTest.push("regular");
            StartProgram.idleUntil(() -> shortcut("messageShortcut") != null && shortcut("settingShortcut") != null
                    && shortcut("rolesShortcut") != null && shortcut("u-alice:org-general") != null);

            ShortcutInfoCompat compose = shortcut("messageShortcut");
            assertEquals(InboxActivity.class.getName(), compose.getIntent().getComponent().getClassName());
            assertEquals("message_shortcut", compose.getIntent().getAction());
            Intent newMessage = shadowOf(open(compose.getIntent())).getNextStartedActivity();
            assertEquals(MultiSearchActivity.class.getName(), newMessage.getComponent().getClassName());
            assertEquals(MultiSearchActivity.State.NEW_MESSAGE, newMessage.getSerializableExtra("state"));

            Activity dnd = open(shortcut("settingShortcut").getIntent());
            Intent settings = shadowOf(dnd).getNextStartedActivity();
            assertEquals(ProfileSettingsActivity.class.getName(), settings.getComponent().getClassName());
            assertTrue(settings.getBooleanExtra("dnd.shortcut", false));

            ShortcutInfoCompat conversation = shortcut("u-alice:org-general");
            assertEquals("open_conversation_shortcut", conversation.getIntent().getAction());
            assertEquals("u-alice", conversation.getIntent().getStringExtra("entity_id"));
            Activity opened = open(conversation.getIntent());
            StartProgram.idleUntil(() -> StartProgram.describe(opened.getWindow().getDecorView()).contains("Rounds at nine"));

            open(shortcut("rolesShortcut").getIntent());
        } finally {
            server.stop();
        }
    }

    private ShortcutInfoCompat shortcut(String id) {
        ShadowLooper.idleMainLooper();
        List<ShortcutInfoCompat> all = ShortcutManagerCompat.getDynamicShortcuts(app);
        for (ShortcutInfoCompat s : all) {
            if (s.getId().equals(id)) return s;
        }
        return null;
    }

    /** The launcher starting the shortcut's intent. */
    private static Activity open(Intent intent) {
        Activity inbox = Robolectric.buildActivity(InboxActivity.class, new Intent(intent)).setup().get();
        ShadowLooper.idleMainLooper();
        return inbox;
    }
}
