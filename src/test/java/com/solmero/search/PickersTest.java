package com.solmero.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.solmero.R;
import com.solmero.search.view.SingleSearchActivity;
import com.solmero.start.StartProgram;
import com.solmero.stubserver.StubServer;
import com.solmero.ttandroid.RosterEntry;
import com.solmero.utils.TTIntentUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The auto-forward, assign-to-role and schedule pickers return the picked entity to their callers. */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    /** Picks the row with the given name in the picker the given intent opens. */
    static Activity pick(Intent intent, String query, String name) throws Exception {
        Activity picker = Robolectric.buildActivity(SingleSearchActivity.class, intent).setup().get();
        SearchTest.type(picker, query);
        StartProgram.idleUntil(() -> SearchTest.row(picker, name) != null);
        SearchTest.row(picker, name).performClick();
        return picker;
    }

    @Test
    public void pickersReturnThePickedEntity() throws Exception {
        StubServer server = StubServer.start(0);
        try {
            StartProgram.pointAt(server.baseUrl());
            Activity inbox = StartProgram.next(StartProgram.signIn("bob@example.org", "bob-pass"));

            // Settings' auto-forward switch (SettingsTabFragment.launchAutoForwardSearch)
            Activity autoForward = pick(new Intent(inbox, SingleSearchActivity.class).putExtra("orgId", "org-general")
                    .putExtra("state", SingleSearchActivity.State.AUTO_FORWARD), "alice", "Alice Archer");
            StartProgram.idleUntil(autoForward::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(autoForward).getResultCode());
            RosterEntry forwardTo = shadowOf(autoForward).getResultIntent().getParcelableExtra("search.roster.entry");
            assertEquals("u-alice", forwardTo.getId());

            // A role's profile hands its role on (ProfileFragment.launchAssignSearch)
            Activity assign = pick(new Intent(inbox, SingleSearchActivity.class).putExtra("orgId", "org-general")
                    .putExtra("state", SingleSearchActivity.State.ASSIGN_TO_ROLE), "carol", "Carol Chen");
            StartProgram.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            StartProgram.idleUntil(assign::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(assign).getResultCode());
            assertEquals("u-carol", shadowOf(assign).getResultIntent().getStringExtra("role.owner.id.key"));

            // The schedule screen's recipient (ScheduleMessageFragment.openRecipientSearch)
            Activity schedule = pick(TTIntentUtils.getSelectSingleRecipientIntent(inbox, SingleSearchActivity.State.SCHEDULE, "org-general"),
                    "dan", "Dan Doe");
            StartProgram.idleUntil(schedule::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(schedule).getResultCode());
            RosterEntry recipient = shadowOf(schedule).getResultIntent().getParcelableExtra("search.roster.entry");
            assertEquals("p-dan", recipient.getId());
        } finally {
            server.stop();
        }
    }
}
