package com.solmero.inbox;

import static com.solmero.inbox.InboxScreen.detailsToolbar;
import static com.solmero.inbox.InboxScreen.row;
import static com.solmero.inbox.InboxScreen.scrollTo;
import static com.solmero.inbox.InboxScreen.selectTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.text.AnnotatedString;

import com.leinardi.android.speeddial.FabWithLabelView;
import com.leinardi.android.speeddial.SpeedDialView;
import com.solmero.R;
import com.solmero.start.StartProgram;
import com.solmero.stubserver.Stored;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A group conversation from the inbox's groups tab: its messages, a text sent to the group, its details (members, name, a new member, a member removed, leaving); then a new group through the people search and a new forum on its (Compose) create screen, driven through the screen's semantics as a user's taps are. */
@RunWith(RobolectricTestRunner.class)
public class GroupConversationTest extends WithLocalServer {

    @Test
    public void groupFromTheGroupsTabItsMessagesSendingAndItsDetails() throws Exception {
        Activity inbox = StartProgram.next(StartProgram.signIn("alice@example.org", "alice-pass"));
        StartProgram.idleUntil(() -> row(inbox, R.id.recycler_view, "Bob Baker") != null);
        selectTab(inbox, "Groups");
        StartProgram.idleUntil(() -> row(inbox, R.id.rvGroupsList, "Cardiology Team") != null);
        row(inbox, R.id.rvGroupsList, "Cardiology Team").performClick();
        StartProgram.idleUntil(() -> inbox.findViewById(R.id.conversation_list) != null
                && StartProgram.describe(inbox.findViewById(R.id.conversation_list)).contains("Handoff at 7pm."));
        ((EditText) inbox.findViewById(R.id.activity_conversation_message_sent_textEdit)).setText("Running ten minutes late.");
        inbox.findViewById(R.id.activity_conversation_message_send_button).performClick();
        StartProgram.idleUntil(() -> StartProgram.describe(inbox.findViewById(R.id.conversation_list)).contains("Running ten minutes late."));
        StartProgram.idleUntil(() -> Stored.sentBodies(server, "u-alice").contains("Running ten minutes late."));

        // The details page: its members, a new name, a new member and a removed one saved on the server, then leaving.
        detailsToolbar(inbox.getWindow().getDecorView()).getMenu().performIdentifierAction(R.id.menu_conversation_details_page, 0);
        StartProgram.idleUntil(() -> {
            RecyclerView details = inbox.findViewById(R.id.simple_recycler_view);
            if (details != null) details.scrollToPosition(details.getAdapter().getItemCount() - 1);
            return details != null && StartProgram.describe(details).contains("Bob Baker");
        });

        Toolbar toolbar = inbox.findViewById(R.id.conversation_details_toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.edit_group_menu_button, 0);
        StartProgram.idleUntil(() -> anyFragment(inbox, "edit_group_name") != null && anyFragment(inbox, "edit_group_name").getDialog() != null);
        DialogFragment edit = anyFragment(inbox, "edit_group_name");
        ((EditText) edit.getDialog().findViewById(R.id.name)).setText("Cardiology Handoffs");
        edit.getDialog().findViewById(R.id.save).performClick();
        StartProgram.idleUntil(() -> Stored.group(server, "g-cardio-team").contains("\"name\":\"Cardiology Handoffs\""));
        // The open conversation's title and its details' header show the new name.
        StartProgram.idleUntil(() -> StartProgram.describe(inbox.findViewById(R.id.header_contents)).contains("Cardiology Handoffs"));
        assertEquals("Cardiology Handoffs", ((TextView) inbox.findViewById(R.id.conversation_contact_name_textView)).getText().toString());

        RecyclerView details = inbox.findViewById(R.id.simple_recycler_view);
        details.scrollToPosition(0);
        StartProgram.idleUntil(() -> inbox.findViewById(R.id.add_members_area) != null && inbox.findViewById(R.id.add_members_area).isShown());
        inbox.findViewById(R.id.add_members_area).performClick();
        Activity search = StartProgram.next(inbox);
        RecyclerView recipients = search.findViewById(R.id.select_recipients_recycler_view);
        StartProgram.idleUntil(() -> searchField(recipients) != null);
        searchField(recipients).setText("Carol");
        StartProgram.idleUntil(() -> row(search, R.id.search_results_list, "Carol Chen") != null);
        row(search, R.id.search_results_list, "Carol Chen").performClick();
        StartProgram.idleUntil(() -> row(search, R.id.select_recipients_recycler_view, "Carol Chen") != null);
        ((Toolbar) search.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search_done).getActionView().performClick();
        StartProgram.idleUntil(() -> Stored.members(server, "g-cardio-team").contains("u-carol"));
        assertTrue(Stored.members(server, "g-cardio-team").contains("u-alice"));
        StartProgram.idleUntil(search::isFinishing);

        // Bob removed through the members header's edit control: edit, tick his row, commit, confirm.
        scrollTo(inbox, () -> inbox.findViewById(R.id.edit_commit)).performClick();
        scrollTo(inbox, () -> {
            View bob = row(inbox, R.id.simple_recycler_view, "Bob Baker");
            return bob == null ? null : bob.findViewById(R.id.group_member_edit_checkbox);
        }).performClick();
        scrollTo(inbox, () -> inbox.findViewById(R.id.edit_commit)).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartProgram.idleUntil(() -> !Stored.members(server, "g-cardio-team").contains("u-bob"));
        assertTrue(Stored.members(server, "g-cardio-team").contains("u-carol"));
        // The open details list Carol and no longer Bob.
        StartProgram.idleUntil(() -> {
            details.scrollToPosition(details.getAdapter().getItemCount() - 1);
            String members = StartProgram.describe(details);
            return members.contains("Carol Chen") && !members.contains("Bob Baker");
        });

        scrollTo(inbox, () -> inbox.findViewById(R.id.leave_group_row)).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartProgram.idleUntil(() -> !Stored.members(server, "g-cardio-team").contains("u-alice"));
        // Its entry removed, the conversation closes.
        StartProgram.idleUntil(() -> detailsToolbar(inbox.getWindow().getDecorView()) == null);

        // A new group from the inbox's new-group control: two people, a name and a first message.
        SpeedDialView speedDial = inbox.findViewById(R.id.speedDial);
        StartProgram.idleUntil(() -> speedDial.isShown());
        speedDial.open();
        StartProgram.idleUntil(() -> inbox.findViewById(R.id.fab_create_group) != null);
        ((FabWithLabelView) inbox.findViewById(R.id.fab_create_group)).getFab().performClick();
        Activity newGroup = StartProgram.next(inbox);
        RecyclerView picked = newGroup.findViewById(R.id.select_recipients_recycler_view);
        for (String name : new String[] {"Bob Baker", "Carol Chen"}) {
            StartProgram.idleUntil(() -> searchField(picked) != null);
            searchField(picked).setText(name.substring(0, 3));
            StartProgram.idleUntil(() -> row(newGroup, R.id.search_results_list, name) != null);
            row(newGroup, R.id.search_results_list, name).performClick();
            StartProgram.idleUntil(() -> row(newGroup, R.id.select_recipients_recycler_view, name) != null);
        }
        ((EditText) newGroup.findViewById(R.id.enter_group_name)).setText("Night Shift");
        ((EditText) newGroup.findViewById(R.id.activity_conversation_message_sent_textEdit)).setText("Welcome to the night shift.");
        // As a user waits for the search under way to finish.
        StartProgram.idleUntil(() -> newGroup.findViewById(R.id.progress).getVisibility() != View.VISIBLE);
        newGroup.findViewById(R.id.activity_conversation_message_send_button).performClick();
        StartProgram.idleUntil(() -> Stored.sentBodies(server, "u-alice").contains("Welcome to the night shift."));
        String groups = Stored.groups(server);
        assertTrue(groups, groups.contains("\"name\":\"Night Shift\"") && groups.contains("\"u-carol\",\"u-alice\""));

        // A new forum from the inbox's new-forum control: its name typed and Done tapped on the create screen.
        StartProgram.idleUntil(() -> speedDial.isShown());
        speedDial.open();
        StartProgram.idleUntil(() -> inbox.findViewById(R.id.fab_create_forum) != null);
        ((FabWithLabelView) inbox.findViewById(R.id.fab_create_forum)).getFab().performClick();
        Activity forum = StartProgram.next(inbox);
        StartProgram.idleUntil(() -> node(forum, SemanticsActions.INSTANCE.getSetText(), false) != null);
        SemanticsNode done = node(forum, SemanticsActions.INSTANCE.getOnClick(), true);
        node(forum, SemanticsActions.INSTANCE.getSetText(), false).getConfig()
                .get(SemanticsActions.INSTANCE.getSetText()).getAction().invoke(new AnnotatedString("Sepsis Huddle", java.util.List.of(), java.util.List.of()));
        StartProgram.idleUntil(() -> find(root(forum), n -> n.getId() == done.getId() && !n.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled())) != null);
        done.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        StartProgram.idleUntil(() -> Stored.groups(server).contains("\"name\":\"Sepsis Huddle\""));
        assertTrue(Stored.groups(server).contains("\"is_public\":true"));
    }

    private static SemanticsNode root(Activity activity) {
        View v = find(activity.getWindow().getDecorView());
        return ((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode();
    }

    private static View find(View v) {
        if (v instanceof ViewRootForTest) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The first node of the Compose screen with the given action (a disabled one only if asked). */
    private static SemanticsNode node(Activity activity, SemanticsPropertyKey<?> action, boolean disabled) {
        return find(root(activity), n -> n.getConfig().contains(action) && n.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled()) == disabled);
    }

    private static SemanticsNode find(SemanticsNode n, java.util.function.Predicate<SemanticsNode> test) {
        if (test.test(n)) return n;
        for (SemanticsNode child : n.getChildren()) {
            SemanticsNode found = find(child, test);
            if (found != null) return found;
        }
        return null;
    }

    private static DialogFragment anyFragment(Activity activity, String tag) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            DialogFragment found = find(f, tag);
            if (found != null) return found;
        }
        return null;
    }

    private static DialogFragment find(Fragment f, String tag) {
        if (tag.equals(f.getTag()) && f instanceof DialogFragment) return (DialogFragment) f;
        for (Fragment child : f.getChildFragmentManager().getFragments()) {
            DialogFragment found = find(child, tag);
            if (found != null) return found;
        }
        return null;
    }

    private static EditText searchField(RecyclerView recipients) {
        for (int i = 0; i < recipients.getChildCount(); i++) {
            if (recipients.getChildAt(i) instanceof EditText) return (EditText) recipients.getChildAt(i);
        }
        return null;
    }
}
