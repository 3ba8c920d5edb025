/*
 * Inbox screen state: tracks the selected organization and whether the patient network is shown,
 * and derives the organization, DND visibility, auto-forward recipient and conversation resets
 * from them. The selected organization id starts from the saved last choice and follows a
 * preference listener; its observer pushes each id into organizationLiveData. Pubsub events arrive
 * on a worker thread and are moved to viewModelScope before any LiveData is written. Logout,
 * resending a verification email and DND updates run their blocking calls on the I/O dispatcher,
 * then report back through one-shot SingleEvent LiveData. The init block registers the listeners,
 * and onCleared removes them.
 */
package com.solmero.inbox.viewmodel

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.annotation.WorkerThread
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solmero.R
import com.solmero.inbox.activities.logic.OrganizationSpinnerLogic
import com.solmero.inbox.adapters.InboxFragmentPagerAdapter
import com.solmero.sdk_common.entity.RoleAssignmentGroup
import com.solmero.settings.TTLogoutUtil
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.User
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.autoforward.AutoForwardUtils
import com.solmero.ttandroid.http.models.request.auth.ResendVerificationEmailRequest
import com.solmero.ttandroid.http.retrofit.HttpUtils
import com.solmero.ttandroid.org.Organization
import com.solmero.ttandroid.org.OrganizationManager
import com.solmero.ttandroid.pubsub.TTPubSub
import com.solmero.ttandroid.settings.OrgSetting
import com.solmero.ttandroid.settings.UserSetting
import com.solmero.utils.DeviceDataSaverUtil
import com.solmero.utils.TTAlertsUtil
import com.solmero.utils.TTDataSaverUtil
import com.solmero.utils.livedata.LiveDataExtensions.setValueIfChanged
import com.solmero.utils.livedata.OrganizationLiveData
import com.solmero.utils.ui.DispatcherProvider
import com.solmero.utils.ui.exceptions.ErrorReporter
import com.solmero.utils.ui.livedata.ContextRunnable
import com.solmero.utils.ui.livedata.SingleEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.Collections
import javax.inject.Inject

/**
 * Hilt supplies every constructor argument, and the class also receives pubsub events as a
 * TTPubSub.Listener.
 */
@HiltViewModel
class InboxViewModel @Inject constructor(
    private val app: Application,
    private val savedStateHandle: SavedStateHandle,
    val ttDataSaverUtil: TTDataSaverUtil,
    val deviceDataSaverUtil: DeviceDataSaverUtil,
    val organizationManager: OrganizationManager,
    private val ttPubSub: TTPubSub,
    private val dispatcherProvider: DispatcherProvider,
    private val errorReporter: ErrorReporter
) : AndroidViewModel(app), TTPubSub.Listener {
    private companion object {
        /**
         * Key under which switchingNetworksCardState is kept in the SavedStateHandle, so the value
         * outlives process recreation.
         */
        const val SWITCHING_NETWORKS_CARD_STATE = "switching_networks_card_state"

        /**
         * Event types registered in init and removed in onCleared; they must match the strings
         * handled in onEventReceived.
         */
        private val listeners = arrayOf(
            "userupdated",
            "TC App: PBX Initialized"
        )
    }

    /**
     * Reads false when nothing has been stored under the key yet.
     */
    var switchingNetworksCardState: Boolean
        get() = savedStateHandle[SWITCHING_NETWORKS_CARD_STATE] ?: false
        set(value) {
            savedStateHandle[SWITCHING_NETWORKS_CARD_STATE] = value
        }

    /**
     * Seeded with the last organization the user chose, which may be null.
     */
    val selectedOrganizationId =
        MutableLiveData<String?>(ttDataSaverUtil.lastOrganizationSelected)
    /**
     * Built with only the starting id; the observer in init later updates it by assigning orgId.
     */
    val organizationLiveData: OrganizationLiveData =
        OrganizationLiveData(
            selectedOrganizationId.value,
            this.organizationManager
        )

    val refreshScheduleChips: MutableLiveData<SingleEvent<Boolean>> = MutableLiveData()

    /**
     * Starts at false, and orgNetworkState reads it with a non-null assertion, so it must stay
     * non-null.
     */
    val isPatientNetworkLiveData = MutableLiveData(false)

    val patientNetworkUnreadCountLiveData = MutableLiveData<Int>()

    val switchToTab = MutableLiveData<SingleEvent<Int>>()
    val contactsFragmentSwitchToPillLiveData = MutableLiveData<SingleEvent<Int>>()

    val rolePillSelectLiveData = MutableLiveData<SingleEvent<Int>>()
    val onDutyRolesLiveData = MutableLiveData<Map<String, RoleAssignmentGroup>>()
    val intraTeams = MutableLiveData<Map<String, RosterEntry>>()
    val showDykCardLiveData = MutableLiveData<SingleEvent<Boolean>>()

    val contextRunnableLiveData = MutableLiveData<SingleEvent<ContextRunnable>>()
    val closeInboxLiveData = MutableLiveData<Boolean>()
    val snackBarLiveData = MutableLiveData<SingleEvent<Pair<String, Boolean>>>()

    val organizationSpinnerLogic: OrganizationSpinnerLogic =
        OrganizationSpinnerLogic(
            ttDataSaverUtil,
            deviceDataSaverUtil,
            organizationManager
        )

    // Pairs the selected organization with whether the patient network is selected
    val orgNetworkState: LiveData<Pair<Organization?, Boolean>> =
        MediatorLiveData<Pair<Organization?, Boolean>>().apply {
            // Each source rebuilds the pair using the current value of the other, so a change on
            // either side emits a fresh pair. Example: switching to the patient network emits
            // (current org, true).
            addSource(organizationLiveData) { organization ->
                value = Pair(organization, isPatientNetworkLiveData.value!!)
            }

            addSource(isPatientNetworkLiveData) { isPatientNetwork ->
                value = Pair(organizationLiveData.value, isPatientNetwork)
            }
        }

    /**
     * Any organization or network change clears the selected conversation. The first emission from
     * each source after registration also sets it to null.
     */
    val selectedConversation = MediatorLiveData<Bundle>().apply {
        addSource(selectedOrganizationId) {
            value = null
        }

        addSource(isPatientNetworkLiveData) {
            value = null
        }

        // A MediatorLiveData only listens to its sources while it has an active observer, so this
        // empty observer keeps the resets running even when no screen observes it.
        observeForever {
        }
    }

    /**
     * Recomputed on every network switch; onCompleteInit and "userupdated" events also set it
     * directly.
     */
    val showDnd = MediatorLiveData<Boolean>().apply {
        addSource(isPatientNetworkLiveData) {
            value = isDndEnabled()
        }
    }

    // Null when the organization has no auto-forward receiver
    val dndAutoForwardUser = MediatorLiveData<User?>().apply {
        // The receiver id comes from the organization's DND auto-forward setting. A null
        // organization or a missing or empty id clears the user.
        addSource(organizationLiveData) { organization: Organization? ->
            val autoForwardReceiverId =
                organization?.settings?.get(OrgSetting.DND_AUTO_FORWARD_RECEIVER)?.value as String?

            if (autoForwardReceiverId.isNullOrEmpty()) {
                this.value = null
                return@addSource
            }

            // Loads only when the shown user's id differs from the receiver id. Example: moving
            // from an org whose receiver is A to one whose receiver is B triggers a load, while a
            // repeat emission with A does not.
            if (this.value?.id != autoForwardReceiverId) {
                // The id was read from this organization's settings, so the organization is
                // non-null here.
                loadAutoForwardUser(autoForwardReceiverId, organization!!.token)
            }
        }
    }

    /**
     * Reacts only to the stored organization token key and ignores a removed or null value.
     */
    private val prefsListener =
        SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
            if ("last_org_token_data_key" == key) {
                val currentOrgToken =
                    prefs.getString(key, null) ?: return@OnSharedPreferenceChangeListener
                // setValueIfChanged keeps an unchanged token from running the selection observer
                // in init again.
                selectedOrganizationId.setValueIfChanged(currentOrgToken)
            }
        }

    init {
        // The id, null included, is passed to organizationLiveData before the null check, so
        // clearing the selection also clears the organization.
        selectedOrganizationId.observeForever {
            organizationLiveData.orgId = it

            if (it == null) {
                return@observeForever
            }

            FirebaseCrashlytics.getInstance().setCustomKey("Selected Org Id", it)
            // Choosing an organization always leaves the patient network. That change also clears
            // selectedConversation and recomputes showDnd.
            isPatientNetworkLiveData.setValueIfChanged(false)
            switchToTab.value = SingleEvent(InboxFragmentPagerAdapter.KEY_INBOX_CONTACTS)
        }

        // The array is spread so each event type is registered separately.
        ttPubSub.addListeners(this, *listeners)

        ttDataSaverUtil.registerOnChangeListener(prefsListener)
    }

    /**
     * The blocking cleanup runs on the I/O dispatcher, then TTLogoutUtil and the close signal run
     * back in viewModelScope. A failure in either step lands in the catch. Account defaults to 0.
     */
    fun logout(account: Int = 0) {
        viewModelScope.launch {
            try {
                withContext(dispatcherProvider.io) {
                    TT.getInstance().accountManager.logoutAndCleanup()
                }

                TTLogoutUtil.logout(app, account)

                closeInboxLiveData.value = true
            } catch (e: Exception) {
                Timber.e(e, "Error logging out")
                errorReporter.report(e)

                // Offers to retry the logout
                contextRunnableLiveData.value = SingleEvent(object : ContextRunnable {
                    override fun run(context: Context) {
                        TTAlertsUtil.getBlankAlertDialogBuilder(context)
                            .setTitle(R.string.alert_dialog_logout_failed_title)
                            .setMessage(R.string.alert_dialog_logout_failed_message)
                            .setPositiveButton(R.string.alert_dialog_logout_failed_try_again_button_text) { _, _ ->
                                logout(account)
                            }
                            .setNegativeButton(R.string.cancel, null)
                            .show()
                    }
                })
            }
        }
    }

    /**
     * True only when the patient network is not selected and the user's DND setting is true. On
     * the patient network the setting is never read, because of short-circuiting.
     */
    private fun isDndEnabled(): Boolean =
        isPatientNetworkLiveData.value != true && TT.getInstance().settingsManager.get(UserSetting.DND) as Boolean

    /**
     * Undoes exactly the two registrations made in init.
     */
    override fun onCleared() {
        ttPubSub.removeListeners(this, *listeners)

        ttDataSaverUtil.unregisterOnChangeListener(prefsListener)
    }

    /**
     * Lets the screen force a DND recomputation once its setup finishes.
     */
    fun onCompleteInit() {
        showDnd.value = isDndEnabled()
    }

    @WorkerThread
    override fun onEventReceived(type: String, payload: Any?) {
        // Runs on a worker thread, so each branch launches in viewModelScope before writing
        // LiveData.
        when (type) {
            "userupdated" -> {
                // Updates to other users are ignored, since only the current user's settings
                // affect DND.
                if ((payload as User).id != TT.getInstance().accountManager.userId) {
                    return
                }

                viewModelScope.launch {
                    showDnd.value = isDndEnabled()
                }
            }

            "TC App: PBX Initialized" -> {
                // Setting a LiveData notifies observers even when the value is equal, so showDnd
                // and orgNetworkState recompute and selectedConversation is cleared again.
                viewModelScope.launch {
                    // Re-emit the last state so observers run again once PBX is initialized
                    isPatientNetworkLiveData.value = isPatientNetworkLiveData.value
                }
            }
        }
    }

    /**
     * Shared failure path: logs, reports, and shows the message with the flag set to true, whereas
     * this class's success snackbars pass false.
     */
    fun onError(e: Exception, timberMessage: String, errorSnackbarMessage: String) {
        Timber.e(e, timberMessage)
        errorReporter.report(e)
        snackBarLiveData.value = SingleEvent(Pair(errorSnackbarMessage, true))
    }

    /**
     * If the organization is not in the manager's map or has no pending email, it returns quietly
     * with no request and no snackbar.
     */
    fun resendVerificationEmail(orgId: String) {
        viewModelScope.launch {
            try {
                val org: Organization? = organizationManager.organizations[orgId]
                val email = org?.pendingEmail ?: return@launch
                val request = ResendVerificationEmailRequest(email)

                withContext(dispatcherProvider.io) {
                    // executeOrThrow turns an unsuccessful response into an exception, so failures
                    // reach the catch and not the success snackbar.
                    HttpUtils.executeOrThrow(
                        TT.getInstance().httpManager.authService.resendVerificationEmail(
                            TT.getInstance().accountManager.userId!!,
                            email,
                            request
                        )
                    )
                }

                snackBarLiveData.value = SingleEvent(
                    Pair(
                        app.getString(R.string.email_sent),
                        false
                    )
                )
            } catch (e: Exception) {
                onError(
                    e,
                    "Error resending verification email",
                    app.getString(R.string.email_resend_failed)
                )
            }
        }
    }

    /**
     * Writes the DND user setting off the main thread, then shows an on or off message that
     * matches the requested state.
     */
    fun updateDnd(dndEnabled: Boolean) {
        viewModelScope.launch {
            try {
                withContext(dispatcherProvider.io) {
                    val user = TT.getInstance().accountManager
                    // The map holds a single entry, so only the DND setting is modified.
                    val settingsMap = Collections.singletonMap(UserSetting.DND, dndEnabled as Any)
                    user.modifyUserSettings(settingsMap)
                }

                snackBarLiveData.value = SingleEvent(
                    Pair(
                        app.getString(
                            if (dndEnabled) R.string.dnd_is_on_snackbar_message else R.string.dnd_is_off_snackbar_message
                        ),
                        false
                    )
                )
            } catch (e: Exception) {
                onError(
                    e,
                    "Error updating DND",
                    app.getString(R.string.dnd_update_failed)
                )
            }
        }
    }

    /**
     * The final recipient is resolved on the I/O dispatcher and assigned back in viewModelScope.
     * On failure, dndAutoForwardUser keeps its previous value.
     */
    private fun loadAutoForwardUser(autoForwardReceiverId: String, orgToken: String) {
        viewModelScope.launch {
            try {
                dndAutoForwardUser.value = withContext(dispatcherProvider.io) {
                    // This already resolves the final recipient, so no recursive check is needed
                    AutoForwardUtils.getFinalAutoForwardRecipientForUser(autoForwardReceiverId, orgToken)
                }
            } catch (e: Exception) {
                Timber.e("Error loading Auto Forward receiver")
                errorReporter.report(e)
            }
        }
    }
}
