/*
 * Applies a login deep link on the onboarding screen: it may first switch the selected server and
 * then start a password login with the credentials from the link. Any other activity ignores the
 * link.
 */
package com.solmero.deeplinking.pendingactions

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.solmero.deeplinking.PendingAction
import com.solmero.onboarding.activities.OnboardingFlowsActivity
import com.solmero.onboarding.logic.AutoLogin
import com.solmero.sdk_common.data.DeviceDataSaver
import com.solmero.sdk_common.data.DeviceStringKey

class LoginPendingAction(uri: Uri) : PendingAction() {
    private val username = uri.getQueryParameter("user")
    private val password = uri.getQueryParameter("pass")
    private val environment = uri.getQueryParameter("env")

    override fun performAction(fragmentActivity: FragmentActivity) {
        if (fragmentActivity is OnboardingFlowsActivity) {
            // Saved before the login starts; an empty or missing env keeps the server that was
            // saved before.
            if (environment != null && environment.isNotEmpty()) {
                DeviceDataSaver.getInstance().set(DeviceStringKey.SELECTED_SERVER, environment)
            }

            // Both user and pass must be non-empty; if either is missing, only the server change,
            // if any, takes effect.
            if (!username.isNullOrEmpty() && !password.isNullOrEmpty()) {
                fragmentActivity.redirectLoginMethod(username, password, AutoLogin.PASSWORD)
            }
        }
    }
}
