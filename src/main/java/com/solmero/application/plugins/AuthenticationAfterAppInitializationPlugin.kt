/*
 * Starts authentication-related background work once the app is initialized: it connects the
 * Zenvovo manager, then launches coroutines in the app-wide scope. These coroutines react to
 * clear-data signals by closing all tasks, keep local data and the stored last-user token in line
 * with the current logins, and run a one-shot debug hibernate request.
 */
package com.solmero.application.plugins

import android.app.Application
import com.solmero.zenvovo.ZenvovoManager
import com.solmero.sdk_common.data.SharedDataSaver
import com.solmero.sdk_common.data.SharedStringKey
import com.solmero.sdk_common.login.LogoutReason
import com.solmero.sdk_common.plugins.AfterAppInitializationPlugin
import com.solmero.sdk_common.plugins.PluginInitializationPriority
import com.solmero.settings.TTLogoutUtil
import com.solmero.ttandroid.api.TT
import com.solmero.utils.ui.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import retrofit2.await
import timber.log.Timber

class AuthenticationAfterAppInitializationPlugin @Inject constructor(
    private val zenvovoManager: ZenvovoManager,
    private val sharedDataSaver: SharedDataSaver,
    private val dispatcherProvider: DispatcherProvider,
    private val tt: TT,
    private val appScope: CoroutineScope,
) : AfterAppInitializationPlugin {

    override val priority = PluginInitializationPriority.Low

    private fun observeLogins(app: Application) {
        appScope.launch {
            // collectLatest handles each new logins map and abandons any unfinished work for an
            // older one.
            tt.logins.collectLatest { logins ->
                if (logins.isEmpty()) {
                    TTLogoutUtil.clearData(app)
                }

                val lastUserToken = sharedDataSaver.get(SharedStringKey.LAST_USER_TOKEN)
                // A stored token missing from the logins is replaced by the first remaining key,
                // or by null once none remain; for example, logins A and B with stored token C
                // gives A. A token that was never stored stays unset.
                if (lastUserToken != null && lastUserToken !in logins.keys) {
                    sharedDataSaver.set(SharedStringKey.LAST_USER_TOKEN, logins.keys.firstOrNull())
                }
            }
        }
    }

    private fun hibernateAccountOnRelaunch() {
        if (sharedDataSaver.get(SharedStringKey.DEBUG_HIBERNATE_ACCOUNT_AT_RELAUNCH) != null) {
            appScope.launch(dispatcherProvider.io) {
                try {
                    val login =
                        tt.logins.value[sharedDataSaver.get(SharedStringKey.DEBUG_HIBERNATE_ACCOUNT_AT_RELAUNCH)]
                    // The flag is removed after its account is read but before the request, so the
                    // hibernate call runs at most once per flag even if it fails.
                    sharedDataSaver.remove(SharedStringKey.DEBUG_HIBERNATE_ACCOUNT_AT_RELAUNCH)
                    // If no login matches the stored key, !! throws and the catch below logs it.
                    login!!.httpManager.authService.loginHibernate().await()
                } catch (e: Throwable) {
                    Timber.e(e, "Error hibernating")
                }
            }
        }
    }

    override fun afterApplicationInitialization(app: Application) {
        zenvovoManager.connect()
        observeClearDataFlow(app)
        observeLogins(app)
        hibernateAccountOnRelaunch()
    }

    private fun observeClearDataFlow(app: Application) {
        appScope.launch {
            zenvovoManager.clearDataFlow.collect {
                TTLogoutUtil.finishAllTasks(app)
                // Every signal closes all tasks, but only true also opens the welcome screen with
                // the Zenvovo logout reason.
                if (it) {
                    TTLogoutUtil.startWelcomeActivity(
                        app,
                        LogoutReason.ZENVOVO_LOGOUT,
                    )
                }
            }
        }
    }
}
