package com.solmero.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solmero.R;
import com.solmero.inbox.activities.InboxActivity;
import com.solmero.start.StartProgram;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The inbox, signed in against the local server, as a new user sees it. */
@RunWith(RobolectricTestRunner.class)
public class InboxTest extends WithLocalServer {

    @Test
    public void signedInInboxListsSeededConversations() throws Exception {
        Activity inbox = StartProgram.next(StartProgram.signIn("alice@example.org", "alice-pass"));
        assertTrue(inbox instanceof InboxActivity);
        StartProgram.idleUntil(() -> row(inbox, "Bob Baker") != null && row(inbox, "Cardiology Team") != null);

        View bob = row(inbox, "Bob Baker");
        assertEquals("Patient in bed 4 needs a review.", text(bob, R.id.subtext));
        assertEquals("1", text(bob, R.id.new_message_org_unread_badge));
        View group = row(inbox, "Cardiology Team");
        assertEquals("Alice Archer: Handoff at 7pm.", text(group, R.id.subtext));
        assertEquals(View.GONE, group.findViewById(R.id.new_message_org_unread_badge).getVisibility());
    }

    /** The inbox list's row showing the given name, or null. */
    static View row(Activity inbox, String name) {
        RecyclerView list = inbox.findViewById(R.id.recycler_view);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView displayName = row.findViewById(R.id.display_name);
            if (displayName != null && name.contentEquals(displayName.getText())) return row;
        }
        return null;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
