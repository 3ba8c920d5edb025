package com.solmero.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solmero.R;
import com.solmero.start.StartProgram;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Read status of a group message: in a group of three, Bob reads Alice's new message; its status
 * counts him against the two recipients, and tapping it opens the sheet that lists him as having
 * read it. In a class of its own: it needs the live event stream, which a sign-in earlier in the
 * same JVM leaves bound to that sign-in's database.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupReadStatusTest extends ConversationScreen {

    @Test
    public void groupReadStatusCountsTheRecipientsAndShowsBobRead() throws Exception {
        SeededUser bob = new SeededUser(server.baseUrl(), "bob@example.org", "bob-pass");
        bob.post("/v2/group/g-cardio-team/members", "{\"members\": [\"u-carol\"]}");
        Activity inbox = openConversation("Cardiology Team");
        StartProgram.idleUntil(() -> screen(inbox).contains("Handoff at 7pm."));
        ((EditText) inbox.findViewById(R.id.activity_conversation_message_sent_textEdit)).setText("Rounds at 8.");
        inbox.findViewById(R.id.activity_conversation_message_send_button).performClick();
        String sent = "\"" + inbox.getString(R.string.message_status_sent) + "\"";
        StartProgram.idleUntil(() -> screen(inbox).contains("Rounds at 8.") && StartProgram.describe(row(inbox, "Rounds at 8.")).contains(sent));
        String id = null;
        for (JSONObject m : bob.pending("solmero:iq:group_message")) {
            if (m.getString("body").equals("Rounds at 8.")) id = m.getString("message_id");
        }
        bob.post("/v2/message/status", "{\"read\": [\"" + id + "\"]}");

        // The status shows how many of the group's two recipients have read it.
        String read = "1/2 " + inbox.getString(R.string.message_status_read);
        StartProgram.idleUntil(() -> screen(inbox).contains("\"" + read + "\""));
        TextView status = row(inbox, "Rounds at 8.").findViewById(R.id.conversation_item_message_box_status);
        assertEquals(read, status.getText().toString());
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
