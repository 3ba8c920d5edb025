/*
 * Runs the inbox screen: an organization spinner and tab pager on the list side, a speed-dial
 * button for creation flows, and a sliding details pane that shows the selected conversation.
 * Start-up runs in a fixed order. onCreate wires the views and the view-model observers.
 * callOrSimulateOnSync then either runs a full SDK sync or only initializes the organization
 * manager. Both paths end in onSyncComplete and completeInit, which fill the spinner, register
 * pub/sub listeners and run the start-up checks that dispatch the launch intent's action. Most UI
 * state flows through InboxViewModel LiveData: selectedConversation opens and closes the pane, and
 * isPatientNetworkLiveData recolors the screen. Flexible Play in-app updates are throttled with
 * values kept in DeviceDataSaverUtil.
 */
package com.solmero.inbox.activities

import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewStub
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.MenuItemCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.slidingpanelayout.widget.SlidingPaneLayout
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.leinardi.android.speeddial.SpeedDialActionItem
import com.leinardi.android.speeddial.SpeedDialView
import com.solmero.BuildConfig
import com.solmero.R
import com.solmero.analytics.AnalyticsWrapper
import com.solmero.analytics.events.MessageSentEvent
import com.solmero.analytics.events.ProfileLaunched
import com.solmero.analytics.events.SwitchOrgPickedEvent
import com.solmero.application.SolmeRoApplication
import com.solmero.clicktocall.EnableCallerIDBottomSheetFragment
import com.solmero.clicktocall.QuickCallActivity
import com.solmero.connectivity.ConnectionSnackbarLifecycleObserver
import com.solmero.conversation.activity.CreateRoomActivity
import com.solmero.conversation.fragment.ConversationFragment
import com.solmero.counterpath.PbxDialActivity
import com.solmero.databinding.ActivityInboxBinding
import com.solmero.databinding.ActivityInboxRootBinding
import com.solmero.databinding.SdkInitStepsBinding
import com.solmero.databinding.ViewSwitchingNetworkBinding
import com.solmero.deeplinking.DeepLinkingManager
import com.solmero.deeplinking.PendingAction
import com.solmero.didyouknow.DYKInboxRelatedManager
import com.solmero.fingerprint.FingerprintLogic
import com.solmero.fingerprint.PromptFingerprintLogic
import com.solmero.gcm.FcmRegisterer
import com.solmero.inbox.activities.logic.InboxSpeedDialLogic
import com.solmero.inbox.activities.logic.InboxTabsLogic
import com.solmero.inbox.activities.logic.MenuItemsLogic
import com.solmero.inbox.adapters.InboxFragmentPagerAdapter
import com.solmero.inbox.adapters.InboxSpinnerAdapter
import com.solmero.inbox.adapters.holders.RoleInboxCardViewHolder
import com.solmero.inbox.fragments.InboxContactsFragment
import com.solmero.inbox.fragments.SelectItemFragment
import com.solmero.inbox.viewmodel.InboxSelectedTagsViewModel
import com.solmero.inbox.viewmodel.InboxViewModel
import com.solmero.notification.TTNotificationManager
import com.solmero.roles.RolesDataSaver
import com.solmero.roles.SavedRolesNotificationInfo
import com.solmero.roles.views.RolesOptedBottomSheetFragment
import com.solmero.schedule.view.ScheduleMessageActivity
import com.solmero.sdk_common.entity.RoleAssignmentGroup
import com.solmero.search.view.MultiSearchActivity
import com.solmero.search.view.SingleSearchActivity
import com.solmero.security.Security
import com.solmero.settings.activities.ProfileSettingsActivity
import com.solmero.settings.activities.SettingsSubActivity
import com.solmero.settings.activities.logic.PinSecurity
import com.solmero.share.ShareManager
import com.solmero.teams.activities.EditCreateTeamActivity
import com.solmero.ttandroid.DistList
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.SolmeRoInitializationStep
import com.solmero.ttandroid.User
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.db.DB
import com.solmero.ttandroid.entity.TCEntity
import com.solmero.ttandroid.org.Organization
import com.solmero.ttandroid.org.OrganizationNetworkSettings
import com.solmero.ttandroid.pubsub.RoleChangedEvent
import com.solmero.ttandroid.pubsub.TTPubSub
import com.solmero.ttandroid.settings.OrgSetting
import com.solmero.utils.DeviceDataSaverUtil
import com.solmero.utils.TTAlertsUtil
import com.solmero.utils.TTCallUtils
import com.solmero.utils.TTComparatorsUtil
import com.solmero.utils.TTIntentUtils
import com.solmero.utils.TTServerVersionUpdate
import com.solmero.utils.TTShortcutUtil
import com.solmero.utils.TTSnackbarUtil
import com.solmero.utils.TTTempFileUtil
import com.solmero.utils.TTUtils
import com.solmero.utils.TTUtilsForIntents
import com.solmero.utils.livedata.LiveDataExtensions.setValueIfChanged
import com.solmero.utils.livedata.LiveDataExtensions.toggle
import com.solmero.utils.ui.livedata.ContextRunnable
import com.solmero.utils.ui.livedata.SingleEvent
import com.solmero.utils.ui.views.SolmeRoFontProvider
import com.solmero.utils.ui.views.TTViewUtils
import com.solmero.utils.ui.views.UnreadBadgeView
import com.solmero.webviewer.EULAViewerActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Hilt-injected activity that is also the SDK sync callback (onSyncComplete, onSyncFailed) and a
 * pub/sub listener (onEventReceived); the pub/sub registration is added once init completes and
 * removed in onDestroy.
 */
@AndroidEntryPoint
class InboxActivity : Hilt_InboxActivity(), TT.SyncListener, TTPubSub.Listener {

    companion object {
        /**
         * Minimum gap between two in-app update prompts in maybeStartUpdateFlow; 72 × 3,600 ×
         * 1,000 = 259,200,000, which still fits in an Int.
         */
        const val SEVENTY_TWO_HOURS: Int = 72 * 3600 * 1000 // 72 hours in ms
        /**
         * Intent extra keys read by handleIntent, handleOpenIntent and the other intent helpers;
         * the same organization key is also written by several of the launch helpers below.
         */
        const val INTENT_EXTRA_ORGANIZATION_ID = "org_id"
        const val INTENT_EXTRA_ENTITY_ID = "entity_id"
        const val INTENT_EXTRA_ENTITY_TYPE = "entity_type"
        const val INTENT_EXTRA_FEATURE_SERVICE = "feature_service"
        const val INTENT_SHARE_FILE = "share_file"
        /**
         * Action strings matched by the when in handleIntent; an intent whose action is null or
         * empty is ignored before any of them is checked.
         */
        const val INTENT_ACTION_CALL_BACK = "call_back"
        const val INTENT_ACTION_MESSAGE = "message_shortcut"
        const val INTENT_ACTION_DND = "dnd_shortcut"
        const val INTENT_ACTION_GO_TO_SECTION = "go_to_section"
        const val INTENT_ACTION_OPEN_MISSED_CALL_LOG = "open_missed_calls"
        const val INTENT_ACTION_OPEN_ALERTS = "open_alerts"
        const val INTENT_ACTION_OPEN_PROFILE = "open_profile"
        const val INTENT_ACTION_OPEN_CONVERSATION = "open_conversation"
        const val INTENT_ACTION_OPEN_SAVED_ROLES = "open_saved_roles"
        const val INTENT_ACTION_OPEN_COMPOSE_MESSAGE_FLOW = "open_compose_message"
        const val INTENT_ACTION_OPEN_CONVERSATION_FROM_MISSED_CALL = "open_conversation_from_missed_call"
        const val INTENT_CATEGORY_NOTIFICATION_PREFERENCES = "android.intent.category.NOTIFICATION_PREFERENCES"
        /**
         * Request code that pairs openSearch's startActivityForResult with the branch in
         * onActivityResult that opens a conversation with the returned roster entry.
         */
        const val SEARCH_REQUEST_CODE = 0x1002
        const val INTENT_ACTION_OPEN_CONVERSATION_FROM_SHORTCUT = "open_conversation_shortcut"
        const val INTENT_ACTION_DIRECTORY = "intent_action_directory"
        /**
         * Fragment-result key that registerFragmentResultListeners binds to onRolesOptedResult.
         */
        const val ROLES_OPTED_REQUEST_KEY = "roles_opted"
        /**
         * Events registered and removed together by registerPubSubListeners and
         * unregisterPubSubListeners; "init.progress.update" is not in this list because it is
         * added only while the first-run init steps are shown.
         */
        private val pubSubEventNames = arrayOf(
            "TT.orgsLeft", "TT.orgsUpdated", "role_change",
            "click_to_call_setting_updated", "failed_to_insert_caller_id",
            "orgSettingValueUpdated", "eula_update",
            "entry_long_press_deleted",
            "entry_long_press_generic_success"
        )
    }

    /**
     * Root layout holding the sliding pane; binding below is its list pane, so most views are
     * reached through binding and the pane itself through rootBinding.
     */
    private lateinit var rootBinding: ActivityInboxRootBinding
    internal lateinit var binding: ActivityInboxBinding
        private set

    /**
     * Inflated from its ViewStub on the first network switch and reused afterwards, because a
     * ViewStub can only be inflated once.
     */
    private var switchingNetworksBinding: ViewSwitchingNetworkBinding? = null
    /**
     * Non-null only after showSdkInitSteps inflated the steps stub on a first run; showInitStep
     * does nothing while it is null.
     */
    private var sdkInitStepsBinding: SdkInitStepsBinding? = null
    /**
     * Set by completeInit; before that, selectOrganization only stores the organization id and
     * does not touch the spinner, and onStart calls completeInit instead of the start-up checks.
     */
    private var initCompleted: Boolean = false
    private lateinit var connectionSnackbarObserver: ConnectionSnackbarLifecycleObserver
    private lateinit var onDutyRolesHolder: RoleInboxCardViewHolder
    /**
     * True when the SDK sync was skipped and onSyncComplete was called directly; in that case
     * onSyncComplete does not record the sync time or the first-run flag.
     */
    private var simulateSync: Boolean = false
    /**
     * Stops callOrSimulateOnSync from starting a second organization-manager init while one is
     * still running; it is cleared after the init either succeeds or fails.
     */
    private var orgInitInProgress: Boolean = false
    private lateinit var searchMenuItem: MenuItem
    private lateinit var settingsMenuItem: MenuItem
    /**
     * Set in onSyncComplete just before completeInit; onStart calls completeInit when this is true
     * but initCompleted is not.
     */
    private var syncComplete: Boolean = false
    /**
     * speedDialOpen and fabActionPending together decide whether closing the speed dial is
     * tracked: only a close that follows a picked action sends the "CLOSE" event.
     */
    private var speedDialOpen: Boolean = false
    private var fabActionPending: Boolean = false
    /**
     * Set by the saved-roles intent or by an opt-in for another organization; while true,
     * showOnDutyIfRequested moves to the on-duty pill.
     */
    private var rolesOptPending: Boolean = false
    /**
     * Created in onCreate and replaced by registerAppUpdateListener; several update paths
     * dereference it with !!, so it must be set before callOrSimulateOnSync can reach
     * completeInit.
     */
    private var appUpdateManager: AppUpdateManager? = null

    internal val orgSpinnerAdapter: InboxSpinnerAdapter = InboxSpinnerAdapter()
    private val pagerAdapter: InboxFragmentPagerAdapter = InboxFragmentPagerAdapter(this)

    internal val inboxViewModel by viewModels<InboxViewModel>()
    private val selectedTagsViewModel by viewModels<InboxSelectedTagsViewModel>()

    /**
     * Launchers are registered as field initializers because the activity-result API requires
     * registration before the activity is started; each routes its result to the referenced
     * handler.
     */
    private val patientResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onPatientSelected)
    private val scheduleMessageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onScheduleResult)
    private val createForumLauncher = registerForActivityResult(CreateRoomActivity.CreateForumContract(), ::onForumCreated)

    /**
     * Starts disabled and is enabled only while a conversation pane is open, so a back press
     * clears selectedConversation, and the observer then closes the pane and disables the callback
     * again.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            inboxViewModel.selectedConversation.value = null
        }
    }

    /**
     * Reacts to the flexible-update download: a finished download offers a restart snackbar, an
     * installed update unregisters this listener, and any other status is only logged.
     */
    private val installStateListener: InstallStateUpdatedListener = object : InstallStateUpdatedListener {
        override fun onStateUpdate(state: InstallState) {
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                showUpdateDownloadedSnackbar()
            } else if (state.installStatus() == InstallStatus.INSTALLED) {
                appUpdateManager?.unregisterListener(this)
            } else {
                Timber.e("InstallStateUpdatedListener: state: %s", state.installStatus())
            }
        }
    }

    /**
     * User picks in the spinner become the stored last organization, and the switch is tracked;
     * the work is posted through lifecycleScope on the main dispatcher rather than run inside the
     * spinner callback.
     */
    private val orgSpinnerItemListener: AdapterView.OnItemSelectedListener =
        object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                lifecycleScope.launch(Dispatchers.Main) {
                    // A position with no organization id leaves the stored last organization
                    // unchanged, but the switch is still tracked.
                    orgSpinnerAdapter.getItemOrgId(position)?.let { orgId ->
                        inboxViewModel.ttDataSaverUtil.lastOrganizationSelected = orgId
                    }
                    trackOrgSwitched(position)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

    /**
     * Open the quick call screen for the selected organization
     */
    private fun openQuickCall() {
        // This screen receives the organization under "organization_id", not under
        // INTENT_EXTRA_ORGANIZATION_ID as the team and PBX screens do.
        startActivity(Intent(this, QuickCallActivity::class.java).apply {
            putExtra("organization_id", inboxViewModel.selectedOrganizationId.value)
        })
    }

    /**
     * Open the PBX dial screen for the selected organization
     */
    private fun openPbxCall() {
        startActivity(Intent(this, PbxDialActivity::class.java).apply {
            putExtra(INTENT_EXTRA_ORGANIZATION_ID, inboxViewModel.selectedOrganizationId.value)
        })
    }

    /**
     * Open new message flow for selected organization
     */
    private fun openNewMessage() {
        // Patient mode picks the patient variant of the new-message state; a null network value
        // counts as provider mode.
        val isPatientMode = inboxViewModel.isPatientNetworkLiveData.value == true
        // The host fragment's controller: a shortcut handled from onCreate comes before the
        // fragment's view, which findNavController reads, exists.
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.navigate(
            R.id.multi_search, bundleOf(
                "launchedFromKey" to 1,
                "withPriorityKey" to false,
                "state" to (if (isPatientMode) {
                    MultiSearchActivity.State.NEW_PATIENT_MESSAGE
                } else {
                    MultiSearchActivity.State.NEW_MESSAGE
                }),
                "orgId" to inboxViewModel.selectedOrganizationId.value
            )
        )
    }

    /**
     * Open create patient flow for selected organization
     */
    private fun openPatientQuickAdd() {
        // Launched through patientResultLauncher so that a created patient comes back to
        // onPatientSelected, which opens that patient's profile.
        patientResultLauncher.launch(Intent(this, PatientQuickAddActivity::class.java).apply {
            putExtra("org.id", inboxViewModel.selectedOrganizationId.value)
        })
    }

    /**
     * Open create group flow for selected organization
     * Provider Networks - Open group search
     * Patient Network - Open patient group search
     */
    private fun openNewGroupSearch() {
        val isPatientMode = inboxViewModel.isPatientNetworkLiveData.value == true
        // Group creation uses the same multi-search destination as a new message, with the group
        // or patient-group state chosen by the current network.
        findNavController(R.id.nav_host_fragment).navigate(
            R.id.multi_search, bundleOf(
                "state" to (if (isPatientMode) {
                    MultiSearchActivity.State.NEW_PATIENT_GROUP
                } else {
                    MultiSearchActivity.State.NEW_GROUP
                }),
                "orgId" to inboxViewModel.selectedOrganizationId.value
            )
        )
    }

    /**
     * Open schedule messaging flow for selected organization
     */
    private fun openScheduleMessage() {
        // The result comes back to onScheduleResult, which refreshes the schedule chips only on
        // RESULT_OK.
        scheduleMessageLauncher.launch(
            Intent(this, ScheduleMessageActivity::class.java).apply {
                putExtra(
                    "State",
                    ScheduleMessageActivity.State.CREATE
                )
                putExtra("Org Id", inboxViewModel.selectedOrganizationId.value)
            }
        )
    }

    /**
     * Open create team flow for selected organization
     */
    private fun openCreateTeam() {
        startActivity(Intent(this, EditCreateTeamActivity::class.java).apply {
            putExtra(INTENT_EXTRA_ORGANIZATION_ID, inboxViewModel.selectedOrganizationId.value)
        })
    }

    /**
     * Open create forum flow for selected organization
     */
    private fun launchCreateForum() {
        // With no selected organization the elvis return skips the launch entirely; a created
        // forum's bundle comes back to onForumCreated and becomes the selected conversation.
        createForumLauncher.launch(inboxViewModel.selectedOrganizationId.value ?: return)
    }

    /**
     * Returns false for a null intent or an empty action, otherwise whatever selectOrganization
     * returns for the intent's organization extra. Because handleIntent clears the action after
     * dispatching it, later calls with the same intent do nothing.
     */
    private fun handleOrgIdIntent(intent: Intent?): Boolean {
        if (intent == null) {
            return false
        } else {
            val action = intent.action
            if (action.isNullOrEmpty()) {
                return false
            }
        }
        val orgId = intent.getStringExtra(INTENT_EXTRA_ORGANIZATION_ID)
        return selectOrganization(orgId)
    }

    /**
     * Only sets the view model's selected conversation; the pane is opened by
     * onSelectedConversationChanged, which observes it.
     */
    private fun openConversation(id: String, organizationId: String, entityType: String, featureService: String) {
        inboxViewModel.selectedConversation.value = ConversationFragment.getArgs(id, organizationId, entityType, featureService)
    }

    /**
     * Opens the conversation or direct share described by the intent
     */
    private fun handleOpenIntent(intent: Intent) {

        // Reads all four extras up front; viewer intents are left to handleViewerIntent, and a
        // missing entity or organization id shows an error snackbar instead of opening anything.
        val featureService = intent.getStringExtra(INTENT_EXTRA_FEATURE_SERVICE)
        val entityType = intent.getStringExtra(INTENT_EXTRA_ENTITY_TYPE)
        val entityId = intent.getStringExtra(INTENT_EXTRA_ENTITY_ID)
        val orgId = intent.getStringExtra(INTENT_EXTRA_ORGANIZATION_ID)
        if ("vwr" == featureService) {
            return
        }
        if (entityId.isNullOrEmpty() || orgId.isNullOrEmpty()) {
            val string = getString(R.string.cant_load_conv)
            TTSnackbarUtil.makeErrorSnackbar(string, binding.root).show()
            return
        }
        // All conversation-opening actions share this validation; an ACTION_SEND without the
        // directShare flag passes the checks but opens nothing.
        when (intent.action) {
            Intent.ACTION_SEND -> {
                val directShare = intent.getBooleanExtra("directShare", false)
                if (directShare) {
                    openDirectShare(entityId, orgId, entityType!!, featureService, intent)
                }
            }
            INTENT_ACTION_OPEN_CONVERSATION -> {
                openConversationFromNotification(entityId, orgId, entityType!!, featureService!!, "From Notification")
            }
            INTENT_ACTION_OPEN_CONVERSATION_FROM_MISSED_CALL -> {
                // The missed-call notification is removed only after the conversation is
                // requested, so it stays until the user actually opens it.
                openConversationFromNotification(entityId, orgId, entityType!!, featureService!!, "From Notification")
                TTNotificationManager.removeMissedCall(entityId, orgId)
            }
            INTENT_ACTION_OPEN_CONVERSATION_FROM_SHORTCUT -> {
                openConversationFromNotification(entityId, orgId, entityType!!, featureService!!, "From Shortcut")
            }
        }
    }

    private fun showUpdateDownloadedSnackbar() {
        // Indefinite so the restart prompt stays until the user acts; its action calls
        // completeAppUpdate.
        val snackbar = Snackbar.make(binding.root, R.string.update_downloaded, Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction(R.string.restart, ::completeAppUpdate)
        snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.snackbar_action_text_color))
        snackbar.show()
    }

    private fun completeAppUpdate(view: View) {
        // Completing the update restarts the app into the downloaded version, so the analytics
        // call after it may not get to run.
        appUpdateManager!!.completeUpdate()
        AnalyticsWrapper.trackInstallSnackBar("Installed")
    }

    private fun dismissDialog(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
    }

    private fun disableDnd(view: View) {
        inboxViewModel.updateDnd(false)
    }

    /**
     * Ignores intents without an action. Any other intent selects the patient network only when
     * its feature service is "patient_messaging", and every other value, including a missing one,
     * selects the provider network.
     */
    private fun applyNetworkFromIntent(intent: Intent?) {
        if (intent == null) {
            return
        }
        if (intent.action.isNullOrEmpty()) {
            return
        }
        val extraType = intent.getStringExtra(INTENT_EXTRA_FEATURE_SERVICE)
        val usePatientNetwork = "patient_messaging" == extraType
        // setValueIfChanged avoids re-notifying the network observers, which would otherwise
        // recolor the screen and may replay the switching card, when the network is already the
        // requested one.
        inboxViewModel.isPatientNetworkLiveData.setValueIfChanged(usePatientNetwork)
    }

    private fun maybeShowDidYouKnowCard(hasChanged: SingleEvent<Boolean>?) {
        // The card is held back while the caller-ID bottom sheet is on screen, so the two do not
        // overlap.
        val sheetDialog = supportFragmentManager.findFragmentByTag("EnableCallerIDBottomSheetFragment") != null
        if (hasChanged?.unhandledContent == true && !sheetDialog) {
            DYKInboxRelatedManager.showDidYouKnowCardWhenInboxLoaded(this)
        }
    }

    private fun onForumCreated(data: Bundle?) {
        if (data != null) {
            inboxViewModel.selectedConversation.value = data
        }
    }

    private fun onScheduleResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            // A new SingleEvent lets the chip observers react once to the scheduled message.
            inboxViewModel.refreshScheduleChips.value = SingleEvent(true)
        }
    }

    private fun onPatientSelected(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val data = result.data ?: return
            // A RESULT_OK patient result must carry both the patient id and the organization id;
            // the profile is opened as a patient-messaging account.
            val patientId = data.getStringExtra("PATIENT_ID")!!
            val orgId = data.getStringExtra("organization_id")!!
            val profileIntent = TTUtilsForIntents.getProfileIntent(
                this,
                patientId,
                orgId,
                "solmero:entity:account",
                "patient_messaging"
            )
            TTUtilsForIntents.launchProfileScreen(
                this,
                profileIntent,
                ProfileLaunched.From.INBOX
            )
        }
    }

    /**
     * @return True if the spinner selection was changed to the given organization
     */
    private fun selectOrganization(organizationId: String?): Boolean {
        // Example: after init, with the spinner on position 2 and the organization mapping to
        // position 0, the spinner moves to 0 and the method returns true; if it maps to 2, nothing
        // moves and it returns false. Before init only the id is stored, and setupOrgSpinner later
        // positions the spinner from it.
        if (!organizationId.isNullOrEmpty()) {
            if (initCompleted) {
                // Switch spinner ONLY if it is different from last selection
                val selectedOrgIndex: Int = binding.inboxOrgsSpinner.selectedItemPosition
                inboxViewModel.ttDataSaverUtil.lastOrganizationSelected = organizationId
                val lastOrgPosition: Int = inboxViewModel.organizationSpinnerLogic.getLastSpinnerOrganizationPosition(orgSpinnerAdapter)
                if (lastOrgPosition != selectedOrgIndex) {
                    binding.inboxOrgsSpinner.setSelection(lastOrgPosition)
                    return true
                }
            } else {
                inboxViewModel.ttDataSaverUtil.lastOrganizationSelected = organizationId
            }
        }
        return false
    }

    /**
     * Only the "vwr" feature service is handled: it jumps to the contacts tab and asks the
     * contacts fragment to show its VWR pill.
     */
    private fun handleViewerIntent(intent: Intent) {
        val featureService = intent.getStringExtra(INTENT_EXTRA_FEATURE_SERVICE)

        if (featureService.isNullOrEmpty()) {
            return
        }
        if ("vwr" == featureService) {
            // The tab is found by key rather than by a fixed index because the pager's tab set
            // depends on the organization and network.
            binding.pager.setCurrentItem(pagerAdapter.indexOfKey(InboxFragmentPagerAdapter.KEY_INBOX_CONTACTS), true)
            inboxViewModel.contactsFragmentSwitchToPillLiveData.value = SingleEvent(InboxContactsFragment.PillOption.VWR)
        }
    }

    /**
     * Records where the conversation was opened from, so the message-sent analytics can report it,
     * before requesting the pane.
     */
    private fun openConversationFromNotification(
        entityId: String, organizationId: String, entityType: String, featureService: String,
        fromScreen: String
    ) {
        MessageSentEvent.setConversationPossibleOrigin(fromScreen)
        openConversation(entityId, organizationId, entityType, featureService)
    }

    /**
     * Plain text is passed as a string; any other type passes the whole extras bundle. Either way
     * it is nested under "data" in the conversation arguments for the conversation fragment to
     * read.
     */
    private fun openDirectShare(
        entityId: String, organizationId: String, entityType: String, featureService: String?,
        intent: Intent
    ) {
        MessageSentEvent.setConversationPossibleOrigin("From Notification")
        val shareArgs = Bundle()
        shareArgs.putBoolean("directShare", true)
        shareArgs.putString("type", intent.type)
        if ("text/plain" == intent.type) {
            shareArgs.putString("data", intent.getStringExtra(Intent.EXTRA_TEXT))
        } else {
            shareArgs.putBundle("data", intent.extras)
        }
        val conversation = ConversationFragment.getArgs(entityId, organizationId, entityType, featureService)
        conversation.putBundle("data", shareArgs)
        inboxViewModel.selectedConversation.value = conversation
    }

    /**
     * Runs in order: organization, network, viewer pill and shortcut bookkeeping, then one
     * action-specific branch. The action is cleared at the end so that the next onStart, which
     * runs the start-up checks again, does not repeat it.
     */
    private fun handleIntent() {
        val intent = getIntent() ?: return
        val action = intent.action
        if (action.isNullOrEmpty()) {
            return
        }
        // Handle org id intent if it applies
        handleOrgIdIntent(intent)
        // Now handle the network if it applies
        applyNetworkFromIntent(intent)
        // Check if viewer intent
        handleViewerIntent(intent)
        // Check if came in from shortcut
        TTShortcutUtil.checkFromShortcut(intent)
        if (intent.action == null) return
        val featureService = intent.getStringExtra(INTENT_EXTRA_FEATURE_SERVICE)

        when (intent.action) {
            INTENT_ACTION_OPEN_COMPOSE_MESSAGE_FLOW -> {
                // An account entity is read as a local user and anything else as a roster entry; a
                // null entry still opens multi-search, only without a prefilled recipient.
                val entityId = intent.getStringExtra(INTENT_EXTRA_ENTITY_ID)!!
                val orgId = intent.getStringExtra(INTENT_EXTRA_ORGANIZATION_ID)!!
                val entry = if ("solmero:entity:account" == intent.getStringExtra(INTENT_EXTRA_ENTITY_TYPE)) {
                    TT.getInstance().userManager.getUserLocally(entityId, orgId)
                } else {
                    TT.getInstance().rosterManager.getRosterEntryForInbox(entityId, orgId)
                }
                openMultiSearchWithEntry(entry)
            }
            INTENT_ACTION_OPEN_SAVED_ROLES -> {
                // Setting the flag before showOnDutyIfRequested makes the on-duty pill open now.
                rolesOptPending = true
                TTNotificationManager.cancelRoleOptedInOrOutNotification()
                showOnDutyIfRequested()
            }
            INTENT_ACTION_OPEN_MISSED_CALL_LOG -> {
                val isPatientNetworkFromIntent = "patient_messaging" == featureService
                AnalyticsWrapper.trackCallLogTapped("From Notification")
                // The call log sits on the first tab; the pill picked depends on whether the
                // notification came from the patient network.
                binding.pager.setCurrentItem(0, false)
                inboxViewModel.contactsFragmentSwitchToPillLiveData.value = SingleEvent(
                    if (isPatientNetworkFromIntent) InboxContactsFragment.PillOption.PATIENT_CALLS else InboxContactsFragment.PillOption.CALLS
                )
            }
            Intent.ACTION_MAIN -> {
                // Only the notification-preferences entry point opens the alert settings; a plain
                // launcher ACTION_MAIN is a no-op here.
                if (intent.hasCategory(INTENT_CATEGORY_NOTIFICATION_PREFERENCES)) {
                    openAlertSettings()
                }
            }
            Intent.ACTION_SEND -> handleOpenIntent(intent)
            INTENT_ACTION_CALL_BACK -> {
                val entityId = intent.getStringExtra(INTENT_EXTRA_ENTITY_ID)!!
                val orgId = intent.getStringExtra(INTENT_EXTRA_ORGANIZATION_ID)!!
                // The call starts only when the participant is known locally, but the missed-call
                // notification is removed either way.
                val participant: TCEntity? = if ("solmero:entity:account" == intent.getStringExtra(INTENT_EXTRA_ENTITY_TYPE)) {
                    TT.getInstance().userManager.getParticipantLocally(entityId, orgId)
                } else {
                    TT.getInstance().rosterManager.getRosterEntryForInbox(entityId, orgId)
                }
                if (participant != null) {
                    val callsOptions = TTCallUtils.getCallOptions(participant, this)
                    startActivity(TTIntentUtils.getCallIntent(this, participant, callsOptions, null))
                }
                TTNotificationManager.removeMissedCall(entityId, orgId)
            }
            INTENT_ACTION_DIRECTORY -> openDirectory()
            INTENT_ACTION_OPEN_CONVERSATION -> handleOpenIntent(intent)
            INTENT_ACTION_OPEN_ALERTS -> {
                // Alerts live on the first tab, which then switches the contacts fragment to the
                // clinical-alerts pill.
                binding.pager.setCurrentItem(0)
                inboxViewModel.contactsFragmentSwitchToPillLiveData.value = SingleEvent(InboxContactsFragment.PillOption.CLINICAL_ALERTS)
            }
            INTENT_ACTION_OPEN_CONVERSATION_FROM_MISSED_CALL -> handleOpenIntent(intent)
            INTENT_ACTION_OPEN_PROFILE -> {
                val entityId = intent.getStringExtra(INTENT_EXTRA_ENTITY_ID)
                val orgId = intent.getStringExtra(INTENT_EXTRA_ORGANIZATION_ID)
                val entityType = intent.getStringExtra(INTENT_EXTRA_ENTITY_TYPE)
                // Opens the profile directly; all three extras must be present for this action.
                startActivity(TTUtilsForIntents.getProfileIntent(this, entityId!!, orgId!!, entityType!!, featureService))
            }
            INTENT_ACTION_OPEN_CONVERSATION_FROM_SHORTCUT -> handleOpenIntent(intent)
            INTENT_ACTION_MESSAGE -> openNewMessage()
            INTENT_ACTION_DND -> openDndSettings()
        }
        // Clearing the action marks the intent as handled, so handleIntent and handleOrgIdIntent
        // return early for it from now on.
        intent.action = null
    }

    private fun openMultiSearchWithEntry(entry: RosterEntry?) {
        // Like openNewMessage, but can prefill one recipient through the roster-entries argument;
        // with a null entry the search starts empty.
        findNavController(R.id.nav_host_fragment).navigate(
            R.id.multi_search, bundleOf(
                "state" to MultiSearchActivity.State.NEW_MESSAGE,
                "launchedFromKey" to 1,
                "orgId" to inboxViewModel.selectedOrganizationId.value
            ).apply {
                if (entry != null) {
                    putParcelableArrayList("search.mode.roster.entries", arrayListOf(entry))
                }
            }
        )
    }

    /**
     * Toggles the network when the Toolbar item is clicked.
     */
    private fun toggleNetwork(view: View) {
        // Flipping the network LiveData drives the recoloring through onPatientNetworkChanged; the
        // value returned by toggle is what is reported to analytics.
        AnalyticsWrapper.trackNetworkSwitch(inboxViewModel.isPatientNetworkLiveData.toggle())
    }

    /**
     * Updates tab colors based on network.
     */
    private fun setTabColors(isPatient: Boolean) {
        // Patient mode uses the patient frame background with a patient-colored indicator and
        // selected text; provider mode uses the primary color, a white indicator and the tab_color
        // state list.
        binding.tabs.setBackgroundColor(
            ContextCompat.getColor(this, if (isPatient) R.color.tag_bottom_frame else com.solmero.utils.ui.R.color.colorPrimary)
        )

        binding.tabs.setSelectedTabIndicatorColor(
            ContextCompat.getColor(this, if (isPatient) com.solmero.utils.ui.R.color.patient_network_primary else com.solmero.utils.ui.R.color.white)
        )

        if (isPatient) {
            binding.tabs.setTabTextColors(
                ContextCompat.getColor(this, R.color.light_gray),
                ContextCompat.getColor(this, com.solmero.utils.ui.R.color.patient_network_primary)
            )
        } else {
            binding.tabs.setTabTextColors(ContextCompat.getColorStateList(this, com.solmero.utils.ui.R.color.tab_color))
        }
    }

    /**
     * Updates on-duty roles visibility
     */
    private fun updateOnDutyRolesVisibility() {
        // The card shows only in the provider network and only when at least one on-duty role
        // group exists; a null map counts as empty.
        val isPatientNetwork = inboxViewModel.isPatientNetworkLiveData.value == true
        if (isPatientNetwork) {
            // on-duty roles are never shown in the patient network
            onDutyRolesHolder.itemView.visibility = View.GONE
            return
        }

        val onDutyRoleEntries: Map<String, RoleAssignmentGroup>? = inboxViewModel.onDutyRolesLiveData.value
        onDutyRolesHolder.itemView.visibility = if (onDutyRoleEntries.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun updateDndHeader(user: User?) {
        // With an auto-forward user the header has two lines, the DND message and the forwarding
        // line; trimIndent strips the shared indentation and the leading and trailing blank lines.
        val text: String = if (user != null) {
            ("""
     ${getString(R.string.dnd_header_message)}
     ${getString(R.string.auto_forwarding_to, user.displayName)}
     """.trimIndent())
        } else {
            getString(R.string.dnd_header_message)
        }
        binding.dndHeader.text = text
    }

    /**
     * Updates unread badge visibility & text for the other network.
     */
    private fun updateNetworkUnreadBadge(
        selectedOrg: Organization? = inboxViewModel.organizationLiveData.value,
        isPatientNetworkMode: Boolean = inboxViewModel.isPatientNetworkLiveData.value!!
    ) {
        // The badge shows the unread count of the network not on screen. Example: organization
        // unread 10 and patient unread 4 gives 6 in patient mode and 4 in provider mode; with no
        // selected organization, patient mode shows 0.
        val unreadBadge = binding.networkSwitcherUnreadBadge

        val otherNetworkUnreadCount = (inboxViewModel.patientNetworkUnreadCountLiveData.value ?: 0).let { unreadCount ->
            if (isPatientNetworkMode) {
                selectedOrg?.unreadCount?.minus(unreadCount) ?: 0
            } else {
                unreadCount
            }
        }

        UnreadBadgeView.setWithVisibility(unreadBadge, otherNetworkUnreadCount)
    }

    private fun showInitStep(step: SolmeRoInitializationStep) {
        // Progress events that arrive before the steps view was inflated, or on a run where it
        // never was, are dropped here.
        val binding: SdkInitStepsBinding = this.sdkInitStepsBinding ?: return

        // Steps 4 and 5 use the detailed string when the step carries details; any step outside 1
        // to 6 shows empty text.
        val details = when (step.step) {
            1 -> getString(R.string.sdk_init_step_1)
            2 -> getString(R.string.sdk_init_step_2)
            3 -> getString(R.string.sdk_init_step_3)
            4 -> {
                if (!step.details.isNullOrEmpty()) getString(R.string.sdk_init_step_4_2, step.details)
                else getString(R.string.sdk_init_step_4_1)
            }
            5 -> {
                if (!step.details.isNullOrEmpty()) getString(R.string.sdk_init_step_5_2, step.details)
                else getString(R.string.sdk_init_step_5_1)
            }
            6 -> getString(R.string.sdk_init_step_6)
            else -> ""
        }
        binding.sdkInitStepsDetailText.text = details
        // The counter assumes six steps, so step 3 reads "3/6".
        binding.progressSdkInitStepCount.text = "${step.step}/6"
    }

    private fun showSdkInitSteps() {
        // The flag is written by onSyncComplete after a real sync, so the steps are shown only
        // during the first full sync.
        val isInitSdkOnce: Boolean = inboxViewModel.ttDataSaverUtil.getBoolean("init_sdk_once_key", false)

        if (isInitSdkOnce) {
            return // steps are only shown once
        }

        AnalyticsWrapper.startTimerForEvent("Time for SDK Initializing")

        // This listener is removed again by completeInit once the steps are hidden, and also in
        // unregisterPubSubListeners.
        TT.getInstance().ttPubSub.addListener("init.progress.update", this)

        val sdkInitStepsStub: ViewStub = binding.sdkInitStepsHolderStub
        // Runs once per activity instance, so the stub is inflated at most once.
        val view: View = sdkInitStepsStub.inflate()
        sdkInitStepsBinding = SdkInitStepsBinding.bind(view)
    }

    /**
     * Update icons based on organization updates initially as well as toggling the network.
     *
     * @param organization the organization for the toolbar/tabs to represent.
     */
    private fun onOrganizationChanged(organization: Organization?) {

        if (organization == null) {
            return
        }

        // The network name and switcher follow whether the organization allows a patient network
        // at all, not which network is currently shown.
        val isPatientNetwork = TTUtils.getBooleanOrgSetting(organization, OrgSetting.PATIENT_NETWORK, false)

        orgSpinnerAdapter.setChosenItemTextFont(if (isPatientNetwork) {
            SolmeRoFontProvider.ROBOTO_REGULAR
        } else {
            SolmeRoFontProvider.ROBOTO_MEDIUM
        })

        binding.networkName.visibility = if (isPatientNetwork) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.networkSwitcher.visibility = if (isPatientNetwork) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // true marks the call as coming from an organization change when the menu items are
        // updated.
        updateMenuItems(true)
        updateOrgsUnreadBadge(organization)
        updatePendingOrgTemplate(organization)
    }

    internal fun trackOrgSwitched(position: Int) {
        // Shortcuts are refreshed before classifying, so they are updated even when the
        // organization cannot be found.
        TTShortcutUtil.updateAppShortcuts()

        orgSpinnerAdapter.getItemOrgId(position)?.apply {
            val organization = inboxViewModel.organizationManager.organizations[this]
            if (organization != null) {
                AnalyticsWrapper.trackSwitchedOrg(
                    when {
                        organization.isConsumerOrganization -> SwitchOrgPickedEvent.CONTACT_VALUE
                        organization.isPaid -> SwitchOrgPickedEvent.PAID_VALUE
                        else -> SwitchOrgPickedEvent.FREEMIUM_VALUE
                    }
                )
            } else {
                Timber.e("Organization is null in manager when switching orgs...")
            }
        }
    }

    /**
     * Called for every organization or network change: rebuilds the tabs, hides the tab strip when
     * only one page remains, and updates the speed dial, the away banner and the network badge.
     */
    private fun onOrgNetworkStateChanged(pair: Pair<Organization?, Boolean>) {
        val (organization, isPatientNetwork) = pair

        if (organization == null) {
            return
        }

        updateTabsForOrganization(organization, isPatientNetwork)

        // With a single page the tab strip is hidden.
        binding.tabs.visibility = if (pagerAdapter.getItemCount() > 1) View.VISIBLE else View.GONE

        InboxSpeedDialLogic.updateSpeedDialView(
            binding.speedDial,
            organization,
            isPatientNetwork
        )

        updatePatientAwayBanner(organization, isPatientNetwork)

        val patientNetworkEnabledForOrg = TTUtils.getBooleanOrgSetting(organization, OrgSetting.PATIENT_NETWORK, false)
        // Resetting to provider mode here triggers the network observers and this method again
        // with a consistent pair.
        if (!patientNetworkEnabledForOrg && isPatientNetwork) {
            inboxViewModel.isPatientNetworkLiveData.value = false
        }
        updateNetworkUnreadBadge(organization, isPatientNetwork)
    }

    private fun updateTabsForOrganization(organization: Organization, isPatientNetworkEnabled: Boolean) {
        // The current tab is remembered by key and looked up again after the rebuild, so the user
        // keeps the same tab even if the new tab set moves it to another index.
        val lastKey = pagerAdapter.getKeyAt(binding.pager.currentItem)
        pagerAdapter.updateState(InboxTabsLogic.getTabState(organization, isPatientNetworkEnabled))

        val newIndex = pagerAdapter.indexOfKey(lastKey)
        binding.pager.setCurrentItem(newIndex, true)
    }

    /**
     * Updates text & visibility of the switching networks cards.
     */
    private fun switchingNetworks(isPatientNetwork: Boolean) {

        // First use inflates the stub and starts it fully transparent so the animation below can
        // fade it in.
        val switchingBinding = this.switchingNetworksBinding ?: run {
            val newBinding = ViewSwitchingNetworkBinding.bind(this.binding.switchingNetworksCard.inflate())
            switchingNetworksBinding = newBinding
            newBinding.root.alpha = 0f
            newBinding
        }

        switchingBinding.switchingNetworksText.setText(
            if (isPatientNetwork) {
                R.string.switching_to_patient_network
            } else {
                R.string.switching_to_provider_network
            }
        )

        // Fades in at once, then the end action fades it out after a one-second delay, so each
        // switch briefly shows the card.
        switchingBinding.root
            .animate()
            .alpha(1F)
            .setStartDelay(0)
            .withEndAction { hideSwitchingNetworks(switchingBinding) }
            .start()
    }

    /**
     * Open the settings of the selected organization.
     */
    private fun openSettings(isPatientNetwork: Boolean) {
        AnalyticsWrapper.trackInteractionEvent("Settings")

        // Patient and provider networks have separate settings destinations; both receive the
        // selected organization id.
        findNavController(R.id.nav_host_fragment).navigate(
            if (isPatientNetwork) R.id.patient_settings else R.id.settings,
            bundleOf(INTENT_EXTRA_ORGANIZATION_ID to inboxViewModel.selectedOrganizationId.value)
        )
    }

    /**
     * Open the search screen for the selected organization.
     */
    private fun openSearch() {
        // Started for a result with SEARCH_REQUEST_CODE; onActivityResult opens a conversation
        // with the chosen roster entry.
        val intent = Intent(this, SingleSearchActivity::class.java).apply {
            putExtra("orgId", inboxViewModel.selectedOrganizationId.value)
            putExtra(
                "state",
                if (inboxViewModel.isPatientNetworkLiveData.value == true)
                    SingleSearchActivity.State.PATIENT
                else
                    SingleSearchActivity.State.SEARCH
            )
            putExtra("launchedFromKey", 4)
        }
        startActivityForResult(intent, SEARCH_REQUEST_CODE)
    }

    /**
     * Open the directory search for the selected organization.
     */
    private fun openDirectory() {
        // Unlike openSearch this always uses the provider search state and ignores the result.
        val intent = Intent(this, SingleSearchActivity::class.java).apply {
            putExtra("launchedFromKey", 4)
            putExtra("orgId", inboxViewModel.selectedOrganizationId.value)
            putExtra("state", SingleSearchActivity.State.SEARCH)
        }
        startActivity(intent)
    }

    private fun openAlertSettings() {
        // Opens the alerts-and-data settings page of the selected organization; reached from the
        // system's notification-preferences entry.
        val intent = Intent(this, SettingsSubActivity::class.java).apply {
            putExtra("alerts_and_data", true)
            putExtra("org.id", inboxViewModel.selectedOrganizationId.value)
        }
        startActivity(intent)
    }

    private fun openDndSettings() {
        // The DND flag asks the profile settings screen to open on its do-not-disturb part.
        val intent = Intent(this, ProfileSettingsActivity::class.java).apply {
            putExtra("dnd.shortcut", true)
            putExtra(INTENT_EXTRA_ORGANIZATION_ID, inboxViewModel.selectedOrganizationId.value)
        }
        startActivity(intent)
    }

    private fun onContactSupport(dialog: DialogInterface, which: Int) {
        // Finishing after starting support leaves the failed inbox instead of returning to it.
        startActivity(TTUtilsForIntents.getContactSupportIntent(this, "Via Init Failed"))
        finish()
    }

    private fun onStartOver(dialog: DialogInterface, which: Int) {
        // Starts over by logging out through the view model.
        inboxViewModel.logout()
    }

    private fun onRetrySync(dialog: DialogInterface, which: Int) {
        // recreate runs onCreate again, which calls callOrSimulateOnSync and retries the sync or
        // organization init.
        recreate()
    }

    /**
     * Called from completeInit before initCompleted is set, so the intent's organization is only
     * stored here and then used to position the spinner.
     */
    private fun setupOrgSpinner() {
        orgSpinnerAdapter.setColors(this)
        orgSpinnerAdapter.setChosenItemTextColor(ContextCompat.getColor(this, com.solmero.utils.ui.R.color.white))
        inboxViewModel.organizationSpinnerLogic.populateSpinnerWithOrganizations(this, orgSpinnerAdapter)
        binding.inboxOrgsSpinner.adapter = orgSpinnerAdapter
        handleOrgIdIntent(intent)

        // We turn off the listener and set the last org spinner position so we don't trigger the orgspinner OnItemSelectedListener
        binding.inboxOrgsSpinner.onItemSelectedListener = null
        val position = inboxViewModel.organizationSpinnerLogic.getLastSpinnerOrganizationPosition(orgSpinnerAdapter)
        binding.inboxOrgsSpinner.setSelection(position)
        binding.inboxOrgsSpinner.onItemSelectedListener = orgSpinnerItemListener
    }

    private fun setupPager(savedInstanceState: Bundle?) {
        binding.pager.setAdapter(pagerAdapter)
        // The mediator names each tab from the key at its position, so names follow the adapter
        // when updateState changes the tab set.
        TabLayoutMediator(binding.tabs, binding.pager) { tab, pos -> tab.setText(InboxTabsLogic.getTabName(pagerAdapter.getKeyAt(pos))) }.attach()
        if (savedInstanceState != null) {
            // Restores the tab saved under "currentTabPos" in onSaveInstanceState; a fresh launch
            // keeps the pager's default.
            binding.pager.setCurrentItem(savedInstanceState.getInt("currentTabPos", 0))
        }
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tabs with no interaction name are not tracked.
                InboxTabsLogic.getInteractionName(pagerAdapter.getKeyAt(tab.position))?.let {
                    AnalyticsWrapper.trackInteractionEvent(it)
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
    }

    private fun showSnackBarEvent(event: SingleEvent<Pair<String, Boolean>>?) {
        // The pair is message and error flag; a null or already-handled event shows nothing.
        val (first, second) = event?.unhandledContent ?: return
        val isError = second
        val snackbar: Snackbar = if (isError) {
            TTSnackbarUtil.makeErrorSnackbar(first, binding.root)
        } else {
            TTSnackbarUtil.makeSnackbar(first, binding.root)
        }
        snackbar.show()
    }

    private fun runContextRunnable(event: SingleEvent<ContextRunnable>?) {
        // The runnable is run with this activity as its context, once per event.
        event?.let { contextRunnable ->
            contextRunnable.unhandledContent?.run(this)
        }
    }

    /**
     * Badge total is the unread count of every organization except the selected one. Example:
     * organizations with 3, 5 and 2 unread and the 5 selected gives 5. In patient mode the network
     * badge is refreshed too.
     */
    internal fun updateOrgsUnreadBadge(selectedOrg: Organization? = inboxViewModel.organizationLiveData.value) {
        val unreadBadge: UnreadBadgeView = binding.orgsSpinnerUnreadBadge
        var otherOrgsUnreadCount = 0
        for (organization in inboxViewModel.organizationManager.organizations.values) {
            otherOrgsUnreadCount += organization.unreadCount
        }
        if (selectedOrg != null) {
            otherOrgsUnreadCount -= selectedOrg.unreadCount
        }
        UnreadBadgeView.setWithVisibility(unreadBadge, otherOrgsUnreadCount)
        if (inboxViewModel.isPatientNetworkLiveData.value == true) {
            updateNetworkUnreadBadge()
        }
    }

    /**
     * Order matters: the spinner is filled before initCompleted is set, pub/sub is registered
     * before the start-up checks, and runStartupChecks needs appUpdateManager from onCreate.
     */
    private fun completeInit() {
        SolmeRoApplication.app.initSSEService()
        FcmRegisterer.register()
        setupOrgSpinner()
        initCompleted = true
        inboxViewModel.onCompleteInit()

        // The steps view is shown only on a first sync; hiding it also drops the progress listener
        // it needed.
        if (sdkInitStepsBinding?.root?.visibility == View.VISIBLE) {
            TT.getInstance().ttPubSub.removeListener("init.progress.update", this)
            sdkInitStepsBinding!!.root.visibility = View.GONE
        }
        registerPubSubListeners()
        checkShareIntent()
        checkProviderUpdated()
        TTServerVersionUpdate.updateVersion(applicationContext) // check server version if needed
        runStartupChecks()
        checkForAppUpdate(inboxViewModel.deviceDataSaverUtil)
    }

    private fun checkProviderUpdated() {
        // Without usable Play services the provider check is skipped entirely.
        val gapi = GoogleApiAvailability.getInstance()
        val gapiStatus = gapi.isGooglePlayServicesAvailable(this)
        if (gapiStatus == ConnectionResult.SERVICE_MISSING || gapiStatus == ConnectionResult.SERVICE_INVALID) {
            return
        }
        // only verify the provider when no organization has unread messages
        var checkForUpdates = true
        // One organization with unread messages is enough to skip the check.
        for (organization in inboxViewModel.organizationManager.organizations.values) {
            if (organization.unreadCount > 0) {
                checkForUpdates = false
                break
            }
        }
        if (checkForUpdates) {
            Security.verifyThatProviderIsUpdated(this)
        }
    }

    /**
     * Determine if the set of menu items should be shown or not
     */
    private fun updateMenuItems(fromOrganizationChanged: Boolean) {
        // The search icon depends on the organization picked in the spinner logic; both menu items
        // must already be found by findToolbarMenuItems.
        val showSearchIcon: Boolean = inboxViewModel.organizationSpinnerLogic.showSearchIconBasedOnCurrentOrganizationSelected()
        MenuItemsLogic.updateMenuItems(
            searchMenuItem,
            settingsMenuItem,
            showSearchIcon,
            fromOrganizationChanged)
    }

    /**
     * Looks both toolbar items up once; they are lateinit and read by the network observer and
     * updateMenuItems.
     */
    private fun findToolbarMenuItems() {
        settingsMenuItem = binding.toolbar.menu.findItem(R.id.inbox_settings)
        searchMenuItem = binding.toolbar.menu.findItem(R.id.inbox_search)
        updateMenuItems(false)
    }

    /**
     * Checks run once the organizations are available: EULA, pending deep link, saved roles notification,
     * downloaded app update and the launch intent.
     */
    internal fun runStartupChecks() {

        // Start with activity org from initial launch intent
        handleOrgIdIntent(intent)

        // A required EULA ends the checks early: deep links, roles, the update snackbar and the
        // intent action wait for the next run, which onStart starts again.
        if (isEulaRequired(inboxViewModel.organizationLiveData.value)) {
            showEulaIfNeeded(true)
            return
        }
        performPendingDeepLink()
        restoreRolesNotification()
        // Re-shows the restart snackbar when an update was downloaded while the activity was away.
        appUpdateManager!!.appUpdateInfo.addOnSuccessListener { info: AppUpdateInfo ->
            onAppUpdateInfo(info)
        }
        // The intent action is handled last, after the deep link and the roles sheet.
        handleIntent()
    }

    private fun showOnDutyPill() {
        // Selects the roles tab by key and asks the roles fragment to select its on-duty pill
        // through a one-time event.
        binding.pager.setCurrentItem(pagerAdapter.indexOfKey(InboxFragmentPagerAdapter.KEY_INBOX_ROLES), true)
        inboxViewModel.rolePillSelectLiveData.value = SingleEvent(R.id.on_duty_pill)
    }

    internal fun showOnDutyIfRequested() {
        // The flag is checked but not cleared here.
        if (rolesOptPending) {
            showOnDutyPill()
        }
    }

    private fun performPendingDeepLink() {
        val deeplinkingAction: PendingAction? = DeepLinkingManager.INSTANCE.pendingAction
        // A pending deep link, if any, is run with this activity.
        deeplinkingAction?.performAction(this)
    }

    /**
     * Checks if an update is available and whether prompting for it is justified, as well as counting the number of times the
     * user has rejected the update.
     */
    private fun checkForAppUpdate(utilDeviceDataSaverUtil: DeviceDataSaverUtil) {
        // Gets the update info asynchronously and decides on a prompt using the build's own
        // version code.
        appUpdateManager!!.appUpdateInfo.addOnSuccessListener { info: AppUpdateInfo ->
            maybeStartUpdateFlow(utilDeviceDataSaverUtil, BuildConfig.VERSION_CODE, info)
        }
    }

    private fun maybeStartUpdateFlow(
        utilDeviceDataSaverUtil: DeviceDataSaverUtil,
        currentVersionCode: Int,
        info: AppUpdateInfo
    ) {
        // A newly published version resets the rejection counter and becomes the remembered
        // version, so each version gets its own rejection budget.
        val latestAppVersionCode = info.availableVersionCode()
        val lastLatestAppVersionCode = utilDeviceDataSaverUtil.getInt("last.version.code")
        if (latestAppVersionCode != lastLatestAppVersionCode) {
            utilDeviceDataSaverUtil.putInt("rejected.counter", 0)
            utilDeviceDataSaverUtil.putInt("last.version.code", latestAppVersionCode)
        }
        val lastUpdateShown = utilDeviceDataSaverUtil.getLong("last.update.shown")
        val noClickCount = utilDeviceDataSaverUtil.getInt("rejected.counter")
        // Example: installed 100 and available 103 passes the gap of two versions. The prompt also
        // needs the last one to be over 72 hours old and at most two rejections (0, 1 or 2), so
        // the third cancel of the same version stops further prompts.
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            && latestAppVersionCode - currentVersionCode >= 2 && lastUpdateShown < System.currentTimeMillis() - SEVENTY_TWO_HOURS
            && noClickCount <= 2
        ) {
            try {
                // The time is saved before starting the flow, so a failed start also counts toward
                // the 72-hour wait.
                utilDeviceDataSaverUtil.putLong("last.update.shown", System.currentTimeMillis())
                // Request code 1214 is the value checked in onActivityResult for this flow's
                // outcome.
                appUpdateManager!!.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, this, 1214)
            } catch (e: IntentSender.SendIntentException) {
                Timber.d("SendIntentException: %s", R.string.update_failed_start)
            }
        } else {
            Timber.d("checkForAppUpdateAvailability: something else")
        }
    }

    /**
     * Used after RESULT_IN_APP_UPDATE_FAILED: detaches the listener from the old manager, creates
     * a new one, re-registers the listener and restarts the flow at once, bypassing the throttling
     * in maybeStartUpdateFlow.
     */
    private fun registerAppUpdateListener() {
        appUpdateManager?.unregisterListener(installStateListener)
        appUpdateManager = AppUpdateManagerFactory.create(this)

        val appUpdateManager = this.appUpdateManager!!

        appUpdateManager.registerListener(installStateListener)

        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            startUpdateFlow(appUpdateInfo)
        }
    }

    private fun onAppUpdateInfo(appUpdateInfo: AppUpdateInfo) {
        // Only a download that is already complete is acted on; other statuses are left to the
        // install listener.
        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            showUpdateDownloadedSnackbar()
        }
    }

    /**
     * Start a flexible update flow.
     * @param appUpdateInfo AppUpdateInfo
     */
    private fun startUpdateFlow(appUpdateInfo: AppUpdateInfo) {
        // Same request code as maybeStartUpdateFlow, so onActivityResult handles both alike.
        try {
            appUpdateManager!!.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, this, 1214)
        } catch (e: IntentSender.SendIntentException) {
            Timber.d("SendIntentException: %s", R.string.update_failed_start)
        }
    }

    /**
     * Observes the network related LiveData of the view model.
     */
    private fun observeNetworkState() {
        // All observers use this activity as lifecycle owner, so they stop on destroy and are
        // re-delivered the current values after recreation.
        binding.networkSwitcher.setOnClickListener { v: View -> toggleNetwork(v) }

        inboxViewModel.isPatientNetworkLiveData.observe(this, ::onPatientNetworkChanged)
        inboxViewModel.patientNetworkUnreadCountLiveData.observe(this, ::onPatientNetworkUnreadCountChanged)
        inboxViewModel.showDykCardLiveData.observe(this, ::maybeShowDidYouKnowCard)
        inboxViewModel.contextRunnableLiveData.observe(this, ::runContextRunnable)
        inboxViewModel.closeInboxLiveData.observe(this, ::onCloseInbox)
        inboxViewModel.snackBarLiveData.observe(this, ::showSnackBarEvent)
    }

    private fun onCloseInbox(close: Boolean?) {
        if (close == true) {
            finish()
        }
    }

    /**
     * Recolors every network-dependent view: tabs, switcher, menu icons, app bar, status bar,
     * spinner text, network name and both badges.
     */
    private fun onPatientNetworkChanged(isPatientNetwork: Boolean) {
        setTabColors(isPatientNetwork)
        // Rotates to an absolute angle, so switching back returns the icon to 0 instead of adding
        // more turns.
        binding.networkSwitcher.animate().rotation(if (isPatientNetwork) 360f else 0f).start()

        val iconTint = ContextCompat.getColorStateList(
            this,
            if (isPatientNetwork) R.color.icon_tint_primary_patient else R.color.icon_tint_white
        )
        binding.networkSwitcher.imageTintList = iconTint
        MenuItemCompat.setIconTintList(settingsMenuItem, iconTint)
        MenuItemCompat.setIconTintList(searchMenuItem, iconTint)

        binding.appbar.setBackgroundColor(
            ContextCompat.getColor(this, if (isPatientNetwork) R.color.tag_bottom_frame else com.solmero.utils.ui.R.color.colorPrimary)
        )
        TTViewUtils.setStatusBarColor(
            binding.root,
            window,
            ContextCompat.getColor(
                this,
                if (isPatientNetwork) com.solmero.utils.ui.R.color.patient_network_primary_dark
                else com.solmero.utils.ui.R.color.colorPrimaryDark
            ),
            isPatientNetwork
        )

        val textColor = ContextCompat.getColor(
            this,
            if (isPatientNetwork) R.color.search_highlight_color else com.solmero.utils.ui.R.color.white
        )
        orgSpinnerAdapter.setChosenItemTextColor(textColor)
        binding.inboxOrgsSpinner.backgroundTintList = ColorStateList.valueOf(textColor)
        binding.networkName.setTextColor(textColor)
        binding.networkName.setText(if (isPatientNetwork) R.string.patient_network else R.string.provider_network)

        // The badge colors are swapped between networks so the badge stays readable on either
        // toolbar color.
        val badgeTextColor = ContextCompat.getColor(
            this,
            if (isPatientNetwork) com.solmero.utils.ui.R.color.white else com.solmero.utils.ui.R.color.tt_red
        )
        val badgeBackgroundColor = ContextCompat.getColor(
            this,
            if (isPatientNetwork) com.solmero.utils.ui.R.color.tt_red else com.solmero.utils.ui.R.color.white
        )
        binding.orgsSpinnerUnreadBadge.setTextColor(badgeTextColor)
        binding.orgsSpinnerUnreadBadge.backgroundTintList = ColorStateList.valueOf(badgeBackgroundColor)
        binding.networkSwitcherUnreadBadge.setTextColor(badgeTextColor)
        binding.networkSwitcherUnreadBadge.backgroundTintList = ColorStateList.valueOf(badgeBackgroundColor)

        // The last shown state lives in the view model, which outlives a configuration change, so
        // re-delivery of the same value after a rotation does not replay the switching card.
        if (isPatientNetwork != inboxViewModel.switchingNetworksCardState) {
            inboxViewModel.switchingNetworksCardState = isPatientNetwork
            switchingNetworks(isPatientNetwork)
        }
        // The on-duty card depends on the network, so its visibility is rechecked on each switch.
        updateOnDutyRolesVisibility()
    }

    private fun onPatientNetworkUnreadCountChanged(count: Int?) {
        updateNetworkUnreadBadge()
    }

    /**
     * Shows the pending organization template when the organization is pending verification or admin approval.
     */
    private fun updatePendingOrgTemplate(organization: Organization) {
        // Admin approval decides the wording: an organization pending admin approval shows the
        // request-sent texts, and any other pending state shows the verify-email texts.
        val isPendingPhone = organization.isPending
        if (!isPendingPhone && !organization.isPendingAdminApproval) {
            binding.activityTemplate.root.visibility = View.GONE
            binding.speedDial.visibility = View.VISIBLE
        } else {
            binding.activityTemplate.root.visibility = View.VISIBLE
            val isApprovalPending = organization.isPendingAdminApproval
            binding.activityTemplate.templateHeader.setText(
                if (isApprovalPending) R.string.inb_s7_request_sent_text
                else R.string.inb_s6_verify_email_text
            )
            binding.activityTemplate.templateImage.setImageResource(
                if (isApprovalPending) R.drawable.request_sent
                else R.drawable.verify_email
            )
            binding.activityTemplate.templateMessage.text = if (isApprovalPending) {
                getString(R.string.inb_s7_request_sent_subtext, organization.name)
            } else {
                getString(R.string.inb_s6_verify_email_subtext, organization.pendingEmail)
            }
            val templateFooter = binding.activityTemplate.templateFooter
            templateFooter.setText(if (isApprovalPending) R.string.inb_s7_label_next else R.string.inb_s6_label_next)
            templateFooter.setOnClickListener { onPendingOrgFooterClicked(organization, it) }
            // INVISIBLE rather than GONE hides the speed dial while keeping its space in the
            // layout.
            binding.speedDial.visibility = View.INVISIBLE
        }
    }

    /**
     * Resends the verification email, or opens a conversation with the organization admins.
     */
    private fun onPendingOrgFooterClicked(organization: Organization, v: View) {
        // Phone-pending organizations get the verification email resent; the others open a
        // conversation with the organization's admins list.
        if (organization.isPending) {
            inboxViewModel.resendVerificationEmail(organization.token)
        } else {
            try {

                // lets open a conversation with admins DL
                val adminsDL = DB.getDistList(
                    TT.getInstance().databaseHelper.readableDatabaseOrThrow,
                    DistList.getOrgDefaultId(DistList.OrgDefault.admins, organization.token),
                    organization.token
                ) ?: throw NullPointerException("adminsDL is null")

                MessageSentEvent.setConversationPossibleOrigin("Roster")
                openConversation(adminsDL.id, adminsDL.orgId, adminsDL.type, adminsDL.featureService)
            } catch (e: Exception) {
                Timber.e(e, "Error getting admins DL")
                SolmeRoApplication.logException(e)
                val errorStr = getString(R.string.admin_contact_failed)
                TTSnackbarUtil.makeErrorSnackbar(errorStr, binding.root).show()
            }
        }
    }

    /**
     * Closes the speed dial, the details pane, goes back to the first tab or to the provider network, in that order.
     */
    override fun onBackPressed() {
        // Each press does only the first matching step: close the speed dial, let an enabled
        // callback close the details pane, go to the first tab, switch to the provider network,
        // and only then leave the activity.
        if (binding.speedDial.isOpen) {
            binding.speedDial.close(false)
        } else if (onBackPressedDispatcher.hasEnabledCallbacks()) {
            // backPressedCallback is enabled only while a conversation pane is open, so this step
            // clears the selection.
            onBackPressedDispatcher.onBackPressed()
        } else if (binding.pager.currentItem != 0) {
            binding.pager.setCurrentItem(0)
        }else if (inboxViewModel.isPatientNetworkLiveData.value == true){
            inboxViewModel.isPatientNetworkLiveData.value = false
        }
        else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The content view must be set before any setup step below touches the bindings.
        rootBinding = ActivityInboxRootBinding.inflate(layoutInflater)
        binding = rootBinding.listPane
        setContentView(rootBinding.root)
        // Runs before the observers because onPatientNetworkChanged and onOrganizationChanged use
        // the lateinit menu items it finds.
        setupToolbar()
        observeNetworkState()
        observeViewModel()
        setupPager(savedInstanceState)
        setupSpeedDial()
        setupCancelDndButton()
        setupConnectionSnackbar()
        setupOnDutyArea()
        // Inflates the first-run progress view before the sync starts, so the earliest progress
        // events have a place to show.
        showSdkInitSteps()

        // The pane observer is registered after the list-side setup, so a restored selection
        // reopens the pane over a ready list.
        setupDetailsPane()
        registerFragmentResultListeners()

        TTTempFileUtil.deleteTemporaryFilesPastLifespanIfNeeded(this)
        // The manager must exist before callOrSimulateOnSync, which can reach completeInit
        // synchronously when organizations are already initialized, and completeInit then
        // dereferences it.
        appUpdateManager = AppUpdateManagerFactory.create(this)
        appUpdateManager!!.registerListener(installStateListener)
        callOrSimulateOnSync()
        AnalyticsWrapper.trackAppLaunchedEvent(intent)
    }

    private fun openConversationPane(args: Bundle) {
        // The callback is enabled together with opening the pane so back closes it.
        rootBinding.slidingPaneLayout.openPane()
        backPressedCallback.isEnabled = true

        val currentFragment = rootBinding.detailsPane.getFragment<Fragment>()
        // Re-selecting the conversation that is already shown, compared by the arguments' text
        // form, only returns it to its first page instead of rebuilding the fragment.
        if (currentFragment is ConversationFragment && args.toString() == currentFragment.arguments.toString()) {
            currentFragment.goToPage(0)
            return
        }

        supportFragmentManager.commit {
            setReorderingAllowed(true)
            replace(rootBinding.detailsPane.id, ConversationFragment::class.java, args)
            // The fade is added only when the pane reports itself open at this point.
            if (rootBinding.slidingPaneLayout.isOpen) {
                setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            }
        }
    }

    private fun setupDetailsPane() {
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        // After recreation a fragment may already be in the pane; the callback is enabled to
        // match.
        backPressedCallback.isEnabled = rootBinding.detailsPane.getFragment<Fragment>() != null
        rootBinding.slidingPaneLayout.closePane()
        // Locked closed by default; onSwipeToDismissResult can switch the lock mode while a
        // conversation is open.
        rootBinding.slidingPaneLayout.lockMode = SlidingPaneLayout.LOCK_MODE_LOCKED_CLOSED
        rootBinding.slidingPaneLayout.addPanelSlideListener(object : SlidingPaneLayout.SimplePanelSlideListener() {
            // Closing by a slide clears the selection the same way as a back press and also hides
            // the keyboard.
            override fun onPanelClosed(panel: View) {
                inboxViewModel.selectedConversation.value = null
                TTViewUtils.hideKeyboard(binding.root)
            }
        })

        inboxViewModel.selectedConversation.observe(this, ::onSelectedConversationChanged)
    }

    private fun onSelectedConversationChanged(it: Bundle?) {
        if (null != it) {
            openConversationPane(it)
        } else {
            closeDetailsPane()
        }
    }

    /**
     * Disables back handling, closes the pane and puts the placeholder fragment in place unless it
     * is already there, so repeated closes do not commit extra transactions.
     */
    private fun closeDetailsPane() {
        backPressedCallback.isEnabled = false
        rootBinding.slidingPaneLayout.closePane()
        if (rootBinding.detailsPane.getFragment<Fragment>() is SelectItemFragment) return

        supportFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .replace(rootBinding.detailsPane.id, SelectItemFragment::class.java, null)
            .commit()
    }

    private fun registerFragmentResultListeners() {
        // Registered with the activity as lifecycle owner, so results sent while stopped are
        // delivered on restart.
        supportFragmentManager.setFragmentResultListener(ROLES_OPTED_REQUEST_KEY, this, ::onRolesOptedResult)
        supportFragmentManager.setFragmentResultListener("enable_swipe_to_dismiss", this, ::onSwipeToDismissResult)
        supportFragmentManager.setFragmentResultListener("close_fragment", this, ::onCloseFragmentResult)
    }

    private fun onRolesOptedResult(requestKey: String, result: Bundle) {
        val optedIn: Boolean = result.getBoolean("opted_into")
        val orgId: String? = result.getString("org_id")
        val rawRoleName: String? = result.getString("role_name")
        // Opt-outs are ignored; an opt-in always switches to the provider network first, since the
        // on-duty card only shows there.
        if (optedIn) {
            inboxViewModel.isPatientNetworkLiveData.setValueIfChanged(false)
            val lastOrg = inboxViewModel.ttDataSaverUtil.lastOrganizationSelected
            // Example: the last organization is "a". An opt-in for "a" shows the pill now. An
            // opt-in for "b" stores "b" as last organization and sets rolesOptPending for the pill
            // to show later. A missing organization id is only logged.
            if (lastOrg != null && lastOrg == orgId) {
                // same organization: show the on-duty roles right away
                showOnDutyPill()
            } else if (orgId != null) {
                rolesOptPending = true
                inboxViewModel.ttDataSaverUtil.lastOrganizationSelected = orgId
            } else {
                Timber.w("Roles Notification Opt In Organization null for role: %s", rawRoleName)
            }
        }
    }

    private fun onSwipeToDismissResult(requestKey: String, result: Bundle) {
        val enable: Boolean = result.getBoolean("enable_swipe_to_dismiss")
        // Enabling swipe-to-dismiss locks the pane closed, and disabling it locks the pane in its
        // current state.
        rootBinding.slidingPaneLayout.lockMode = if (enable) {
            SlidingPaneLayout.LOCK_MODE_LOCKED_CLOSED
        } else {
            SlidingPaneLayout.LOCK_MODE_LOCKED
        }
    }

    private fun onCloseFragmentResult(requestKey: String, result: Bundle) {
        // Lets a fragment in the pane ask to be closed; it takes the same path as a cleared
        // selection.
        closeDetailsPane()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches from the update manager and the pub/sub bus so neither calls back into a
        // destroyed activity, then drops pending share data.
        appUpdateManager?.unregisterListener(installStateListener)
        unregisterPubSubListeners()
        ShareManager.INSTANCE.clearAllInfoToShare()
    }

    /**
     * Handles the pub/sub events this activity listens to on the main thread.
     *
     * @param event the type of the received event
     */
    override fun onEventReceived(event: String, extra: Any?) {
        // UI work is launched in lifecycleScope, which runs it on the main thread and skips it
        // once the activity is destroyed; the casts rely on each event's extra having the expected
        // type.
        when (event) {
            "click_to_call_setting_updated", "failed_to_insert_caller_id" -> {
                lifecycleScope.launch { showCallerIdDialogFromSettings() }
            }
            "eula_update" -> {
                lifecycleScope.launch { showEulaIfNeeded(false) }
            }
            "TT.orgsUpdated" -> {
                lifecycleScope.launch {
                    inboxViewModel.organizationSpinnerLogic.populateSpinnerWithOrganizations(this@InboxActivity, orgSpinnerAdapter)
                    val spinnerPos: Int = inboxViewModel.organizationSpinnerLogic.getLastSpinnerOrganizationPosition(orgSpinnerAdapter)
                    binding.inboxOrgsSpinner.setSelection(spinnerPos, true)
                    updateOrgsUnreadBadge()
                }
            }
            "init.progress.update" -> {
                // For this event the extra is expected to be a SolmeRoInitializationStep.
                lifecycleScope.launch { showInitStep(extra as SolmeRoInitializationStep) }
            }
            "TT.orgsLeft" -> {
                lifecycleScope.launch {
                    inboxViewModel.organizationSpinnerLogic.populateSpinnerWithOrganizations(this@InboxActivity, orgSpinnerAdapter)
                    refreshSelectedOrganization()
                    updateOrgsUnreadBadge()
                }
            }
            "role_change" -> {
                val roleChangedEvent = extra as RoleChangedEvent
                // A role change made by the current user is skipped; only changes by someone else
                // restore the roles notification sheet.
                if (TT.getInstance().accountManager.userId != roleChangedEvent.assignerId) {
                    lifecycleScope.launch { restoreRolesNotification() }
                }
            }
            "orgSettingValueUpdated" -> {
                val pair = extra as android.util.Pair<*, *>
                // Only a click-to-call setting change re-evaluates the caller-ID sheet; other
                // setting updates are ignored.
                if (pair.first == OrgSetting.CLICK_TO_CALL) {
                    lifecycleScope.launch { showCallerIdDialogFromSettings() }
                }
            }
            "entry_long_press_deleted" -> {
                lifecycleScope.launch {
                    (extra as? String)?.let { TTSnackbarUtil.makeSnackbar(it, binding.root).show() }
                }
            }
            "entry_long_press_generic_success" -> {
                lifecycleScope.launch {
                    (extra as? String)?.let { TTSnackbarUtil.makeSnackbar(it, binding.root).show() }
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // An intent without an action is dropped and getIntent keeps the previous one; otherwise
        // it replaces the stored intent so handleIntent, which reads getIntent, sees it.
        val action = intent.action
        if (action.isNullOrEmpty()) {
            return
        }
        setIntent(intent)
        handleIntent()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume so a share started while the activity was in the background gets
        // its organization picker.
        checkShareIntent()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The saved tab position is read back by setupPager.
        outState.putBoolean("simulate", simulateSync)
        outState.putInt("currentTabPos", binding.pager.currentItem)
    }

    override fun onStart() {
        super.onStart()
        // After init each start re-registers the pub/sub listeners and reruns the start-up checks;
        // if the sync finished but init did not complete, init completes here.
        if (initCompleted) {
            registerPubSubListeners()
            runStartupChecks()
        } else if (syncComplete) {
            completeInit()
        }
        // The fingerprint offer is only considered when a PIN is set, and FingerprintLogic decides
        // from its state whether to show it.
        if (PinSecurity.isPinSet()) {

            val fingerprintState = FingerprintLogic.getFingerprintState(
                this,
                inboxViewModel.ttDataSaverUtil
            )

            // check if we should prompt user to use fingerprint
            if (FingerprintLogic.shouldPromptUserToUseFingerprint(fingerprintState)) {
                PromptFingerprintLogic.showEnableFingerprintDialog(
                    this,
                    binding.root,
                    inboxViewModel.ttDataSaverUtil,
                    fingerprintState
                )
            }
        }
    }

    override fun onSyncComplete() {
        // Only a real sync records its time and the first-run flag; that flag makes later launches
        // skip the sync.
        if (!simulateSync) {
            AnalyticsWrapper.trackSyncTime()
            this.inboxViewModel.ttDataSaverUtil.putBoolean("init_sdk_once_key", true)
            connectionSnackbarObserver.isLoggedOut = false
        }

        Timber.d("onSyncComplete")
        TTShortcutUtil.updateAppShortcuts()
        syncComplete = true
        Timber.d("InboxActivity onSyncComplete about to call completeInit")
        completeInit()
        // After init the caller-ID sheet is shown, dismissed or left alone according to the
        // computed state.
        showCallerIdDialog(TTCallUtils.getCallerIdDialogState(inboxViewModel.ttDataSaverUtil, applicationContext))
    }

    private fun showCallerIdDialogFromSettings() {
        showCallerIdDialog(TTCallUtils.getCallerIdDialogState(inboxViewModel.ttDataSaverUtil, applicationContext))
    }

    private fun registerPubSubListeners() {
        TT.getInstance().ttPubSub.addListeners(this, *pubSubEventNames)
    }

    private fun unregisterPubSubListeners() {
        TT.getInstance().ttPubSub.removeListener("init.progress.update", this)
        TT.getInstance().ttPubSub.removeListeners(this, *pubSubEventNames)
    }

    override fun onSyncFailed(throwable: Throwable) {
        Timber.e(throwable, "Sync failed")
        if (!TTUtils.isActivityAlive(this)) {
            return
        }
        // The dialog offers three ways out: log out and start over, contact support and finish, or
        // recreate to retry.
        TTAlertsUtil.getBlankAlertDialogBuilder(this).setMessage(R.string.sdk_sync_failed)
            .setPositiveButton(R.string.start_over, ::onStartOver)
            .setNegativeButton(R.string.support, ::onContactSupport)
            .setNeutralButton(R.string.try_again, ::onRetrySync)
            .show()
    }

    /**
     * Syncs on the first launch; afterwards only initializes the organizations and simulates the sync completion.
     */
    private fun callOrSimulateOnSync() {
        // First run: a real SDK sync. Later runs: if the organization manager is ready,
        // onSyncComplete runs at once; otherwise it is initialized on the IO dispatcher and
        // onSyncComplete or onSyncFailed runs back on the main thread. A sync already complete or
        // an init in progress does nothing.
        val isInitSdkOnce: Boolean = inboxViewModel.ttDataSaverUtil.getBoolean("init_sdk_once_key", false)
        if (!isInitSdkOnce) {
            Timber.d("callOrSimulateOnSync about to call sync")
            simulateSync = false
            TT.getInstance().sync(this)
        } else if (!syncComplete && !orgInitInProgress) {
            simulateSync = true

            if (inboxViewModel.organizationManager.isInitialized) {
                Timber.d("callOrSimulateOnSync orgManager already initialized")
                onSyncComplete()
            } else {
                orgInitInProgress = true
                Timber.d("callOrSimulateOnSync about to init organization")

                // runCatching turns any init failure into onSyncFailed, so the error dialog
                // appears instead of a crash; the flag is cleared after either outcome.
                lifecycleScope.launch {
                    runCatching {

                        withContext(Dispatchers.IO) {
                            inboxViewModel.organizationManager.initOrganizationsManager()
                        }

                    }.onSuccess {
                        Timber.d("callOrSimulateOnSync onSyncComplete about to be called")
                        onSyncComplete()
                    }.onFailure { t ->
                        Timber.d("callOrSimulateOnSync organization init failed")
                        onSyncFailed(t)
                    }

                    orgInitInProgress = false
                }
            }
        }
    }

    private fun setupToolbar() {
        binding.toolbar.setOnMenuItemClickListener(::onToolbarItemClick)
        val layoutTransition = binding.toolbarContent.layoutTransition
        // Stops toolbar-content layout transitions from animating parent layouts.
        layoutTransition?.setAnimateParentHierarchy(false)
        findToolbarMenuItems()
    }

    private fun onToolbarItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.inbox_settings -> {
                openSettings(inboxViewModel.isPatientNetworkLiveData.value == true)
                return true
            }
            R.id.inbox_search -> {
                AnalyticsWrapper.trackInteractionEvent("Contacts")
                openSearch()
                return true
            }
            else -> return false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == SEARCH_REQUEST_CODE && resultCode == RESULT_OK) {
            // A RESULT_OK search must return data; an entry found in it starts a conversation
            // marked as coming from search.
            val entry = data!!.getParcelableExtra<RosterEntry>("search.roster.entry")
            if (entry != null) {
                MessageSentEvent.setConversationPossibleOrigin("Search")
                TTUtilsForIntents.startConversation(this, entry)
            }
        }

        // Request code of both flexible-update flows. A cancel raises the rejection counter that
        // maybeStartUpdateFlow limits, a failed update restarts the flow with a fresh manager, and
        // an accept is only tracked.
        if (requestCode == 1214) {
            if (resultCode == RESULT_CANCELED) {
                Timber.d("Update flow canceled! Result code: %s", resultCode)
                val deviceDataSaverUtil = inboxViewModel.deviceDataSaverUtil
                var noClickCount = deviceDataSaverUtil.getInt("rejected.counter")
                noClickCount++
                deviceDataSaverUtil.putInt("rejected.counter", noClickCount)
                deviceDataSaverUtil.putInt("rejected.counter", noClickCount)
                AnalyticsWrapper.trackInlineAppUpdatePopup("Rejected")
            }
            if (resultCode == com.google.android.play.core.install.model.ActivityResult.RESULT_IN_APP_UPDATE_FAILED) {
                registerAppUpdateListener()
            }
            if (resultCode == RESULT_OK) {
                AnalyticsWrapper.trackInlineAppUpdatePopup("Accepted")
            }
        }
    }

    /**
     * Lets the user pick the organization to share into when there is more than one.
     */
    private fun checkShareIntent() {
        val currentIntent = getIntent()
        // Example: with organizations "B", "A" and one pending, the dialog lists "A" then "B"; a
        // consumer organization is shown with the contacts label instead of its name. Pending
        // organizations are left out.
        if (ShareManager.INSTANCE.shouldDisplayOrgsList(currentIntent)) {
            val organizationsCollection = inboxViewModel.organizationManager.organizations.values
            if (organizationsCollection.isNotEmpty()) {
                // The share is marked handled before the dialog shows, so later resumes with the
                // same intent do not open the picker again.
                ShareManager.INSTANCE.shareInfoHandled(getIntent())
                val adapter: ArrayAdapter<String> = ArrayAdapter(this, android.R.layout.select_dialog_singlechoice)
                val organizations: MutableList<Organization> = ArrayList()
                for (organization in organizationsCollection) {
                    if (!organization.isPending && !organization.isPendingAdminApproval) {
                        organizations.add(organization)
                    }
                }
                Collections.sort(organizations, TTComparatorsUtil.ORGANIZATION_NAMES_COMPARATOR)
                val list: MutableList<String> = ArrayList()
                for (organization in organizations) {
                    list.add(if (organization.isConsumerOrganization) getString(R.string.spinner_contacts) else organization.name)
                }
                adapter.addAll(list)
                showOrgPickerDialog(adapter, organizations)
            }
        }
    }

    private fun showOrgPickerDialog(adapter: ArrayAdapter<String>, list: List<Organization>) {
        val builder = TTAlertsUtil.getBlankAlertDialogBuilder(this)
        builder.setTitle(getString(R.string.select_org))
        builder.setIcon(ContextCompat.getDrawable(this, R.drawable.tt_mark))
        // Cancelling the dialog only dismisses it, without moving the spinner.
        builder.setAdapter(adapter) { dialogInterface: DialogInterface, i: Int -> onShareOrgPicked(list, dialogInterface, i) }
        builder.setOnCancelListener { dialogInterface: DialogInterface -> this.dismissDialog(dialogInterface) }
        builder.create().show()
    }

    /**
     * Sets the org spinner to the organization the user picked and asks who to share with.
     */
    private fun onShareOrgPicked(orgList: List<Organization>, dialogInterface: DialogInterface, i: Int) {
        // Finds the picked organization's spinner position by matching tokens, moves the spinner
        // there and tells the user to pick who to share with; an organization not in the spinner
        // leaves it where it is.
        val count = orgSpinnerAdapter.count
        val orgId = orgList[i].token
        for (position in 0 until count) {
            val itemOrgId = orgSpinnerAdapter.getItemOrgId(position)
            if (itemOrgId != null && itemOrgId == orgId) {
                AnalyticsWrapper.trackShareOrganizationSelected(orgSpinnerAdapter.getTitle(position))
                binding.inboxOrgsSpinner.setSelection(position)
                break
            }
        }
        val string: String = getString(R.string.who_to_share_with)
        TTSnackbarUtil.makeSnackbar(string, binding.root).show()
        dialogInterface.dismiss()
    }

    internal fun showEulaIfNeeded(openConv: Boolean) {
        val launchOrg = inboxViewModel.organizationLiveData.value
        // Nothing happens without a selected organization that has the EULA display enabled.
        if (launchOrg == null || !launchOrg.isShowEulaEnabled) {
            return
        }
        val eulaText = launchOrg.eulaContent
        // Opens the viewer at most once, for the first organization with the same EULA text that
        // still requires it; openConv is passed to the viewer.
        for (organization in inboxViewModel.organizationManager.organizations.values) {
            if (organization.isShowEulaEnabled && eulaText == organization.eulaContent && isEulaRequired(organization)) {
                val eulaIntent = Intent(this, EULAViewerActivity::class.java)
                eulaIntent.putExtra("openConv", openConv)
                startActivity(eulaIntent)
                break
            }
        }
    }

    private fun isEulaRequired(org: Organization?): Boolean {
        return org != null && TTUtils.getBooleanOrgSetting(org, OrgSetting.EULA)
    }

    private fun showCallerIdDialog(newState: EnableCallerIDBottomSheetFragment.State?) {
        // Skipped after state is saved, as fragment transactions are not allowed then.
        if (supportFragmentManager.isStateSaved) return
        val dialog = supportFragmentManager.findFragmentByTag("EnableCallerIDBottomSheetFragment") as EnableCallerIDBottomSheetFragment?
        if (newState == null) {
            dialog?.dismiss()
        } else if (dialog == null) {
            val args = Bundle(1)
            args.putSerializable("state", newState)
            val sheet = EnableCallerIDBottomSheetFragment()
            sheet.arguments = args
            sheet.show(supportFragmentManager, "EnableCallerIDBottomSheetFragment")
        }
    }

    private fun setupOnDutyArea() {
        // Tapping the card clears the ownership-changed flag, hides the card's new marker and
        // opens the on-duty pill.
        onDutyRolesHolder = object : RoleInboxCardViewHolder(binding.onDutyArea.root) {
            override fun onClick(v: View) {
                inboxViewModel.ttDataSaverUtil.putBoolean("role_ownership_changed", false)
                mNewView.visibility = View.GONE
                showOnDutyPill()
            }
        }
        inboxViewModel.onDutyRolesLiveData.observe(this) { onDutyRolesChanged(it) }
    }

    private fun onDutyRolesChanged(onDutyRolesById: Map<String, RoleAssignmentGroup>?) {
        // Binds the role groups, which may be null, and then applies the visibility rules.
        onDutyRolesHolder.bindTo(onDutyRolesById?.values)
        updateOnDutyRolesVisibility()
    }

    private fun restoreRolesNotification() {
        // The saved notification is JSON; malformed content is logged and no sheet is shown.
        val roleOptNotification: String? = RolesDataSaver.INSTANCE.getString("role_opt_in_out_notification")
        if (!roleOptNotification.isNullOrEmpty()) {
            try {
                val json = JSONObject(roleOptNotification)
                val info = SavedRolesNotificationInfo(json)
                showRolesOptedSheet(info)
            } catch (e: JSONException) {
                Timber.e(e, "Error recreating roles notification")
            }
        }
    }

    internal fun showRolesOptedSheet(info: SavedRolesNotificationInfo) {
        // Skipped once state is saved; the notification is shown again on the next start-up check.
        if (supportFragmentManager.isStateSaved) {
            return
        }
        val sheet: RolesOptedBottomSheetFragment? = supportFragmentManager.findFragmentByTag("RolesOptedBottomSheetFragment") as RolesOptedBottomSheetFragment?
        if (sheet == null) {
            val newSheet = RolesOptedBottomSheetFragment()
            val args = Bundle()
            args.putParcelable("saved_roles_notification_info", info)
            newSheet.arguments = args
            // showNow commits at once, so a second call soon after finds the sheet by tag and
            // updates it instead of adding another.
            newSheet.showNow(supportFragmentManager, "RolesOptedBottomSheetFragment")
        } else {
            sheet.updateNotificationInfo(info)
        }
    }

    private fun setupCancelDndButton() {
        // Cancelling DND only asks the view model to turn it off; the DND area hides when showDnd
        // changes.
        binding.cancelDnd.setOnClickListener { view -> disableDnd(view) }
    }

    private fun updateDndArea(enable: Boolean) {
        binding.dndArea.visibility = if (enable) View.VISIBLE else View.GONE
    }

    private fun updatePatientAwayBanner(org: Organization, isPatientNetwork: Boolean) {
        // The banner needs patient mode and the patient DND setting; a missing setting counts as
        // off.
        val isPatientAway: Boolean = isPatientNetwork && org.networkSettings.get(OrganizationNetworkSettings.Type.Patient_Dnd) == true
        binding.patientNetworkAwayBanner.visibility = if (isPatientAway) View.VISIBLE else View.GONE
    }

    private fun observeViewModel() {
        // Organization and network observers, together with observeNetworkState, drive the views;
        // each reacts to the latest value, including on recreation.
        inboxViewModel.selectedOrganizationId.observe(this) { orgId -> onSelectedOrgIdChanged(orgId) }
        inboxViewModel.organizationLiveData.observe(this) { onOrganizationChanged(it) }
        inboxViewModel.orgNetworkState.observe(this) { onOrgNetworkStateChanged(it) }
        inboxViewModel.switchToTab.observe(this, ::onSwitchToTab)
        inboxViewModel.showDnd.observe(this, ::updateDndArea)
        inboxViewModel.dndAutoForwardUser.observe(this, ::updateDndHeader)
    }

    private fun onSwitchToTab(event: SingleEvent<Int>?) {
        // The event carries a tab key, which is turned into the pager index for the current tab
        // set.
        event?.unhandledContent?.let { binding.pager.setCurrentItem(pagerAdapter.indexOfKey(it), true) }
    }

    private fun onSelectedOrgIdChanged(orgId: String?) {
        // Ignored until the spinner is filled, since positions are looked up in the adapter; the
        // tag view model follows the selected organization.
        if (!orgId.isNullOrEmpty() && !orgSpinnerAdapter.isEmpty) {
            val spinnerPos = inboxViewModel.organizationSpinnerLogic.getLastSpinnerOrganizationPosition(orgSpinnerAdapter)
            binding.inboxOrgsSpinner.setSelection(spinnerPos)
            selectedTagsViewModel.orgId = orgId
        }
    }

    fun refreshSelectedOrganization() {
        // Positions the spinner from the stored last organization, for example after an
        // organization was left.
        val selectedOrgIndex: Int = inboxViewModel.organizationSpinnerLogic.getLastSpinnerOrganizationPosition(orgSpinnerAdapter)
        binding.inboxOrgsSpinner.setSelection(selectedOrgIndex)
    }

    private fun setupConnectionSnackbar() {
        val isRegularSyncInProcess: Boolean = inboxViewModel.ttDataSaverUtil.getBoolean("init_sdk_once_key", false)

        // On the first run the second argument is true; later runs pass false.
        connectionSnackbarObserver = ConnectionSnackbarLifecycleObserver(
            binding.root,
            !isRegularSyncInProcess
        )

        lifecycle.addObserver(connectionSnackbarObserver)
    }

    private fun setupSpeedDial() {
        binding.speedDial.setOnChangeListener(object : SpeedDialView.OnChangeListener {
            // The main button's press is not handled here.
            override fun onMainActionSelected(): Boolean {
                return false
            }

            override fun onToggleChanged(isOpen: Boolean) {
                // A close is tracked only when the dial was open and an action had been picked;
                // the pending flag is reset on every toggle.
                speedDialOpen = if (isOpen) {
                    true
                } else {
                    if (speedDialOpen && fabActionPending) {
                        AnalyticsWrapper.trackFloatingActionButton("CLOSE")
                    }
                    false
                }
                fabActionPending = false
            }
        })
        binding.speedDial.setOnActionSelectedListener(::onSpeedDialActionSelected)
    }

    private fun onSpeedDialActionSelected(actionItem: SpeedDialActionItem): Boolean {
        // Marks an action as picked and tracks it; an unknown id clears the flag again.
        fabActionPending = true
        InboxSpeedDialLogic.trackFabClicked(actionItem.id)

        when (actionItem.id) {
            R.id.fab_create_forum -> launchCreateForum()
            R.id.fab_create_group -> openNewGroupSearch()
            R.id.fab_create_patient -> openPatientQuickAdd()
            R.id.fab_create_team -> openCreateTeam()
            R.id.fab_new_message -> openNewMessage()
            R.id.fab_pbx_call -> openPbxCall()
            R.id.fab_quick_call -> openQuickCall()
            R.id.fab_schedule_messaging -> openScheduleMessage()
            else -> fabActionPending = false
        }

        return false
    }

    fun setViewPagerPosition(position: Int) {
        // Negative positions are ignored.
        if (position < 0) {
            return
        }
        // Chosen through the view model, as an organization change chooses its Inbox tab: a link handled
        // before the organization's tabs are set up opens its tab once they are (onSwitchToTab).
        inboxViewModel.switchToTab.value = SingleEvent(position)
    }

    private fun hideSwitchingNetworks(switchingNetworksCard: ViewSwitchingNetworkBinding) {
        // The fade-out ends after the animation, so the activity may already be finishing; in that
        // case the card is left as is.
        if (!TTUtils.isActivityAlive(this)) {
            return
        }
        switchingNetworksCard.root.animate().alpha(0F).setStartDelay(1000).start()
    }
}
