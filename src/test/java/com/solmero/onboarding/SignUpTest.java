package com.solmero.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solmero.R;
import com.solmero.inbox.activities.InboxActivity;
import com.solmero.settings.ServerRecord;
import com.solmero.start.StartProgram;
import com.solmero.stubserver.StubServer;
import com.solmero.ttandroid.account.LoginCheckUser;
import com.solmero.ttandroid.api.TT;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A new user on a phone with a SIM: an email the server doesn't know, a password, the SMS phone
 * check (the local server prints the code it "texts"), the profile set-up with the first sync, the inbox in the consumer organisation.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    @Test
    public void signsUpVerifiesPhoneSetsUpProfile() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimState(TelephonyManager.SIM_STATE_READY);
        ByteArrayOutputStream texts = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(texts, true));
        StubServer server = StubServer.start(0);
        try {
            StartProgram.pointAt(server.baseUrl());
            Activity welcome = StartProgram.launch();
            welcome.findViewById(R.id.regflow_loading_get_started_button).performClick();
            Activity flows = StartProgram.next(welcome);
            ((EditText) flows.findViewById(R.id.username_edit_text)).setText("dave@example.org");
            flows.findViewById(R.id.next_button).performClick();
            StartProgram.idleUntil(() -> flows.findViewById(R.id.s7_regflow_edit_txt_password_edit) != null);

            ((EditText) flows.findViewById(R.id.s7_regflow_edit_txt_password_edit)).setText("Dave-pass-1");
            ((EditText) flows.findViewById(R.id.s7_regflow_edit_txt_password_confirm_edit)).setText("Dave-pass-1");
            flows.findViewById(R.id.s7_regflow_btn_continue).performClick();
            StartProgram.idleUntil(() -> flows.findViewById(R.id.phone_number) != null);
            assertTrue(TT.getInstance().getAccountManager().isLoggedIn());

            ((EditText) flows.findViewById(R.id.phone_number)).setText("2015550123");
            flows.findViewById(R.id.regflow_sms_next_button).performClick();
            StartProgram.idleUntil(() -> flows.findViewById(R.id.regflow_sms_validation_code_edit) != null);

            // A wrong code shows the error and stays on the code step.
            EditText code = flows.findViewById(R.id.regflow_sms_validation_code_edit);
            code.setText("000000");
            flows.findViewById(R.id.regflow_sms_validate_next_button).performClick();
            StartProgram.idleUntil(() -> flows.findViewById(R.id.regflow_sms_validate_error_text).getVisibility() == View.VISIBLE);
            assertEquals(flows.getString(R.string.regflow_sms_validate_error_text),
                    ((TextView) flows.findViewById(R.id.regflow_sms_validate_error_text)).getText().toString());

            Matcher sent = Pattern.compile("sms code for \\+12015550123: (\\d+)").matcher(texts.toString());
            assertTrue(texts.toString(), sent.find());
            code.setText(sent.group(1));
            flows.findViewById(R.id.regflow_sms_validate_next_button).performClick();

            // The profile set-up step runs the first sync, then saves the name and opens the inbox.
            StartProgram.idleUntil(() -> flows.findViewById(R.id.s9_regflow_edit_txt_first_name_edit) != null
                    && flows.findViewById(R.id.s9_regflow_edit_txt_first_name_edit).isEnabled());
            ((EditText) flows.findViewById(R.id.s9_regflow_edit_txt_first_name_edit)).setText("Dave");
            ((EditText) flows.findViewById(R.id.s9_regflow_edit_txt_last_name_edit)).setText("Doe");
            ((EditText) flows.findViewById(R.id.s9_regflow_edit_txt_title_edit)).setText("Charge Nurse");
            ((EditText) flows.findViewById(R.id.s9_regflow_edit_txt_department_edit)).setText("Oncology");
            flows.findViewById(R.id.s9_regflow_btn_next).performClick();
            StartProgram.idleUntil(() -> shadowOf(flows).peekNextStartedActivity() != null);
            assertEquals(InboxActivity.class.getName(), shadowOf(flows).peekNextStartedActivity().getComponent().getClassName());
            // The inbox opens in the consumer organisation, which holds the new title and department.
            Activity inbox = StartProgram.next(flows);
            StartProgram.idleUntil(() -> StartProgram.describe(inbox.findViewById(R.id.inbox_orgs_spinner)).contains(inbox.getString(R.string.spinner_contacts)));
            String orgs = new ServerRecord(server.baseUrl(), "dave@example.org", "Dave-pass-1").get("/v2/user/me/organization");
            assertTrue(orgs, orgs.contains("\"value\":\"Charge Nurse\"") && orgs.contains("\"value\":\"Oncology\""));

            LoginCheckUser dave = TT.getInstance().getAccountManager()
                    .loginCheck(null, null, Collections.singletonList("dave@example.org")).get(0).getLoginCheckUserList().get(0);
            assertEquals("Dave Doe", dave.getDisplayName());
            assertEquals("+12015550123", dave.getPhoneList().get(0).getPhoneNumber());
        } finally {
            System.setOut(out);
            server.stop();
        }
    }
}
