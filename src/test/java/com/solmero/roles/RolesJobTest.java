package com.solmero.roles;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.solmero.R;
import com.solmero.roles.calendar.activities.CalendarActivity;
import com.solmero.settings.SignedIn;
import com.solmero.start.StartProgram;
import com.solmero.stubserver.RoleShifts;
import com.solmero.stubserver.StubServer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A role's calendar, as its profile's calendar item opens it, shows who is on its schedule today. */
@RunWith(RobolectricTestRunner.class)
public class RolesJobTest {

    @Test
    public void roleCalendarShowsItsSchedule() throws Exception {
        StubServer server = StubServer.start(0);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        long now = System.currentTimeMillis();
        RoleShifts.add(server, "r-cardio-oncall", "u-bob", format.format(new Date(now - 3_600_000L)), format.format(new Date(now + 3_600_000L)));
        StartProgram.pointAt(server.baseUrl());
        Activity signIn = SignedIn.as("alice@example.org", "alice-pass");
        Intent intent = new Intent(signIn, CalendarActivity.class).putExtra("org_id", "org-general").putExtra("calendar_type", 0)
                .putExtra("entity_id", "r-cardio-oncall").putExtra("display_name", "Cardiology On-Call");
        Activity calendar = Robolectric.buildActivity(CalendarActivity.class, intent).setup().get();
        StartProgram.idleUntil(() -> StartProgram.describe(calendar.findViewById(R.id.shifts_view)).contains("Bob Baker"));
        assertTrue(StartProgram.describe(calendar.getWindow().getDecorView()).contains("Cardiology On-Call"));
        server.stop();
    }
}
