/*
 * Supplies the quick-reply texts for the login named by the saved-state loginId, exposed as a
 * StateFlow that starts empty. The replies come from the patient-network organization preference
 * when patient_network_org_id is set, and otherwise from the user's QUICK_REPLIES setting, both
 * stored as JSON arrays of strings. Loading runs once on the IO dispatcher at creation and again
 * on every PreferencesUpdatedEvent, until the view model scope is cancelled.
 */
package com.solmero.conversation.attachment_send.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.solmero.sdk_common.data.SharedDataSaver
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.db.DBDaoUtils
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.org.OrganizationNetworkPreferences
import com.solmero.ttandroid.pubsub.event.PreferencesUpdatedEvent
import com.solmero.ttandroid.settings.UserPreference
import com.solmero.utils.ui.DispatcherProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import org.json.JSONArray
import timber.log.Timber

@HiltViewModel
class QuickReplySelectViewModel @Inject constructor(
    app: Application,
    savedStateHandle: SavedStateHandle,
    val sharedDataSaver: SharedDataSaver,
    dispatcherProvider: DispatcherProvider,
    tt: TT
) : AndroidViewModel(app) {

    /**
     * Throws during construction if no login matches the saved loginId.
     */
    val login: Login = tt.logins.value[savedStateHandle["loginId"]]!!
    /**
     * Read again on every reload, so a change affects the next load that a preferences event
     * triggers.
     */
    var patientNetworkOrgId: String? = savedStateHandle["patient_network_org_id"]

    private val mutableQuickReplies = MutableStateFlow<List<String>>(emptyList())
    val quickReplies: StateFlow<List<String>> get() = mutableQuickReplies

    init {
        // The first load completes before collecting starts, and collect then suspends for the
        // lifetime of the scope.
        viewModelScope.launch(dispatcherProvider.io) {
            loadQuickReplies()
            login.eventsManager.eventsFlow
                .filterIsInstance<PreferencesUpdatedEvent>()
                .collect { loadQuickReplies() }
        }
    }

    private fun loadQuickReplies() {
        try {
            val jsonStr = if (!patientNetworkOrgId.isNullOrEmpty()) {
                val db = login.databaseHelper.roomDatabase.openHelper.readableDatabase
                DBDaoUtils.getOrgNetworkPreference(db,
                    patientNetworkOrgId!!,
                    OrganizationNetworkPreferences.Type.PATIENT__QUICK_REPLIES) as JSONArray? ?: JSONArray()
            } else {
                val setting = login.settingsManager.get(UserPreference.QUICK_REPLIES) as String?
                if (setting.isNullOrEmpty()) {
                    // Thrown only to reach the catch below, which logs it and leaves the previous
                    // list unchanged.
                    throw IllegalArgumentException("SettingsManager quick replies was empty")
                }
                JSONArray(setting)
            }
            val list: MutableList<String> = mutableListOf()
            for (i in 0 until jsonStr.length()) {
                // Any element that is not a string throws a cast exception and abandons the whole
                // load, so for example ["Yes", 2] keeps the old list.
                list.add(jsonStr[i] as String)
            }
            // StateFlow compares by equality, so collectors are notified only when the new list
            // differs from the current one.
            mutableQuickReplies.value = list
        } catch (t: Throwable) {
            Timber.e(t, "Caught exception fetching quick replies")
        }
    }
}
