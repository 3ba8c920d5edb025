package com.solmero.roles;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.solmero.R;
import com.solmero.roles.calendar.activities.CalendarActivity;
import com.solmero.start.StartProgram;
import com.solmero.stubserver.RoleShifts;
import com.solmero.stubserver.StubServer;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The inbox's Roles tab lists the roles with who is on duty; a role's calendar, as its profile's calendar item opens it, shows who is on its schedule today. */
@RunWith(RobolectricTestRunner.class)
public class RolesJobTest {

    @Test
    public void rolesTabListsRolesAndARoleCalendarShowsItsSchedule() throws Exception {
        StubServer server = StubServer.start(0);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        long now = System.currentTimeMillis();
        RoleShifts.add(server, "r-cardio-oncall", "u-bob", format.format(new Date(now - 3_600_000L)), format.format(new Date(now + 3_600_000L)));
        StartProgram.pointAt(server.baseUrl());
        Activity inbox = StartProgram.next(StartProgram.signIn("alice@example.org", "alice-pass"));
        frames(inbox, 20);
        TabLayout tabs = inbox.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) if ("Roles".contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).view.performClick();
        RecyclerView roles = inbox.findViewById(R.id.mRecyclerView);
        for (int i = 0; i < 100 && (roles == null || !StartProgram.describe(roles).contains("Cardiology On-Call")); i++) {
            // The list's own layout request, made while its page was being laid out, waits for a frame.
            if (roles != null) roles.requestLayout();
            frames(inbox, 1);
            roles = inbox.findViewById(R.id.mRecyclerView);
        }
        assertTrue(StartProgram.describe(roles).contains(inbox.getString(R.string.youre_on_duty)));
        Intent intent = new Intent(inbox, CalendarActivity.class).putExtra("org_id", "org-general").putExtra("calendar_type", 0)
                .putExtra("entity_id", "r-cardio-oncall").putExtra("display_name", "Cardiology On-Call");
        Activity calendar = Robolectric.buildActivity(CalendarActivity.class, intent).setup().get();
        StartProgram.idleUntil(() -> StartProgram.describe(calendar.findViewById(R.id.shifts_view)).contains("Bob Baker"));
        assertTrue(StartProgram.describe(calendar.getWindow().getDecorView()).contains("Cardiology On-Call"));
        server.stop();
    }

    /** Runs the main looper for frames of 50 ms while background work goes on, each traversing the window. */
    private static void frames(Activity activity, int n) throws InterruptedException {
        for (int i = 0; i < n; i++) {
            activity.getWindow().getDecorView().requestLayout();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }
}
