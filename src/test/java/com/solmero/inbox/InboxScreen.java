package com.solmero.inbox;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.solmero.R;
import com.solmero.start.StartProgram;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/** What the inbox tests read off the screen. */
final class InboxScreen {

    private InboxScreen() {
    }

    static TabLayout.Tab tab(Activity inbox, String name) {
        TabLayout tabs = inbox.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (name.contentEquals(tabs.getTabAt(i).getText())) return tabs.getTabAt(i);
        }
        return null;
    }

    static void selectTab(Activity inbox, String name) throws InterruptedException {
        tab(inbox, name).view.performClick();
        StartProgram.idleUntil(() -> tab(inbox, name).isSelected());
    }

    /** The row showing the given text in a shown list with the given id, or null. */
    static View row(Activity activity, int listId, String text) {
        for (View list : views(activity.getWindow().getDecorView(), listId, new ArrayList<>())) {
            RecyclerView rv = (RecyclerView) list;
            for (int i = 0; rv.isShown() && i < rv.getChildCount(); i++) {
                if (StartProgram.describe(rv.getChildAt(i)).contains("\"" + text + "\"")) return rv.getChildAt(i);
            }
        }
        return null;
    }

    /** Scrolls the conversation details list row by row, as a user does, until the view shows; returns it. */
    static View scrollTo(Activity activity, Supplier<View> view) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.simple_recycler_view);
        int[] row = {0};
        StartProgram.idleUntil(() -> {
            View v = view.get();
            if (v != null && v.isShown()) return true;
            list.scrollToPosition(row[0]++ % list.getAdapter().getItemCount());
            return false;
        });
        return view.get();
    }

    static String screen(Activity activity) {
        return StartProgram.describe(activity.getWindow().getDecorView());
    }

    /** The open conversation's toolbar, the one holding the details item. */
    static Toolbar detailsToolbar(View v) {
        if (v instanceof Toolbar && v.isShown() && ((Toolbar) v).getMenu().findItem(R.id.menu_conversation_details_page) != null) return (Toolbar) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            Toolbar t = detailsToolbar(((ViewGroup) v).getChildAt(i));
            if (t != null) return t;
        }
        return null;
    }

    private static List<View> views(View v, int id, List<View> out) {
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), id, out);
        }
        return out;
    }
}
