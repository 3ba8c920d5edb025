package com.solmero.roles;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.solmero.R;
import com.solmero.start.StartProgram;

import java.time.Duration;

/** The inbox's Roles tab as the roles tests reach and read it. */
final class RolesTab {

    private RolesTab() {
    }

    /** Signs in and opens the inbox's Roles tab. */
    static Activity open(String email, String password) throws Exception {
        Activity inbox = StartProgram.next(StartProgram.signIn(email, password));
        frames(inbox, 20);
        TabLayout tabs = inbox.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) if ("Roles".contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).view.performClick();
        StartProgram.idleUntil(() -> inbox.findViewById(R.id.mRecyclerView) != null);
        return inbox;
    }

    /** The row showing the text in the shown roles list. */
    static View row(Activity inbox, String text) {
        return row(inbox.getWindow().getDecorView(), text);
    }

    private static View row(View root, String text) {
        if (root instanceof RecyclerView && root.getId() == R.id.mRecyclerView && root.isShown()) {
            RecyclerView list = (RecyclerView) root;
            // The list's own layout request, made while its page was laid out, waits for a frame.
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

    static void frames(Activity activity, int n) throws InterruptedException {
        for (int i = 0; i < n; i++) {
            activity.getWindow().getDecorView().requestLayout();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }
}
