package com.solmero.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.widget.EditText;
import android.widget.TextView;

import com.solmero.R;
import com.solmero.start.StartProgram;
import com.solmero.stubserver.StubServer;
import com.solmero.ttandroid.api.TT;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The sign-in steps' error paths: an empty email, an email the server doesn't know, a wrong password, the QR sign-in's permissions denied. */
@RunWith(RobolectricTestRunner.class)
public class SignInErrorsTest {

    @Test
    public void emptyEmailUnknownEmailAndWrongPassword() throws Exception {
        StubServer server = StubServer.start(0);
        try {
            StartProgram.pointAt(server.baseUrl());

            // An empty (or blank) email keeps Next disabled; a lone space is cleared.
            Activity flows = getStarted();
            EditText email = flows.findViewById(R.id.username_edit_text);
            email.setText(" ");
            assertEquals("", email.getText().toString());
            assertFalse(flows.findViewById(R.id.next_button).isEnabled());

            // An email the server doesn't know, on an open domain, goes on to create a password (sign-up).
            email.setText("dave@example.org");
            flows.findViewById(R.id.next_button).performClick();
            StartProgram.idleUntil(() -> flows.findViewById(R.id.s7_regflow_edit_txt_password_edit) != null);
            assertNull(flows.findViewById(R.id.password_edit_text));

            // A wrong password shows the attempts left and stays on the password step.
            Activity again = getStarted();
            ((EditText) again.findViewById(R.id.username_edit_text)).setText("alice@example.org");
            again.findViewById(R.id.next_button).performClick();
            StartProgram.idleUntil(() -> again.findViewById(R.id.password_edit_text) != null);
            ((EditText) again.findViewById(R.id.password_edit_text)).setText("wrong");
            again.findViewById(R.id.login_button).performClick();
            StartProgram.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(again.getString(R.string.password_does_not_match, "4"),
                    ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            assertNotNull(again.findViewById(R.id.password_edit_text));
            assertNull(shadowOf(again).peekNextStartedActivity());
            assertFalse(TT.getInstance().getAccountManager().isLoggedIn());

            // The QR sign-in's permissions denied for good: the dialog's Deny closes it and asks no more.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
            Activity qr = getStarted();
            qr.findViewById(R.id.qr_area).performClick();
            ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
            ShadowLooper.idleMainLooper();
            ShadowActivity.PermissionsRequest asked = shadowOf(qr).getLastRequestedPermission();
            int[] denied = new int[asked.requestedPermissions.length];
            Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
            qr.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
            ShadowLooper.idleMainLooper();
            Dialog headsUp = ShadowDialog.getLatestDialog();
            assertEquals(qr.getString(R.string.head_up_permissions_message),
                    ((TextView) headsUp.findViewById(android.R.id.message)).getText().toString());
            headsUp.findViewById(android.R.id.button1).performClick();
            ShadowLooper.idleMainLooper();
            assertSame(asked, shadowOf(qr).getLastRequestedPermission());
        } finally {
            server.stop();
        }
    }

    private static Activity getStarted() throws Exception {
        Activity welcome = StartProgram.launch();
        welcome.findViewById(R.id.regflow_loading_get_started_button).performClick();
        return StartProgram.next(welcome);
    }
}
