package com.solmero.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.solmero.R;

import com.solmero.conversation.activity.ConversationActivity;
import com.solmero.conversation.fragment.ConversationFragment;
import com.solmero.start.StartProgram;
import com.solmero.stubserver.StubServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The conversation screen: messages show, a typed text is sent, stored and updated from the event stream. */
@RunWith(RobolectricTestRunner.class)
public class ConversationTest {

    private StubServer server;

    @Before
    public void start() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        timber.log.Timber.plant(new timber.log.Timber.DebugTree());
        server = StubServer.start(0);
        StartProgram.pointAt(server.baseUrl());
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The conversation with Bob, as the inbox row opens it (ConversationFragment.getArgs of the row's entry). */
    private Activity openConversation(String rosterId, String type) throws Exception {
        Activity signIn = StartProgram.signIn("alice@example.org", "alice-pass");
        Intent intent = new Intent(signIn, ConversationActivity.class)
                .putExtras(ConversationFragment.Companion.getArgs(rosterId, "org-general", type, null));
        Activity activity = Robolectric.buildActivity(ConversationActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static String screen(Activity activity) {
        return StartProgram.describe(activity.getWindow().getDecorView());
    }

    @Test
    public void messagesShowSentTextIsStoredAndBobsReplyArrives() throws Exception {
        Activity conversation = openConversation("u-bob", "solmero:entity:account");
        StartProgram.idleUntil(() -> screen(conversation).contains("Patient in bed 4 needs a review."));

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
        System.out.println(screen(conversation));
    }

    /** The row of the conversation list that shows the given text. */
    private static View row(Activity activity, String text) {
        RecyclerView list = activity.findViewById(R.id.conversation_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (StartProgram.describe(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Long-presses the row and picks the named option of the program's message options dialog. */
    private static void chooseOption(Activity activity, String text, String option) {
        row(activity, text).performLongClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (option.equals(String.valueOf(items.getAdapter().getItem(i)))) {
                items.performItemClick(null, i, i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no option " + option);
    }

    @Test
    public void messageOptionsRecallOwnMessageAndDeleteReceivedOne() throws Exception {
        Activity conversation = openConversation("u-bob", "solmero:entity:account");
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
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StartProgram.idleUntil(() -> !screen(conversation).contains("Patient in bed 4 needs a review."));
    }
}
