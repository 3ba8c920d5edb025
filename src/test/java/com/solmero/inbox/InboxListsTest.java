package com.solmero.inbox;

import static com.solmero.inbox.InboxScreen.row;
import static com.solmero.inbox.InboxScreen.selectTab;
import static com.solmero.inbox.InboxScreen.tab;

import android.app.Activity;
import android.widget.Spinner;

import com.solmero.R;
import com.solmero.conversation.SeededUser;
import com.solmero.inbox.adapters.InboxSpinnerAdapter;
import com.solmero.start.StartProgram;
import com.solmero.stubserver.OrgSettings;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The inbox's other lists against the local server: the teams tab, the calls pill, and an organisation switch reloading them. */
@RunWith(RobolectricTestRunner.class)
public class InboxListsTest extends WithLocalServer {

    @Test
    public void teamsTabCallsPillAndAnOrganisationSwitch() throws Exception {
        OrgSettings.turnOn(server, "org-general", "teams");
        SeededUser bob = new SeededUser(server.baseUrl(), "bob@example.org", "bob-pass");
        String room = new JSONObject(bob.post("/v2/voip_call", "{\"recipients\": [\"u-alice\"], \"organization\": \"org-general\"}"))
                .getJSONObject("reply").getString("room_name");
        bob.post("/v2/voip_call/" + room + "/end", "{}");
        Activity inbox = StartProgram.next(StartProgram.signIn("alice@example.org", "alice-pass"));
        StartProgram.idleUntil(() -> row(inbox, R.id.recycler_view, "Patient in bed 4 needs a review.") != null && tab(inbox, "Teams") != null);

        // The calls pill lists Bob's missed call.
        inbox.findViewById(R.id.calls_pill).performClick();
        String missed = inbox.getString(R.string.missed);
        StartProgram.idleUntil(() -> row(inbox, R.id.recycler_view, "Bob Baker") != null && StartProgram.describe(row(inbox, R.id.recycler_view, "Bob Baker")).contains(missed));
        inbox.findViewById(R.id.messages_pill).performClick();
        StartProgram.idleUntil(() -> row(inbox, R.id.recycler_view, "Patient in bed 4 needs a review.") != null);

        // The teams tab, which stands in for the groups tab where teams are on, lists the organisation's teams.
        selectTab(inbox, "Teams");
        StartProgram.idleUntil(() -> row(inbox, R.id.recycler_view, "Rapid Response") != null);
        selectTab(inbox, "Inbox");

        // The clinic has no conversations, teams or roles; back in the hospital they are listed again.
        Spinner orgs = inbox.findViewById(R.id.inbox_orgs_spinner);
        orgs.setSelection(position(orgs, "org-clinic"));
        StartProgram.idleUntil(() -> row(inbox, R.id.recycler_view, "Bob Baker") == null && tab(inbox, "Roles") == null && tab(inbox, "Teams") == null && tab(inbox, "Groups") != null);
        orgs.setSelection(position(orgs, "org-general"));
        StartProgram.idleUntil(() -> row(inbox, R.id.recycler_view, "Bob Baker") != null && tab(inbox, "Roles") != null && tab(inbox, "Teams") != null);
    }

    private static int position(Spinner spinner, String orgId) {
        InboxSpinnerAdapter orgs = (InboxSpinnerAdapter) spinner.getAdapter();
        for (int i = 0; i < orgs.getCount(); i++) {
            if (orgId.equals(orgs.getItemOrgId(i))) return i;
        }
        throw new AssertionError("no organisation " + orgId);
    }
}
