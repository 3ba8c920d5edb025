/*
 * Opens the profile settings screen for the last selected organization and ignores the URI. The
 * custom in and out transition is applied right after the screen starts, and the action completes
 * at once. A null activity leaves the action pending.
 */
package com.solmero.deeplinking.PendingActions;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.solmero.R;
import com.solmero.deeplinking.PendingAction;
import com.solmero.settings.activities.ProfileSettingsActivity;
import com.solmero.utils.TTDataSaverUtil;

class SettingsPendingAction extends PendingAction {
    SettingsPendingAction(Uri uri) {

    }

    @Override
    public void performAction(final FragmentActivity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, ProfileSettingsActivity.class);
        intent.putExtra("org_id", TTDataSaverUtil.getInstance().getLastOrganizationSelected());
        activity.startActivity(intent);
        // overridePendingTransition must follow startActivity to affect that transition.
        activity.overridePendingTransition(R.anim.in, R.anim.out);
        setComplete();
    }
}
