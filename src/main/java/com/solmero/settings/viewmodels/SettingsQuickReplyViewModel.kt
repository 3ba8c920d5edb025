/*
 * Backs the quick-reply settings screen: it fills a QuickReplyAdapter from either the user's
 * QUICK_REPLIES preference (a JSON string) or, when a patient organization id was passed in, that
 * organization's network preference read from the local database. isPatient makes this choice, and
 * it also picks the item limit, the save destination and the label in messages. Adapter callbacks
 * keep the most recent deletion so it can be undone. LiveData fields tell the UI about the limit,
 * the empty state and editing mode, and snackbars are sent as SingleEvent values. Saving drops
 * blank rows and posts the rest on the IO dispatcher. Any PreferencesUpdatedEvent reloads the
 * list.
 */
package com.solmero.settings.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.solmero.R
import com.solmero.settings.adapter.QuickReplyAdapter
import com.solmero.settings.adapter.QuickReplyAdapter.QuickReplyItemData
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.db.DBDaoUtils
import com.solmero.ttandroid.org.OrganizationNetworkPreferences
import com.solmero.ttandroid.pubsub.event.PreferencesUpdatedEvent
import com.solmero.ttandroid.settings.UserPreference
import com.solmero.utils.ui.DispatcherProvider
import com.solmero.utils.ui.flows.FlowExtensions.collectIn
import com.solmero.utils.ui.livedata.SingleEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Collections
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.filterIsInstance
import org.json.JSONArray
import org.json.JSONException
import timber.log.Timber

/**
 * View model of the quick replies settings page.
 * Loads and saves the user's quick replies, or the organization's quick messages for patients.
 */
@HiltViewModel
class SettingsQuickReplyViewModel @Inject constructor(
    private val app: Application,
    savedStateHandle: SavedStateHandle,
    tt: TT,
    private val dispatcherProvider: DispatcherProvider
) : AndroidViewModel(app) {

    var lastPosX = 0
    var lastPosY = 0

    /**
     * The trailing !! throws when "loginId" is missing from the saved state or is not a key of
     * tt.logins, so the screen cannot be built without a known login.
     */
    val login =  savedStateHandle.get<String>("loginId")
        ?.let { tt.logins.value[it] }!!

    private val isEditingState = savedStateHandle.getLiveData("default_to_editing", false)
    private val patientOrgId = savedStateHandle.get<String>("patient.quick.replies.org")
    val adapter = QuickReplyAdapter(::onQuickReplyDeleted, ::onUndo)
    val successSnackBar = MutableLiveData<SingleEvent<String>>()
    val errorSnackBar = MutableLiveData<SingleEvent<String>>()
    val checkQuickReplyEmptyState = MutableLiveData<Boolean>()
    val isUnderMaxReplies = MutableLiveData<Boolean>()
    val isEditing get() = isEditingState
    /**
     * Holds only for a non-null, non-empty organization id, so an empty string falls back to the
     * user's own replies.
     */
    val isPatient get() = !patientOrgId.isNullOrEmpty()
    /**
     * The limit is 10 for patient quick messages and 5 for user replies; the isUnderMaxReplies
     * updates and the undo check compare against it.
     */
    val maxNumberOfQuickReplies get() = if (isPatient) {
        10
    } else {
        5
    }

    /**
     * Only the last deleted item and its position are kept, so each deletion overwrites the
     * previous one and only the latest can be undone.
     */
    private var selectedItem: QuickReplyItemData? = null
    private var selectedPosition = 0

    init {
        // reload the quick replies whenever the preferences are updated
        login.eventsManager.eventsFlow
            .filterIsInstance<PreferencesUpdatedEvent>()
            .collectIn(viewModelScope) {
                reloadQuickReplies()
                checkQuickReplyEmptyState.value = true
            }

        reloadQuickReplies()
    }

    /**
     * Each array element becomes a string through optString, and the result is a mutable ArrayList
     * of items.
     */
    private fun parseQuickReplies(jsonArray: JSONArray) = (0 until jsonArray.length())
        .map { jsonArray.optString(it) }
        .mapTo(arrayListOf()) {
            QuickReplyItemData(it)
        }

    /**
     * Load the user's quick replies from their user preferences
     * @return A list of [QuickReplyItemData] if we pulled any replies, or an empty list
     */
    private fun loadQuickRepliesFromPrefs(): List<QuickReplyItemData> {
        // Any failure, including a cast error when the stored preference is not a String, is
        // logged and becomes null, and null leads to an empty list.
        val json = try {
            login.settingsManager.get(UserPreference.QUICK_REPLIES) as String
        } catch (e: Exception) {
            Timber.e(e, "Couldn't load quick replies")
            null
        }
        return if (json.isNullOrEmpty()) {
            emptyList()
        } else {
            try {
                // Malformed JSON gives an empty list rather than an error.
                parseQuickReplies(JSONArray(json))
            } catch (e: JSONException) {
                Timber.e(e, "Error loading quick reply item's json array from prefs...")
                emptyList()
            }
        }
    }

    private fun loadPatientQuickReplies(): List<QuickReplyItemData> {
        // Only called when isPatient is true, so patientOrgId!! cannot be null here; a stored
        // value that is not a JSONArray would fail the cast.
        val jsonArray = DBDaoUtils.getOrgNetworkPreference(
            login.databaseHelper.roomDatabase.openHelper.readableDatabase,
            patientOrgId!!,
            OrganizationNetworkPreferences.Type.PATIENT__QUICK_REPLIES
        ) as JSONArray?

        return if (jsonArray == null)
            emptyList()
        else
            parseQuickReplies(jsonArray)
    }

    /**
     * Called by the adapter when a row is removed. It records the row for onUndo and updates the
     * limit flag.
     */
    private fun onQuickReplyDeleted(data: QuickReplyItemData, position: Int) {
        selectedItem = data
        selectedPosition = position
        checkQuickReplyEmptyState.value = true
        isUnderMaxReplies.value = adapter.itemCount < maxNumberOfQuickReplies
    }

    /**
     * Pressing Undo after removing a quick reply performs this action.
     */
    private fun onUndo(): Boolean {
        // Undo is refused at the limit. For example, a patient list that already has 10 items
        // again after an add cannot take back the deleted row, and false tells the adapter that
        // nothing was restored.
        if (adapter.itemCount >= maxNumberOfQuickReplies) {
            errorSnackBar.value = SingleEvent(app.getString(R.string.you_already_have_5_replies))
            return false
        }
        selectedItem?.let {
            // The selected flag is cleared before the item goes back at its old position.
            it.selected = false
            adapter.addQuickReply(selectedPosition, it)
            isUnderMaxReplies.value = adapter.itemCount < maxNumberOfQuickReplies
        }
        return true
    }

    private fun reloadQuickReplies() {
        if (isPatient) {
            adapter.setAllQuickReplyItems(loadPatientQuickReplies(), isPatient)
        } else {
            adapter.setAllQuickReplyItems(loadQuickRepliesFromPrefs(), isPatient)
        }

        isUnderMaxReplies.value = adapter.itemCount < maxNumberOfQuickReplies
    }

    /**
     * Unlike addNewQuickReply, this adds a blank row and turns on editing without updating
     * isUnderMaxReplies.
     */
    fun addEmptyQuickReply() {
        isEditingState.value = true
        adapter.addEmptyQuickReply()
        checkQuickReplyEmptyState.value = true
    }

    fun addNewQuickReply() {
        adapter.addEmptyQuickReply()
        isUnderMaxReplies.value = adapter.itemCount < maxNumberOfQuickReplies
        isEditingState.value = true
        checkQuickReplyEmptyState.value = true
    }

    /**
     * Saves the non-empty quick replies, to the organization's network preferences for patients
     * and to the user's preferences otherwise
     */
    @Suppress("UNCHECKED_CAST")
    fun saveQuickReplies() {
        // Editing mode is switched off before the rows are read for saving.
        adapter.setEditingMode(false)
        val items = adapter.items
        val editedItems = JSONArray()

        var i = 0
        var count = items.size

        // After removeAt(i), the next item moves into slot i, so i is left unchanged and count
        // shrinks. With ["a", "", "b"]: "a" is put, "" is removed (count becomes 2), then "b" is
        // read at index 1, which gives ["a","b"].
        while (i < count) {
            val item = items[i]
            val message = item?.message

            if (message.isNullOrEmpty()) {
                items.removeAt(i)
                count--
                continue
            }

            editedItems.put(message)
            i++
        }

        // The key type depends on isPatient, and the unchecked casts below use the same test, so
        // each branch gets a map of the type it expects.
        val prefsMap = if (isPatient) {
            Collections.singletonMap(OrganizationNetworkPreferences.Type.PATIENT__QUICK_REPLIES, editedItems)
        } else {
            Collections.singletonMap(UserPreference.QUICK_REPLIES, editedItems)
        }

        // The post runs on the IO dispatcher, and the snackbar values are set after withContext
        // returns, back in viewModelScope. Any exception from either call leads to the error
        // snackbar.
        viewModelScope.launch {
            try {
                withContext(dispatcherProvider.io) {
                    if (isPatient) {
                        login.organizationManager.modifyNetworkPreferences(
                            patientOrgId!!,
                            prefsMap as Map<OrganizationNetworkPreferences.Type, JSONArray>
                        )
                    } else {
                        login.accountManager.postUserPreferences(prefsMap as Map<UserPreference, JSONArray>)
                    }
                }
                // The label says "quick messages" for patients and "quick replies" otherwise, in
                // both the success and the failure text.
                val updatedString = app.getString(R.string.string_updated,
                    app.getString(if (isPatient) R.string.quick_messages else R.string.quick_replies)
                )
                successSnackBar.value = SingleEvent(updatedString)
            } catch (e: Exception) {
                val failedToUpdateString = app.getString(R.string.failed_to_update_string,
                    app.getString(if (isPatient) R.string.quick_messages else R.string.quick_replies)
                )
                errorSnackBar.value = SingleEvent(failedToUpdateString)
            }
        }
    }
}
