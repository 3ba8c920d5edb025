/*
 * Runs the sign-up step of onboarding: createPassword calls the login manager and reports the
 * result through two shared flows, toggling a loading flag around the call.
 * notifyRegistrationAttempt is fire-and-forget on the IO dispatcher and only logs failures.
 */
package com.solmero.onboarding.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solmero.network.model.response.auth.LoginResponse
import com.solmero.ttandroid.login.LoginManager
import com.solmero.utils.ui.DispatcherProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@HiltViewModel
class CreatePasswordViewModel @Inject constructor(
    app: Application,
    private val loginManager: LoginManager,
    private val dispatcherProvider: DispatcherProvider,
) : AndroidViewModel(app) {

    val isLoading = MutableLiveData(false)

    /**
     * These flows have no replay, so a result emitted while no collector is subscribed is dropped
     * and never seen later.
     */
    val signedUp = MutableSharedFlow<LoginResponse>()
    val signedUpFailed = MutableSharedFlow<Throwable>()

    fun createPassword(
        accountId: String,
        password: String
    ) {
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so setting value directly is allowed here.
            isLoading.value = true
            try {
                val resp = loginManager.signup(accountId, password)
                signedUp.emit(resp)
            } catch (e: Exception) {
                Timber.e(e, "sign-up failed")
                signedUpFailed.emit(e)
            } finally {
                // Clears loading on success, failure or cancellation, but only after the emit has
                // returned.
                isLoading.value = false
            }
        }
    }

    fun notifyRegistrationAttempt(accountId: String) {
        viewModelScope.launch {
            try {
                withContext(dispatcherProvider.io) {
                    loginManager.notifyRegistrationAttempt(accountId)
                }
            } catch (e: Exception) {
                Timber.e(e, "Error notifying registration attempt")
            }
        }
    }
}
