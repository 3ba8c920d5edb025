package com.solmero.conversation;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solmero.R;
import com.solmero.start.StartProgram;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Read status of a group message: Bob reads Alice's message in the group, and tapping its status
 * opens the sheet that lists him as having read it. In a class of its own: it needs the live event
 * stream, which a sign-in earlier in the same JVM leaves bound to that sign-in's database.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupReadStatusTest extends ConversationScreen {

    @Test
    public void groupReadStatusShowsBobRead() throws Exception {
        Activity inbox = openConversation("Cardiology Team");
        StartProgram.idleUntil(() -> screen(inbox).contains("Handoff at 7pm."));
        SeededUser bob = new SeededUser(server.baseUrl(), "bob@example.org", "bob-pass");
        bob.post("/v2/message/status", "{\"read\": [\"m-seed-2\"]}");

        // The status shows how many of the group have read it.
        StartProgram.idleUntil(() -> row(inbox, "Handoff at 7pm.") != null && ((TextView) row(inbox, "Handoff at 7pm.")
                .findViewById(R.id.conversation_item_message_box_status)).getText().toString().matches("1/\\d+ .+"));
        View status = row(inbox, "Handoff at 7pm.").findViewById(R.id.conversation_item_message_box_status);
        StartProgram.idleUntil(status::isShown);
        status.performClick();
        ShadowLooper.idleMainLooper();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView members = sheet.findViewById(R.id.group_read_status_recycler_view);
        StartProgram.idleUntil(() -> {
            members.scrollToPosition(members.getAdapter().getItemCount() - 1);
            return StartProgram.describe(members).contains("Bob Baker");
        });
        assertTrue(StartProgram.describe(members), StartProgram.describe(members).contains(inbox.getString(R.string.message_status_read)));
    }
}
