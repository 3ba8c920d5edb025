package com.solmero.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.solmero.R;
import com.solmero.schedule.view.ScheduleMessageActivity;
import com.solmero.start.StartProgram;
import com.solmero.stubserver.OrgSettings;
import com.solmero.stubserver.Scheduled;
import com.solmero.stubserver.StubServer;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The patient network's Schedule tab lists the user's scheduled message with its end day; opened, it is edited (an
 * earlier time today is refused, as the screen checks; a new day and time; its text from a
 * template; weekly instead of daily, with an end date) and saved; cancelled from its long-press menu.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTabTest {

    @Test
    public void scheduleTabListsEditsAndCancelsAMessage() throws Exception {
        StubServer server = StubServer.start(0);
        OrgSettings.turnOn(server, "org-general", "patient_network", "pf_schedule_messages");
        Calendar later = Calendar.getInstance(java.util.TimeZone.getTimeZone("US/Pacific"));
        later.add(Calendar.DAY_OF_MONTH, 2);
        SimpleDateFormat isoDay = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        isoDay.setTimeZone(later.getTimeZone());
        String day = isoDay.format(later.getTime());
        later.add(Calendar.DAY_OF_MONTH, 5);
        String id = Scheduled.add(server, "u-alice", "p-dan-contact", "Bring your insurance card", day, "09:00", "US/Pacific", "daily", isoDay.format(later.getTime()));
        StartProgram.pointAt(server.baseUrl());
        Activity inbox = StartProgram.next(StartProgram.signIn("alice@example.org", "alice-pass"));
        StartProgram.idleUntil(() -> StartProgram.describe(inbox.findViewById(R.id.inbox_orgs_spinner)).contains("General Hospital")
                && inbox.findViewById(R.id.network_switcher).isShown());

        // The patient network, its Schedule tab: the queue lists the message.
        inbox.findViewById(R.id.network_switcher).performClick();
        StartProgram.idleUntil(() -> tab(inbox, "Schedule") != null);
        tab(inbox, "Schedule").view.performClick();
        StartProgram.idleUntil(() -> row(inbox, "Erin Doe") != null);
        assertTrue(screen(inbox), screen(inbox).contains("Queue (1)"));
        // Its repeat line ends on its end day, read in the message's own time zone.
        SimpleDateFormat shown = new SimpleDateFormat("EEE, MMM d, yyyy");
        shown.setTimeZone(later.getTimeZone());
        assertTrue(screen(inbox), StartProgram.describe(row(inbox, "Erin Doe")).contains(shown.format(later.getTime())));

        // Open it: the edit screen shows the message.
        row(inbox, "Erin Doe").performClick();
        frames(inbox, 2);
        Intent edit = shadowOf(inbox).getNextStartedActivityForResult().intent;
        Activity screen = Robolectric.buildActivity(ScheduleMessageActivity.class, edit).setup().get();
        StartProgram.idleUntil(() -> "Bring your insurance card".equals(((EditText) screen.findViewById(R.id.enter_message)).getText().toString()));

        // Today at midnight is in the past: refused, the time is left empty.
        screen.findViewById(R.id.select_start_date).performClick();
        Calendar today = Calendar.getInstance(java.util.TimeZone.getTimeZone("US/Pacific"));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.select_time).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(0, 0);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        frames(screen, 2);
        String refused = screen.getString(R.string.please_select_time_past, "").trim();
        assertTrue(screen(screen), screen(screen).contains(refused.substring(0, Math.min(20, refused.length()))));
        assertEquals("", ((TextView) screen.findViewById(R.id.select_time)).getText().toString());

        // Tomorrow at 11:15, a new text; review and save.
        Calendar next = Calendar.getInstance(java.util.TimeZone.getTimeZone("US/Pacific"));
        next.add(Calendar.DAY_OF_MONTH, 1);
        screen.findViewById(R.id.select_start_date).performClick();
        date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(next.get(Calendar.YEAR), next.get(Calendar.MONTH), next.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.select_time).performClick();
        time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(11, 15);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The text from a template: the template sheet, its General list, the template.
        screen.findViewById(R.id.insert_template).performClick();
        frames(screen, 2);
        DialogFragment sheet = (DialogFragment) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("TemplateBottomSheetFragment");
        sheet.getDialog().findViewById(R.id.general_chip).performClick();
        StartProgram.idleUntil(() -> row(sheet.getDialog().getWindow().getDecorView(), R.id.template_recycler_view, "Lab results") != null);
        row(sheet.getDialog().getWindow().getDecorView(), R.id.template_recycler_view, "Lab results").performClick();
        StartProgram.idleUntil(() -> "Your lab results are ready.".equals(((EditText) screen.findViewById(R.id.enter_message)).getText().toString()));
        assertEquals("Lab results", ((TextView) screen.findViewById(R.id.template_title)).getText().toString());
        // It repeats weekly now, until three weeks on.
        screen.findViewById(R.id.repeat_button).performClick();
        frames(screen, 2);
        ListView repeats = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < repeats.getAdapter().getCount(); i++) {
            if (screen.getString(R.string.weekly).equals(String.valueOf(repeats.getAdapter().getItem(i)))) repeats.performItemClick(repeats.getAdapter().getView(i, null, repeats), i, i);
        }
        frames(screen, 2);
        assertEquals(screen.getString(R.string.weekly), ((TextView) screen.findViewById(R.id.repeat_button)).getText().toString());
        Calendar until = (Calendar) next.clone();
        until.add(Calendar.DAY_OF_MONTH, 21);
        screen.findViewById(R.id.select_end_date).performClick();
        date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(until.get(Calendar.YEAR), until.get(Calendar.MONTH), until.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        frames(screen, 2);
        StartProgram.idleUntil(() -> screen.findViewById(R.id.next).isEnabled());
        screen.findViewById(R.id.next).performClick();
        StartProgram.idleUntil(() -> screen.findViewById(R.id.confirm) != null);
        screen.findViewById(R.id.confirm).performClick();
        String saved = isoDay.format(next.getTime());
        StartProgram.idleUntil(() -> Scheduled.all(server).contains("Your lab results are ready."));
        assertTrue(Scheduled.all(server), Scheduled.all(server).contains(saved) && Scheduled.all(server).contains("11:15") && Scheduled.all(server).contains("tpl-1")
                && Scheduled.all(server).contains("\"repeating\":\"weekly\"") && Scheduled.all(server).contains(isoDay.format(until.getTime())));
        StartProgram.idleUntil(screen::isFinishing);
        shadowOf(inbox).receiveResult(edit, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());

        // Cancel it: long-press, delete, confirm; the queue is empty and the server holds nothing.
        StartProgram.idleUntil(() -> row(inbox, "Erin Doe") != null);
        row(inbox, "Erin Doe").performLongClick();
        frames(inbox, 2);
        ListView actions = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        actions.performItemClick(actions.getAdapter().getView(0, null, actions), 0, 0);
        frames(inbox, 2);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartProgram.idleUntil(() -> Scheduled.count(server) == 0);
        StartProgram.idleUntil(() -> row(inbox, "Erin Doe") == null && screen(inbox).contains("Queue (0)"));
        assertFalse(Scheduled.all(server).contains(id));
        server.stop();
    }

    private static TabLayout.Tab tab(Activity inbox, String name) {
        TabLayout tabs = inbox.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) if (name.contentEquals(tabs.getTabAt(i).getText())) return tabs.getTabAt(i);
        return null;
    }

    private static String screen(Activity activity) {
        return StartProgram.describe(activity.getWindow().getDecorView());
    }

    /** The row showing the text in the shown schedule list. */
    private static View row(Activity activity, String text) {
        return row(activity.getWindow().getDecorView(), R.id.recycler_view, text);
    }

    /** The row showing the text in a shown list with the given id. */
    static View row(View root, int listId, String text) {
        if (root instanceof RecyclerView && root.getId() == listId && root.isShown()) {
            RecyclerView list = (RecyclerView) root;
            list.requestLayout();
            for (int i = 0; i < list.getChildCount(); i++) {
                if (StartProgram.describe(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), listId, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void frames(Activity activity, int n) throws InterruptedException {
        for (int i = 0; i < n; i++) {
            activity.getWindow().getDecorView().requestLayout();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }
}
