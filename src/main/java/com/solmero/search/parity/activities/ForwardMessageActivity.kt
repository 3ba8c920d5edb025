/*
 * Hosts a Compose screen for forwarding messages and turns ForwardMessageViewModel outputs into
 * navigation. A picked roster entry arrives on rosterEntry and is forwarded with the current
 * priority flag. When forwardMessages emits, the activity finishes with RESULT_OK and opens that
 * conversation. Group, forum and broadcast picks arrive on validateSearchSelection instead and go
 * through MultiSearchUtils, which may join a forum, return the entry to the caller, or forward
 * with a chosen priority.
 */
package com.solmero.search.parity.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import com.solmero.composables.SendingAsPillComposables
import com.solmero.conversation.fragment.ConversationFragment
import com.solmero.sdk_common.colors.Mdc3ThemeV2
import com.solmero.sdk_common.login.LoginDependent
import com.solmero.search.parity.composables.MultiSearchPageComposables
import com.solmero.search.parity.utils.MultiSearchUtils
import com.solmero.search.parity.viewmodel.ForwardMessageViewModel
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.User
import com.solmero.ttandroid.settings.OrgSetting
import com.solmero.utils.TTUtilsForIntents
import com.solmero.views.EdgeToEdgeUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ForwardMessageActivity : Hilt_ForwardMessageActivity(), LoginDependent {

    /**
     * viewModels() scopes the view model to this activity, so the composables and the observers
     * share one instance across configuration changes.
     */
    private val viewModel: ForwardMessageViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViewModel()
        EdgeToEdgeUtils.applyEdgeToEdge(this)
        setContent { ThemedContent() }
    }

    @Composable
    private fun ThemedContent() {
        Mdc3ThemeV2 {
            ForwardMessageScreen()
        }
    }

    @Composable
    private fun ForwardMessageScreen() {
        // The three callbacks close the screen, open the sending-as picker, and open a profile
        // from its id, org, type and optional name.
        MultiSearchPageComposables.ForwardMessage(
            viewModel,
            { closeActivity() },
            { showSendingAsDialog() },
            { id, orgId, type, name ->
                openProfile(id, orgId, type, name)
            }
        )
    }

    private fun closeActivity() {
        finish()
    }

    private fun showSendingAsDialog() {
        // Role and user picks are handed straight to the sending-as sub view model through small
        // function classes.
        SendingAsPillComposables.showSendingAsRoleDialog(
            this,
            viewModel.login.userId,
            onRoleSelected = SetSendingAsRoleFunction(viewModel.sendingAsSubViewModel),
            onUserSelected = SetSendingAsUserFunction(viewModel.sendingAsSubViewModel)
        )
    }

    private fun openProfile(id: String, orgId: String, type: String, name: String?) {
        startActivity(TTUtilsForIntents.getProfileIntent(this, id, orgId, type, viewModel.userId, name))
    }

    private fun forwardToRosterEntry(rosterEntry: RosterEntry) {
        // Priority is read from isPriorityEnabled at the moment the entry arrives, not when it was
        // chosen.
        viewModel.forwardMessages(rosterEntry, viewModel.isPriorityEnabled.value)
    }

    private fun finishWithEntry(rosterEntry: RosterEntry) {
        openConversationAndFinish(rosterEntry)
    }

    private fun openConversationAndFinish(rosterEntry: RosterEntry) {
        // The result is set before finish so the caller sees RESULT_OK. The new intent carries
        // force_entity_update as true only when the entry is a User.
        setResult(Activity.RESULT_OK)
        finish()
        startActivity(
            TTUtilsForIntents.getConversationIntent(this, rosterEntry, viewModel.userId)
                .putExtra("force_entity_update", rosterEntry is User)
        )
    }

    private fun returnResultWithEntry(rosterEntry: RosterEntry) {
        // This puts the conversation arguments into the result for the caller and opens nothing
        // itself, unlike openConversationAndFinish.
        setResult(Activity.RESULT_OK, Intent().putExtras(ConversationFragment.getArgs(rosterEntry, viewModel.userId)))
        finish()
    }

    private fun setupViewModel() {
        // A toast appears only for events whose unhandledContent is non-null, and null events are
        // skipped.
        lifecycleScope.launch { viewModel.error.collect { event -> event?.unhandledContent?.let { Toast.makeText(this@ForwardMessageActivity, it, Toast.LENGTH_LONG).show() } } }
        lifecycleScope.launch {
            viewModel.validateSearchSelection.collect {
                val wrapper = it?.unhandledContent
                if (wrapper != null) {
                    // Callbacks let the helper join a forum, return the entry as this activity's
                    // result, or forward with the priority it decides.
                    MultiSearchUtils.handleGroupForumBroadcast(
                        wrapper,
                        this@ForwardMessageActivity,
                        viewModel.userId,
                        null,
                        true,
                        viewModel.isPriorityEnabled.value,
                        { forumId, orgId -> viewModel.joinForum(forumId, orgId) },
                        { entry -> returnResultWithEntry(entry) },
                        { withPriority, entry -> viewModel.forwardMessages(entry, withPriority) },
                        // Priority posts count as enabled only when the org's PRIORITY_MESSAGING setting is true
                        viewModel.login.organizationManager.organizations[viewModel.orgId]
                            ?.settings
                            ?.get(OrgSetting.PRIORITY_MESSAGING)?.value == true
                    )
                }
            }
        }
        // rosterEntry emissions start the forward, and forwardMessages emissions end the screen by
        // opening that entry's conversation.
        viewModel.rosterEntry.observe(this) { forwardToRosterEntry(it!!) }
        viewModel.forwardMessages.observe(this) { finishWithEntry(it!!) }
    }

    /**
     * This exposes the view model's userId as the login this activity depends on.
     */
    override val loginId: String
        get() = viewModel.userId
}
