package com.solmero.conversation;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.solmero.R;

import com.solmero.conversation.attachment_preview.factory.AttachmentPreview;
import com.solmero.start.StartProgram;
import com.solmero.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Opens a conversation as the user does: signs in as Alice and taps its inbox row. */
public abstract class ConversationScreen {

    protected StubServer server;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
        StartProgram.pointAt(server.baseUrl());
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Signs in as Alice and taps the inbox row with the given name; the conversation opens in the inbox's details pane. */
    protected Activity openConversation(String name) throws Exception {
        return tapConversation(StartProgram.next(StartProgram.signIn("alice@example.org", "alice-pass")), name);
    }

    /** Taps the inbox row with the given name; the conversation opens in the inbox's details pane. */
    protected Activity tapConversation(Activity inbox, String name) throws Exception {
        StartProgram.idleUntil(() -> inboxRow(inbox, name) != null);
        inboxRow(inbox, name).performClick();
        StartProgram.idleUntil(() -> inbox.findViewById(R.id.conversation_list) != null);
        return inbox;
    }

    /** The inbox list's row showing the given name, or null. */
    private static View inboxRow(Activity inbox, String name) {
        RecyclerView list = inbox.findViewById(R.id.recycler_view);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView displayName = list.getChildAt(i).findViewById(R.id.display_name);
            if (displayName != null && name.contentEquals(displayName.getText())) return list.getChildAt(i);
        }
        return null;
    }

    /** The attachment just sent turns "Sent"; the conversation, left for another and reopened from the inbox, still lists it. */
    protected void attachmentSentAndListedOnReopening(Activity inbox) throws Exception {
        String sent = "\"" + inbox.getString(R.string.message_status_sent) + "\"";
        StartProgram.idleUntil(() -> screen(inbox).contains(sent));
        tapConversation(inbox, "Cardiology Team");
        StartProgram.idleUntil(() -> screen(inbox).contains("Handoff at 7pm."));
        tapConversation(inbox, "Bob Baker");
        StartProgram.idleUntil(() -> {
            RecyclerView list = inbox.findViewById(R.id.conversation_list);
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return screen(inbox).contains("Patient in bed 4 needs a review.") && preview(list) != null;
        });
    }

    /** The shown attachment preview under the view, or null. */
    protected static View preview(View row) {
        if (row instanceof AttachmentPreview && row.isShown()) return row;
        for (int i = 0; row instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) row).getChildCount(); i++) {
            View hit = preview(((android.view.ViewGroup) row).getChildAt(i));
            if (hit != null) return hit;
        }
        return null;
    }

    /** What the open conversation's message list shows. */
    protected static String screen(Activity activity) {
        return StartProgram.describe(activity.findViewById(R.id.conversation_list));
    }

    /** The row of the conversation list that shows the given text. */
    protected static View row(Activity activity, String text) {
        RecyclerView list = activity.findViewById(R.id.conversation_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (StartProgram.describe(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Long-presses the row and picks the named option of the program's message options dialog. */
    protected static void chooseOption(Activity activity, String text, String option) {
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
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < items.getAdapter().getCount(); i++) shown.append(" [").append(items.getAdapter().getItem(i)).append(']');
        throw new AssertionError("no option " + option + ", only" + shown);
    }

}
