package com.solmero.teams;

import static com.solmero.teams.TeamScreens.frames;
import static com.solmero.teams.TeamScreens.openTeam;
import static com.solmero.teams.TeamScreens.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

import com.leinardi.android.speeddial.FabWithLabelView;
import com.leinardi.android.speeddial.SpeedDialView;

import com.solmero.R;
import com.solmero.start.StartProgram;
import com.solmero.stubserver.StubServer;
import com.solmero.stubserver.Teams;
import com.solmero.teams.activities.EditCreateTeamActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A team administrator creates a team with members from the inbox's New team action, then edits a
 * team from its profile. The team editor is a Compose screen, driven through its semantics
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
        waitFor(editor, () -> ComposeScreen.texts(editor).contains(editor.getString(R.string.new_team)));
        ComposeScreen.type(editor, editor.getString(R.string.name), "Night Shift");
        ComposeScreen.click(editor, editor.getString(R.string.anyone_can_request_to_join));
        // Members: the header's button opens the people picker, which hands back the picked ids.
        ComposeScreen.clickNextTo(editor, editor.getString(R.string.conversation_details_members_header, 0));
        Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
        ArrayList<String> picked = new ArrayList<>(List.of("u-alice", "u-bob"));
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("member_ids", picked));
        waitFor(editor, () -> ComposeScreen.texts(editor).contains("Bob Baker"));
        ComposeScreen.click(editor, editor.getString(R.string.save));
        waitFor(editor, () -> !Teams.named(server, "Night Shift").isEmpty());
        String created = Teams.named(server, "Night Shift");
        assertTrue(created, created.contains("u-bob") && created.contains("u-alice") && created.contains("\"can_request_to_join\":true"));
        waitFor(editor, editor::isFinishing);

        // Edit: the team's profile, its edit item, a new description, save.
        Activity profile = openTeam(inbox, "Rapid Response");
        Toolbar toolbar = profile.findViewById(R.id.profile_toolbar);
        waitFor(profile, () -> toolbar.getMenu().findItem(R.id.edit).isVisible());
        toolbar.getMenu().performIdentifierAction(R.id.edit, 0);
        Activity edit = Robolectric.buildActivity(EditCreateTeamActivity.class, shadowOf(profile).getNextStartedActivityForResult().intent).setup().get();
        waitFor(edit, () -> ComposeScreen.texts(edit).contains("[Rapid Response]"));
        ComposeScreen.type(edit, edit.getString(R.string.add_description), "Answers codes on every floor");
        ComposeScreen.click(edit, edit.getString(R.string.save));
        waitFor(edit, () -> Teams.named(server, "Rapid Response").contains("Answers codes on every floor"));
        waitFor(edit, edit::isFinishing);
        server.stop();
    }
}
