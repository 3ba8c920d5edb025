/*
 * Runs the screen for starting a new group conversation: a Compose search page inside a view-bound
 * layout, plus a SendingAreaManager for writing the first message. onCreate builds the sending
 * area from the view model's sub-view-model, sets up the sending-as pill and starts collecting
 * view-model streams before it sets the Compose content. A chosen roster entry is either returned
 * at once (a public group) or handed to the sending area, which turns the draft into messages.
 * When sending completes, the entry goes back through setResult and the activity finishes.
 */
package com.solmero.search.parity.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.solmero.conversation.fragment.ConversationFragment
import com.solmero.conversation.logic.SendingAreaManager
import com.solmero.databinding.ActivityMultiSearchBinding
import com.solmero.databinding.ViewSendingAreaBinding
import com.solmero.roles.views.SendingAsPillHelper
import com.solmero.roles.views.adapters.SendingAsAdapter
import com.solmero.sdk_common.colors.Mdc3ThemeV2
import com.solmero.sdk_common.login.LoginDependent
import com.solmero.search.parity.composables.MultiSearchPageComposables
import com.solmero.search.parity.utils.MultiSearchUtils
import com.solmero.search.parity.viewmodel.NewGroupSearchViewModel
import com.solmero.share.ShareUtils
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.group.metadata.GroupExtensions
import com.solmero.ttandroid.settings.OrgSetting
import com.solmero.utils.TTSnackbarUtil
import com.solmero.utils.TTUtils
import com.solmero.utils.TTUtilsForIntents
import com.solmero.utils.ui.livedata.SingleEvent
import com.solmero.views.EdgeToEdgeUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Search screen for starting a new group conversation, with a sending area
 * for composing the first message.
 */
@AndroidEntryPoint
class NewGroupActivity : Hilt_NewGroupActivity(), LoginDependent, SendingAreaManager.ParentInteraction {
    
    private val viewModel: NewGroupSearchViewModel by viewModels()
    private lateinit var binding: ActivityMultiSearchBinding
    private lateinit var sendingAreaManager: SendingAreaManager
    
    /**
     * The activity is its own view lifecycle owner, so the sending area follows the activity
     * lifecycle.
     */
    override val viewLifecycleOwner: NewGroupActivity
        get() = this
    
    /**
     * Starts disabled, so back leaves normally; onTextChanged enables it only while the draft has
     * text, and then back opens the draft dialog instead.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            MultiSearchUtils.showMessageDraftDialog(this@NewGroupActivity, supportFragmentManager)
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EdgeToEdgeUtils.applyEdgeToEdge(this)
        // Registered with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        
        binding = ActivityMultiSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        // Any fragment result posted under the key "positive" finishes the activity; the key and
        // bundle are not used.
        supportFragmentManager.setFragmentResultListener("positive", this) { key, result ->
            finishOnFragmentResult(key, result)
        }
        
        // Setup SendingAreaManager
        val viewSendingAreaBinding = ViewSendingAreaBinding.bind(binding.root)
        val sendingAreaSubViewModel = viewModel.sendingAreaSubViewModel
        // Must run before setupSendingAsPill and setupViewModel, which both use the lateinit
        // sendingAreaManager. savedInstanceState lets the manager restore the state it wrote in
        // onSaveInstanceState.
        sendingAreaManager = SendingAreaManager(this, viewSendingAreaBinding, savedInstanceState, sendingAreaSubViewModel)
        
        // Setup SendingAsPill
        setupSendingAsPill()
        
        setupViewModel()
        
        // Handle share data
        if (savedInstanceState == null) {
            // Only read on first creation, so a restored draft is not overwritten by the share
            // data again after recreation.
            val shareData = intent.getParcelableExtra<ShareUtils.ShareData>("shareData")
            if (shareData != null) {
                sendingAreaManager.applyShareData(shareData)
            }
        }
        
        // Set Compose content
        binding.composeView.setContent {
            composeActivityContent()
        }
    }
    
    private fun finishOnFragmentResult(key: String, result: Bundle) {
        finish()
    }
    
    @Composable
    private fun composeActivityContent() {
        Mdc3ThemeV2 {
            composeSearchPage()
        }
    }
    
    @Composable
    private fun composeSearchPage() {
        // The first lambda finishes the screen; the second opens a profile chosen from the search
        // results.
        MultiSearchPageComposables.NewGroupSearch(
            viewModel,
            { finishActivity() },
            { profileId, orgId, profileType, featureService ->
                openProfileFromSearch(profileId, orgId, profileType, featureService)
            }
        )
    }
    
    private fun finishActivity() {
        finish()
    }
    
    private fun openProfileFromSearch(id: String, orgId: String, type: String, origin: String?) {
        startActivity(
            TTUtilsForIntents.getProfileIntent(
                this,
                id,
                orgId,
                type,
                viewModel.login.userId,
                origin
            )
        )
    }
    
    private fun onRosterEntrySelected(entry: RosterEntry) {
        // Public groups skip composing and are returned straight away; all other entries get
        // messages generated with their organization's TTL and DOR settings.
        if (entry is Group && with(GroupExtensions) { entry.isPublic }) {
            returnRosterResult(entry)
        } else {
            // Both settings are looked up in the organization that matches the entry's orgId, not
            // the screen's orgId.
            val ttl = viewModel.login.organizationManager.organizations[entry.orgId]?.settings?.get(OrgSetting.TTL)?.value as? Int ?: 0
            val disableOffRecord = viewModel.login.organizationManager.organizations[entry.orgId]?.settings?.get(OrgSetting.DOR)?.value as? Boolean ?: false
            sendingAreaManager.generateMessages(entry, disableOffRecord, ttl)
        }
    }
    
    private fun returnRosterResult(rosterEntry: RosterEntry) {
        // The result extras are the ConversationFragment arguments for this entry and the
        // logged-in user.
        setResult(RESULT_OK, Intent().putExtras(ConversationFragment.getArgs(rosterEntry, viewModel.login.userId)))
        finish()
    }
    
    override fun isAlive() = TTUtils.isActivityAlive(this)
    
    override fun onSendClicked() {
        viewModel.onDone()
    }
    
    override fun onTextChanged(messageText: CharSequence) {
        // For example, typing "a" enables the draft dialog on back, and clearing the field
        // disables it again.
        backPressedCallback.isEnabled = messageText.isNotEmpty()
    }
    
    /**
     * The sending area calls this after the messages are sent, so the caller gets the entry the
     * conversation was created with.
     */
    override fun onMessagesSent(rosterEntry: RosterEntry) {
        returnRosterResult(rosterEntry)
    }
    
    override fun openProfile(userId: String, orgId: String, type: String, featureService: String?) {
        startActivity(
            TTUtilsForIntents.getProfileIntent(this, userId, orgId, type, viewModel.login.userId, featureService)
        )
    }
    
    override fun shouldStackPills(): Boolean = true
    
    override fun getChildFragmentManager() = supportFragmentManager
    
    override val loginId: String
        get() = viewModel.login.userId
    
    private fun setupSendingAsPill() {
        // The helper uses viewModelScope, so its work is tied to the view model rather than to
        // this activity instance.
        sendingAreaManager.sendingAsPill.setup(
            true,
            viewModel.orgId,
            SendingAsPillHelper(viewModel.login, supportFragmentManager, viewModel.viewModelScope)
        )
        sendingAreaManager.sendingAsPill.setOnSelectionChanged { onSendingAsSelected(it) }
    }
    
    private fun onSendingAsSelected(data: SendingAsAdapter.SendingAsData) {
        viewModel.setSendingAsRole(data.role)
    }
    
    private fun setupViewModel() {
        // Both collectors run in lifecycleScope and stop only when it is cancelled; they are not
        // paused while the activity is stopped.
        lifecycleScope.launch {
            viewModel.showSendingAreaFlow.collect { updateSendingAreaVisibility(it) }
        }
        
        lifecycleScope.launch {
            viewModel.error.collect { showErrorSnackbar(it) }
        }
        
        // The LiveData observer gets updates only while the activity is at least started.
        viewModel.rosterEntry.observe(this) { onRosterEntrySelected(it) }
    }
    
    private suspend fun updateSendingAreaVisibility(show: Boolean) {
        if (show) {
            // Buttons are reconfigured only when the area is being shown and the organization is
            // known; otherwise the earlier button state stays. PRIORITY_MESSAGING defaults to
            // false, so a missing setting passes true as the first flag.
            val org = viewModel.login.organizationManager.organizations[viewModel.orgId]
            if (org != null) {
                val isPriorityMessaging = TTUtils.getBooleanOrgSetting(org, OrgSetting.PRIORITY_MESSAGING, false)
                sendingAreaManager.updateButtonsVisibility(
                    !isPriorityMessaging, null, org.isGalleryAttachmentsDisabled,
                    org.isFileAttachmentsDisabled, false, org.isMentionsEnabled
                )
            }
        }
        // Takes the inverse flag: show = true gives hideSendingArea(false).
        sendingAreaManager.hideSendingArea(!show)
    }
    
    private suspend fun showErrorSnackbar(errorEvent: SingleEvent<*>?) {
        // The event content is cast to String. A null event or null content shows no snackbar.
        val message = errorEvent?.getUnhandledContent() as String?
        message?.let {
            TTSnackbarUtil.makeErrorSnackbar(it, binding.root).show()
        }
    }
    
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the manager's state into the same bundle after super; onCreate passes that bundle
        // back to the new manager.
        sendingAreaManager.saveInstanceState(outState)
    }
}
