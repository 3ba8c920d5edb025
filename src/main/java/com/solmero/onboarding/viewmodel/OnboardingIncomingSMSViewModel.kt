/*
 * Asks the server to send a verification code to a phone number for one logged-in account, and
 * reports progress to the UI through two flows. isLoading is true while a request runs.
 * phoneVerification carries a SUCCESS or ERROR event for each attempt. The request runs on the
 * injected IO dispatcher inside viewModelScope, so it stops if the view model is cleared.
 */
package com.solmero.onboarding.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solmero.ttandroid.api.TT
import com.solmero.utils.ui.DispatcherProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@HiltViewModel
class OnboardingIncomingSMSViewModel @Inject constructor(
    private val tt: TT,
    private val dispatcherProvider: DispatcherProvider,
) : ViewModel() {

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * This flow has no replay or buffer, so an event emitted while nothing is collecting is
     * dropped, and emit waits until any current collectors have received the event.
     */
    private val _phoneVerificationEvents = MutableSharedFlow<OnboardingIncomingSMSEvent>()
    val phoneVerification: SharedFlow<OnboardingIncomingSMSEvent> = _phoneVerificationEvents.asSharedFlow()

    sealed class OnboardingIncomingSMSEvent {
        data class ERROR(val error: Throwable?) : OnboardingIncomingSMSEvent()
        object SUCCESS : OnboardingIncomingSMSEvent()
    }

    fun verifyPhone(phone: String, userId: String) {
        viewModelScope.launch {
            _isLoading.value = true
            try {
                withContext(dispatcherProvider.io) {
                    // userId must be a key in tt.logins.value; if it is missing, `!!` throws, and
                    // the catch below turns that into an ERROR event.
                    tt.logins.value[userId]!!.accountManager.requestPhoneVerification(
                        phone
                    )
                }
                _phoneVerificationEvents.emit(OnboardingIncomingSMSEvent.SUCCESS)

            } catch (e: Exception) {
                Timber.e(e, "Error in requesting phone verification")
                _phoneVerificationEvents.emit(OnboardingIncomingSMSEvent.ERROR(e))
            } finally {
                // The finally block runs after success, failure or cancellation, so the loading
                // flag is always reset.
                _isLoading.value = false
            }

        }
    }
}
