package com.solmero.roles;

import static com.solmero.roles.RolesTab.frames;
import static com.solmero.roles.RolesTab.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.solmero.R;
import com.solmero.settings.ServerRecord;
import com.solmero.start.StartProgram;
import com.solmero.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** On the inbox's Roles tab a role is saved through its long-press menu: stored on the server, listed under Saved. */
@RunWith(RobolectricTestRunner.class)
public class RoleSaveTest {

    @Test
    public void saveARole() throws Exception {
        StubServer server = StubServer.start(0);
        StartProgram.pointAt(server.baseUrl());
        Activity inbox = RolesTab.open("alice@example.org", "alice-pass");
        StartProgram.idleUntil(() -> row(inbox, "Cardiology On-Call") != null);
        row(inbox, "Cardiology On-Call").performLongClick();
        frames(inbox, 2);
        ListView actions = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(inbox.getString(R.string.save), ((TextView) actions.getAdapter().getView(0, null, actions).findViewById(R.id.longPressLabel)).getText().toString());
        actions.performItemClick(actions.getAdapter().getView(0, null, actions), 0, 0);

        ServerRecord bob = new ServerRecord(server.baseUrl(), "bob@example.org", "bob-pass");
        StartProgram.idleUntil(() -> inbox.findViewById(R.id.saved_pill).isShown());
        assertTrue(bob.get("/v2/user/u-alice/saved_roles").contains("r-cardio-oncall"));
        inbox.findViewById(R.id.saved_pill).performClick();
        StartProgram.idleUntil(() -> row(inbox, "Cardiology On-Call") != null);
        server.stop();
    }
}
