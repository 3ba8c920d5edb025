package com.solmero.voip;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.solmero.R;
import com.solmero.start.StartProgram;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** Steps the call tests share. */
public final class CallTestSteps {

    private CallTestSteps() {
    }

    /** The device is a phone: it has telephony, can make voice calls and holds a SIM. */
    public static void onAPhone() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        org.robolectric.Shadows.shadowOf(context.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_TELEPHONY, true);
        android.telephony.TelephonyManager telephony = context.getSystemService(android.telephony.TelephonyManager.class);
        org.robolectric.Shadows.shadowOf(telephony).setVoiceCapable(true);
        org.robolectric.Shadows.shadowOf(telephony).setSimState(android.telephony.TelephonyManager.SIM_STATE_READY);
    }

    /** Signs in and opens the inbox, once it lists the conversation with the given name (its first sync is done then). */
    public static Activity openInbox(String email, String password, String name) throws Exception {
        Activity inbox = StartProgram.next(StartProgram.signIn(email, password));
        StartProgram.idleUntil(() -> row(inbox, name) != null);
        return inbox;
    }

    /** Long-presses the inbox row with the given name and picks Call, as the user does; returns the call screen it opens. */
    public static Activity callFromInbox(Activity inbox, String name) throws Exception {
        row(inbox, name).performLongClick();
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        String call = inbox.getString(R.string.call);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (hasText(menu.getAdapter().getView(i, null, menu), call)) {
                Shadows.shadowOf(menu).performItemClick(i);
                return StartProgram.next(inbox);
            }
        }
        throw new AssertionError("no Call item in the long-press menu");
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            if (hasText(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static View row(Activity inbox, String name) {
        RecyclerView list = inbox.findViewById(R.id.recycler_view);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView displayName = list.getChildAt(i).findViewById(R.id.display_name);
            if (displayName != null && name.contentEquals(displayName.getText())) return list.getChildAt(i);
        }
        return null;
    }
}
