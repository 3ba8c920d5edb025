package com.solmero.settings;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.solmero.R;
import com.solmero.settings.activities.ProfileSettingsActivity;
import com.solmero.start.StartProgram;
import com.solmero.stubserver.StubServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Settings from the inbox's settings item: do-not-disturb with its auto-reply, then name and title on the account tab. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {

    @Test
    public void dndAndAccountAreSavedAndShownBack() throws Exception {
        StubServer server = StubServer.start(0);
        StartProgram.pointAt(server.baseUrl());
        Activity signIn = SignedIn.as("bob@example.org", "bob-pass");
        Intent intent = new Intent(signIn, ProfileSettingsActivity.class).putExtra("org_id", "org-general");
        FragmentActivity settings = Robolectric.buildActivity(ProfileSettingsActivity.class, intent).setup().get();
        ServerRecord record = new ServerRecord(server.baseUrl(), "bob@example.org", "bob-pass");

        Fragment main = settings.getSupportFragmentManager().findFragmentById(R.id.profile_settings_fragment);
        StartProgram.idleUntil(() -> main.getChildFragmentManager().findFragmentByTag("f0") != null);
        View tab = main.getChildFragmentManager().findFragmentByTag("f0").requireView();

        // Do not disturb on, with its auto-reply.
        View dnd = tab.findViewById(R.id.do_not_disturb_switch);
        dnd.setPressed(true);
        dnd.performClick();
        dnd.setPressed(false);
        EditText reply = tab.findViewById(R.id.do_not_disturb_edit_text);
        reply.setText("In surgery until 3pm");
        reply.onEditorAction(EditorInfo.IME_ACTION_DONE);
        StartProgram.idleUntil(() -> user(record).optBoolean("dnd") && "In surgery until 3pm".equals(user(record).optString("dnd_text")));
        StartProgram.idleUntil(() -> tab.findViewById(R.id.additional_dnd_area).getVisibility() == View.VISIBLE);

        // Do not disturb off again.
        dnd.setPressed(true);
        dnd.performClick();
        dnd.setPressed(false);
        StartProgram.idleUntil(() -> !user(record).optBoolean("dnd"));

        // Name and title, on the account tab's edit sheet.
        ((ViewPager2) main.requireView().findViewById(R.id.pager)).setCurrentItem(1, false);
        StartProgram.idleUntil(() -> main.getChildFragmentManager().findFragmentByTag("f1") != null);
        Fragment account = main.getChildFragmentManager().findFragmentByTag("f1");
        account.requireView().findViewById(R.id.edit_button).performClick();
        StartProgram.idleUntil(() -> account.getParentFragmentManager().findFragmentByTag("edit_account_fragment") != null);
        View sheet = account.getParentFragmentManager().findFragmentByTag("edit_account_fragment").requireView();
        ((EditText) sheet.findViewById(R.id.name_edit_text)).setText("Robert Baker");
        ((EditText) sheet.findViewById(R.id.title_edit_text)).setText("Charge Nurse");
        sheet.findViewById(R.id.save).performClick();
        StartProgram.idleUntil(() -> "Robert Baker".equals(user(record).optString("display_name")));
        assertTrue(record.get("/v2/user/u-bob/organization").contains("Charge Nurse"));
        StartProgram.idleUntil(() -> "Charge Nurse".contentEquals(((TextView) account.requireView().findViewById(R.id.title)).getText()));
        server.stop();
    }

    private static JSONObject user(ServerRecord record) {
        try {
            return new JSONObject(record.get("/v2/user/u-bob"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
