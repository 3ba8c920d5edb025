/*
 * Declares the navigation entry points for debug settings, avatar picking, contacting support,
 * onboarding and PBX screens, so callers depend on this interface rather than on the activities.
 */
package com.solmero.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable

import androidx.activity.result.contract.ActivityResultContract

import java.io.Serializable

interface AppNavigation {
    fun debugSettingsIntent(context: Context): Intent
    fun getAvatarSelectorContract(): ActivityResultContract<Boolean, Uri?>
    fun getContactSupportIntent(context: Context, subject: String? = null, body: String? = null): Intent
    fun getOnboardingFlowsIntent(
        context: Context,
        accountId: String?,
        accountPassword: String?,
        loginMethod: Serializable?,
        selectedUser: Parcelable?
    ): Intent

    /**
     * Unlike the other members, this starts a screen itself instead of returning an Intent.
     */
    fun pbxSecretAccess(context: Context)
}
