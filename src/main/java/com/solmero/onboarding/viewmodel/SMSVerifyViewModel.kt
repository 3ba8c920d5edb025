/*
 * Runs an SMS code check for a stored login and exposes its progress and result as state flows.
 * validationCheck sets isLoading, finds the login in tt.logins, asks its accountManager to
 * validate the code on the io dispatcher, and stores the answer in verified. Any exception records
 * false, and isLoading is cleared in every case.
 */
package com.solmero.onboarding.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.solmero.ttandroid.api.TT
import com.solmero.utils.ui.DispatcherProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@HiltViewModel
class SMSVerifyViewModel @Inject constructor(
    app: Application,
    private val dispatcherProvider: DispatcherProvider,
    val tt: TT
) : AndroidViewModel(app) {

    val isLoading = MutableStateFlow(false)
    /**
     * Null until a check finishes, then holds its result, or false after any failure.
     */
    val verified = MutableStateFlow<Boolean?>(null)

    fun validationCheck(loginId: String, smsCode: String) {
        viewModelScope.launch {
            try {
                isLoading.value = true
                // A missing loginId throws here, and the catch below turns that into verified
                // false.
                val login = tt.logins.value[loginId]!!
                verified.value = withContext(dispatcherProvider.io) {
                    login.accountManager.validationCheck(smsCode)
                }
            } catch (e: Exception) {
                Timber.e(e, "Phone validation failed")
                verified.value = false
            } finally {
                isLoading.value = false
            }
        }
    }
}
