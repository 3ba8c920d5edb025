package com.solmero.conversation;

import android.app.Activity;
import android.widget.EditText;

import com.solmero.R;
import com.solmero.start.StartProgram;
import com.solmero.stubserver.OrgSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A priority message: the sending area's priority switch sends the text as priority, and the server stores it so. */
@RunWith(RobolectricTestRunner.class)
public class PriorityMessageTest extends ConversationScreen {

    @Test
    public void prioritySwitchSendsAPriorityMessage() throws Exception {
        // The sending area offers priority where the organisation allows priority messaging.
        OrgSettings.turnOn(server, "org-general", "priority_messaging");
        Activity conversation = openConversation("Bob Baker");
        StartProgram.idleUntil(() -> screen(conversation).contains("Patient in bed 4 needs a review."));

        StartProgram.idleUntil(() -> conversation.findViewById(R.id.message_option_priority).isShown());
        conversation.findViewById(R.id.message_option_priority).performClick();
        // The pill starts gone; the program reveals it once the sending area has laid it out.
        StartProgram.idleUntil(() -> conversation.findViewById(R.id.priority_message_pill).isShown());
        ((EditText) conversation.findViewById(R.id.activity_conversation_message_sent_textEdit)).setText("Bed 4 is crashing.");
        conversation.findViewById(R.id.activity_conversation_message_send_button).performClick();
        StartProgram.idleUntil(() -> screen(conversation).contains("Bed 4 is crashing."));

        SeededUser bob = new SeededUser(server.baseUrl(), "bob@example.org", "bob-pass");
        StartProgram.idleUntil(() -> {
            try {
                return bob.pending("solmero:iq:message").stream()
                        .anyMatch(m -> m.optString("body").equals("Bed 4 is crashing.") && m.optInt("priority") == 1);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }
}
