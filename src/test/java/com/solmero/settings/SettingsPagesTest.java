package com.solmero.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.solmero.R;
import com.solmero.start.StartProgram;
import com.solmero.stubserver.StubServer;
import com.solmero.ttandroid.api.TT;

import org.json.JSONObject;

import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The settings tab's own pages, each reached from the inbox's settings item: password, auto-forward, quick replies. */
@RunWith(RobolectricTestRunner.class)
public class SettingsPagesTest {

    private StubServer server;
    /** The inbox the last openSettings opened settings from. */
    static Activity inbox;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
        StartProgram.pointAt(server.baseUrl());
    }

    @After
    public void stop() {
        TT.getInstance().getAccountManager().logoutAndCleanup();
        server.stop();
    }

    /** Signs in, opens settings from the inbox toolbar; returns the settings screen once its settings tab is there. */
    static FragmentActivity openSettings(String email, String password) throws Exception {
        inbox = StartProgram.next(StartProgram.signIn(email, password));
        StartProgram.idleUntil(() -> StartProgram.describe(inbox.getWindow().getDecorView()).contains("Baker\"")
                || StartProgram.describe(inbox.getWindow().getDecorView()).contains("Archer\""));
        return reopenSettings();
    }

    /** Opens settings again from the inbox's settings item. */
    static FragmentActivity reopenSettings() throws Exception {
        ((Toolbar) inbox.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.inbox_settings, 0);
        FragmentActivity settings = (FragmentActivity) StartProgram.next(inbox);
        StartProgram.idleUntil(() -> tab(settings) != null);
        return settings;
    }

    /** The settings tab's view, or null. */
    static View tab(FragmentActivity settings) {
        Fragment main = settings.getSupportFragmentManager().findFragmentById(R.id.profile_settings_fragment);
        if (main == null || !main.isAdded()) return null;
        Fragment tab = main.getChildFragmentManager().findFragmentByTag("f0");
        return tab == null ? null : tab.getView();
    }

    /** Clicks the given area of the settings tab and opens the page it starts. */
    static FragmentActivity openPage(FragmentActivity settings, int area) throws Exception {
        tab(settings).findViewById(area).performClick();
        FragmentActivity page = (FragmentActivity) StartProgram.next(settings);
        StartProgram.idleUntil(() -> page.getSupportFragmentManager().findFragmentById(R.id.settings_sub_fragment) != null);
        return page;
    }

    static boolean shows(Activity activity, String text) {
        return StartProgram.describe(activity.getWindow().getDecorView()).contains(text);
    }

    @Test
    public void changedPasswordSignsInAndAWrongCurrentPasswordIsRefused() throws Exception {
        FragmentActivity settings = openSettings("bob@example.org", "bob-pass");

        FragmentActivity page = openPage(settings, R.id.change_password_area);
        changePassword(page, "bob-pass", "N3w-Pass!");
        StartProgram.idleUntil(page::isFinishing);
        // The change is confirmed, and the confirmation goes after its short time before the user goes on (a snackbar
        // shown while another is up waits in a queue that holds it only weakly, so it could be lost).
        String changed = page.getString(R.string.settings_password_changed);
        StartProgram.idleUntil(() -> shows(page, changed));
        StartProgram.idleUntil(() -> !shows(page, changed));
        // The new password signs in on the server.
        assertTrue(new ServerRecord(server.baseUrl(), "bob@example.org", "N3w-Pass!").get("/v2/user/u-bob").contains("Bob"));

        // The old one, given again as the current password, is refused with the code's message.
        FragmentActivity again = openPage(settings, R.id.change_password_area);
        changePassword(again, "bob-pass", "0ther-Pass!");
        StartProgram.idleUntil(() -> shows(again, again.getString(R.string.settings_password_change_failed_invalid_current_password)));
        assertTrue(new ServerRecord(server.baseUrl(), "bob@example.org", "N3w-Pass!").get("/v2/user/u-bob").contains("Bob"));
    }

    private static void changePassword(FragmentActivity page, String current, String next) throws Exception {
        ((EditText) page.findViewById(R.id.current_password_edit_text)).setText(current);
        ((EditText) page.findViewById(R.id.new_password_edit_text)).setText(next);
        ((EditText) page.findViewById(R.id.confirm_password_edit_text)).setText(next);
        ((Toolbar) page.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.change_password_confirm, 0);
        StartProgram.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void autoForwardToAPickedUserIsSavedAndShownBack() throws Exception {
        FragmentActivity settings = openSettings("bob@example.org", "bob-pass");
        ServerRecord record = new ServerRecord(server.baseUrl(), "bob@example.org", "bob-pass");
        View dnd = tab(settings).findViewById(R.id.do_not_disturb_switch);
        dnd.setPressed(true);
        dnd.performClick();
        dnd.setPressed(false);
        StartProgram.idleUntil(() -> dndOn(record) && tab(settings).findViewById(R.id.additional_dnd_area).getVisibility() == View.VISIBLE);
        assertTrue(tab(settings).findViewById(R.id.auto_forward_switch).isShown());

        // The auto-forward switch opens the people picker; Alice is picked.
        tab(settings).findViewById(R.id.auto_forward_switch).performClick();
        Intent pickerIntent = shadowOf(settings).peekNextStartedActivity();
        Activity picker = StartProgram.next(settings);
        ((EditText) picker.findViewById(R.id.search_input_text)).setText("alice");
        // The pause after typing that starts the search.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        StartProgram.idleUntil(() -> row(picker, "Alice Archer") != null);
        row(picker, "Alice Archer").performClick();
        StartProgram.idleUntil(picker::isFinishing);
        shadowOf(settings).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        StartProgram.idleUntil(() -> orgGeneral(record).contains("\"dnd_auto_forward_receiver\"")
                && orgGeneral(record).contains("u-alice"));
        // Shown back on a settings screen opened again.
        settings.finish();
        FragmentActivity reopened = reopenSettings();
        StartProgram.idleUntil(() -> "Alice Archer".contentEquals(((TextView) tab(reopened).findViewById(R.id.forward_to_value)).getText()));
    }

    private static boolean dndOn(ServerRecord record) {
        try {
            return new JSONObject(record.get("/v2/user/u-bob")).optBoolean("dnd");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String orgGeneral(ServerRecord record) {
        try {
            return record.get("/v2/user/u-bob/organization");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The picker's result row showing the given name, or null. */
    static View row(Activity search, String name) {
        RecyclerView list = search.findViewById(R.id.search_results_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView displayName = list.getChildAt(i).findViewById(R.id.display_name);
            if (displayName != null && name.contentEquals(displayName.getText())) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void quickRepliesAreAddedEditedSavedAndShownBack() throws Exception {
        FragmentActivity settings = openSettings("bob@example.org", "bob-pass");
        ServerRecord record = new ServerRecord(server.baseUrl(), "bob@example.org", "bob-pass");
        FragmentActivity page = openPage(settings, R.id.quick_reply_area);
        Toolbar toolbar = page.findViewById(R.id.toolbar);
        RecyclerView list = page.findViewById(R.id.quick_reply_items);

        // None yet: the empty state's add control opens a new reply to type.
        page.findViewById(R.id.quick_reply_empty_state_add).performClick();
        StartProgram.idleUntil(() -> list.getChildCount() == 1);
        ((EditText) list.getChildAt(0).findViewById(R.id.quick_reply_message)).setText("Running late");
        toolbar.getMenu().performIdentifierAction(R.id.action_icon, 0);
        StartProgram.idleUntil(() -> quickReplies(record).equals("[\"Running late\"]"));
        StartProgram.idleUntil(() -> shows(page, "\"Running late\""));

        // Edited: the edit control, a new text, done.
        toolbar.getMenu().performIdentifierAction(R.id.action_icon, 0);
        StartProgram.idleUntil(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.quick_reply_message) instanceof EditText);
        ((EditText) list.getChildAt(0).findViewById(R.id.quick_reply_message)).setText("Running 10 minutes late");
        toolbar.getMenu().performIdentifierAction(R.id.action_icon, 0);
        StartProgram.idleUntil(() -> quickReplies(record).equals("[\"Running 10 minutes late\"]"));
        StartProgram.idleUntil(() -> shows(page, "\"Running 10 minutes late\""));

        // Shown back when the page is opened again.
        page.finish();
        FragmentActivity reopened = openPage(settings, R.id.quick_reply_area);
        StartProgram.idleUntil(() -> shows(reopened, "\"Running 10 minutes late\""));
        assertEquals(1, ((RecyclerView) reopened.findViewById(R.id.quick_reply_items)).getAdapter().getItemCount());
    }

    private static String quickReplies(ServerRecord record) {
        try {
            return String.valueOf(new JSONObject(record.get("/v2/user/u-bob/preferences")).opt("quick_replies"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
