package com.solmero.inbox;

import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.solmero.R;
import com.solmero.start.StartProgram;
import com.solmero.stubserver.Json;
import com.solmero.stubserver.StubServer;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The inbox's tabs against the local server: each shows its list, and switching organisation reloads them. */
@RunWith(RobolectricTestRunner.class)
public class InboxTabsTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        StartProgram.pointAt(server.baseUrl());
        org.robolectric.shadows.ShadowLog.stream = System.out; timber.log.Timber.plant(new timber.log.Timber.DebugTree());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void tabsShowTheirListsAndSwitchingOrganisationReloadsThem() throws Exception {
        // Riverside Clinic works in teams (its setting for Alice), and Alice has started one there.
        ServerAs alice = new ServerAs(server, "alice@example.org", "alice-pass");
        alice.post("org-clinic", "/v2/user/u-alice/organization/org-clinic", Json.map("settings",
                List.of(Json.map("name", "teams", "value", true, "source", "org", "locked", true))));
        alice.post("org-clinic", "/v2/team", Json.map("display_name", "Night Shift", "description", "Nights"));

        Activity inbox = StartProgram.next(StartProgram.signIn("alice@example.org", "alice-pass"));
        StartProgram.idleUntil(() -> row(inbox, R.id.recycler_view, "Bob Baker") != null);
        selectTab(inbox, "Groups");
        StartProgram.idleUntil(() -> row(inbox, R.id.rvGroupsList, "Cardiology Team") != null);
        selectTab(inbox, "Roles");
        try { StartProgram.idleUntil(() -> row(inbox, R.id.mRecyclerView, "Cardiology On-Call") != null); } finally { dump(inbox, "roles"); }

        ((Spinner) inbox.findViewById(R.id.inbox_orgs_spinner)).setSelection(1);
        try { StartProgram.idleUntil(() -> tab(inbox, "Teams") != null); } finally { dump(inbox, "clinic"); }
        selectTab(inbox, "Inbox");
        assertNull(row(inbox, R.id.recycler_view, "Bob Baker"));
        selectTab(inbox, "Teams");
        try { StartProgram.idleUntil(() -> row(inbox, R.id.recycler_view, "Night Shift") != null); } finally { dump(inbox, "teams"); }
    }

    private static void dump(Activity a, String what) {
        for (View l : lists(a.getWindow().getDecorView(), R.id.mRecyclerView, new java.util.ArrayList<>())) {
            RecyclerView rv = (RecyclerView) l;
            System.out.println("RV shown=" + rv.isShown() + " h=" + rv.getHeight() + " w=" + rv.getWidth() + " items=" + (rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount()) + " children=" + rv.getChildCount() + " lm=" + rv.getLayoutManager());
            for (int i = 0; i < rv.getChildCount(); i++) System.out.println("  child " + rv.getChildAt(i) + " h=" + rv.getChildAt(i).getHeight());
            View p = rv; while (p.getParent() instanceof View) { p = (View) p.getParent(); System.out.println("   parent " + p.getClass().getSimpleName() + " vis=" + p.getVisibility() + " h=" + p.getHeight()); }
        }
        System.out.println("SCREEN " + what + ":\n" + StartProgram.describe(a.getWindow().getDecorView()));
    }

    private static TabLayout.Tab tab(Activity inbox, String name) {
        TabLayout tabs = inbox.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (name.contentEquals(tabs.getTabAt(i).getText())) return tabs.getTabAt(i);
        }
        return null;
    }

    private static void selectTab(Activity inbox, String name) {
        tab(inbox, name).view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The row showing the given text in the shown list with the given id, or null. */
    static View row(Activity activity, int listId, String text) {
        for (View list : lists(activity.getWindow().getDecorView(), listId, new java.util.ArrayList<>())) {
            RecyclerView rv = (RecyclerView) list;
            for (int i = 0; rv.isShown() && i < rv.getChildCount(); i++) {
                if (StartProgram.describe(rv.getChildAt(i)).contains("\"" + text + "\"")) return rv.getChildAt(i);
            }
        }
        return null;
    }

    private static List<View> lists(View v, int id, List<View> out) {
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), id, out);
        }
        return out;
    }
}
