/*
 * Logs out every user when the SDK reset reason is zero or above: 0 logs everyone out, while -1
 * does nothing.
 */
package com.solmero.application.plugins

import android.app.Application
import com.solmero.sdk_common.login.LogoutReason
import com.solmero.settings.TTLogoutUtil

class SdkResetLogoutAction(private val app: Application) {
    suspend fun invokeWithReason(reason: Int) {
        if ( reason >= 0 ) TTLogoutUtil.logoutAll(app, LogoutReason.FORCED_LOGOUT_SDK_RESET)
    }
}
