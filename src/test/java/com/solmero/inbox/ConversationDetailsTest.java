package com.solmero.inbox;

import static com.solmero.inbox.InboxScreen.detailsToolbar;
import static com.solmero.inbox.InboxScreen.row;
import static com.solmero.inbox.InboxScreen.scrollTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.solmero.R;
import com.solmero.start.StartProgram;
import com.solmero.stubserver.Stored;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Conversation details from an open conversation's toolbar: the member shown, and mute saved on the server, shown at once and on reopening. */
@RunWith(RobolectricTestRunner.class)
public class ConversationDetailsTest extends WithLocalServer {

    @Test
    public void detailsShowTheMemberAndMuteIsSaved() throws Exception {
        Activity inbox = StartProgram.next(StartProgram.signIn("alice@example.org", "alice-pass"));
        StartProgram.idleUntil(() -> row(inbox, R.id.recycler_view, "Bob Baker") != null);
        row(inbox, R.id.recycler_view, "Bob Baker").performClick();
        StartProgram.idleUntil(() -> detailsToolbar(inbox.getWindow().getDecorView()) != null);
        detailsToolbar(inbox.getWindow().getDecorView()).getMenu().performIdentifierAction(R.id.menu_conversation_details_page, 0);

        StartProgram.idleUntil(() -> inbox.findViewById(R.id.simple_recycler_view) != null);
        View mute = scrollTo(inbox, () -> inbox.findViewById(R.id.mute_switch));
        assertTrue(StartProgram.describe(inbox.findViewById(R.id.header_contents)).contains("Bob Baker"));
        mute.performClick();
        AlertDialog durations = (AlertDialog) ShadowDialog.getLatestDialog();
        durations.getListView().performItemClick(null, 0, 0);
        StartProgram.idleUntil(() -> Stored.mutes(server, "u-alice").contains("u-bob"));
        // The open details show it muted at once, and so does the conversation's menu.
        StartProgram.idleUntil(() -> ((TextView) inbox.findViewById(R.id.mute_text)).getText().toString().startsWith("Muted for "));

        // Closed (back to the conversation, back to the inbox) and opened again, its details show it muted.
        inbox.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals("Unmute", detailsToolbar(inbox.getWindow().getDecorView()).getMenu().findItem(R.id.conversation_mute).getTitle().toString());
        inbox.onBackPressed();
        StartProgram.idleUntil(() -> detailsToolbar(inbox.getWindow().getDecorView()) == null);
        row(inbox, R.id.recycler_view, "Bob Baker").performClick();
        StartProgram.idleUntil(() -> detailsToolbar(inbox.getWindow().getDecorView()) != null);
        detailsToolbar(inbox.getWindow().getDecorView()).getMenu().performIdentifierAction(R.id.menu_conversation_details_page, 0);
        // "Muted for" the time left
        StartProgram.idleUntil(() -> inbox.findViewById(R.id.simple_recycler_view) != null);
        TextView muted = (TextView) scrollTo(inbox, () -> inbox.findViewById(R.id.mute_text));
        StartProgram.idleUntil(() -> muted.getText().toString().matches("Muted for .*\\d+.*"));
        assertTrue(((CompoundButton) inbox.findViewById(R.id.mute_switch)).isChecked());
    }
}
