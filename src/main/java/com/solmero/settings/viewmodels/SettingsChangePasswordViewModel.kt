/*
 * Changes the password of one stored login and reports the outcome through one-shot LiveData
 * events. updatePassword sends the change request on the IO dispatcher. Then, back in the view
 * model scope, it saves the new password with the Zenvovo manager and posts success. Any
 * exception along the way becomes a localized error message instead.
 */
package com.solmero.settings.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.solmero.R
import com.solmero.zenvovo.ZenvovoManager
import com.solmero.network.common.NetworkExtensions
import com.solmero.network.service.AuthService
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.login.Login
import com.solmero.utils.ui.DispatcherProvider
import com.solmero.utils.ui.livedata.SingleEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber

@HiltViewModel
class SettingsChangePasswordViewModel @Inject constructor(
    private val app: Application,
    savedStateHandle: SavedStateHandle,
    tt: TT,
    private val dispatchers: DispatcherProvider,
    private val zenvovoManager: ZenvovoManager,
) : AndroidViewModel(app) {

    /**
     * Fails at construction if the loginId argument is missing or no stored login matches it.
     */
    val login: Login = checkNotNull(tt.logins.value[checkNotNull(savedStateHandle["loginId"])])

    val changePasswordSuccess = MutableLiveData<SingleEvent<Boolean>>()
    val changePasswordError = MutableLiveData<SingleEvent<String>>()

    fun updatePassword(oldPassword: String, newPassword: String) {
        viewModelScope.launch {
            try {
                withContext(dispatchers.io) {
                    val existingAuthService = login.httpManager.getAuthService()
                    NetworkExtensions.executeOrThrow(
                        AuthService.updatePassword(
                            existingAuthService,
                            login.userId,
                            oldPassword,
                            newPassword
                        )
                    )
                }
                // Runs only after the request step completed without throwing, so a failed change
                // leaves the saved credentials as they were.
                zenvovoManager.saveCredentials(login.accountManager.accountId, newPassword)
                changePasswordSuccess.value = SingleEvent(true)
            } catch (e: Exception) {
                Timber.e(e, "Error changing password")
                // A 401 from the server, for example after a mistyped old password, is read as a
                // wrong current password. Every other failure, including non-HTTP errors, gets the
                // generic message.
                val errorMessage = if (e is HttpException && e.code() == 401) {
                    app.getString(
                        R.string.settings_password_change_failed_invalid_current_password
                    )
                } else {
                    app.getString(R.string.settings_password_change_failed)
                }
                changePasswordError.value = SingleEvent(errorMessage)
            }
        }
    }

}
