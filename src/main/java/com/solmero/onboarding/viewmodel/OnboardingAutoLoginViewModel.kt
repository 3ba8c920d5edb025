/*
 * Runs the onboarding login steps. loginCheck looks up the typed account, and login signs in with
 * a chosen LoginType. Results reach the UI through the LiveData fields and loginCheckMessage. Each
 * call sets isLoggingIn to true and then starts a coroutine in viewModelScope. Every failure path
 * sets isLoggingIn back to false, while success paths leave it true. Responses and errors are
 * wrapped in SingleEvent.
 */
package com.solmero.onboarding.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solmero.network.model.response.auth.LoginCheckResponse
import com.solmero.network.model.response.auth.LoginResponse
import com.solmero.sdk_common.TTUtilsForStrings
import com.solmero.sdk_common.data.DeviceDataSaver
import com.solmero.sdk_common.data.DeviceStringKey
import com.solmero.sdk_common.data.SharedDataSaver
import com.solmero.ttandroid.TTEnvironmentPointer
import com.solmero.ttandroid.account.LoginType
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.exceptions.PhoneLinkedToMultipleAccountsException
import com.solmero.utils.ui.livedata.SingleEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class OnboardingAutoLoginViewModel @Inject constructor(
    app: Application,
    val tt: TT,
    val deviceDataSaver: DeviceDataSaver,
    val sharedDataSaver: SharedDataSaver
) : AndroidViewModel(app) {

    val loginCheckSuccess = MutableLiveData<SingleEvent<List<LoginCheckResponse>>>()
    /**
     * This flow uses default settings, with no replay or buffer, so a message emitted while
     * nothing collects is dropped.
     */
    private val messageFlow = MutableSharedFlow<String>()
    val loginCheckMessage: SharedFlow<String> = messageFlow.asSharedFlow()
    val analyticsTrack = MutableLiveData<LoginType>()
    val newLoginSuccess = MutableLiveData<SingleEvent<LoginResponse>>()
    /**
     * The value is nullable so that an empty login check result can be reported even though there
     * is no exception.
     */
    val error = MutableLiveData<SingleEvent<Throwable?>>()
    val isLoggingIn = MutableLiveData<Boolean>()
    fun login(loginType: LoginType) {
        isLoggingIn.value = true
        viewModelScope.launch {
            try {
                val loginResponse = tt.loginManager.login(loginType)
                // On success isLoggingIn is left true, and only the catch block clears it.
                newLoginSuccess.value = SingleEvent(loginResponse)
                analyticsTrack.value = loginType
            } catch (ex: Exception) {
                Timber.e(ex, "login failed")
                error.value = SingleEvent(ex)
                isLoggingIn.value = false
            }
        }
    }

    fun loginCheck(accountId: String) {
        isLoggingIn.value = true
        viewModelScope.launch {
            val emails = if (TTUtilsForStrings.isValidEmailAddress(accountId)) {
                listOf(accountId)
            } else {
                null
            }
            val phoneNumbers = if (TTUtilsForStrings.isValidPhoneNumber(accountId)) {
                listOf(accountId)
            } else {
                null
            }

            // The locally configured server should be set before calling login check.
            val localConfiguredServer =
                deviceDataSaver.get(DeviceStringKey.SELECTED_SERVER) ?: ""
            // A missing setting becomes an empty string, so the base URL changes only when a
            // server was saved.
            if (localConfiguredServer.isNotEmpty()) {
                TTEnvironmentPointer.setBaseUrl(localConfiguredServer)
            }

            // loginCheck returns a Result. Because onSuccess and onFailure are inline, their
            // lambdas can call suspending emit inside this coroutine.
            tt.loginManager.loginCheck(
                phoneOrEmail = accountId,
                phoneNumberSelection = phoneNumbers,
                emailSelection = emails
            ).onSuccess { responses ->
                if (responses.isNotEmpty()) {
                    loginCheckSuccess.value = SingleEvent(responses)
                } else {
                    Timber.e("loginCheck responses are empty")
                    // A null error means the check succeeded but returned no accounts.
                    error.value = SingleEvent(null)
                    isLoggingIn.value = false
                }
            }.onFailure { ex ->
                when (ex) {
                    is PhoneLinkedToMultipleAccountsException -> {
                        // A phone number linked to several accounts produces a user-facing message
                        // instead of an error event.
                        messageFlow.emit(ex.displayMessage)
                        isLoggingIn.value = false
                    }

                    else -> {
                        Timber.e(ex, "startLoginCheck login failed")
                        error.value = SingleEvent(ex)
                        isLoggingIn.value = false
                    }
                }
            }
        }
    }
}
