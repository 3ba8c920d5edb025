package com.solmero.conversation;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.solmero.R;
import com.solmero.onboarding.activities.OnboardingWelcomeActivity;
import com.solmero.start.StartProgram;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Another app shares a text into the program: the user picks a conversation and sends it. */
@RunWith(RobolectricTestRunner.class)
public class ShareIntoAppTest extends ConversationScreen {

    @Test
    public void sharedTextIsSentToThePickedConversation() throws Exception {
        StartProgram.signIn("alice@example.org", "alice-pass");

        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "Lab results are in.");
        boolean launcherTakesIt = false;
        for (ResolveInfo r : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(share, 0)) {
            launcherTakesIt |= r.activityInfo.name.equals(OnboardingWelcomeActivity.class.getName());
        }
        assertTrue("the launcher's filter takes a shared text", launcherTakesIt);

        share.setClassName(RuntimeEnvironment.getApplication(), OnboardingWelcomeActivity.class.getName());
        Activity welcome = Robolectric.buildActivity(OnboardingWelcomeActivity.class, share).setup().get();
        ShadowLooper.idleMainLooper();
        Activity inbox = StartProgram.next(welcome);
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

        SeededUser bob = new SeededUser(server.baseUrl(), "bob@example.org", "bob-pass");
        boolean stored = false;
        for (JSONObject m : bob.pending("solmero:iq:message")) {
            stored |= m.getString("body").equals("Lab results are in.") && m.getString("sender").equals("u-alice");
        }
        assertTrue("the server stored the shared text for Bob", stored);
    }
}
