package com.solmero.inbox;

import static com.solmero.inbox.InboxScreen.row;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.leinardi.android.speeddial.FabWithLabelView;
import com.leinardi.android.speeddial.SpeedDialView;
import com.solmero.R;
import com.solmero.search.view.MultiSearchActivity;
import com.solmero.start.StartProgram;
import com.solmero.stubserver.Stored;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A new message from the inbox's compose control, through the people search, to the server. */
@RunWith(RobolectricTestRunner.class)
public class NewMessageTest extends WithLocalServer {

    @Test
    public void newMessageToBobIsStored() throws Exception {
        Activity inbox = StartProgram.next(StartProgram.signIn("alice@example.org", "alice-pass"));
        StartProgram.idleUntil(() -> row(inbox, R.id.recycler_view, "Bob Baker") != null);
        SpeedDialView speedDial = inbox.findViewById(R.id.speedDial);
        speedDial.open();
        StartProgram.idleUntil(() -> inbox.findViewById(R.id.fab_new_message) != null);
        ((FabWithLabelView) inbox.findViewById(R.id.fab_new_message)).getFab().performClick();
        Activity search = StartProgram.next(inbox);
        assertTrue(search instanceof MultiSearchActivity);

        RecyclerView recipients = search.findViewById(R.id.select_recipients_recycler_view);
        StartProgram.idleUntil(() -> searchField(recipients) != null);
        searchField(recipients).setText("Bob");
        StartProgram.idleUntil(() -> row(search, R.id.search_results_list, "Bob Baker") != null);
        row(search, R.id.search_results_list, "Bob Baker").performClick();
        StartProgram.idleUntil(() -> row(search, R.id.select_recipients_recycler_view, "Bob Baker") != null);

        ((EditText) search.findViewById(R.id.activity_conversation_message_sent_textEdit)).setText("Can you call me?");
        search.findViewById(R.id.activity_conversation_message_send_button).performClick();
        StartProgram.idleUntil(() -> Stored.sentBodies(server, "u-alice").contains("Can you call me?"));
        StartProgram.idleUntil(search::isFinishing);
    }

    private static EditText searchField(RecyclerView recipients) {
        for (int i = 0; i < recipients.getChildCount(); i++) {
            if (recipients.getChildAt(i) instanceof EditText) return (EditText) recipients.getChildAt(i);
        }
        return null;
    }
}
