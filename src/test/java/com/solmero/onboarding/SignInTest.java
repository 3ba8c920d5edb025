package com.solmero.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.solmero.inbox.activities.InboxActivity;
import com.solmero.start.StartProgram;
import com.solmero.stubserver.StubServer;
import com.solmero.ttandroid.api.TT;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A new user signs in against the local server from the welcome screen; the first sync fills the SDK database. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Test
    public void signsInSyncsAndOpensInbox() throws Exception {
        StubServer server = StubServer.start(0);
        try {
            StartProgram.pointAt(server.baseUrl());
            Activity flows = StartProgram.signIn("alice@example.org", "alice-pass");
            assertEquals(InboxActivity.class.getName(), shadowOf(flows).peekNextStartedActivity().getComponent().getClassName());
            TT tt = TT.getInstance();
            assertTrue(tt.getAccountManager().isLoggedIn());
            assertEquals("u-alice", tt.getAccountManager().getUserId());

            // The inbox opens and runs the first sync: organisations and roster land in the SDK database.
            Activity inbox = StartProgram.next(flows);
            assertTrue(inbox instanceof InboxActivity);
            StartProgram.idleUntil(() -> tt.getOrganizationManager().getOrganizations().containsKey("org-general")
                    && tt.getRosterManager().getInboxEntries("org-general").stream().anyMatch(e -> "g-cardio-team".equals(e.getId())));

            // Starting the program again goes straight to the inbox.
            Activity welcome = StartProgram.launch();
            assertTrue(welcome.isFinishing());
            assertEquals(InboxActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.stop();
        }
    }
}
