package com.solmero.schedule;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.leinardi.android.speeddial.FabWithLabelView;
import com.leinardi.android.speeddial.SpeedDialView;
import com.solmero.R;
import com.solmero.start.StartProgram;
import com.solmero.stubserver.OrgSettings;
import com.solmero.stubserver.Scheduled;
import com.solmero.stubserver.StubServer;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The patient network's + → Schedule message: a patient contact picked in Select recipient, tomorrow
 * at 10:30, the body; the review shows the contact with their relation; scheduled, the server stores it.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleJobTest {

    @Test
    public void scheduleAMessage() throws Exception {
        StubServer server = StubServer.start(0);
        OrgSettings.turnOn(server, "org-general", "patient_network", "pf_schedule_messages");
        StartProgram.pointAt(server.baseUrl());
        Activity inbox = StartProgram.next(StartProgram.signIn("alice@example.org", "alice-pass"));
        // As a user waits: the inbox shows its organisation, with the network switcher.
        StartProgram.idleUntil(() -> StartProgram.describe(inbox.findViewById(R.id.inbox_orgs_spinner)).contains("General Hospital")
                && inbox.findViewById(R.id.network_switcher).isShown());
        inbox.findViewById(R.id.network_switcher).performClick();
        SpeedDialView speedDial = inbox.findViewById(R.id.speedDial);
        StartProgram.idleUntil(() -> {
            speedDial.open();
            return inbox.findViewById(R.id.fab_schedule_messaging) != null;
        });
        ((FabWithLabelView) inbox.findViewById(R.id.fab_schedule_messaging)).getFab().performClick();
        Activity screen = StartProgram.next(inbox);

        // Select recipient: the search, "erin", her row.
        screen.findViewById(R.id.select_recipient).performClick();
        Intent search = shadowOf(screen).peekNextStartedActivityForResult().intent;
        Activity picker = StartProgram.next(screen);
        ((EditText) picker.findViewById(R.id.search_input_text)).setText("erin");
        StartProgram.idleUntil(() -> ScheduleTabTest.row(picker.getWindow().getDecorView(), R.id.search_results_list, "Erin Doe") != null);
        ScheduleTabTest.row(picker.getWindow().getDecorView(), R.id.search_results_list, "Erin Doe").performClick();
        StartProgram.idleUntil(picker::isFinishing);
        shadowOf(screen).receiveResult(search, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        StartProgram.idleUntil(() -> StartProgram.describe(screen.getWindow().getDecorView()).contains("Erin Doe (Daughter)"));

        // Tomorrow at 10:30.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        screen.findViewById(R.id.select_start_date).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.select_time).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(10, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        ((EditText) screen.findViewById(R.id.enter_message)).setText("Please review the discharge notes");
        StartProgram.idleUntil(() -> screen.findViewById(R.id.next).isEnabled());
        screen.findViewById(R.id.next).performClick();
        StartProgram.idleUntil(() -> screen.findViewById(R.id.confirm) != null);
        String review = StartProgram.describe(screen.getWindow().getDecorView());
        assertTrue(review, review.contains("Erin Doe (Daughter)") && review.contains("Please review the discharge notes") && review.contains("10:30 AM PST"));
        screen.findViewById(R.id.confirm).performClick();

        StartProgram.idleUntil(() -> Scheduled.count(server) > 0);
        String stored = Scheduled.all(server);
        assertTrue(stored, stored.contains("p-dan-contact") && stored.contains("Please review the discharge notes"));
        server.stop();
    }
}
