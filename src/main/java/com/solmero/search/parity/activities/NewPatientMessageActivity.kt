/*
 * Hosts the screen for starting a new patient message: a Compose search page sits above a sending
 * area whose views, visibility and sending are handled by a single SendingAreaManager.
 * NewPatientMessageViewModel drives the screen through LiveData and flows. Those streams decide
 * when the sending area shows, surface errors and dialogs, and deliver the chosen conversation or
 * roster entry. A finished choice is returned to the caller as ConversationFragment arguments in a
 * RESULT_OK intent, and the activity then finishes. The manager must exist before observeViewModel
 * runs, because several collectors call it, and it saves its own state in onSaveInstanceState.
 */
package com.solmero.search.parity.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solmero.R
import com.solmero.conversation.fragment.ConversationFragment
import com.solmero.conversation.logic.SendingAreaManager
import com.solmero.databinding.ActivityMultiSearchBinding
import com.solmero.databinding.ViewSendingAreaBinding
import com.solmero.sdk_common.R as SR
import com.solmero.sdk_common.colors.Mdc3ThemeV2
import com.solmero.sdk_common.login.LoginDependent
import com.solmero.search.parity.composables.MultiSearchPageComposables
import com.solmero.search.parity.launchers.SearchSelection
import com.solmero.search.parity.utils.MultiSearchUtils
import com.solmero.search.parity.utils.PatientUtils
import com.solmero.search.parity.utils.toSearchSelection
import com.solmero.search.parity.viewmodel.NewPatientMessageViewModel
import com.solmero.search.view.SelectPatientConversationFragment
import com.solmero.share.ShareUtils
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.User
import com.solmero.ttandroid.search.parity.model.NetworkSearchPatient
import com.solmero.ttandroid.settings.OrgSetting
import com.solmero.utils.TTSnackbarUtil
import com.solmero.utils.TTUtils
import com.solmero.utils.TTUtilsForIntents
import com.solmero.views.EdgeToEdgeUtils

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

/**
 * Receives callbacks from the select-patient-conversation dialog (ResultListener) and from the
 * sending area (ParentInteraction), and turns each outcome into an activity result or a follow-up
 * screen.
 */
@AndroidEntryPoint
class NewPatientMessageActivity : Hilt_NewPatientMessageActivity(), LoginDependent,
    SelectPatientConversationFragment.ResultListener, SendingAreaManager.ParentInteraction {

    private val viewModel: NewPatientMessageViewModel by viewModels()

    private lateinit var binding: ActivityMultiSearchBinding
    private lateinit var sendingAreaManager: SendingAreaManager

    /**
     * Starts disabled, so back closes the screen normally. onTextChanged enables it once the draft
     * has text, and from then on back opens the draft dialog instead of leaving.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            MultiSearchUtils.showMessageDraftDialog(this@NewPatientMessageActivity, supportFragmentManager)
        }
    }

    /**
     * ParentInteraction asks for a lifecycle owner; the activity supplies itself.
     */
    override val viewLifecycleOwner: NewPatientMessageActivity
        get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        EdgeToEdgeUtils.applyEdgeToEdge(this)
        binding = ActivityMultiSearchBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // Registered with this activity as owner, so the dispatcher drops the callback when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // Close the screen when a "positive" fragment result is delivered
        supportFragmentManager.setFragmentResultListener("positive", this) { _, _ ->
            finish()
        }

        // The sending-area views are bound from the activity's own root layout rather than
        // inflated separately.
        val sendingAreaBinding = ViewSendingAreaBinding.bind(binding.root)

        //A single instance of the SendingAreaManager manages the sending area's visibility and UI behavior.
        sendingAreaManager =
            SendingAreaManager(
                this, //ParentInteraction
                sendingAreaBinding,
                savedInstanceState,
                viewModel.sendingAreaSubViewModel
            )

        // Must come after sendingAreaManager is assigned, since the observers call it.
        observeViewModel()

        // Shared content is applied only on first creation. On recreation the manager instead
        // receives savedInstanceState in its constructor.
        if (savedInstanceState == null) {
            intent.getParcelableExtra<ShareUtils.ShareData>("shareData")
                ?.let { shareData ->
                    sendingAreaManager.applyShareData(shareData)
                }
        }

        binding.composeView.setContent {
            Mdc3ThemeV2 {
                NewPatientMessageContent()
            }
        }
    }

    @Composable
    private fun NewPatientMessageContent() {
        // Closing from the Compose page calls finish without setResult, so the caller gets the
        // platform default RESULT_CANCELED.
        MultiSearchPageComposables.NewPatientMessage(
            viewModel = viewModel,
            onClose = {
                finish()
            },
            openProfile = { id, orgId, type, featureService ->
                openProfile(id, orgId, type, featureService)
            },
        )
    }

    /**
     * Maps a SearchSelection onto conversation arguments: its type becomes the display name and
     * isUser becomes isPortal. The arguments are returned to the caller as the result extras.
     */
    private fun setSearchSelectionResult(it: SearchSelection) {

        val arguments = ConversationFragment.getArgs(
            conversationID = it.id,
            orgId = it.orgId,
            loginId = viewModel.login.userId,
            conversationDisplayName = it.type,
            featureService = it.featureService,
            isPortal = it.isUser
        )

        val resultIntent = Intent().apply {
            putExtras(arguments)
        }

        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    private fun setRosterEntryResult(it: RosterEntry) {

        // Roster entries carry their own conversation details, so only the login id is added.
        val rosterArguments = ConversationFragment.getArgs(it, viewModel.login.userId)

        setResult(
            Activity.RESULT_OK,
            Intent().apply {
                putExtras(rosterArguments)
            })
        finish()
    }

    private fun observeViewModel() {

        // Holds a pair whose first and second values go to the select-patient-conversation dialog.
        // A null value shows nothing, and onCancelled resets it to null.
        viewModel.sharedGroupsWithUser.observe(this) {
            it?.apply {
                PatientUtils.showSelectPatientConversationDialog(
                    first,
                    viewModel.login.userId,
                    second,
                    supportFragmentManager,
                )
            }
        }

        lifecycleScope.launch {
            // On each visibility change the buttons are reconfigured only when the area is shown
            // and the view model's org is known. If the org is missing, the area still shows with
            // its previous button setup.
            viewModel.showSendingAreaFlow.collect { isVisible ->

                if (isVisible) {
                    val org = viewModel.login.organizationManager.organizations[viewModel.orgId]
                    if (org != null) {
                        val isPriorityMessagingEnabled = TTUtils.getBooleanOrgSetting(org,
                            OrgSetting.PRIORITY_MESSAGING,
                            false
                        )
                        // The first flag is the inverse of the priority-messaging org setting,
                        // which defaults to false when unset, so it is true unless that setting is
                        // on.
                        sendingAreaManager.updateButtonsVisibility(
                            !isPriorityMessagingEnabled,
                            null, org.isGalleryAttachmentsDisabled, org.isFileAttachmentsDisabled,
                            true, org.isMentionsEnabled
                        )
                    }
                }

                // hideSendingArea takes the opposite flag: visible true becomes hide false.
                sendingAreaManager.hideSendingArea(!isVisible)
            }
        }


        lifecycleScope.launch {
            viewModel.error.collect { error ->

                error?.getUnhandledContent()?.let {
                    TTSnackbarUtil.makeErrorSnackbar(it, binding.root).show()
                }
            }
        }

        lifecycleScope.launch {
            viewModel.validateSearchSelection.collect {
                it?.let {
                    // The validated selection goes to the shared group/forum/broadcast handler,
                    // flagged as neither multi-search nor portal. Forum joins are routed back to
                    // the view model, and direct roster results end the activity here.
                    MultiSearchUtils.handleGroupForumBroadcast(
                        result = it,
                        context = this@NewPatientMessageActivity,
                        loginId = viewModel.login.userId,
                        sendingAreaManager = sendingAreaManager,
                        isMultiSearch = false,
                        isPortal = false,
                        joinForum = { sel, org -> viewModel.joinForum(sel, org) },
                        sendRosterEntryResult = { setRosterEntryResult(it) }
                    )
                }
            }
        }

        viewModel.rosterEntry.observe(this) {
            // Rooms are returned to the caller at once. For any other entry, messages are
            // generated in the sending area using the org's TTL and directory-of-record settings.
            if (it.isRoom) {
                setRosterEntryResult(it)
            } else {

                val org = viewModel.login.organizationManager.organizations[it.orgId]

                val ttlOption = org?.settings?.get(OrgSetting.TTL)?.value as? Int ?: 0
                val directoryOfRecord =
                    org?.settings?.get(OrgSetting.DOR)?.value as? Boolean ?: false

                sendingAreaManager.generateMessages(
                    rosterEntry = it,
                    hideRetractTTL = directoryOfRecord,
                    selectedTtl = ttlOption
                )
            }
        }

        viewModel.showOptOutMessage.observe(this) {
            // A true directoryOfRecord names the patient's contact in the dialog text; false names
            // the patient.
            it?.getUnhandledContent()?.let { directoryOfRecord ->

                val recipient =
                    if (directoryOfRecord) getString(
                        R.string.patients_contact
                    ) else getString(
                        SR.string.patient
                    )

                MaterialAlertDialogBuilder(this).setTitle(R.string.patient_opted_out_via_sms)
                    .setMessage(getString(R.string.patient_opt_out_automated_message, recipient))
                    .setPositiveButton(R.string.got_it, null).show()
            }
        }
    }


    //region need to override for LoginDependent interface
    override val loginId: String
        get() = viewModel.login.userId

    /**
     * Liveness is judged by TTUtils from this activity's state.
     */
    override val isAlive: Boolean
        get() = TTUtils.isActivityAlive(this)
    //endregion
    //region SelectPatientConversationFragment.ResultListener implementation
    override fun onCancelled(requestCode: Int) {
        // LiveData redelivers its latest value to new observers, so clearing it stops the dialog
        // from reappearing after recreation.
        viewModel.sharedGroupsWithUser.value = null
    }

    override fun onConversationSelected(requestCode: Int, group: Group) {
        // Only request code 5 is acted on; any other code leaves the screen unchanged.
        if (requestCode == 5){
            setSearchSelectionResult(group.toSearchSelection(viewModel.orgId))
        }
    }

    @Deprecated("Should be replaced with patient")
    override fun onCreateGroupSelected(requestCode: Int, user: User) {
        // Always throws; only the NetworkSearchPatient overload below is supported.
        throw UnsupportedOperationException("Need to set a User, not a NetworkSearchPatient object")
    }

    override fun onCreateGroupSelected(requestCode: Int, patient: NetworkSearchPatient) {
        if (requestCode == 5) {
            // Hands the chosen patient to NewPatientGroupActivity with this org and login. This
            // screen then finishes without setting a result.
            val intent = Intent(this, NewPatientGroupActivity::class.java).apply {
                putExtra("orgId", viewModel.orgId)
                putExtra("loginId", viewModel.login.userId)
                putExtra("preselectedPatient", patient)
            }
            startActivity(intent)
            finish()
        }
    }

    /**
     * Fragments opened through ResultListener use the activity's support fragment manager.
     */
    override val childFragmentManager: FragmentManager
        get() = supportFragmentManager
    //endregion

    //region SendingAreaManager.ParentInteraction implementation

    override fun shouldStackPills(): Boolean {
        // Always requests stacked pills in the sending area.
        return true
    }

    /**
     * Builds the profile intent with the current login id added to the caller's arguments.
     */
    override fun openProfile(userId: String, orgId: String, type: String, featureService: String?) {
        val intent =
            TTUtilsForIntents.getProfileIntent(this, userId, orgId, type, viewModel.login.userId, featureService)
        startActivity(intent)
    }

    override fun onTextChanged(messageText: CharSequence) {
        // The draft-dialog back behaviour tracks whether the message text is empty.
        backPressedCallback.isEnabled = messageText.isNotEmpty()
    }

    override fun onMessagesSent(rosterEntry: RosterEntry) {
        // Once messages are sent, the roster entry is returned exactly as a room selection would
        // be.
        setRosterEntryResult(rosterEntry)
    }

    override fun onSendClicked() {
        // Sending is delegated to the view model; results come back through its observed streams.
        viewModel.onDone()
    }
    //endregion


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Runs after super so the manager's entries are written into the same bundle that onCreate
        // later passes back to its constructor.
        sendingAreaManager.saveInstanceState(outState)
    }

    companion object
}
