/*
 * Starts third-party SDKs when the application finishes initializing: Firebase with Crashlytics
 * logging through Timber, the attachments directory cleanup, a Sentry state manager and the emoji
 * provider. It runs synchronously on the calling thread, apart from whatever the Sentry manager
 * runs on its scope. That scope is created lazily on first access, which happens inside
 * afterApplicationInitialization.
 */
package com.solmero.application.plugins

import android.app.Application
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solmero.analytics.log.CrashlyticsTree
import com.solmero.analytics.log.SentryStateManager
import com.solmero.sdk_common.data.DeviceDataSaver
import com.solmero.sdk_common.plugins.AfterAppInitializationPlugin
import com.solmero.sdk_common.plugins.PluginInitializationPriority
import com.solmero.utils.TTAttachmentUtil
import com.solmero.utils.ui.DispatcherProvider
import com.vanniktech.emoji.EmojiManager
import com.vanniktech.emoji.google.GoogleEmojiProvider
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.plus
import timber.log.Timber

class SDKsAfterAppInitializationPlugin @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val deviceDataSaver: DeviceDataSaver,
) : AfterAppInitializationPlugin {

    override val priority: PluginInitializationPriority
        get() = PluginInitializationPriority.High

    /**
     * Lazy so the scope is built once, on first use, and the same instance is returned to every
     * later access.
     */
    private val lazyScope = lazy { createScope() }
    private val scope get() = lazyScope.value

    override fun afterApplicationInitialization(app: Application) {
        // Firebase
        FirebaseApp.initializeApp(app)
        Timber.plant(CrashlyticsTree())
        TTAttachmentUtil.clearAttachmentsDirectory(app)
        val isDebug = false
        FirebaseCrashlytics.getInstance().setCustomKey( "Is Debug Build", isDebug)
        SentryStateManager(
            app,
            scope
        ).apply {
            applyLDAttributes(deviceDataSaver)
        }

        //EmojiManager
        EmojiManager.install(GoogleEmojiProvider())
    }

    /**
     * MainScope brings a SupervisorJob; adding dispatcherProvider.io replaces its Main dispatcher,
     * so children run on io and one failing child does not cancel the others.
     */
    private fun createScope() = MainScope() + dispatcherProvider.io
}
