package com.solmero.conversation;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.solmero.R;
import com.solmero.start.StartProgram;
import com.solmero.stubserver.Stored;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * An escalated priority message to a role Alice holds: its escalation details screen shows the path;
 * from the message's options she skips it ahead a level, then acknowledges (confirms) it; the server
 * records both and the details screen follows. In a class of its own: it needs the live event stream,
 * which a sign-in earlier in the same JVM leaves bound to that sign-in's database.
 */
@RunWith(RobolectricTestRunner.class)
public class EscalationTest extends ConversationScreen {

    @Test
    public void escalatedPriorityMessageIsAcknowledgedByTheRoleOwner() throws Exception {
        Activity inbox = openConversation("Bob Baker");
        StartProgram.idleUntil(() -> screen(inbox).contains("Patient in bed 4 needs a review."));
        SeededUser bob = new SeededUser(server.baseUrl(), "bob@example.org", "bob-pass");
        String id = new JSONObject(bob.post("/v2/message", "{\"recipient\": \"r-cardio-oncall\", \"body\": \"Chest pain in bay 2.\", "
                + "\"priority\": 1, \"sender_organization\": \"org-general\", \"recipient_organization\": \"org-general\"}"))
                .getJSONObject("reply").getString("message_id");
        StartProgram.idleUntil(() -> screen(inbox).contains("Chest pain in bay 2."));
        // Bob escalates it, as his own "Escalate message" option does.
        bob.post("/v2/message/" + id + "/escalation", "{}");
        StartProgram.idleUntil(() -> row(inbox, "Chest pain in bay 2.").findViewById(R.id.escalation_confirm) != null);

        chooseOption(inbox, "Chest pain in bay 2.", inbox.getString(R.string.view_escalation_details));
        Activity details = StartProgram.next(inbox);
        // The details screen: the escalation in progress, the message, and its path up to Carol.
        StartProgram.idleUntil(() -> StartProgram.describe(details.getWindow().getDecorView()).contains("Carol Chen"));
        assertTrue(StartProgram.describe(details.getWindow().getDecorView()).contains(details.getString(R.string.in_progress)));

        // Alice, the target of its first level, escalates it ahead to the next level (Carol) ...
        chooseOption(inbox, "Chest pain in bay 2.", inbox.getString(R.string.escalate_ahead));
        StartProgram.idleUntil(() -> Stored.message(server, m -> id.equals(m.get("message_id")) && String.valueOf(m.get("escalation")).contains("level=1")));
        // ... and then acknowledges it.
        chooseOption(inbox, "Chest pain in bay 2.", inbox.getString(R.string.acknowledge_message));
        StartProgram.idleUntil(() -> Stored.message(server, m -> id.equals(m.get("message_id")) && String.valueOf(m.get("escalation")).contains("confirmed")));
        // and the details screen follows: no longer in progress.
        StartProgram.idleUntil(() -> !StartProgram.describe(details.getWindow().getDecorView()).contains(details.getString(R.string.in_progress)));
        String banner = ((TextView) details.findViewById(R.id.escalation_status_banner)).getText().toString();
        // who acknowledged it, and when
        assertTrue(banner, banner.contains("Alice Archer") && banner.matches(".*\\d:\\d\\d.*\\d:\\d\\d.*"));
    }
}
