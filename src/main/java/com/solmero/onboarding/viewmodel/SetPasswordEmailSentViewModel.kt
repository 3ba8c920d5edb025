/*
 * Requests a set-password email for an account and exposes the outcome as flows. resetPassword
 * raises loading, calls the public auth service's emailSetPassword, and publishes its reply in
 * emailSetPassword. On any exception it logs and emits the account id on
 * resetPasswordEmailSentFailed, and loading is cleared in every case. reply is read separately
 * from saved state.
 */
package com.solmero.onboarding.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.solmero.ttandroid.api.TT
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class SetPasswordEmailSentViewModel @Inject constructor(
    app: Application,
    private val tt: TT,
    savedStateHandle: SavedStateHandle,
) : AndroidViewModel(app) {
    /**
     * Read from saved state under the REPLY key, and null when nothing was stored there.
     */
    val reply: StateFlow<String?> = savedStateHandle.getStateFlow<String?>(REPLY, null)

    private val emailSetPasswordMutable = MutableStateFlow<String?>(null)
    val emailSetPassword: StateFlow<String?> = emailSetPasswordMutable.asStateFlow()

    /**
     * Has no replay or buffer, so a failure emitted while nothing is collecting is never delivered
     * later.
     */
    private val resetFailedEvents = MutableSharedFlow<String>()
    val resetPasswordEmailSentFailed: SharedFlow<String> =
        resetFailedEvents.asSharedFlow()

    private val loading = MutableStateFlow(false)

    fun resetPassword(accountId: String) {
        viewModelScope.launch {
            loading.value = true
            try {
                val publicAuthService = tt.publicNetworkDataSource.getPublicAuthService()
                emailSetPasswordMutable.value = publicAuthService.emailSetPassword(accountId).reply
            } catch (e: Exception) {
                Timber.e(e, "Error resetting password")
                resetFailedEvents.emit(accountId)
            } finally {
                loading.value = false
            }
        }
    }

    /**
     * Read-only view of loading, true from the start of a resetPassword call until it completes or
     * fails.
     */
    val isLoading: StateFlow<Boolean> = loading.asStateFlow()

    companion object {
        const val REPLY = "reply"
    }
}
