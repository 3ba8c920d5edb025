package com.solmero.inbox;

import static com.solmero.inbox.InboxScreen.row;
import static com.solmero.inbox.InboxScreen.selectTab;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.solmero.R;
import com.solmero.start.StartProgram;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The inbox's tabs against the local server: each shows its list. */
@RunWith(RobolectricTestRunner.class)
public class InboxTabsTest extends WithLocalServer {

    @Test
    public void groupsTabListsTheGroups() throws Exception {
        Activity inbox = StartProgram.next(StartProgram.signIn("alice@example.org", "alice-pass"));
        StartProgram.idleUntil(() -> row(inbox, R.id.recycler_view, "Bob Baker") != null);
        selectTab(inbox, "Groups");
        StartProgram.idleUntil(() -> row(inbox, R.id.rvGroupsList, "Cardiology Team") != null);
        assertTrue(StartProgram.describe(row(inbox, R.id.rvGroupsList, "Cardiology Team")).contains("Private group - 2 members"));

        // The Groups pill lists it again, with its members too.
        RecyclerView list = inbox.findViewById(R.id.rvGroupsList);
        inbox.findViewById(R.id.groups_pill).performClick();
        StartProgram.idleUntil(() -> list.getAdapter().getItemCount() > 0 && !list.hasPendingAdapterUpdates() && row(inbox, R.id.rvGroupsList, "Cardiology Team") != null);
        assertTrue(StartProgram.describe(row(inbox, R.id.rvGroupsList, "Cardiology Team")).contains("Private group - 2 members"));
    }
}
