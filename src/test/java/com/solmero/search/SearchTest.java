package com.solmero.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solmero.R;
import com.solmero.search.view.SingleSearchActivity;
import com.solmero.start.StartProgram;
import com.solmero.stubserver.OrgSettings;
import com.solmero.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Search and the directory, from the inbox, as a signed-in user finds people, roles and groups. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SearchTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        StartProgram.pointAt(server.baseUrl());
        // Crashlytics' handler ends the JVM on an uncaught exception: print it first.
        Thread.UncaughtExceptionHandler crashlytics = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            e.printStackTrace(System.out);
            crashlytics.uncaughtException(thread, e);
        });
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Signs in and opens the search screen from the inbox toolbar's search item. */
    static Activity openSearch(String email, String password) throws Exception {
        Activity inbox = StartProgram.next(StartProgram.signIn(email, password));
        StartProgram.idleUntil(() -> inbox.findViewById(R.id.inbox_search) != null);
        inbox.findViewById(R.id.inbox_search).performClick();
        return StartProgram.next(inbox);
    }

    /** The result row showing the given name, or null. */
    static View row(Activity search, String name) {
        RecyclerView list = search.findViewById(R.id.search_results_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView displayName = list.getChildAt(i).findViewById(R.id.display_name);
            if (displayName == null) displayName = list.getChildAt(i).findViewById(R.id.patient_display_name);
            if (displayName != null && name.contentEquals(displayName.getText())) return list.getChildAt(i);
        }
        return null;
    }

    static void type(Activity search, String query) {
        ((EditText) search.findViewById(R.id.search_input_text)).setText(query);
    }

    @Test
    public void queryFindsPeopleRolesAndGroupsAndChipsNarrowThem() throws Exception {
        Activity search = openSearch("bob@example.org", "bob-pass");
        assertTrue(search instanceof SingleSearchActivity);

        type(search, "cardiology");
        StartProgram.idleUntil(() -> row(search, "Cardiology Team") != null && row(search, "Cardiology On-Call") != null
                && row(search, "Alice Archer") != null && row(search, "Carol Chen") == null);
        assertEquals("Attending Physician, Cardiology", ((TextView) row(search, "Alice Archer").findViewById(R.id.subtext)).getText().toString());

        search.findViewById(R.id.chip_roles).performClick();
        StartProgram.idleUntil(() -> row(search, "Alice Archer") == null && row(search, "Cardiology Team") == null);
        assertTrue(row(search, "Cardiology On-Call") != null);

        type(search, "zzz");
        StartProgram.idleUntil(() -> StartProgram.describe(search.getWindow().getDecorView())
                .contains(search.getString(R.string.search_no_results_found_text)));
        assertTrue(row(search, "Cardiology On-Call") == null);
    }

    @Test
    public void alertAccountsStayOutOfPeopleFound() throws Exception {
        OrgSettings.addServiceAccount(server, "u-alerts", "Cardiology Alerts", "org-general", "alerts");
        Activity search = openSearch("bob@example.org", "bob-pass");
        type(search, "cardiology");
        StartProgram.idleUntil(() -> row(search, "Alice Archer") != null);
        assertTrue(row(search, "Cardiology Alerts") == null);
    }

    @Test
    public void personAfterGroupShowsTitleAndDepartment() throws Exception {
        Activity search = openSearch("bob@example.org", "bob-pass");
        type(search, "cardiology team");
        StartProgram.idleUntil(() -> row(search, "Cardiology Team") != null && row(search, "Alice Archer") == null);
        type(search, "alice");
        StartProgram.idleUntil(() -> row(search, "Alice Archer") != null && row(search, "Cardiology Team") == null);
        assertEquals(View.VISIBLE, row(search, "Alice Archer").findViewById(R.id.subtext).getVisibility());
    }
}
