package com.solmero.conversation;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.solmero.R;

import com.solmero.start.StartProgram;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Message options of the conversation screen: recall, delete. */
@RunWith(RobolectricTestRunner.class)
public class MessageOptionsTest extends ConversationScreen {

    @Test
    public void messageOptionsRecallOwnMessageAndDeleteReceivedOne() throws Exception {
        Activity conversation = openConversation("Bob Baker");
        StartProgram.idleUntil(() -> screen(conversation).contains("Patient in bed 4 needs a review."));
        ((EditText) conversation.findViewById(R.id.activity_conversation_message_sent_textEdit)).setText("Wrong bed, sorry.");
        conversation.findViewById(R.id.activity_conversation_message_send_button).performClick();
        StartProgram.idleUntil(() -> screen(conversation).contains("Wrong bed, sorry."));
        SeededUser bob = new SeededUser(server.baseUrl(), "bob@example.org", "bob-pass");
        StartProgram.idleUntil(() -> {
            try {
                return bob.pending("solmero:iq:message").stream().anyMatch(m -> m.optString("body").equals("Wrong bed, sorry."));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });

        chooseOption(conversation, "Wrong bed, sorry.", conversation.getString(R.string.recall));
        conversation.findViewById(R.id.multi_select_toolbar_action).performClick();
        StartProgram.idleUntil(() -> !screen(conversation).contains("Wrong bed, sorry."));
        StartProgram.idleUntil(() -> {
            try {
                return bob.pending("solmero:iq:message:status").stream().anyMatch(e -> e.optBoolean("is_recalled"));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });

        chooseOption(conversation, "Patient in bed 4 needs a review.", conversation.getString(R.string.delete));
        conversation.findViewById(R.id.multi_select_toolbar_action).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog delete = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue("one selected message has the singular title", StartProgram.describe(delete.getWindow().getDecorView())
                .contains("\"" + conversation.getString(R.string.delete_message) + "\""));
        delete.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StartProgram.idleUntil(() -> !screen(conversation).contains("Patient in bed 4 needs a review."));
    }
}
