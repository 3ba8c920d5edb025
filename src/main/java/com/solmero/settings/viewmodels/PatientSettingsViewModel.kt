/*
 * Backs a patient's settings screen for one organization, whose token comes from the "org_id"
 * saved-state argument. On creation it subscribes to pub/sub events, loads the participant on the
 * IO dispatcher and reads the organization, and later events refresh those LiveData values. Logout
 * and away-mode (DND) changes go through callback listeners that hold the view model weakly and
 * report back through LiveData. Every action first sets progressLiveData to true. Every completion
 * path clears it except logout success, which sets closeLiveData instead.
 */
package com.solmero.settings.viewmodels

import android.app.Application
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.solmero.R
import com.solmero.application.SolmeRoApplication
import com.solmero.settings.TTLogoutUtil
import com.solmero.ttandroid.User
import com.solmero.ttandroid.account.listener.GenericAPICallStatusListener
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.org.Organization
import com.solmero.ttandroid.org.OrganizationNetworkSettings
import com.solmero.ttandroid.pubsub.TTPubSub
import com.solmero.utils.ui.DispatcherProvider
import com.solmero.utils.ui.exceptions.ErrorReporter
import com.solmero.utils.ui.livedata.SingleEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@HiltViewModel
class PatientSettingsViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val dispatchers: DispatcherProvider,
    private val tt: TT,
    private val errorReporter: ErrorReporter
) : AndroidViewModel(application), TTPubSub.Listener {

    private companion object {
        /**
         * Event names passed to both addListeners and removeListeners, so the same set is
         * subscribed and unsubscribed.
         */
        private val LISTENERS = arrayOf("userupdated", "TT.orgsUpdated")
    }

    /**
     * The `!!` makes construction throw when the argument is absent, so every later use of orgId
     * can assume it is set.
     */
    val orgId: String = savedStateHandle.get<String>("org_id")!!

    /**
     * Set to true while a request is in flight and back to false when that request finishes.
     */
    val progressLiveData = MutableLiveData(false)
    val user = MutableLiveData<User>()
    val organizationLiveData = MutableLiveData<Organization?>()
    /**
     * Set to true only from a successful logout callback.
     */
    val closeLiveData = MutableLiveData<Boolean>(false)
    val showLogoutErrorLiveData = MutableLiveData<SingleEvent<Boolean>>()
    val successSnackbarLiveData = MutableLiveData<SingleEvent<String>>()
    val errorSnackbarLiveData = MutableLiveData<SingleEvent<String>>()

    init {
        // Registration comes before the asynchronous load, so events that arrive while the load
        // runs are not missed.
        TT.getInstance().ttPubSub.addListeners(this, *LISTENERS)
        getParticipant()
        // Read synchronously, so this value can be null until a "TT.orgsUpdated" event supplies a
        // matching organization.
        organizationLiveData.value = TT.getInstance().organizationManager.getOrganization(orgId)
    }

    @VisibleForTesting
    fun getParticipant() {
        // `.value` is used here and after the coroutine because viewModelScope resumes on the main
        // dispatcher, where direct LiveData writes are allowed.
        progressLiveData.value = true
        viewModelScope.launch {
            try {
                val participant = withContext(dispatchers.io) {
                    tt.userManager.getParticipantSync(tt.accountManager.userId!!, orgId)
                }
                // A non-User result is turned into an exception, so the catch below logs and
                // reports it like a failed call.
                if (participant !is User) {
                    throw IllegalArgumentException("Result is not a User: $participant")
                }
                user.value = participant
            } catch (e: Exception) {
                Timber.e(e, "Error getting user")
                errorReporter.report(e)
            }
            // Placed after try/catch, so progress is cleared on both success and failure.
            progressLiveData.value = false
        }
    }

    fun logout() {
        progressLiveData.value = true
        // The listener gets only a weak reference, so a pending logout does not keep a cleared
        // view model alive.
        TT.getInstance().accountManager.logout(LogoutListener(this))
    }

    override fun onCleared() {
        // Unsubscribes from the same events registered in init.
        TT.getInstance().ttPubSub.removeListeners(this, *LISTENERS)
    }

    /**
     * Uses postValue because pub/sub delivery can happen off the main thread.
     */
    override fun onEventReceived(type: String, payload: Any?) {
        when (type) {
            "userupdated" -> {
                val users = payload as User
                // Republishes only when the payload equals the current user. For example, an
                // update for some other user is ignored.
                if (users == user.value) {
                    user.postValue(users)
                }
            }
            "TT.orgsUpdated" -> {
                val orgs = payload as Collection<Organization>
                // Returns without posting when no organization in the payload has a token equal to
                // orgId.
                val org = orgs.firstOrNull { it.token == orgId } ?: return
                organizationLiveData.postValue(org)
            }
        }
    }

    fun setDnd(isEnabled: Boolean) {
        progressLiveData.value = true
        // When DND is enabled and the organization has no stored away text (null or ""), the
        // default away string is sent along with the flag. When text is stored, or DND is
        // disabled, only the flag is sent.
        val modifiedSettings = if (isEnabled) {
            val dndText =
                organizationLiveData.value?.networkSettings?.get(OrganizationNetworkSettings.Type.Patient_DndText) as String?
            if (dndText.isNullOrEmpty()) {
                // Fall back to the default away text
                mapOf(
                    OrganizationNetworkSettings.Type.Patient_Dnd to isEnabled,
                    OrganizationNetworkSettings.Type.Patient_DndText to getApplication<SolmeRoApplication>().getString(
                        R.string.sorry_i_am_away_at_the_moment
                    )
                )
            } else {
                mapOf(OrganizationNetworkSettings.Type.Patient_Dnd to isEnabled)
            }
        } else {
            mapOf(OrganizationNetworkSettings.Type.Patient_Dnd to isEnabled)
        }

        // The listener captures isEnabled so its success message can say on or off.
        TT.getInstance().organizationManager.modifyNetworkSettings(
            orgId,
            modifiedSettings,
            DndSettingListener(this, isEnabled)
        )
    }

    fun setDndText(dndText: String) {
        progressLiveData.value = true
        // Saving a new text also forces DND on, so editing the message turns away mode on.
        TT.getInstance().organizationManager.modifyNetworkSettings(
            orgId,
            mapOf(
                OrganizationNetworkSettings.Type.Patient_DndText to dndText,
                OrganizationNetworkSettings.Type.Patient_Dnd to true
            ),
            DndTextListener(this)
        )
    }

    /**
     * Reports only through LiveData, and skips the update when the view model has already been
     * collected.
     */
    private class LogoutListener(viewModel: PatientSettingsViewModel) : GenericAPICallStatusListener {
        private val viewModelRef = WeakReference(viewModel)

        override fun onError(throwable: Throwable) {
            Timber.e(throwable, "Couldn't log out")
            viewModelRef.get()?.let { viewModel ->
                viewModel.progressLiveData.value = false
                viewModel.showLogoutErrorLiveData.value = SingleEvent(true)
            }
        }

        override fun onSuccess() {
            // Runs before the weak-reference check, so app-level logout still happens if the view
            // model is gone.
            TTLogoutUtil.logout(SolmeRoApplication.app, 0)
            viewModelRef.get()?.let { viewModel ->
                viewModel.closeLiveData.value = true
            }
        }
    }

    /**
     * dndEnabled holds the requested state, not the stored one.
     */
    private class DndSettingListener(viewModel: PatientSettingsViewModel, private val dndEnabled: Boolean) :
        GenericAPICallStatusListener {
        private val viewModelRef = WeakReference(viewModel)

        override fun onError(throwable: Throwable?) {
            Timber.e(throwable, "Error updating setting")
            viewModelRef.get()?.let { viewModel ->
                viewModel.progressLiveData.value = false
                val application = viewModel.getApplication<SolmeRoApplication>()
                val awayMessage = application.getString(R.string.away_message)
                viewModel.errorSnackbarLiveData.value = SingleEvent(
                    application.getString(
                        R.string.failed_to_update_string,
                        awayMessage
                    )
                )
                // On failure, the organization is reloaded from the manager, so observers redraw
                // from its settings rather than from the attempted change.
                TT.getInstance().organizationManager.getOrganization(viewModel.orgId)?.let {
                    viewModel.organizationLiveData.value = it
                }
            }
        }

        override fun onSuccess() {
            viewModelRef.get()?.let { viewModel ->
                viewModel.progressLiveData.value = false
                val application = viewModel.getApplication<SolmeRoApplication>()
                val awayMessage = application.getString(R.string.away_message)
                // For example, enabling gives string_is_on formatted with the away_message label,
                // and disabling gives string_is_off.
                val updateReason = if (dndEnabled) R.string.string_is_on else R.string.string_is_off
                viewModel.successSnackbarLiveData.value =
                    SingleEvent(application.getString(updateReason, awayMessage))
            }
        }
    }

    /**
     * Messages use the away_status label, and unlike DndSettingListener, an error does not reload
     * the organization.
     */
    private class DndTextListener(viewModel: PatientSettingsViewModel) : GenericAPICallStatusListener {
        private val viewModelRef = WeakReference(viewModel)

        override fun onError(throwable: Throwable?) {
            Timber.e(throwable, "Error updating setting")
            viewModelRef.get()?.let { viewModel ->
                viewModel.progressLiveData.value = false
                val application = viewModel.getApplication<SolmeRoApplication>()
                viewModel.errorSnackbarLiveData.value = SingleEvent(
                    application.getString(
                        R.string.failed_to_update_string,
                        application.getString(R.string.away_status)
                    )
                )
            }
        }

        override fun onSuccess() {
            viewModelRef.get()?.let { viewModel ->
                viewModel.progressLiveData.value = false
                val application = viewModel.getApplication<SolmeRoApplication>()
                // Formats string_updated with the away_status label as the success snackbar text.
                viewModel.successSnackbarLiveData.value = SingleEvent(
                    application.getString(
                        R.string.string_updated,
                        application.getString(R.string.away_status)
                    )
                )
            }
        }
    }
}
