package com.solmero.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.solmero.R;
import com.solmero.onboarding.activities.OnboardingWelcomeActivity;
import com.solmero.start.StartProgram;
import com.solmero.stubserver.StubServer;
import com.solmero.ttandroid.api.TT;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Logging out from settings: the inbox's settings item, the logout control, confirm; the welcome screen, signed out, data cleared. */
@RunWith(RobolectricTestRunner.class)
public class SettingsLogoutTest {

    @Test
    public void logoutFromSettingsReturnsToWelcome() throws Exception {
        StubServer server = StubServer.start(0);
        try {
            StartProgram.pointAt(server.baseUrl());
            Activity inbox = StartProgram.next(StartProgram.signIn("alice@example.org", "alice-pass"));
            StartProgram.idleUntil(() -> StartProgram.describe(inbox.getWindow().getDecorView()).contains("Bob Baker"));

            Toolbar toolbar = inbox.findViewById(R.id.toolbar);
            toolbar.getMenu().performIdentifierAction(R.id.inbox_settings, 0);
            Activity settings = StartProgram.next(inbox);
            StartProgram.idleUntil(() -> {
                View logout = settings.findViewById(R.id.logout);
                return logout != null && logout.isShown();
            });
            settings.findViewById(R.id.logout).performClick();
            AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

            Application app = RuntimeEnvironment.getApplication();
            StartProgram.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null
                    && OnboardingWelcomeActivity.class.getName().equals(shadowOf(app).peekNextStartedActivity().getComponent().getClassName()));
            assertFalse(TT.getInstance().getAccountManager().isLoggedIn());
            assertTrue(TT.getInstance().getOrganizationManager().getOrganizations().isEmpty());
            assertEquals(0, shadowOf(app).getNextStartedActivity().getIntExtra(OnboardingWelcomeActivity.EXTRA_LOGOUT_REASON, -1));
        } finally {
            server.stop();
        }
    }
}
