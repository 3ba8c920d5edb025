/*
 * Drives a re-authentication screen through LiveData that the view observes. getAuthenticationType
 * either posts a web-login URL or clears the hibernate flag and closes the screen.
 * loginRefreshWithMagicToken then refreshes the session with a token, and logout is the other way
 * out. Each action turns progress on, runs its account-manager call on the IO dispatcher and sets
 * LiveData back on the main thread. A finally block always turns progress off again.
 */
package com.solmero.saml

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solmero.R
import com.solmero.analytics.AnalyticsWrapper
import com.solmero.settings.TTLogoutUtil
import com.solmero.ttandroid.api.TT
import com.solmero.utils.TTAlertsUtil
import com.solmero.utils.TTUtils
import com.solmero.utils.ui.DispatcherProvider
import com.solmero.utils.ui.livedata.ContextRunnable
import com.solmero.utils.ui.livedata.SingleEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@HiltViewModel
class SAMLReAuthenticateViewModel @Inject constructor(
    val app: Application,
    private val tt: TT,
    private val dispatcherProvider: DispatcherProvider
) : AndroidViewModel(app) {

    /**
     * The values that signInState takes; none of the code here sets SIGN_IN.
     */
    companion object {
        const val SIGN_IN = 0
        const val CONNECTING = 1
        const val FAILED = 2
    }

    val openWebViewForMagicLogin: MutableLiveData<SingleEvent<String>> = MutableLiveData()
    /**
     * Only logout's failure path posts here, handing the view dialog code that runs with the
     * view's own Context.
     */
    val contextRunnable: MutableLiveData<SingleEvent<ContextRunnable>> = MutableLiveData()
    val finishActivity: MutableLiveData<Boolean> = MutableLiveData()
    val signInState: MutableLiveData<Int> = MutableLiveData()
    val progress: MutableLiveData<Boolean> = MutableLiveData()

    fun getAuthenticationType() {
        signInState.value = CONNECTING
        progress.value = true
        viewModelScope.launch {
            try {
                // Only this read leaves the main thread; viewModelScope resumes on the main
                // dispatcher, so the LiveData setters below may use value directly.
                val authenticationType = withContext(dispatcherProvider.io) {
                    tt.accountManager.authenticationType
                }

                val magicUrl = authenticationType.url

                // Both null and "" count as no web login: a "" URL clears hibernate and finishes
                // the screen instead.
                if (!magicUrl.isNullOrEmpty()) {
                    TTUtils.removeAllCookies()
                    openWebViewForMagicLogin.value = SingleEvent(magicUrl)
                } else {
                    tt.accountManager.setHibernateStatus(false)
                    finishActivity.value = true
                }
            } catch (e: Exception) {
                Timber.e(e, "Error getting authentication type")
                // Any exception in the block, including one from setHibernateStatus, lands here;
                // the finally block still hides progress.
                signInState.value = FAILED
            } finally {
                progress.value = false
            }
        }
    }

    /**
     * On success the screen is closed. On any failure signInState becomes FAILED and the screen
     * stays open.
     */
    fun loginRefreshWithMagicToken(magicToken: String) {
        signInState.value = CONNECTING
        progress.value = true
        viewModelScope.launch {
            try {
                withContext(dispatcherProvider.io) {
                    tt.accountManager.loginRefreshWithMagicToken(magicToken)
                }
                finishActivity.value = true
            } catch (e: Exception) {
                Timber.e(e, "Error refreshing login with magic token")
                signInState.value = FAILED
            } finally {
                progress.value = false
            }
        }
    }

    /**
     * Unlike the other actions, this leaves signInState untouched.
     */
    fun logout() {
        AnalyticsWrapper.trackLogout("SAML Timeout Page")
        progress.value = true
        viewModelScope.launch {
            try {
                withContext(dispatcherProvider.io) {
                    tt.accountManager.logoutAndCleanup()
                }

                // Runs only after the IO cleanup has returned without throwing.
                TTLogoutUtil.logout(app, 0)

                finishActivity.value = true
            } catch (e: Exception) {
                // The retry button calls logout again, so each retry tracks another logout event.
                contextRunnable.value = SingleEvent(ContextRunnable { context ->
                    TTAlertsUtil.getBlankAlertDialogBuilder(context)
                        .setTitle(R.string.alert_dialog_logout_failed_title)
                        .setMessage(R.string.alert_dialog_logout_failed_message)
                        .setPositiveButton(R.string.alert_dialog_logout_failed_try_again_button_text) { _, _ ->
                            logout()
                        }
                        .show()
                })
            } finally {
                // This runs after the catch block has posted the dialog, so the spinner hides
                // while the dialog is showing.
                progress.value = false
            }
        }
    }
}
