package com.solmero.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.leinardi.android.speeddial.FabWithLabelView;
import com.leinardi.android.speeddial.SpeedDialView;
import com.solmero.R;
import com.solmero.profile.activities.ProfileActivity;
import com.solmero.start.StartProgram;
import com.solmero.ttandroid.api.TT;
import com.solmero.stubserver.Stored;

import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Message options and sending choices: forward a message, send as a role, patient quick add. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest extends ConversationScreen {

    @After
    public void logOut() {
        if (TT.getInstance().getAccountManager().isLoggedIn()) TT.getInstance().getAccountManager().logoutAndCleanup();
    }

    @Test
    public void forwardBobsMessageToTheGroup() throws Exception {
        Activity inbox = openConversation("Bob Baker");
        StartProgram.idleUntil(() -> screen(inbox).contains("Patient in bed 4 needs a review."));

        chooseOption(inbox, "Patient in bed 4 needs a review.", inbox.getString(R.string.forward));
        inbox.findViewById(R.id.multi_select_toolbar_action).performClick();
        Activity search = StartProgram.next(inbox);
        typeSearch(search, "Cardiology");
        StartProgram.idleUntil(() -> searchRow(search, "Cardiology Team") != null);
        clickText(searchRow(search, "Cardiology Team"), "Cardiology Team");
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        StartProgram.idleUntil(() -> stored(m -> "g-cardio-team".equals(m.get("group_token"))
                && Boolean.TRUE.equals(m.get("is_forwarded")) && "Patient in bed 4 needs a review.".equals(m.get("body"))));
    }

    @Test
    public void newMessageSentAsTheOnCallRole() throws Exception {
        Activity inbox = StartProgram.next(StartProgram.signIn("alice@example.org", "alice-pass"));
        SpeedDialView speedDial = inbox.findViewById(R.id.speedDial);
        StartProgram.idleUntil(() -> {
            speedDial.open();
            return inbox.findViewById(R.id.fab_new_message) != null;
        });
        ((FabWithLabelView) inbox.findViewById(R.id.fab_new_message)).getFab().performClick();
        Activity search = StartProgram.next(inbox);
        typeSearch(search, "Bob");
        StartProgram.idleUntil(() -> searchRow(search, "Bob Baker") != null);
        searchRow(search, "Bob Baker").performClick();

        View pill = search.findViewById(R.id.sending_as_pill);
        StartProgram.idleUntil(pill::isShown);
        pill.performClick();
        ShadowLooper.idleMainLooper();
        Dialog roles = ShadowDialog.getLatestDialog();
        RecyclerView list = roles.findViewById(R.id.roles_recyclerview);
        StartProgram.idleUntil(() -> StartProgram.describe(list).contains("Cardiology On-Call"));
        clickText(list, "Cardiology On-Call");
        roles.findViewById(R.id.selected_from_next).performClick();
        ShadowLooper.idleMainLooper();

        ((EditText) search.findViewById(R.id.activity_conversation_message_sent_textEdit)).setText("On call now.");
        search.findViewById(R.id.activity_conversation_message_send_button).performClick();
        StartProgram.idleUntil(() -> stored(m -> "On call now.".equals(m.get("body"))
                && String.valueOf(m.get("data")).contains("r-cardio-oncall")));
    }

    @Test
    public void patientQuickAddCreatesThePatientAndOpensItsProfile() throws Exception {
        Activity inbox = StartProgram.next(StartProgram.signIn("alice@example.org", "alice-pass"));
        android.widget.Spinner orgs = inbox.findViewById(R.id.inbox_orgs_spinner);
        StartProgram.idleUntil(() -> StartProgram.describe(orgs).contains("General Hospital") && orgPosition(orgs, "Riverside Clinic") >= 0);
        orgs.setSelection(orgPosition(orgs, "Riverside Clinic"));
        View network = inbox.findViewById(R.id.network_switcher);
        StartProgram.idleUntil(() -> StartProgram.describe(orgs).contains("Riverside Clinic") && network.isShown());
        network.performClick();
        SpeedDialView speedDial = inbox.findViewById(R.id.speedDial);
        StartProgram.idleUntil(() -> {
            speedDial.open();
            return inbox.findViewById(R.id.fab_create_patient) != null;
        });
        ((FabWithLabelView) inbox.findViewById(R.id.fab_create_patient)).getFab().performClick();
        Intent request = shadowOf(inbox).peekNextStartedActivityForResult().intent;
        Activity quickAdd = StartProgram.next(inbox);
        ((EditText) quickAdd.findViewById(R.id.first_name_edit_text)).setText("Fay");
        ((EditText) quickAdd.findViewById(R.id.last_name_edit_text)).setText("Fox");
        ((EditText) quickAdd.findViewById(R.id.mrn_edit_text)).setText("MRN-2002");
        ((EditText) quickAdd.findViewById(R.id.phone_number_edit_text)).setText("5550000400");
        EditText dob = quickAdd.findViewById(R.id.dob_edit_text);
        for (char c : "02021980".toCharArray()) dob.getText().append(c);
        // The date picker opens on the typed date; the day picked in it fills the field in the same form.
        quickAdd.findViewById(R.id.dob_edit_text_input_layout).findViewById(com.google.android.material.R.id.text_input_start_icon).performClick();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        picker.updateDate(1980, 1, 3);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("02-03-1980", dob.getText().toString());
        ((EditText) quickAdd.findViewById(R.id.gender_autocomplete_textview)).setText("Female");
        ShadowLooper.idleMainLooper();
        androidx.appcompat.widget.Toolbar toolbar = quickAdd.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().findItem(R.id.done).isEnabled());
        toolbar.getMenu().performIdentifierAction(R.id.done, 0);
        StartProgram.idleUntil(quickAdd::isFinishing);

        // The inbox takes the new patient back and opens the patient's profile, to message them from there.
        shadowOf(inbox).receiveResult(request, shadowOf(quickAdd).getResultCode(), shadowOf(quickAdd).getResultIntent());
        Intent profile = shadowOf(inbox).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        String patient = profile.getStringExtra("id");
        assertTrue(patient, Stored.patient(server, p -> patient.equals(p.get("token")) && "Fay Fox".equals(p.get("display_name"))
                && String.valueOf(p.get("metadata")).contains("MRN-2002")));
        assertEquals("org-clinic", profile.getStringExtra("orgId"));
    }

    private static int orgPosition(android.widget.Spinner orgs, String name) {
        for (int i = 0; orgs.getAdapter() != null && i < orgs.getAdapter().getCount(); i++) {
            if (holds(orgs.getAdapter().getDropDownView(i, null, orgs), name)) return i;
        }
        return -1;
    }

    private boolean stored(java.util.function.Predicate<Map<String, Object>> test) {
        return Stored.message(server, test);
    }

    private static void typeSearch(Activity search, String text) throws InterruptedException {
        RecyclerView recipients = search.findViewById(R.id.select_recipients_recycler_view);
        StartProgram.idleUntil(() -> searchField(recipients) != null);
        searchField(recipients).setText(text);
    }

    private static EditText searchField(RecyclerView recipients) {
        for (int i = 0; i < recipients.getChildCount(); i++) {
            if (recipients.getChildAt(i) instanceof EditText) return (EditText) recipients.getChildAt(i);
        }
        return null;
    }

    /** The row showing the name in any of the search screen's result lists. */
    private static View searchRow(Activity search, String name) {
        return searchRow(search.getWindow().getDecorView(), name);
    }

    private static View searchRow(View v, String name) {
        if (v.getId() == R.id.search_results_list && v instanceof RecyclerView && v.isShown()) {
            RecyclerView list = (RecyclerView) v;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (StartProgram.describe(list.getChildAt(i)).contains("\"" + name + "\"")) return list.getChildAt(i);
            }
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View hit = searchRow(((ViewGroup) v).getChildAt(i), name);
            if (hit != null) return hit;
        }
        return null;
    }

    /** Clicks the clickable view around the text shown under root. */
    static void clickText(View root, String text) {
        View hit = find(root, text);
        if (hit == null) throw new AssertionError("nothing shows " + text + ":\n" + StartProgram.describe(root));
        while (!hit.isClickable() && hit.getParent() instanceof View) hit = (View) hit.getParent();
        hit.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static boolean holds(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (holds(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = find(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }
}
