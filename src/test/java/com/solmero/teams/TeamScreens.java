package com.solmero.teams;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.solmero.R;
import com.solmero.start.StartProgram;
import com.solmero.stubserver.OrgSettings;
import com.solmero.stubserver.StubServer;

import java.time.Duration;

/** How the team tests start (an organization with teams), reach the Teams tab and a team's profile, and wait. */
final class TeamScreens {

    private TeamScreens() {
    }

    /** The local server, its organization with teams, Alice its team administrator. */
    static StubServer start() throws Exception {
        StubServer server = StubServer.start(0);
        OrgSettings.turnOn(server, "org-general", "teams");
        OrgSettings.grantRole(server, "u-alice", "org-general", "team_admin");
        StartProgram.pointAt(server.baseUrl());
        return server;
    }

    /** Signs in and opens the inbox's Teams tab, which lists the organization's teams. */
    static Activity teamsTab(String email, String password) throws Exception {
        Activity inbox = StartProgram.next(StartProgram.signIn(email, password));
        frames(inbox, 20);
        StartProgram.idleUntil(() -> tab(inbox, "Teams") != null);
        tab(inbox, "Teams").view.performClick();
        StartProgram.idleUntil(() -> row(inbox.getWindow().getDecorView(), "Rapid Response") != null);
        return inbox;
    }

    /** Taps the team's row in the Teams tab; returns its profile. */
    static Activity openTeam(Activity inbox, String name) throws Exception {
        StartProgram.idleUntil(() -> row(inbox.getWindow().getDecorView(), name) != null);
        row(inbox.getWindow().getDecorView(), name).performClick();
        frames(inbox, 2);
        Activity profile = StartProgram.next(inbox);
        StartProgram.idleUntil(() -> StartProgram.describe(profile.getWindow().getDecorView()).contains(name));
        return profile;
    }

    static TabLayout.Tab tab(Activity inbox, String name) {
        TabLayout tabs = inbox.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) if (name.contentEquals(tabs.getTabAt(i).getText())) return tabs.getTabAt(i);
        return null;
    }

    /** The row showing the text in a shown list of the Teams tab. */
    static View row(View root, String text) {
        if (root instanceof RecyclerView && root.getId() == R.id.recycler_view && root.isShown()) {
            RecyclerView list = (RecyclerView) root;
            list.requestLayout();
            for (int i = 0; i < list.getChildCount(); i++) {
                if (StartProgram.describe(list.getChildAt(i)).contains("\"" + text + "\"")) return list.getChildAt(i);
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Scrolls the shown lists to their ends, as a user scrolls down a page. */
    static void scrollDown(View root) {
        if (root instanceof RecyclerView && root.isShown() && ((RecyclerView) root).getAdapter() != null) {
            ((RecyclerView) root).scrollToPosition(Math.max(0, ((RecyclerView) root).getAdapter().getItemCount() - 1));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) scrollDown(((ViewGroup) root).getChildAt(i));
        }
    }

    /** The shown view with exactly this text. */
    static View shown(View root, String text) {
        if (root.isShown() && root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shown(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Runs frames of 50 ms, each laying out the window and its lists (a list's own layout request, made while it was laid out, waits for a frame). */
    static void frames(Activity activity, int n) throws InterruptedException {
        for (int i = 0; i < n; i++) {
            layout(activity.getWindow().getDecorView());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    private static void layout(View view) {
        view.requestLayout();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) layout(((ViewGroup) view).getChildAt(i));
        }
    }
}
