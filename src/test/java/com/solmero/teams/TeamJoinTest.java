package com.solmero.teams;


import android.app.Activity;
import android.widget.TextView;

import com.solmero.R;
import com.solmero.start.StartProgram;
import com.solmero.stubserver.StubServer;
import com.solmero.stubserver.Teams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A user who is not on a team asks to join it from its profile: the request is pending on the server and on the button. */
@RunWith(RobolectricTestRunner.class)
public class TeamJoinTest {

    @Test
    public void requestToJoinATeam() throws Exception {
        StubServer server = TeamScreens.start();
        Activity inbox = TeamScreens.teamsTab("bob@example.org", "bob-pass");
        Activity profile = TeamScreens.openTeam(inbox, "Rapid Response");
        TextView join = profile.findViewById(R.id.request_to_join_button);
        StartProgram.idleUntil(join::isShown);
        join.performClick();
        StartProgram.idleUntil(() -> Teams.named(server, "Rapid Response").contains("u-bob"));
        StartProgram.idleUntil(() -> profile.getString(R.string.request_pending).contentEquals(join.getText()) && !join.isEnabled());
        server.stop();
    }
}
