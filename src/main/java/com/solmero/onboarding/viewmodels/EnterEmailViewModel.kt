/*
 * Fetches an OpenID Connect discovery document from a URL and turns it into a stored AuthState.
 * retrieveConfigurationFromUrl raises the progress flag and starts the AppAuth fetch; the shared
 * callback then lowers the flag and either persists a new AuthState through AuthStateManager and
 * emits the configuration, or emits a generic retry message. Errors thrown while starting the
 * fetch produce the same message and also lower the flag. The env value derives from the debug
 * flag and the current authority.
 */
package com.solmero.onboarding.viewmodels

import android.app.Application
import android.net.Uri

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.solmero.application.SolmeRoApplication
import com.solmero.onboarding.logic.AuthStateManager
import com.solmero.ttandroid.TTEnvironmentPointer
import com.solmero.utils.AppAuthUtils
import com.solmero.utils.DeviceDataSaverUtil
import com.solmero.utils.ui.DispatcherProvider
import com.solmero.utils.ui.exceptions.ErrorReporter
import com.solmero.utils.ui.livedata.ContextRunnable
import com.solmero.utils.ui.livedata.SingleEvent

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationServiceConfiguration

import timber.log.Timber

@HiltViewModel
class EnterEmailViewModel
@Inject constructor(
    val app: Application,
    val dispatcherProvider: DispatcherProvider,
    val deviceDataSaverUtil: DeviceDataSaverUtil,
    val errorReporter: ErrorReporter
): AndroidViewModel(app) {

    // Checks the exception before the configuration. On failure, or on a null configuration,
    // nothing is stored and an error event is posted. The callback assigns LiveData
    // directly, so it must run on the main thread.
    private val retrieveConfigurationCallback = object : AuthorizationServiceConfiguration.RetrieveConfigurationCallback {
        override fun onFetchConfigurationCompleted(
            serviceConfiguration: AuthorizationServiceConfiguration?,
            authException: AuthorizationException?) {

            // Cleared first so every outcome below ends the progress state.
            progressLiveData.value = false

            authException?.let { exception ->
                Timber.e(exception, "AppAuth - Failed to fetch configuration")
                errorSnackBarLiveData.value = SingleEvent(
                    app.getString(com.solmero.R.string.sorry_please_try_that_again))
                return
            }

            if (serviceConfiguration == null) {
                errorSnackBarLiveData.value = SingleEvent(
                    app.getString(com.solmero.R.string.sorry_please_try_that_again))
                return
            }

            // Overwrites any previously stored AuthState with one holding only this configuration.
            val authState = AuthState(serviceConfiguration)
            AuthStateManager.writeAuthState(authState)

            // Published after persisting, so an observer that reads AuthStateManager finds the new
            // state.
            serviceConfigurationLiveData.value = SingleEvent(serviceConfiguration)
        }
    }

    // The callback above is built before these fields are initialized, but it reads them only when
    // invoked, which is after construction.
    val serviceConfigurationLiveData = MutableLiveData<SingleEvent<AuthorizationServiceConfiguration>>()
    val progressLiveData = MutableLiveData<Boolean>()
    val contextRunnableLiveData = MutableLiveData<SingleEvent<ContextRunnable>>()
    val errorSnackBarLiveData = MutableLiveData<SingleEvent<String>>()

    // Computed once when the view model is created; a later authority change is not picked up.
    val env: AppAuthUtils.Env = AppAuthUtils.getEnv(
        SolmeRoApplication.IS_DEBUG,
        TTEnvironmentPointer.getAuthority())

    fun retrieveConfigurationFromUrl(uriString: String) {
        progressLiveData.value = true
        viewModelScope.launch {
            try {
                // Only the call that starts the fetch runs on the IO dispatcher; the result still
                // arrives through the callback.
                withContext(dispatcherProvider.io) {
                    AuthorizationServiceConfiguration.fetchFromUrl(
                        Uri.parse(uriString),
                        retrieveConfigurationCallback)
                }
            } catch (e : Exception) {
                Timber.e(e, "Error retrieving configuration from Url")
                errorSnackBarLiveData.value = SingleEvent(
                    app.getString(com.solmero.R.string.sorry_please_try_that_again))
                progressLiveData.value = false
            }

        }
    }
}
