/*
 * A deep-link action that ignores any link data and simply opens the profile settings screen from
 * the given activity.
 */
package com.solmero.deeplinking.pendingactions

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.solmero.deeplinking.PendingAction
import com.solmero.settings.activities.ProfileSettingsActivity

class SettingsPendingAction : PendingAction() {
    override fun performAction(activity: FragmentActivity) {
        activity.startActivity(Intent(activity, ProfileSettingsActivity::class.java))
    }
}
