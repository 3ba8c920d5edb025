package com.solmero.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.solmero.R;
import com.solmero.conversation.SeededUser;
import com.solmero.inbox.adapters.InboxSpinnerAdapter;
import com.solmero.settings.fragments.OrganizationPendingFragment;
import com.solmero.settings.fragments.SupportFragment;
import com.solmero.start.StartProgram;
import com.solmero.stubserver.OrgSettings;
import com.solmero.stubserver.StubServer;
import com.solmero.ttandroid.api.TT;
import com.solmero.webviewer.WebViewerActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/** Settings of the organisation and of the device: lifespan and delete-on-read, a pending organisation and messaging its admins, caller ID, alerts and data, support and about. */
@RunWith(RobolectricTestRunner.class)
public class SettingsOrgTest {

    private StubServer server;

    private void start(Path seed) throws Exception {
        server = seed == null ? StubServer.start(0) : StubServer.start(0, seed);
        StartProgram.pointAt(server.baseUrl());
    }

    @After
    public void stop() {
        TT.getInstance().getAccountManager().logoutAndCleanup();
        if (server != null) server.stop();
    }

    @Test
    public void organisationLifespanAndDeleteOnReadAreSavedAndShownBack() throws Exception {
        start(null);
        FragmentActivity settings = SettingsPagesTest.openSettings("bob@example.org", "bob-pass");
        ServerRecord record = new ServerRecord(server.baseUrl(), "bob@example.org", "bob-pass");

        // The lifespan bar dragged to its shortest lifespan, 5 minutes.
        SeekBar bar = SettingsPagesTest.tab(settings).findViewById(R.id.seekbar);
        StartProgram.idleUntil(() -> bar.getWidth() > 0 && bar.getProgress() == bar.getMax());
        drag(bar, bar.getWidth() - 1, 0);
        StartProgram.idleUntil(() -> "5".equals(String.valueOf(mine(record).opt("ttl"))));

        // Delete on read on.
        View dor = SettingsPagesTest.tab(settings).findViewById(R.id.delete_on_read_switch);
        dor.setPressed(true);
        dor.performClick();
        dor.setPressed(false);
        StartProgram.idleUntil(() -> "1".equals(mine(record).optString("dor")));

        settings.finish();
        FragmentActivity reopened = SettingsPagesTest.reopenSettings();
        StartProgram.idleUntil(() -> ((SeekBar) SettingsPagesTest.tab(reopened).findViewById(R.id.seekbar)).getProgress() == 0
                && ((CompoundButton) SettingsPagesTest.tab(reopened).findViewById(R.id.delete_on_read_switch)).isChecked());
    }

    /** A finger put down at x from, moved to x to and lifted. */
    private static void drag(View view, float from, float to) {
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (from + to) / 2, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, to, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, to, y, 0));
    }

    /** Bob's own settings in org-general, as the server holds them. */
    private static JSONObject mine(ServerRecord record) {
        try {
            JSONArray orgs = new JSONArray(record.get("/v2/user/u-bob/organization"));
            for (int i = 0; i < orgs.length(); i++) {
                if ("org-general".equals(orgs.getJSONObject(i).optString("token"))) return orgs.getJSONObject(i);
            }
            throw new AssertionError("no org-general");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aPendingOrganisationShowsItsVerificationPage() throws Exception {
        // Alice's membership of Riverside Clinic waits on the verification of her clinic address.
        start(pendingInClinic("u-alice", new JSONObject().put("pending", true).put("pending_email", "alice@riverside.example")));
        FragmentActivity settings = SettingsPagesTest.openSettings("alice@example.org", "alice-pass");
        pickClinic(settings);
        StartProgram.idleUntil(() -> settings.getSupportFragmentManager().findFragmentById(R.id.profile_settings_fragment) instanceof OrganizationPendingFragment
                && SettingsPagesTest.shows(settings, "alice@riverside.example"));
        assertTrue(SettingsPagesTest.shows(settings, settings.getString(R.string.inb_s6_verify_email_text)));

        // Its action sends the verification email again.
        settings.findViewById(R.id.action).performClick();
        StartProgram.idleUntil(() -> SettingsPagesTest.shows(settings, settings.getString(R.string.email_sent)));
    }

    @Test
    public void aPendingOrganisationMessagesItsAdmins() throws Exception {
        // Bob asked to join Riverside Clinic, whose admin is Alice; his request waits on her approval.
        start(pendingInClinic("u-bob", new JSONObject().put("pending_admin_approval", true)));
        OrgSettings.grantRole(server, "u-alice", "org-clinic", "admin");
        FragmentActivity settings = SettingsPagesTest.openSettings("bob@example.org", "bob-pass");
        pickClinic(settings);
        StartProgram.idleUntil(() -> settings.getSupportFragmentManager().findFragmentById(R.id.profile_settings_fragment) instanceof OrganizationPendingFragment
                && SettingsPagesTest.shows(settings, settings.getString(R.string.inb_s7_label_next)));

        // Its action opens a conversation with the clinic's admins.
        settings.findViewById(R.id.action).performClick();
        Activity conversation = StartProgram.next(settings);
        StartProgram.idleUntil(() -> SettingsPagesTest.shows(conversation, "Riverside Clinic admins"));

        // Bob's message to them is sent, and reaches Alice as a message to the admins list.
        ((EditText) conversation.findViewById(R.id.activity_conversation_message_sent_textEdit)).setText("Please approve my request.");
        conversation.findViewById(R.id.activity_conversation_message_send_button).performClick();
        StartProgram.idleUntil(() -> SettingsPagesTest.shows(conversation, "\"" + conversation.getString(R.string.message_status_sent) + "\""));
        SeededUser alice = new SeededUser(server.baseUrl(), "alice@example.org", "alice-pass");
        assertTrue(alice.pending("solmero:iq:message").stream().anyMatch(m -> "Please approve my request.".equals(m.optString("body"))
                && "u-bob".equals(m.optString("sender")) && "admins@org-clinic".equals(m.optString("recipient"))));
    }

    /** A seed in which the user's membership of Riverside Clinic waits, with the given settings. */
    private static Path pendingInClinic(String user, JSONObject settings) throws Exception {
        JSONObject seed = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8));
        JSONArray users = seed.getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            JSONObject u = users.getJSONObject(i);
            if (!user.equals(u.getString("token"))) continue;
            u.put("_org_settings", new JSONObject().put("org-clinic", settings));
            if (!u.getJSONArray("_orgs").toString().contains("org-clinic")) u.getJSONArray("_orgs").put("org-clinic");
        }
        Path file = Files.createTempFile("seed", ".json");
        Files.write(file, seed.toString().getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** Riverside Clinic picked in the settings screen's organisation list. */
    private static void pickClinic(FragmentActivity settings) {
        Spinner spinner = settings.findViewById(R.id.organization_spinner);
        int clinic = -1;
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if ("org-clinic".equals(((InboxSpinnerAdapter) spinner.getAdapter()).getItemOrgId(i))) clinic = i;
        }
        assertTrue("Riverside Clinic is listed", clinic >= 0);
        spinner.setSelection(clinic);
    }

    @Test
    public void callerIdForClickToCallIsKeptAndShownBack() throws Exception {
        start(null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        // Host wiring: a phone, with telephony, voice and a SIM.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        TelephonyManager telephony = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        shadowOf(telephony).setVoiceCapable(true);
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        FragmentActivity settings = SettingsPagesTest.openSettings("bob@example.org", "bob-pass");

        // org-general calls through its click-to-call number, so the caller ID switch is offered.
        FragmentActivity page = SettingsPagesTest.openPage(settings, R.id.device_contacts_area);
        CompoundButton callerId = page.findViewById(R.id.enable_caller_id_switch);
        assertTrue(callerId.isShown());
        boolean was = callerId.isChecked();
        callerId.performClick();
        StartProgram.idleUntil(() -> SettingsPagesTest.shows(page, page.getString(R.string.caller_id_setting_updated)));

        page.finish();
        FragmentActivity reopened = SettingsPagesTest.openPage(settings, R.id.device_contacts_area);
        assertEquals(!was, ((CompoundButton) reopened.findViewById(R.id.enable_caller_id_switch)).isChecked());
    }

    @Test
    public void callerIdDeniedThenAllowedAsksForCallerIdsPermissionsAgain() throws Exception {
        start(null);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        TelephonyManager telephony = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        shadowOf(telephony).setVoiceCapable(true);
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        FragmentActivity page = SettingsPagesTest.openPage(SettingsPagesTest.openSettings("bob@example.org", "bob-pass"), R.id.device_contacts_area);
        CompoundButton callerId = page.findViewById(R.id.enable_caller_id_switch);
        if (callerId.isChecked()) callerId.performClick();
        callerId.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        ShadowLooper.idleMainLooper();
        // The denial dialog's Allow asks for caller ID's permissions again.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        ShadowLooper.idleMainLooper();
        assertNotSame(asked, shadowOf(page).getLastRequestedPermission());
        assertArrayEquals(asked.requestedPermissions, shadowOf(page).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void alertsAndDataVibrationIsSavedOnTheServer() throws Exception {
        start(null);
        FragmentActivity settings = SettingsPagesTest.openSettings("bob@example.org", "bob-pass");
        ServerRecord record = new ServerRecord(server.baseUrl(), "bob@example.org", "bob-pass");

        FragmentActivity page = SettingsPagesTest.openPage(settings, R.id.alerts_and_data_area);
        CompoundButton vibration = page.findViewById(R.id.vibrations_switch);
        assertTrue(vibration.isChecked());
        vibration.performClick();
        StartProgram.idleUntil(() -> pushSound(record).contains("\"vibrateflag\":false"));
        StartProgram.idleUntil(() -> page.getString(R.string.settings_alerts_vibration_updated).equals(ShadowToast.getTextOfLatestToast()));

        page.finish();
        FragmentActivity reopened = SettingsPagesTest.openPage(settings, R.id.alerts_and_data_area);
        assertTrue(!((CompoundButton) reopened.findViewById(R.id.vibrations_switch)).isChecked());
    }

    private static String pushSound(ServerRecord record) {
        try {
            return new JSONObject(record.get("/v2/user/u-bob")).optString("push_sound");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void supportTabOpensAboutAndContactSupport() throws Exception {
        start(null);
        FragmentActivity settings = SettingsPagesTest.openSettings("bob@example.org", "bob-pass");
        Fragment main = settings.getSupportFragmentManager().findFragmentById(R.id.profile_settings_fragment);
        ((ViewPager2) main.requireView().findViewById(R.id.pager)).setCurrentItem(2, false);
        StartProgram.idleUntil(() -> main.getChildFragmentManager().findFragmentByTag("f2") instanceof SupportFragment
                && main.getChildFragmentManager().findFragmentByTag("f2").getView() != null);
        View support = main.getChildFragmentManager().findFragmentByTag("f2").requireView();

        support.findViewById(R.id.about_area).performClick();
        Intent about = shadowOf(settings).getNextStartedActivity();
        assertEquals(WebViewerActivity.class.getName(), about.getComponent().getClassName());
        assertEquals(SupportFragment.ABOUT_URL, about.getStringExtra("url"));
        // The web viewer hands the company's own pages to the browser.
        Activity viewer = org.robolectric.Robolectric.buildActivity(WebViewerActivity.class, about).setup().get();
        Intent browser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(SupportFragment.ABOUT_URL, browser.getDataString());
        assertTrue(viewer.isFinishing());

        support.findViewById(R.id.contact_support_area).performClick();
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(String.valueOf(email.getAction()).startsWith("android.intent.action.SEND"));
    }
}
