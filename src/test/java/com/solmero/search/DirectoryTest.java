package com.solmero.search;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;

import com.solmero.R;
import com.solmero.inbox.activities.InboxActivity;
import com.solmero.inbox.adapters.InboxSpinnerAdapter;
import com.solmero.start.StartProgram;
import com.solmero.stubserver.OrgSettings;
import com.solmero.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The directory: the inbox's directory action opens search listing the selected organisation's members. */
@RunWith(RobolectricTestRunner.class)
public class DirectoryTest {

    @Test
    public void directoryListsTheOrganisationsMembers() throws Exception {
        StubServer server = StubServer.start(0);
        try {
            // Riverside Clinic has Alice and Carol; the hospital's other people are not its members.
            OrgSettings.addMember(server, "u-carol", "org-clinic");
            StartProgram.pointAt(server.baseUrl());
            Activity inbox = StartProgram.next(StartProgram.signIn("alice@example.org", "alice-pass"));
            Spinner orgs = inbox.findViewById(R.id.inbox_orgs_spinner);
            StartProgram.idleUntil(() -> clinic(orgs) >= 0 && StartProgram.describe(inbox.getWindow().getDecorView()).contains("Patient in bed 4 needs a review."));
            orgs.setSelection(clinic(orgs));
            StartProgram.idleUntil(() -> StartProgram.describe(orgs).contains("Riverside Clinic"));

            Intent directory = new Intent(inbox, InboxActivity.class).setAction(InboxActivity.INTENT_ACTION_DIRECTORY);
            Activity search = StartProgram.next(Robolectric.buildActivity(InboxActivity.class, directory).setup().get());
            StartProgram.idleUntil(() -> SearchTest.row(search, "Carol Chen") != null);
            for (String name : new String[] {"Alice Archer", "Bob Baker", "Dan Doe", "Erin Doe", "ER Triage"}) {
                assertTrue(name, SearchTest.row(search, name) == null);
            }
        } finally {
            server.stop();
        }
    }

    private static int clinic(Spinner orgs) {
        InboxSpinnerAdapter adapter = (InboxSpinnerAdapter) orgs.getAdapter();
        if (adapter == null) return -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            if ("org-clinic".equals(adapter.getItemOrgId(i))) return i;
        }
        return -1;
    }
}
