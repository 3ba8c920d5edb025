/*
 * After app initialization, watches whether the service should be promoted to the foreground and
 * hands the messaging push token to tt. Both steps are asynchronous. The promotion runs in a
 * coroutine on appScope, combining the service's flow with the stored TT_SERVICE_FOREGROUND flag.
 * The token arrives later through a success listener.
 */
package com.solmero.application.plugins

import android.app.Application
import com.google.firebase.messaging.FirebaseMessaging
import com.solmero.notification.ForegroundServiceNotificationTracker
import com.solmero.sdk_common.data.DeviceBooleanKey
import com.solmero.sdk_common.data.DeviceDataSaver
import com.solmero.sdk_common.plugins.AfterAppInitializationPlugin
import com.solmero.sdk_common.plugins.PluginInitializationPriority
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.sse.service.TTService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NotificationsAfterAppInitializationPlugin @Inject constructor(
    private val deviceDataSaver: DeviceDataSaver,
    private val tt: TT,
    private val appScope: CoroutineScope
) : AfterAppInitializationPlugin {

    override val priority: PluginInitializationPriority
        get() = PluginInitializationPriority.Low

    override fun afterApplicationInitialization(app: Application) {
        // Enable service to go foreground if required
        launchForegroundPromotion(app)

        // Only a successful token fetch reaches forwardPushToken; no failure listener is attached,
        // so on failure no token is set.
        FirebaseMessaging.getInstance().token.addOnSuccessListener(::forwardPushToken)
    }

    /**
     * Launched without a dispatcher argument, so it runs on whatever dispatcher appScope carries.
     */
    private fun launchForegroundPromotion(app: Application) = appScope.launch {
        ForegroundServiceNotificationTracker.enablePromoteServiceToForeground(
            app,
            TTService.ttServiceFlow,
            deviceDataSaver.flowOf(DeviceBooleanKey.TT_SERVICE_FOREGROUND)
        )
    }

    private fun forwardPushToken(token: String) {
        tt.setFcmPushToken(token)
    }
}
