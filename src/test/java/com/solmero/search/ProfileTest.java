package com.solmero.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.solmero.R;
import com.solmero.profile.activities.ProfileActivity;
import com.solmero.start.StartProgram;
import com.solmero.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A search result's avatar opens its profile: info, groups and attachments tabs, message and call. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void resultOpensProfileWithTabsThatMessagesAndCalls() throws Exception {
        StubServer server = StubServer.start(0);
        try {
            StartProgram.pointAt(server.baseUrl());
            Activity search = SearchTest.openSearch("bob@example.org", "bob-pass");
            SearchTest.type(search, "alice");
            StartProgram.idleUntil(() -> SearchTest.row(search, "Alice Archer") != null);
            SearchTest.row(search, "Alice Archer").findViewById(R.id.avatarHolder).performClick();
            Activity profile = StartProgram.next(search);
            assertTrue(profile instanceof ProfileActivity);
            StartProgram.idleUntil(() -> profile.findViewById(R.id.participant_name) != null
                    && "Alice Archer".contentEquals(((TextView) profile.findViewById(R.id.participant_name)).getText()));

            TabLayout tabs = profile.findViewById(R.id.profile_sliding_tabs);
            StartProgram.idleUntil(() -> tabs.getTabCount() == 3);
            assertEquals(profile.getString(R.string.info), tabs.getTabAt(0).getText().toString());
            assertEquals(profile.getString(R.string.groups), tabs.getTabAt(1).getText().toString());
            assertEquals(profile.getString(R.string.page_label_attachment), tabs.getTabAt(2).getText().toString());
            tabs.getTabAt(1).select();
            StartProgram.idleUntil(() -> StartProgram.describe(profile.getWindow().getDecorView()).contains("Cardiology Team"));

            profile.findViewById(R.id.callIcon).performClick();
            StartProgram.idleUntil(() -> shadowOf(profile).peekNextStartedActivity() != null);
            Intent call = shadowOf(profile).getNextStartedActivity();
            assertEquals("com.solmero.voip.VoIPSelectionActivity", call.getComponent().getClassName());

            View message = profile.findViewById(R.id.messageIcon);
            assertTrue(message.isEnabled());
            message.performClick();
            StartProgram.idleUntil(() -> shadowOf(profile).peekNextStartedActivity() != null);
            Intent conversation = shadowOf(profile).getNextStartedActivity();
            assertEquals("open_conversation", conversation.getAction());
            assertEquals("com.solmero.inbox.activities.InboxActivity", conversation.getComponent().getClassName());
        } finally {
            server.stop();
        }
    }
}
