package com.solmero.roles;

import static com.solmero.roles.RolesTab.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.solmero.R;
import com.solmero.settings.ServerRecord;
import com.solmero.start.StartProgram;
import com.solmero.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * On the Roles tab's On duty list, the away auto-response of the user's role is set from the row's
 * auto-response area and then turned off: saved on the server, the row shows On, then Off.
 */
@RunWith(RobolectricTestRunner.class)
public class RoleAwayResponseTest {

    @Test
    public void setAndClearARoleAwayAutoResponse() throws Exception {
        StubServer server = StubServer.start(0);
        StartProgram.pointAt(server.baseUrl());
        Activity inbox = RolesTab.open("alice@example.org", "alice-pass");
        StartProgram.idleUntil(() -> inbox.findViewById(R.id.on_duty_pill).isShown());
        inbox.findViewById(R.id.on_duty_pill).performClick();
        // The On duty list's row, with its auto-response area, once the pill has switched the list.
        StartProgram.idleUntil(() -> row(inbox, "Cardiology On-Call") != null
                && row(inbox, "Cardiology On-Call").findViewById(R.id.autoresponseClickArea) != null);
        String on = "\"" + inbox.getString(R.string.on) + "\"";
        String off = "\"" + inbox.getString(R.string.off) + "\"";
        String shown = StartProgram.describe(row(inbox, "Cardiology On-Call"));
        assertTrue(shown, shown.contains(off));

        // Set: the row's auto-response area opens the sheet; a message, the check mark.
        row(inbox, "Cardiology On-Call").findViewById(R.id.autoresponseClickArea).performClick();
        View sheet = sheet(inbox);
        ((EditText) sheet.findViewById(R.id.roleCustomMessageAway)).setText("In theatre until 3 pm");
        sheet.findViewById(R.id.checkMark).performClick();
        ServerRecord bob = new ServerRecord(server.baseUrl(), "bob@example.org", "bob-pass");
        StartProgram.idleUntil(() -> role(bob).contains("In theatre until 3 pm"));
        StartProgram.idleUntil(() -> StartProgram.describe(row(inbox, "Cardiology On-Call")).contains(on));

        // Clear: the sheet opens with the message; turn it off.
        row(inbox, "Cardiology On-Call").findViewById(R.id.autoresponseClickArea).performClick();
        View again = sheet(inbox);
        assertEquals("In theatre until 3 pm", ((EditText) again.findViewById(R.id.roleCustomMessageAway)).getText().toString());
        again.findViewById(R.id.turnOffAutoresponse).performClick();
        StartProgram.idleUntil(() -> !role(bob).contains("away_status"));
        StartProgram.idleUntil(() -> StartProgram.describe(row(inbox, "Cardiology On-Call")).contains(off));
        assertFalse(role(bob).contains("In theatre"));
        server.stop();
    }

    /** The role as the server holds it, read by another user. */
    private static String role(ServerRecord record) {
        try {
            return record.get("/v2/role/r-cardio-oncall");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The auto-response sheet's view, once it shows. */
    private static View sheet(Activity inbox) throws InterruptedException {
        FragmentActivity activity = (FragmentActivity) inbox;
        StartProgram.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("RoleAutoResponseBottomSheet") != null
                && ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("RoleAutoResponseBottomSheet")).getDialog() != null);
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("RoleAutoResponseBottomSheet")).getDialog().getWindow().getDecorView();
    }
}
