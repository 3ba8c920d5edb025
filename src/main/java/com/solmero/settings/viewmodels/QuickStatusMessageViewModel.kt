/*
 * Backs a screen for one login's do-not-disturb text and its list of saved quick status messages.
 * The login is resolved from the login id in the saved state. Both values are exposed as eagerly
 * started StateFlows over that login's settings manager, so they follow later setting changes.
 * Edits are sent through the account manager on the IO dispatcher. Each write reports its outcome
 * in a nullable Boolean flow, which keeps that value until one of the status setters overwrites
 * it.
 */
package com.solmero.settings.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.solmero.analytics.Analytics
import com.solmero.sdk_common.data.SharedDataSaver
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.settings.UserPreference
import com.solmero.ttandroid.settings.UserSetting
import com.solmero.utils.ui.DispatcherProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import timber.log.Timber
import javax.inject.Inject

@HiltViewModel
class QuickStatusMessageViewModel @Inject constructor(
        app: Application,
        tt: TT,
        val savedStateHandle: SavedStateHandle,
        val sharedDataSaver: SharedDataSaver,
        private val dispatcherProvider: DispatcherProvider,
) : AndroidViewModel(app) {

    /**
     * Construction throws IllegalStateException if the id argument is missing or if no login in
     * tt.logins matches it.
     */
    val loginId: String = checkNotNull(savedStateHandle[LOGIN_ID])
    val login: Login = checkNotNull(tt.logins.value[loginId])
    val isManageMessages: Boolean = savedStateHandle.get<Boolean>(IS_MANAGE_MESSAGES) ?: false
    /**
     * Edit mode starts on only when the manage-messages flag was passed as true; an absent flag
     * counts as false.
     */
    var isEdit = MutableStateFlow(isManageMessages)

    // Saved templates are stored as a JSON array string
    val quickMessages: StateFlow<List<String>> =
            login.settingsManager
                    .flowOf<String>("DND_TEXT_TEMPLATES", null)
                    .map {
                        // A null or empty setting gives an empty list. Otherwise each array
                        // element is cast to String, so "[\"Busy\",\"Back soon\"]" gives two
                        // entries.
                        if (!it.isNullOrEmpty()) {
                            val json = JSONArray(it)
                            (0 until json.length()).map { json.get(it) as String }
                        } else {
                            emptyList()
                        }
                    }
                    .flowOn(dispatcherProvider.io)
                    .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Null means no result yet; true or false records whether the last write succeeded.
     */
    var dndUpdated = MutableStateFlow<Boolean?>(null)
    var quickMessagesUpdated = MutableStateFlow<Boolean?>(null)

    /**
     * Starts at null until the settings flow first emits, which keeps "not loaded" apart from a
     * stored empty text.
     */
    val dndText: StateFlow<String?> =
            login.settingsManager
                    .flowOf<String>("DND_TEXT", "")
                    .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    fun addNewQuickMessage(messages: List<String>) {

        // Blank messages are dropped before saving
        val newMessages = messages.filterNot { it.isBlank() }

        val templates = JSONArray(newMessages) // converting the list to JSONArray

        // The save runs asynchronously, so the analytics event below is sent right away, whatever
        // the save outcome.
        viewModelScope.launch {
            try {
                withContext(dispatcherProvider.io) {
                    login.accountManager.postUserPreferences(
                            mapOf(UserPreference.DND_TEXT_TEMPLATES to templates)
                    )
                }
                quickMessagesUpdated.value = true
            } catch (e: Exception) {
                Timber.e(e, "Error adding quick status message")
                quickMessagesUpdated.value = false
            }
        }

        Analytics.track(
                "CCP Android | Admin + Settings | Settings - Saved Unavailable Messages Edit",
                mapOf("SavedUnavailableMessageCount" to newMessages.size)
        )
    }

    /**
     * DND_TEXT goes through modifyUserSettings, whereas templates go through postUserPreferences.
     * The outcome lands in dndUpdated.
     */
    fun updateDndText(message: String) {
        viewModelScope.launch {
            try {
                withContext(dispatcherProvider.io) {
                    login.accountManager.modifyUserSettings(
                            mapOf(UserSetting.DND_TEXT to message)
                    )
                }
                dndUpdated.value = true
            } catch (e: Exception) {
                Timber.e(e, "Error updating dnd message")
                dndUpdated.value = false
            }
        }
    }

    /**
     * Passing null here returns the flag to its "no result" state.
     */
    fun updateDndTextStatus(status: Boolean?) {
        dndUpdated.value = status
    }

    fun updateQuickMessageStatus(status: Boolean?) {
        quickMessagesUpdated.value = status
    }

    companion object {
        /**
         * These keys must match the argument names written into the SavedStateHandle.
         */
        const val LOGIN_ID = "loginId"
        const val IS_MANAGE_MESSAGES = "isManageMessages"
    }
}
