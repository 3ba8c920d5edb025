/*
 * Implements the navigation interface by building explicit Intents for concrete activities,
 * passing onboarding data as extras, and delegating support and avatar selection to existing
 * helpers. Most methods return an Intent or contract for the caller to launch. pbxSecretAccess is
 * the exception: it starts the PBX manager, then either opens a screen or shows a toast.
 */
package com.solmero.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContract

import com.solmero.counterpath.PbxLineStatusActivity
import com.solmero.counterpath.PbxLoginActivity
import com.solmero.onboarding.activities.OnboardingFlowsActivity
import com.solmero.pbx.PbxServiceProvider
import com.solmero.pbx.PbxSharedPreferences
import com.solmero.profile.activities.AvatarSelectorActivity
import com.solmero.settings.activities.DebugSettingsActivity
import com.solmero.utils.TTUtilsForIntents

import java.io.Serializable

object AppNavigationImpl : AppNavigation {
    override fun debugSettingsIntent(context: Context): Intent {
        return Intent(context, DebugSettingsActivity::class.java)
    }

    override fun getAvatarSelectorContract(): ActivityResultContract<Boolean, Uri?> {
        return AvatarSelectorActivity.Companion.GetAvatarContract()
    }

    override fun getContactSupportIntent(context: Context, subject: String?, body: String?): Intent {
        return TTUtilsForIntents.getContactSupportIntent(context, subject, body)
    }

    /**
     * The onboarding activity finds these values only under these exact keys; null arguments are
     * still put, so the keys exist with null values.
     */
    override fun getOnboardingFlowsIntent(context: Context, accountId: String?, accountPassword: String?, loginMethod: Serializable?, selectedUser: Parcelable?): Intent {
        return Intent(context, OnboardingFlowsActivity::class.java).apply {
            putExtra("account_id", accountId)
            putExtra("account_password", accountPassword)
            putExtra("login_method", loginMethod)
            putExtra("selected_user", selectedUser)
        }
    }

    override fun pbxSecretAccess(context: Context) {
        val pbxManager = PbxServiceProvider.pbxManager
        // If startup() reports failure, no PBX screen opens and a short not-supported toast is
        // shown instead.
        if (pbxManager.startup()) {
            // A stored voice profile counts as already logged in, which sends the user to line
            // status; without one the user goes to the login screen.
            val isPbxLoggedIn = PbxSharedPreferences(context.applicationContext).voiceProfile != null
            val pbxIntent = if (isPbxLoggedIn) {
                Intent(context, PbxLineStatusActivity::class.java)
            } else {
                Intent(context, PbxLoginActivity::class.java)
            }
            context.startActivity(pbxIntent)
        } else {
            Toast.makeText(context, com.solmero.sdk_common.R.string.not_supported, Toast.LENGTH_SHORT).show()
        }
    }
}
