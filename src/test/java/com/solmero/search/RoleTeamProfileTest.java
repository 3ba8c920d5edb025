package com.solmero.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.solmero.R;
import com.solmero.profile.activities.ProfileActivity;
import com.solmero.settings.ServerRecord;
import com.solmero.start.StartProgram;
import com.solmero.stubserver.OrgSettings;
import com.solmero.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A role's and a team's profile from their search results: what they show, message and call. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class RoleTeamProfileTest {

    @Test
    public void roleAndTeamProfilesShowTheirDetailsAndMessage() throws Exception {
        StubServer server = StubServer.start(0);
        // Teams are on in the organisation (search lists them; the inbox shows Teams for Groups).
        OrgSettings.turnOn(server, "org-general", "teams");
        try {
            StartProgram.pointAt(server.baseUrl());
            Activity search = SearchTest.openSearch("bob@example.org", "bob-pass");

            // The role: its tag, who is on duty, its description; call reaches the owner, message the role.
            Activity role = profile(search, "cardiology", "Cardiology On-Call");
            StartProgram.idleUntil(() -> screen(role).contains("Cardiology on-call pager"));
            assertEquals("Cardiology", text(role, R.id.participant_details));
            assertEquals(role.getString(R.string.on_duty_user, "Alice Archer"), text(role, R.id.on_duty_name));
            assertEquals(View.GONE, role.findViewById(R.id.profile_sliding_tabs).getVisibility());
            role.findViewById(R.id.callIcon).performClick();
            StartProgram.idleUntil(() -> shadowOf(role).peekNextStartedActivity() != null);
            assertEquals("com.solmero.voip.VoIPSelectionActivity", shadowOf(role).getNextStartedActivity().getComponent().getClassName());
            role.findViewById(R.id.messageIcon).performClick();
            StartProgram.idleUntil(() -> shadowOf(role).peekNextStartedActivity() != null);
            Intent conversation = shadowOf(role).getNextStartedActivity();
            assertEquals("open_conversation", conversation.getAction());
            String group = new ServerRecord(server.baseUrl(), "bob@example.org", "bob-pass").get("/v2/group/" + conversation.getStringExtra("entity_id"));
            assertTrue(group.contains("r-cardio-oncall") && group.contains("u-bob"));

            // The team: its members; Bob is not one, so its button activates a new message to the team.
            Activity team = profile(search, "rapid", "Rapid Response");
            StartProgram.idleUntil(() -> screen(team).contains("Alice Archer"));
            TextView activate = team.findViewById(R.id.activate_button);
            assertEquals(team.getString(R.string.activate), activate.getText().toString());
            assertEquals(View.GONE, team.findViewById(R.id.callIcon).getVisibility());
            activate.performClick();
            StartProgram.idleUntil(() -> shadowOf(team).peekNextStartedActivity() != null);
            Intent message = shadowOf(team).getNextStartedActivity();
            assertEquals("com.solmero.search.view.MultiSearchActivity", message.getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    /** Finds the name on the search screen and opens its profile from the result's avatar. */
    private static Activity profile(Activity search, String query, String name) throws Exception {
        SearchTest.type(search, query);
        StartProgram.idleUntil(() -> SearchTest.row(search, name) != null);
        SearchTest.row(search, name).findViewById(R.id.avatarHolder).performClick();
        Activity profile = StartProgram.next(search);
        assertTrue(profile instanceof ProfileActivity);
        StartProgram.idleUntil(() -> profile.findViewById(R.id.participant_name) != null && name.equals(text(profile, R.id.participant_name)));
        return profile;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String screen(Activity activity) {
        return StartProgram.describe(activity.getWindow().getDecorView());
    }
}
