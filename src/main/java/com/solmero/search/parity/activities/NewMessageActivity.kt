/*
 * Runs a new-message screen: a Compose search page picks the recipient, and a view-based sending
 * area holds the draft text. The activity implements SendingAreaManager's parent interface and
 * hands it its own fragment manager and lifetime. The view model drives the screen through three
 * flows collected in lifecycleScope (sending-area visibility, errors and the chosen search entity)
 * plus a rosterEntry LiveData. A chosen roster either ends the screen at once with conversation
 * arguments or has messages generated, and onMessagesSent then returns the same arguments.
 * sendingAreaManager must be created before setupSendingAsPill and setupViewModel run, because
 * both of them and the collectors read it.
 */
package com.solmero.search.parity.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.solmero.conversation.fragment.ConversationFragment
import com.solmero.conversation.logic.SendingAreaManager
import com.solmero.databinding.ActivityMultiSearchBinding
import com.solmero.databinding.ViewSendingAreaBinding
import com.solmero.roles.views.SendingAsPillHelper
import com.solmero.sdk_common.colors.Mdc3ThemeV2
import com.solmero.search.parity.composables.MultiSearchPageComposables
import com.solmero.search.parity.utils.MultiSearchUtils
import com.solmero.search.parity.viewmodel.NewMessageSearchViewModel
import com.solmero.share.ShareUtils
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.group.metadata.GroupExtensions
import com.solmero.ttandroid.search.parity.model.SearchEntityWrapper
import com.solmero.ttandroid.settings.OrgSetting
import com.solmero.utils.TTSnackbarUtil
import com.solmero.utils.TTUtils
import com.solmero.utils.TTUtilsForIntents
import com.solmero.utils.ui.livedata.SingleEvent
import com.solmero.views.EdgeToEdgeUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NewMessageActivity :
    Hilt_NewMessageActivity(), SendingAreaManager.ParentInteraction {

    /**
     * viewModels() scopes the view model to this activity, so it and its sendingAreaSubViewModel
     * survive recreation while the views are rebuilt.
     */
    private val viewModel: NewMessageSearchViewModel by viewModels()
    private lateinit var binding: ActivityMultiSearchBinding
    private lateinit var sendingAreaManager: SendingAreaManager

    /**
     * The activity stands in as its own lifecycle owner and fragment manager for a sending area
     * that expects a fragment-like parent.
     */
    override val viewLifecycleOwner: NewMessageActivity
        get() = this

    override val childFragmentManager: FragmentManager
        get() = supportFragmentManager

    // Enabled only while a message draft exists, so leaving asks for confirmation
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        // The dialog's confirmation comes back as the "positive" fragment result registered in
        // onCreate, and that is what closes the screen.
        override fun handleOnBackPressed() {
            MultiSearchUtils.showMessageDraftDialog(this@NewMessageActivity, supportFragmentManager)
        }
    }

    override val isAlive: Boolean
        get() {
            return TTUtils.isActivityAlive(this)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EdgeToEdgeUtils.applyEdgeToEdge(this)
        binding = ActivityMultiSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Bound to this activity's lifecycle. Any "positive" result finishes the activity whatever
        // its key or bundle holds.
        supportFragmentManager.setFragmentResultListener("positive", this) { s, bundle ->
            onPositiveResult(this, s, bundle)
        }

        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        // The sending-area views are part of the activity layout, so they are bound from its root
        // rather than inflated separately.
        val sendingAreaBinding = ViewSendingAreaBinding.bind(binding.root)
        // Passing savedInstanceState lets the manager restore what it wrote in
        // onSaveInstanceState.
        sendingAreaManager =
            SendingAreaManager(this, sendingAreaBinding, savedInstanceState, viewModel.sendingAreaSubViewModel)
        setupSendingAsPill()
        setupViewModel()
        // Share data is applied only on a fresh start. On recreation the manager's restored state
        // is kept as it is.
        if (savedInstanceState == null) {
            intent.getParcelableExtra<ShareUtils.ShareData>("shareData")?.let {
                sendingAreaManager.applyShareData(it)
            }
        }

        // The Compose page gets a close callback and a profile opener that builds the same intent
        // as openProfile.
        binding.composeView.setContent {
            Mdc3ThemeV2 {
                val model = viewModel
                MultiSearchPageComposables.NewMessageSearch(
                    model,
                    { finish() },
                    { id, orgId, type, featureService ->
                        startActivity(
                            TTUtilsForIntents.getProfileIntent(this, id, orgId, type, model.login.userId, featureService)
                        )
                    }
                )
            }
        }
    }

    override fun shouldStackPills(): Boolean {
        return true
    }

    override fun onTextChanged(messageText: CharSequence) {
        // Typing "a" enables the callback so back shows the draft dialog. Clearing the text
        // disables it again, and back then leaves directly.
        backPressedCallback.isEnabled = messageText.isNotEmpty()
    }

    override fun onSendClicked() {
        // Sending is handed to the view model rather than done here.
        viewModel.onDone()
    }

    override fun openProfile(userId: String, orgId: String, type: String, featureService: String?) {
        val intent = TTUtilsForIntents.getProfileIntent(this, userId, orgId, type, viewModel.login.userId, featureService)
        startActivity(intent)
    }

    override fun onMessagesSent(rosterEntry: RosterEntry) {
        setResultAndFinish(rosterEntry)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        sendingAreaManager.saveInstanceState(outState)
    }

    /**
     * The result extras are ConversationFragment arguments built from the roster and the current
     * user id, so the caller receives what it needs for that conversation.
     */
    private fun setResultAndFinish(roster: RosterEntry) {
        val intent = Intent()
            .putExtras(ConversationFragment.getArgs(roster, viewModel.login.userId))
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun onPositiveResult(activity: NewMessageActivity, s: String, bundle: Bundle) {
        activity.finish()
    }

    private fun setupSendingAsPill() {
        sendingAreaManager.sendingAsPill.setup(
            true,
            viewModel.orgId, SendingAsPillHelper(viewModel.login, supportFragmentManager, viewModel.viewModelScope)
        )
        // The role picked in the pill is stored on the view model as sendingAsRole.
        sendingAreaManager.sendingAsPill.setOnSelectionChanged { data ->
            viewModel.sendingAsRole = data.role
        }
    }

    private fun setupViewModel() {
        // collect suspends for as long as the flow runs, so each flow gets its own launch and none
        // of them blocks the others. Each emission builds a new collector that holds only the
        // activity reference.
        lifecycleScope.launch {
            viewModel.showSendingAreaFlow
                .collect {
                    SendingAreaVisibilityCollector(this@NewMessageActivity).emit(it)
                }
        }
        lifecycleScope.launch {
            viewModel.error
                .collect {
                    ErrorEventCollector(this@NewMessageActivity).emit(it)
                }
        }

        lifecycleScope.launch {
            viewModel.validateSearchSelection
                .collect {
                    SearchResultCollector(this@NewMessageActivity).emit(it)
                }
        }

        // A public group ends the screen at once with a result and no messages are generated. Any
        // other roster has the TTL and DOR settings of its own organization read and passed, with
        // the roster, to generateMessages.
        viewModel.rosterEntry.observe(this) { roster ->
            if (roster is Group && GroupExtensions.isPublic(roster)) {
                setResultAndFinish(roster)
            } else {
                val org = viewModel.login.organizationManager.organizations[roster.orgId]
                val ttl = org?.settings?.get(OrgSetting.TTL)?.value as? Int ?: 0
                val org2 = viewModel.login.organizationManager.organizations[roster.orgId]
                val dor = org2?.settings?.get(OrgSetting.DOR)?.value as? Boolean ?: false
                sendingAreaManager.generateMessages(roster, dor, ttl)
            }
        }
    }

    private fun returnRosterEntry(roster: RosterEntry) {
        val intent = Intent()
            .putExtras(ConversationFragment.getArgs(roster, viewModel.login.userId))
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * A null item is ignored. Any other item goes to handleGroupForumBroadcast with two false
     * flags, a callback that joins a forum through the view model, and a callback that returns a
     * roster as the activity result.
     */
    class SearchResultCollector(private val activity: NewMessageActivity) :
        FlowCollector<SearchEntityWrapper?> {
        override suspend fun emit(value: SearchEntityWrapper?) {
            onSearchResult(value)
        }

        private fun onSearchResult(item: SearchEntityWrapper?) {
            if (item == null) return
            MultiSearchUtils.handleGroupForumBroadcast(
                item,
                activity,
                activity.viewModel.login.userId,
                activity.sendingAreaManager,
                false,
                false,
                { id, orgId ->
                    activity.viewModel.joinForum(id, orgId)
                },
                { rosterEntry ->
                    activity.returnRosterEntry(rosterEntry)
                }
            )
        }
    }

    private class ErrorEventCollector(private val activity: NewMessageActivity) :
        FlowCollector<SingleEvent<String>?> {
        override suspend fun emit(value: SingleEvent<String>?) {
            showErrorSnackbar(value)
        }

        private fun showErrorSnackbar(event: SingleEvent<String>?) {
            // A null event, or an event whose unhandledContent is null, shows nothing.
            event?.unhandledContent?.let { error ->
                val parent = activity.binding.root
                TTSnackbarUtil.makeErrorSnackbar(error, parent).show()
            }
        }
    }

    private class SendingAreaVisibilityCollector(private val activity: NewMessageActivity) :
        FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            updateSendingAreaVisibility(value)
        }

        /**
         * The buttons are updated only when the area is shown and the current organization is
         * found, while hiding is always applied. With PRIORITY_MESSAGING true (the default is
         * false), the first argument becomes false. Then show = true calls hideSendingArea(false).
         */
        private fun updateSendingAreaVisibility(show: Boolean) {
            if (show) {
                activity.viewModel.login.organizationManager.organizations[activity.viewModel.orgId]?.let { org ->
                    val alwaysPriority =
                        TTUtils.getBooleanOrgSetting(org, OrgSetting.PRIORITY_MESSAGING, false)
                    activity.sendingAreaManager.updateButtonsVisibility(
                        !alwaysPriority,
                        null,
                        org.isGalleryAttachmentsDisabled,
                        org.isFileAttachmentsDisabled,
                        false,
                        org.isMentionsEnabled
                    )
                }
            }
            activity.sendingAreaManager.hideSendingArea(!show)
        }
    }
}
