package com.solmero.conversation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.solmero.R;
import com.solmero.inbox.activities.InboxActivity;
import com.solmero.start.StartProgram;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Another app shares a text into the program through each entry the manifest declares for it: the user picks a conversation and sends it. */
@RunWith(RobolectricTestRunner.class)
public class ShareIntoAppTest extends ConversationScreen {

    @Test
    public void sharedTextIsSentToThePickedConversation() throws Exception {
        StartProgram.signIn("alice@example.org", "alice-pass");

        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "Lab results are in.");
        List<ResolveInfo> entries = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(share, 0);
        assertFalse("the manifest declares a SEND entry", entries.isEmpty());
        // Each entry the host offers for the share: it reaches the inbox, the picked conversation, and is sent.
        for (ResolveInfo entry : entries) {
            Intent viaEntry = new Intent(share).setClassName(RuntimeEnvironment.getApplication(), entry.activityInfo.name);
            Activity first = Robolectric.buildActivity(Class.forName(entry.activityInfo.name).asSubclass(Activity.class), viaEntry).setup().get();
            ShadowLooper.idleMainLooper();
            Activity inbox = first instanceof InboxActivity ? first : StartProgram.next(first);
            ShadowLooper.idleMainLooper();
            Dialog orgs = ShadowDialog.getLatestDialog();
            if (orgs instanceof AlertDialog && orgs.isShowing()) {
                AlertDialog picker = (AlertDialog) orgs;
                picker.getListView().performItemClick(null, 0, 0);
                ShadowLooper.idleMainLooper();
            }

            Activity conversation = tapConversation(inbox, "Bob Baker");
            EditText text = conversation.findViewById(R.id.activity_conversation_message_sent_textEdit);
            StartProgram.idleUntil(() -> "Lab results are in.".contentEquals(text.getText()));
            conversation.findViewById(R.id.activity_conversation_message_send_button).performClick();
            StartProgram.idleUntil(() -> screen(conversation).contains("Lab results are in."));
        }

        SeededUser bob = new SeededUser(server.baseUrl(), "bob@example.org", "bob-pass");
        boolean stored = false;
        for (JSONObject m : bob.pending("solmero:iq:message")) {
            stored |= m.getString("body").equals("Lab results are in.") && m.getString("sender").equals("u-alice");
        }
        assertTrue("the server stored the shared text for Bob", stored);
    }
}
