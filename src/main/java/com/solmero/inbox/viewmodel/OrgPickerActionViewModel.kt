/*
 * Backs an action sheet for one login, picked by the "loginId" saved-state key. It exposes that
 * login's do-not-disturb flag and usable username as eagerly started state flows, and offers three
 * actions: logout, logout-all and turn-off-DND. Each action ends by emitting on a shared dismiss
 * flow, which the screen collects to close itself.
 */
package com.solmero.inbox.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.solmero.sdk_common.login.LogoutReason
import com.solmero.settings.TTLogoutUtil
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.settings.UserSetting
import com.solmero.utils.ui.DispatcherProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class OrgPickerActionViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val dispatchers: DispatcherProvider,
    private val app: Application,
    private val tt: TT,
) : AndroidViewModel(app) {

    /**
     * The !! throws at construction if the key is absent or names no current login.
     */
    val login: Login = tt.logins.value[savedStateHandle["loginId"]]!!

    /**
     * Seeded from the stored DND setting so the state holds a real value before the flow first
     * emits.
     */
    private val dndState = login.settingsManager.flowOf("DND", false).stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        login.settingsManager.get(UserSetting.DND) == true
    )
    /**
     * Stays null until the username flow, run on the io dispatcher, first emits.
     */
    private val usernameState = login.settingsManager.getUsableUsernameFlow().flowOn(dispatchers.io).stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        null
    )

    val isDnd get() = dndState
    val username get() = usernameState

    /**
     * With no replay or buffer, a dismiss emitted while nothing collects is dropped.
     */
    private val dismissEvents = MutableSharedFlow<Any>()
    val dismiss: SharedFlow<Any> = dismissEvents.asSharedFlow()

    fun logout() {
        TTLogoutUtil.logout(app, login.userId, LogoutReason.USER_INITIATED)
        tt.loginManager.logout(login.userId)
        viewModelScope.launch {
            dismissEvents.emit(Unit)
        }
    }

    fun logoutAll() {
        TTLogoutUtil.logoutAll(app, LogoutReason.USER_INITIATED)
        tt.loginManager.logOutAll()
        viewModelScope.launch {
            dismissEvents.emit(Unit)
        }
    }

    fun turnOffDnd() {
        viewModelScope.launch(dispatchers.io) {
            try {
                login.accountManager.modifyUserSettings(mapOf(UserSetting.DND to false))
            } catch (e: Exception) {
                Timber.e(e, "Failed to update dnd status")
            }
            // Reached after success or a logged failure, so the sheet closes either way.
            dismissEvents.emit(Unit)
        }
    }
}
