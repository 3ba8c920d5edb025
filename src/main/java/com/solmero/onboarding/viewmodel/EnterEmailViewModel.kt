/*
 * Drives the email-entry step of onboarding by running a login check, requesting a set-password
 * email, and fetching an AppAuth service configuration from a URL. Login-check results and
 * set-password replies go out through SharedFlows, while progress, errors and the fetched
 * configuration go out through LiveData. The reset and configuration calls set progress to true
 * first and always clear it in finally; the login check does not touch progress.
 */
package com.solmero.onboarding.viewmodel

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solmero.network.model.response.auth.LoginCheckResponse
import com.solmero.onboarding.R
import com.solmero.onboarding.logic.AuthStateManager
import com.solmero.sdk_common.data.DeviceDataSaver
import com.solmero.sdk_common.exception.ExceptionUtil
import com.solmero.ttandroid.TTEnvironmentPointer
import com.solmero.ttandroid.api.TT
import com.solmero.utils.AppAuthUtils
import com.solmero.utils.ui.DispatcherProvider
import com.solmero.utils.ui.livedata.ContextRunnable
import com.solmero.utils.ui.livedata.SingleEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import timber.log.Timber

@HiltViewModel
class EnterEmailViewModel @Inject constructor(
    private val application: Application,
    private val dispatcherProvider: DispatcherProvider,
    val tt: TT,
    val deviceDataSaver: DeviceDataSaver
) : AndroidViewModel(application) {

    /**
     * With no replay or buffer, a value emitted while nothing is collecting is dropped, so the
     * screen must be collecting before loginCheck is called.
     */
    private val loginCheckFlow = MutableSharedFlow<Result<List<LoginCheckResponse>>>()
    val loginCheck: SharedFlow<Result<List<LoginCheckResponse>>> = loginCheckFlow.asSharedFlow()

    private val emailSetPasswordFlow = MutableSharedFlow<String>()
    val emailSetPassword: SharedFlow<String> = emailSetPasswordFlow.asSharedFlow()

    val serviceConfigurationLiveData = MutableLiveData<SingleEvent<AuthorizationServiceConfiguration>>()

    val progress = MutableLiveData(false)
    val resetPasswordEmailSentFailed = MutableLiveData<String>()
    val contextRunnableLiveData = MutableLiveData<SingleEvent<ContextRunnable>>()
    val error = MutableLiveData<SingleEvent<String>>()

    /**
     * Resolved once, when the view model is built, from the authority that is current at that
     * moment.
     */
    val env: AppAuthUtils.Env =
        AppAuthUtils.getEnv(TTEnvironmentPointer.authority)

    fun loginCheck(accountId: String, emailList: List<String>?, userList: List<String>?) {
        viewModelScope.launch(dispatcherProvider.io) {
            val loginCheck =
                tt.loginManager.loginCheck(accountId, userIds = userList, emails = emailList)
            // A failure is only logged here, and the failed Result is still emitted, so collectors
            // must check it.
            loginCheck.exceptionOrNull()?.let {
                Timber.e(
                    it,
                    "login check failed"
                )
            }

            loginCheckFlow.emit(loginCheck)
        }
    }

    fun resetPassword(accountId: String) {
        // Set before the launch so the indicator shows at once; the coroutine runs on
        // viewModelScope's main dispatcher, so the LiveData writes below also happen on the main
        // thread.
        progress.value = true
        viewModelScope.launch {
            try {
                val emailSetPassword = tt.publicNetworkDataSource.publicAuthService.emailSetPassword(
                    accountId
                )
                emailSetPasswordFlow.emit(emailSetPassword.reply)
            } catch (e: Exception) {
                Timber.e(e, "Error resetting password")
                error.value = SingleEvent(ExceptionUtil.getPrintableString(e, application))
                // Holds the account id whose email request failed, separate from the printable
                // error message.
                resetPasswordEmailSentFailed.value = accountId
            } finally {
                progress.value = false
            }
        }
    }

    fun retrieveConfigurationFromUrl(uriString: String) {
        progress.value = true
        viewModelScope.launch {
            try {
                // The catch covers only exceptions thrown by this call itself, because the fetched
                // configuration or its failure is delivered to retrieveConfigurationCallback.
                withContext(dispatcherProvider.io) {
                    AuthorizationServiceConfiguration.fetchFromUrl(
                        Uri.parse(uriString),
                        retrieveConfigurationCallback
                    )
                }
            } catch (e: Exception) {
                Timber.e(e, "Error retrieving configuration from Url")
                error.value = SingleEvent(application.getString(R.string.sorry_please_try_that_again))
            } finally {
                progress.value = false
            }
        }
    }

    /**
     * A failed fetch is only logged and a null configuration is ignored, so neither case posts an
     * error event.
     */
    private val retrieveConfigurationCallback =
        AuthorizationServiceConfiguration.RetrieveConfigurationCallback { serviceConfiguration, ex ->
            if (ex != null) {
                Timber.e(ex, "AppAuth - Failed to fetch configuration")
                return@RetrieveConfigurationCallback
            }

            if (serviceConfiguration == null) {
                return@RetrieveConfigurationCallback
            }

            // The auth state is stored before the event is published, so observers that react to
            // the event can already read it.
            AuthStateManager.writeAuthState(AuthState(serviceConfiguration))

            serviceConfigurationLiveData.value = SingleEvent(serviceConfiguration)
        }
}
