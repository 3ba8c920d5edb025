package com.solmero.schedule;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.solmero.R;
import com.solmero.schedule.view.ScheduleMessageActivity;
import com.solmero.settings.SignedIn;
import com.solmero.start.StartProgram;
import com.solmero.stubserver.Scheduled;
import com.solmero.stubserver.StubServer;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.User;

import java.util.Calendar;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The inbox's schedule-message item: a patient contact, tomorrow at 10:30, the body, review, schedule; stored on the server. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleJobTest {

    @Test
    public void scheduleAMessage() throws Exception {
        StubServer server = StubServer.start(0);
        StartProgram.pointAt(server.baseUrl());
        Activity signIn = SignedIn.as("alice@example.org", "alice-pass");
        Intent intent = new Intent(signIn, ScheduleMessageActivity.class)
                .putExtra("State", ScheduleMessageActivity.State.CREATE).putExtra("Org Id", "org-general");
        FragmentActivity screen = Robolectric.buildActivity(ScheduleMessageActivity.class, intent).setup().get();

        // The recipient, as the search screen hands it back.
        screen.findViewById(R.id.select_recipient).performClick();
        Intent search = Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
        AtomicReference<User> erin = new AtomicReference<>();
        Thread fetch = new Thread(() -> erin.set(TT.getInstance().getUserManager().getUserSync("p-dan-contact", "org-general")));
        fetch.start();
        fetch.join();
        Shadows.shadowOf(screen).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("search.roster.entry", erin.get()));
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
        assertTrue(review, review.contains("Please review the discharge notes") && review.contains("10:30 AM PST"));
        screen.findViewById(R.id.confirm).performClick();

        StartProgram.idleUntil(() -> Scheduled.count(server) > 0);
        String stored = Scheduled.all(server);
        assertTrue(stored, stored.contains("p-dan-contact") && stored.contains("Please review the discharge notes"));
        server.stop();
    }

}
