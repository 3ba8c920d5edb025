package com.solmero.teams;

import static com.solmero.teams.TeamScreens.frames;
import static com.solmero.teams.TeamScreens.scrollDown;
import static com.solmero.teams.TeamScreens.shown;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.solmero.R;
import com.solmero.start.StartProgram;
import com.solmero.stubserver.StubServer;
import com.solmero.stubserver.Teams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A member leaves a team that lets members leave, from its profile: gone from the team on the server, the button gone. */
@RunWith(RobolectricTestRunner.class)
public class TeamLeaveTest {

    @Test
    public void leaveATeam() throws Exception {
        StubServer server = TeamScreens.start();
        Activity inbox = TeamScreens.teamsTab("alice@example.org", "alice-pass");
        Activity profile = TeamScreens.openTeam(inbox, "Rapid Response");
        String leave = profile.getString(R.string.leave_team);
        // The leave button closes the profile's list, below its members.
        StartProgram.idleUntil(() -> {
            scrollDown(profile.getWindow().getDecorView());
            return shown(profile.getWindow().getDecorView(), leave) != null;
        });
        shown(profile.getWindow().getDecorView(), leave).performClick();
        frames(profile, 2);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartProgram.idleUntil(() -> !Teams.named(server, "Rapid Response").contains("u-alice"));
        StartProgram.idleUntil(() -> shown(profile.getWindow().getDecorView(), leave) == null);
        assertFalse(Teams.named(server, "Rapid Response").contains("u-alice"));
        server.stop();
    }
}
