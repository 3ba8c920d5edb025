package com.solmero.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.solmero.R;

import com.solmero.start.StartProgram;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The conversation screen: messages show, a typed text is sent, stored and updated from the event stream. */
@RunWith(RobolectricTestRunner.class)
public class ConversationTest extends ConversationScreen {

    @Test
    public void messagesShowSentTextIsStoredAndBobsReplyArrives() throws Exception {
        Activity conversation = openConversation("Bob Baker");
        StartProgram.idleUntil(() -> screen(conversation).contains("Patient in bed 4 needs a review."));
        // The first message, unread below the new-messages header, still shows its date.
        assertEquals(View.VISIBLE, row(conversation, "Patient in bed 4 needs a review.").findViewById(R.id.date_bang).getVisibility());

        EditText text = conversation.findViewById(R.id.activity_conversation_message_sent_textEdit);
        View send = conversation.findViewById(R.id.activity_conversation_message_send_button);
        text.setText("Reviewed, all stable.");
        send.performClick();
        StartProgram.idleUntil(() -> screen(conversation).contains("Reviewed, all stable."));

        SeededUser bob = new SeededUser(server.baseUrl(), "bob@example.org", "bob-pass");
        JSONObject stored = null;
        for (JSONObject m : bob.pending("solmero:iq:message")) {
            if (m.getString("body").equals("Reviewed, all stable.")) stored = m;
        }
        assertNotNull("the server stored the message for Bob", stored);
        assertEquals("u-alice", stored.getString("sender"));

        bob.post("/v2/message/status", "{\"read\": [\"" + stored.getString("message_id") + "\"]}");
        String read = conversation.getString(R.string.message_status_read);
        StartProgram.idleUntil(() -> screen(conversation).contains(read));

        bob.post("/v2/message", "{\"recipient\": \"u-alice\", \"body\": \"Thanks, see you at 7.\", "
                + "\"sender_organization\": \"org-general\", \"recipient_organization\": \"org-general\"}");
        StartProgram.idleUntil(() -> screen(conversation).contains("Thanks, see you at 7."));

        int before = bob.pending("solmero:iq:message").size();
        text.setText("   ");
        send.performClick();
        ShadowLooper.idleMainLooper();
        Thread.sleep(500);
        assertEquals("a blank text is not sent", before, bob.pending("solmero:iq:message").size());
    }
}
