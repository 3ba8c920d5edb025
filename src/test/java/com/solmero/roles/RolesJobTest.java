package com.solmero.roles;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.solmero.R;
import com.solmero.roles.calendar.activities.CalendarActivity;
import com.solmero.settings.ServerRecord;
import com.solmero.start.StartProgram;
import com.solmero.stubserver.RoleShifts;
import com.solmero.stubserver.StubServer;
import com.solmero.views.BottomAlertDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The inbox's Roles tab lists the roles with who is on duty; on a role's profile the user opts out and back in (saved on the server, the inbox's On duty pill going and coming back); a role's calendar, as its profile's calendar item opens it, shows who is on its schedule today. */
@RunWith(RobolectricTestRunner.class)
public class RolesJobTest {

    @Test
    public void rolesTabOptOutAndInAndARoleCalendar() throws Exception {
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
        View onDuty = inbox.findViewById(R.id.on_duty_pill);
        assertTrue(onDuty.isShown());

        // Opt out on the role's profile: swipe left, skip assigning someone, confirm.
        for (int i = 0; i < roles.getChildCount(); i++) if (StartProgram.describe(roles.getChildAt(i)).contains("Cardiology On-Call")) roles.getChildAt(i).performClick();
        frames(inbox, 5);
        Activity profile = StartProgram.next(inbox);
        frames(profile, 20);
        View area = profile.findViewById(R.id.swipe_view).findViewById(R.id.area_to_animate);
        swipe(profile, area, 300, 0);
        Fragment profileFragment = ((FragmentActivity) profile).getSupportFragmentManager().getFragments().get(0);
        DialogFragment sheet = (DialogFragment) profileFragment.getChildFragmentManager().findFragmentByTag(BottomAlertDialog.class.getSimpleName());
        sheet.getDialog().findViewById(R.id.bottom_alert_negative_button).performClick();
        frames(profile, 5);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ServerRecord bob = new ServerRecord(server.baseUrl(), "bob@example.org", "bob-pass");
        for (int i = 0; i < 100 && bob.get("/v2/role/r-cardio-oncall").contains("u-alice"); i++) frames(profile, 1);
        assertFalse(bob.get("/v2/role/r-cardio-oncall").contains("u-alice"));
        // The event stream takes the role's duty group away: the inbox's On duty pill goes.
        for (int i = 0; i < 100 && onDuty.isShown(); i++) frames(profile, 1);
        assertFalse(onDuty.isShown());
        // Opt back in: swipe right, confirm taking the role over.
        for (int i = 0; i < 100 && !StartProgram.describe(profile.getWindow().getDecorView()).contains(profile.getString(R.string.swipe_to_opt_into)); i++) frames(profile, 1);
        swipe(profile, area, 0, 300);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 100 && !bob.get("/v2/role/r-cardio-oncall").contains("u-alice"); i++) frames(profile, 1);
        assertTrue(bob.get("/v2/role/r-cardio-oncall").contains("u-alice"));
        for (int i = 0; i < 100 && !onDuty.isShown(); i++) frames(profile, 1);
        assertTrue(onDuty.isShown());

        Intent intent = new Intent(inbox, CalendarActivity.class).putExtra("org_id", "org-general").putExtra("calendar_type", 0)
                .putExtra("entity_id", "r-cardio-oncall").putExtra("display_name", "Cardiology On-Call");
        Activity calendar = Robolectric.buildActivity(CalendarActivity.class, intent).setup().get();
        StartProgram.idleUntil(() -> StartProgram.describe(calendar.findViewById(R.id.shifts_view)).contains("Bob Baker"));
        assertTrue(StartProgram.describe(calendar.getWindow().getDecorView()).contains("Cardiology On-Call"));
        server.stop();
    }

    /** Drags the view from x to x as a finger does: down, a move, a frame, a move, up. */
    private static void swipe(Activity activity, View view, float from, float to) throws InterruptedException {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, to, 10, 0));
        frames(activity, 2);
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, to, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, to, 10, 0));
        frames(activity, 5);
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
