package com.solmero.onboarding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.solmero.R;
import com.solmero.inbox.activities.InboxActivity;
import com.solmero.settings.activities.PinEntryActivity;
import com.solmero.start.StartProgram;
import com.solmero.stubserver.StubServer;
import com.solmero.ttandroid.api.TT;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/** The org turns the PIN lock on: after the first sync the user makes a PIN, and on return the program asks for it. */
@RunWith(RobolectricTestRunner.class)
public class PinLockTest {

    @Test
    public void orgPinLockAsksForPinOnReturn() throws Exception {
        // org-general locks at once (pin_lock 0 minutes).
        Path seed = Files.createTempFile("seed", ".json");
        Files.writeString(seed, Files.readString(Paths.get("stubs/server/seed.json")).replaceFirst("\\{\"name\": \"click_to_call\"",
                "{\"name\": \"pin_lock\", \"value\": 0, \"source\": \"org\", \"locked\": true}, {\"name\": \"click_to_call\""));
        StubServer server = StubServer.start(0, seed);
        try {
            StartProgram.pointAt(server.baseUrl());
            Activity flows = StartProgram.signIn("alice@example.org", "alice-pass");
            ActivityController<InboxActivity> inbox = Robolectric.buildActivity(InboxActivity.class, shadowOf(flows).getNextStartedActivity()).setup();

            // The first sync brings the org setting: the program asks for a new PIN, entered twice.
            Activity create = pinScreen();
            assertEquals(create.getString(R.string.pin_enter_new_pin), ((TextView) create.findViewById(R.id.pin_instruction)).getText().toString());
            type(create, "1234");
            StartProgram.idleUntil(() -> create.getString(R.string.pin_re_enter_pin).contentEquals(((TextView) create.findViewById(R.id.pin_instruction)).getText()));
            type(create, "1234");
            StartProgram.idleUntil(create::isFinishing);
            assertEquals("1234", TT.getInstance().getAccountManager().getAppPIN());

            // The user leaves the program (every screen stops) and comes back: the PIN is asked for.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            for (Stage stage : new Stage[] {Stage.RESUMED, Stage.PAUSED, Stage.STARTED}) {
                for (Activity a : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage)) {
                    if (a == inbox.get()) continue;
                    if (stage == Stage.RESUMED) InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
                    InstrumentationRegistry.getInstrumentation().callActivityOnStop(a);
                }
            }
            inbox.pause().stop();
            Thread.sleep(3500);
            inbox.restart().start().resume();
            Activity verify = pinScreen();
            assertEquals(verify.getString(R.string.pin_enter_pin), ((TextView) verify.findViewById(R.id.pin_instruction)).getText().toString());
            type(verify, "1234");
            StartProgram.idleUntil(verify::isFinishing);
        } finally {
            server.stop();
        }
    }

    /** Opens the PIN screen the program started last. */
    private static Activity pinScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] found = new Intent[1];
        StartProgram.idleUntil(() -> {
            for (Intent next; found[0] == null && (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (PinEntryActivity.class.getName().equals(next.getComponent().getClassName())) found[0] = next;
            }
            return found[0] != null;
        });
        return Robolectric.buildActivity(PinEntryActivity.class, found[0]).setup().get();
    }

    private static void type(Activity pin, String digits) {
        int[] keys = {R.id.pin_0, R.id.pin_1, R.id.pin_2, R.id.pin_3, R.id.pin_4, R.id.pin_5, R.id.pin_6, R.id.pin_7, R.id.pin_8, R.id.pin_9};
        for (char c : digits.toCharArray()) pin.findViewById(keys[c - '0']).performClick();
    }
}
