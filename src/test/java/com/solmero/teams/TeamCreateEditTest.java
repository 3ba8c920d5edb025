package com.solmero.teams;

import static com.solmero.teams.TeamScreens.frames;
import static com.solmero.teams.TeamScreens.openTeam;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.leinardi.android.speeddial.FabWithLabelView;
import com.leinardi.android.speeddial.SpeedDialView;

import com.solmero.R;
import com.solmero.search.view.MultiSearchActivity;
import com.solmero.start.StartProgram;
import com.solmero.stubserver.StubServer;
import com.solmero.stubserver.Teams;
import com.solmero.teams.activities.EditCreateTeamActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A team administrator creates a team from the inbox's New team action, its members picked in the
 * people picker, then edits a team from its profile. The team editor is a Compose screen, driven through its semantics
 * (ComposeScreen); the screen is tall enough for its whole list to be laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class TeamCreateEditTest {

    @Test
    public void createATeamWithMembersAndEditATeam() throws Exception {
        StubServer server = TeamScreens.start();
        Activity inbox = TeamScreens.teamsTab("alice@example.org", "alice-pass");

        // New team: the speed dial's action opens the team editor.
        SpeedDialView dial = inbox.findViewById(R.id.speedDial);
        dial.open();
        frames(inbox, 2);
        ((FabWithLabelView) inbox.findViewById(R.id.fab_create_team)).getFab().performClick();
        frames(inbox, 2);
        Activity editor = StartProgram.next(inbox);
        StartProgram.idleUntil(() -> ComposeScreen.texts(editor).contains(editor.getString(R.string.new_team)));
        ComposeScreen.type(editor, editor.getString(R.string.name), "Night Shift");
        ComposeScreen.click(editor, editor.getString(R.string.anyone_can_request_to_join));
        // Members: the header's button opens the people picker; Bob and Alice are picked, done.
        ComposeScreen.clickNextTo(editor, editor.getString(R.string.conversation_details_members_header, 0));
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(MultiSearchActivity.class, pick).setup().get();
        for (String[] person : new String[][] {{"bob", "Bob Baker"}, {"alice", "Alice Archer"}}) {
            StartProgram.idleUntil(() -> searchField(picker) != null);
            searchField(picker).setText(person[0]);
            StartProgram.idleUntil(() -> result(picker, person[1]) != null);
            result(picker, person[1]).performClick();
            frames(picker, 2);
        }
        ((Toolbar) picker.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search_done).getActionView().performClick();
        StartProgram.idleUntil(picker::isFinishing);
        shadowOf(editor).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        StartProgram.idleUntil(() -> ComposeScreen.texts(editor).contains("Bob Baker"));
        ComposeScreen.click(editor, editor.getString(R.string.save));
        StartProgram.idleUntil(() -> !Teams.named(server, "Night Shift").isEmpty());
        String created = Teams.named(server, "Night Shift");
        assertTrue(created, created.contains("u-bob") && created.contains("u-alice") && created.contains("\"can_request_to_join\":true"));
        StartProgram.idleUntil(editor::isFinishing);
        // The new team's conversation (its group on the server): the program opens it, and the inbox lists it on its own.
        assertTrue(created, created.contains("\"group_id\":\"" + shadowOf(editor).getNextStartedActivity().getStringExtra("entity_id") + "\""));
        TeamScreens.tab(inbox, "Inbox").view.performClick();
        StartProgram.idleUntil(() -> StartProgram.describe(inbox.getWindow().getDecorView()).contains("\"Night Shift\""));
        TeamScreens.tab(inbox, "Teams").view.performClick();

        // Edit: the team's profile, its edit item, a new description, save; the profile shows it.
        Activity profile = openTeam(inbox, "Rapid Response");
        Toolbar toolbar = profile.findViewById(R.id.profile_toolbar);
        StartProgram.idleUntil(() -> toolbar.getMenu().findItem(R.id.edit).isVisible());
        toolbar.getMenu().performIdentifierAction(R.id.edit, 0);
        Activity edit = Robolectric.buildActivity(EditCreateTeamActivity.class, shadowOf(profile).getNextStartedActivityForResult().intent).setup().get();
        StartProgram.idleUntil(() -> ComposeScreen.texts(edit).contains("[Rapid Response]"));
        ComposeScreen.type(edit, edit.getString(R.string.add_description), "Answers codes on every floor");
        ComposeScreen.click(edit, edit.getString(R.string.save));
        StartProgram.idleUntil(() -> Teams.named(server, "Rapid Response").contains("Answers codes on every floor"));
        StartProgram.idleUntil(edit::isFinishing);
        StartProgram.idleUntil(() -> StartProgram.describe(profile.getWindow().getDecorView()).contains("Answers codes on every floor"));
        server.stop();
    }

    /** The picker's result row showing the name. */
    private static View result(Activity picker, String name) {
        RecyclerView list = picker.findViewById(R.id.search_results_list);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(R.id.display_name);
            if (shown != null && name.contentEquals(shown.getText())) return list.getChildAt(i);
        }
        return null;
    }

    /** The picker's search field, the last item of its picked-recipients list. */
    private static EditText searchField(Activity picker) {
        RecyclerView recipients = picker.findViewById(R.id.select_recipients_recycler_view);
        for (int i = 0; recipients != null && i < recipients.getChildCount(); i++) {
            if (recipients.getChildAt(i) instanceof EditText) return (EditText) recipients.getChildAt(i);
        }
        return null;
    }
}
