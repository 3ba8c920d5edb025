package com.solmero.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.solmero.R;
import com.solmero.start.StartProgram;
import com.solmero.stubserver.StubServer;
import com.solmero.ttandroid.api.TT;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The sign-in steps' error paths: an empty email, an email the server doesn't know, a wrong password. */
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
