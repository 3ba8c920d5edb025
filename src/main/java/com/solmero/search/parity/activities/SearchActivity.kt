package com.solmero.search.parity.activities

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solmero.R
import com.solmero.composables.SendingAsPillComposables
import com.solmero.roles.RolesDataSaver
import com.solmero.sdk_common.colors.Mdc3ThemeV2
import com.solmero.search.parity.composables.SearchPageComposables
import com.solmero.search.parity.launchers.SearchSelection
import com.solmero.search.parity.utils.toBundle
import com.solmero.search.parity.utils.toSearchSelection
import com.solmero.search.parity.viewmodel.SearchViewModel
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.search.parity.model.NetworkSearchBroadcast
import com.solmero.ttandroid.search.parity.model.NetworkSearchEntity
import com.solmero.ttandroid.search.parity.model.NetworkSearchForum
import com.solmero.ttandroid.search.parity.model.NetworkSearchRole
import com.solmero.ttandroid.search.parity.model.NetworkSearchTeam
import com.solmero.ttandroid.search.parity.model.SearchEntityWrapper
import com.solmero.utils.TTUtilsForIntents
import com.solmero.views.EdgeToEdgeUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Search screen that hosts the Compose search page. It finishes with RESULT_OK and the selection's
 * bundle whenever a pick resolves to a selection, either at once or later through the view model's
 * searchSelection stream.
 */
@AndroidEntryPoint
class SearchActivity : Hilt_SearchActivity() {

    /**
     * Shared by the composables, dialogs and observers below. Its searchSelection and error
     * streams are what finish this screen or show an error.
     */
    val viewModel by viewModels<SearchViewModel>()

    /**
     * Routes a tapped result by its content type. Broadcasts and forums may ask for confirmation
     * first. Teams and role cases go to the view model, whose later searchSelection emission
     * returns the result.
     */
    private fun handleSearchEntity(entityWrapper: SearchEntityWrapper) {
        when (val entity = entityWrapper.content) {
            is NetworkSearchBroadcast ->
                if (viewModel.sendingAsSubViewModel.participant.value is Role) {
                    // A broadcast picked while sending as a role needs confirmation. "Yes" returns
                    // the broadcast anyway, and "don't send" only dismisses the dialog and leaves
                    // the screen open.
                    MaterialAlertDialogBuilder(this@SearchActivity).setMessage(
                        getString(
                            R.string.we_cant_send_to_broadcast_from_role,
                            viewModel.sendingAsSubViewModel.participant.value!!.displayName,
                            getString(R.string.send).lowercase(Locale.getDefault()),
                        ),
                    ).setNegativeButton(R.string.dont_send, null)
                        .setPositiveButton(
                            R.string.yes,
                            { dialog, which ->
                                sendBroadcastConfirmed(
                                    entity,
                                    dialog,
                                    which,
                                )
                            },
                        ).show()
                } else {
                    // When sending as the user, the broadcast is returned at once with the view
                    // model's org id.
                    returnSelection(toSearchSelection(entity, viewModel.orgId))
                }
            is NetworkSearchForum ->
                if (isLoggedInAsSelf(entity.members)) {
                    // A forum whose members include the logged-in user's id is returned directly.
                    // Otherwise the user is asked to join it first.
                    returnSelection(toSearchSelection(entity, viewModel.orgId))
                } else {
                    MaterialAlertDialogBuilder(this@SearchActivity)
                        .setMessage(R.string.join_this_room)
                        .setNegativeButton(R.string.no, null)
                        .setPositiveButton(
                            R.string.yes,
                            { dialog, which ->
                                joinForumConfirmed(
                                    entity,
                                    dialog,
                                    which,
                                )
                            },
                        ).show()
                }
            is NetworkSearchTeam -> viewModel.startConversationWithTeam(entity.id, entity.groupId)
            // Sending as a role, or picking a role, starts the conversation directly
            else ->
                if (viewModel.sendingAsSubViewModel.participant.value is Role || entity is NetworkSearchRole) {
                    // Both a picked role and any entity chosen while sending as a role start a
                    // conversation using the entity's own id.
                    viewModel.startConversationWithRole(entity.id)
                } else {
                    // Every other entity type, when not sending as a role, is returned straight
                    // away.
                    returnSelection(toSearchSelection(entityWrapper.content, viewModel.orgId))
                }
        }
    }

    private fun joinForumConfirmed(
        entity: NetworkSearchEntity,
        dialog: DialogInterface,
        which: Int,
    ) {
        // The cast holds because this is only called from the dialog built in the forum branch.
        val forum = entity as NetworkSearchForum
        // Joins with the forum's own org id rather than viewModel.orgId. The outcome comes back
        // later through the view model's streams.
        viewModel.joinForum(forum.id, forum.orgId)
    }

    private fun sendBroadcastConfirmed(
        entity: NetworkSearchEntity,
        dialog: DialogInterface,
        which: Int,
    ) {
        // Only reached from the broadcast dialog's "yes" button, so the cast holds.
        returnSelection(toSearchSelection(entity as NetworkSearchBroadcast, viewModel.orgId))
    }

    /**
     * Membership is checked against the logged-in user's id, not the role currently used for
     * sending.
     */
    private fun isLoggedInAsSelf(members: List<String>) = members.contains(viewModel.login.userId)

    @Composable
    private fun showContent() =
        Mdc3ThemeV2 {
            showSearchPage()
        }

    @Composable
    private fun showSearchPage() =
        SearchPageComposables.SearchPage(
            viewModel = viewModel,
            onExitClick = { closeScreen() },
            onSearchItemClick = { searchEntityWrapper: SearchEntityWrapper -> onEntityPicked(searchEntityWrapper) },
            showSendingAsDialog = { showSendingAsDialog() },
            openProfile = { viewModelId, orgId, pictureKey, status ->
                openProfile(viewModelId, orgId, pictureKey, status)
            },
        )

    private fun closeScreen() = finish()

    private fun onEntityPicked(searchEntityWrapper: SearchEntityWrapper) {
        // Callers that set "returnEntity" get every pick back as-is, along with its display name.
        // This skips the dialogs and the conversation starts in handleSearchEntity.
        if (intent.getBooleanExtra("returnEntity", false)) {
            returnSelection(
                toSearchSelection(searchEntityWrapper.content, viewModel.orgId),
                searchEntityWrapper.content.displayName,
            )
        } else {
            handleSearchEntity(searchEntityWrapper)
        }
    }

    /**
     * Choosing a role or "me" here updates the sending-as sub view model. That changes how
     * handleSearchEntity routes later broadcast and entity picks.
     */
    private fun showSendingAsDialog() {
        SendingAsPillComposables.showSendingAsRoleDialog(
            context = this@SearchActivity,
            userId = viewModel.login.userId,
            onRoleClick = viewModel.sendingAsSubViewModel::setRole,
            onMeClick = viewModel.sendingAsSubViewModel::setUser,
        )
    }

    private fun openProfile(id: String, orgId: String, type: String, status: String?) {
        startActivity(
            TTUtilsForIntents.getProfileIntent(
                this@SearchActivity,
                id,
                orgId,
                type,
                viewModel.login.userId,
                status,
            ),
        )
    }

    /**
     * Every successful exit of this screen passes through here. "displayName" is added only when
     * one is given, so callers without "returnEntity" never receive it.
     */
    private fun returnSelection(searchSelection: SearchSelection, displayName: String? = null) {
        val returnIntent = Intent()
        returnIntent.putExtras(searchSelection.toBundle())
        displayName?.also {
            returnIntent.putExtra("displayName", it)
        }
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    private fun observeViewModel() {
        // Selections the view model produces asynchronously, such as after starting a team or role
        // conversation, also end the screen through returnSelection.
        viewModel.searchSelection.observe(this) { observerSearchSelection(it) }
        // Collection runs in lifecycleScope, so it stops when the activity is destroyed.
        lifecycleScope.launch {
            viewModel.error.collect {
                // A null error, or one whose getUnhandledContent returns null, shows nothing.
                // Otherwise its content is shown as a long toast.
                it?.getUnhandledContent()?.also {
                    Toast.makeText(this@SearchActivity, it, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    private fun observerSearchSelection(searchSelection: SearchSelection) =
        returnSelection(searchSelection)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observers are registered before the UI is composed.
        observeViewModel()

        // Clears the saved last-selected role each time the screen is created, before the search
        // page is shown.
        RolesDataSaver(viewModel.login).putLastSelectedRole(null)

        EdgeToEdgeUtils.applyEdgeToEdge(this)

        // showContent wraps the search page in the app's Mdc3ThemeV2 theme.
        setContent {
            showContent()
        }
    }
}
