package com.solmero.counterpath;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.rendator.sdk.ShadowJniPbBridge;
import com.rendator.sdk.android.ShadowNetworkChangeManager;
import com.rendator.sdk.android.ShadowSipPhoneAndroid;
import com.solmero.R;
import com.solmero.application.SolmeRoApplication;
import com.solmero.start.StartProgram;
import com.solmero.voip.CallTestSteps;
import com.solmero.stubserver.StubServer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import timber.log.Timber;

/** PBX: the program's CounterPathManager on the engine stand-in, which refuses the licence; the line login and status screens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowJniPbBridge.class, ShadowSipPhoneAndroid.class, ShadowNetworkChangeManager.class})
public class PbxTest {

    @Test
    public void engineRefusesTheLicenceAndTheLineScreensOpen() throws Exception {
        StubServer server = StubServer.start(0);
        StartProgram.pointAt(server.baseUrl());
        Activity from = CallTestSteps.openInbox("alice@example.org", "alice-pass", "Bob Baker");
        List<String> errors = new CopyOnWriteArrayList<>();
        Timber.plant(new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                errors.add(message);
            }
        });

        // What the settings' PBX item does: create the manager, then the login screen while no line is provisioned.
        SolmeRoApplication app = (SolmeRoApplication) org.robolectric.RuntimeEnvironment.getApplication();
        app.initCounterPathManager();
        assertNotNull(app.getCounterPathManager());
        StartProgram.idleUntil(() -> errors.stream().anyMatch(m -> m.startsWith("onLicensingErrorEvent: No valid license")));

        from.startActivity(new Intent(from, CounterPathLoginActivity.class));
        Activity login = StartProgram.next(from);
        assertFalse(login.findViewById(R.id.login).isEnabled());
        ((EditText) login.findViewById(R.id.username)).setText("line1@pbx.example");
        ((EditText) login.findViewById(R.id.password)).setText("secret");
        assertTrue(login.findViewById(R.id.login).isEnabled());

        from.startActivity(new Intent(from, CounterPathStatusActivity.class));
        Activity status = StartProgram.next(from);
        String screen = StartProgram.describe(status.getWindow().getDecorView());
        assertTrue(screen, screen.contains("Provisioned"));
        server.stop();
    }
}
