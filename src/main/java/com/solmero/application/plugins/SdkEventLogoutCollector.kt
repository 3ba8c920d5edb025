/*
 * Maps SDK-wide events to logout actions. Inactivity logs out only the user named in the event,
 * and a forced logout logs out everyone. A remote wipe logs out everyone only when no users
 * remain; otherwise it asks the plugin to show a wipe dialog.
 */
package com.solmero.application.plugins

import android.app.Application
import com.solmero.sdk_common.login.LogoutReason
import com.solmero.settings.TTLogoutUtil
import com.solmero.ttandroid.pubsub.event.ForcedLogoutEvent
import com.solmero.ttandroid.pubsub.event.InactivityEvent
import com.solmero.ttandroid.pubsub.event.RemoteWipeEvent
import com.solmero.ttandroid.pubsub.event.SdkEvent
import kotlinx.coroutines.flow.FlowCollector

class SdkEventLogoutCollector(private val app: Application, private val plugin: TTSDKAfterAppInitializationPlugin) : FlowCollector<SdkEvent> {
    override suspend fun emit(value: SdkEvent) = when (value) {
            is InactivityEvent -> TTLogoutUtil.logout(app, value.userId, LogoutReason.FORCED_LOGOUT_INACTIVITY)
            is RemoteWipeEvent -> {
                // When other users are still signed in, only the dialog is shown and no logout
                // starts here.
                if (!value.hasRemainingUsers) {
                    TTLogoutUtil.logoutAll(app, LogoutReason.REMOTE_WIPE)
                } else {
                    plugin.showRemoteWipeDialog(app, value.username)
                }
            }

            is ForcedLogoutEvent -> TTLogoutUtil.logoutAll(app, LogoutReason.FORCED_LOGOUT_NETWORK_TIME)
        }
}
