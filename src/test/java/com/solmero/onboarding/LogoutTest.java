package com.solmero.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.solmero.R;
import com.solmero.onboarding.activities.OnboardingWelcomeActivity;
import com.solmero.start.StartProgram;
import com.solmero.stubserver.StubServer;
import com.solmero.ttandroid.api.TT;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Signing out: the server answering 401 to the signed-in session logs the user out with the reason dialog. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Test
    public void unauthorizedAnswerLogsOutWithReason() throws Exception {
        StubServer server = StubServer.start(0);
        StubServer restarted = null;
        try {
            StartProgram.pointAt(server.baseUrl());
            StartProgram.signIn("alice@example.org", "alice-pass");

            // The server restarts and no longer knows the session: the inbox's first sync gets 401.
            int port = server.port();
            server.stop();
            restarted = StubServer.start(port);
            TT.getInstance().sync(new TT.SyncListener() {
                @Override public void onSyncComplete() { }
                @Override public void onSyncFailed(Throwable error) { }
            });
            Application app = RuntimeEnvironment.getApplication();
            StartProgram.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null
                    && OnboardingWelcomeActivity.class.getName().equals(shadowOf(app).peekNextStartedActivity().getComponent().getClassName()));
            assertFalse(TT.getInstance().getAccountManager().isLoggedIn());

            Intent intent = shadowOf(app).getNextStartedActivity();
            Activity welcome = Robolectric.buildActivity(OnboardingWelcomeActivity.class, intent).setup().get();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(welcome.getString(R.string.due_to_inactivity),
                    ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        } finally {
            (restarted != null ? restarted : server).stop();
        }
    }
}
