/*
 * Hosts a Compose screen for creating a new team or editing an existing one, backed by
 * EditCreateTeamViewModel, whose LiveData and state flows drive every field, toggle and member
 * row. onCreate builds the top bar and a lazy list, then subscribes to view-model event streams
 * that show toasts or dialogs, open a conversation, or finish with a result. Text fields and
 * switches write straight back into the view model, so the UI and the model share that state.
 * Members are picked in MultiSearchActivity through memberPicker, whose result replaces
 * viewModel.memberIds. The screen ends by returning member ids after the success dialog closes,
 * returning a deletion flag, or handing off to a conversation.
 */
package com.solmero.teams.activities

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.TopAppBar as MaterialTopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.google.accompanist.themeadapter.material.MdcTheme
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solmero.R
import com.solmero.databinding.ViewForwardedToProviderBinding
import com.solmero.search.view.MultiSearchActivity
import com.solmero.teams.viewmodels.EditCreateTeamViewModel
import com.solmero.ttandroid.User
import com.solmero.ttandroid.group.Participant
import com.solmero.utils.TTUtils
import com.solmero.utils.TTUtilsForIntents
import com.solmero.utils.compose.ui.ColumnHeader
import com.solmero.utils.ui.livedata.ContextRunnable
import com.solmero.utils.ui.livedata.SingleEvent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EditCreateTeamActivity : Hilt_EditCreateTeamActivity() {

    /**
     * Registered as a field initializer so it is set up before the activity starts. Only RESULT_OK
     * changes memberIds, so a cancelled search keeps the previous selection. An OK result without
     * the extra sets memberIds to null. In create mode the list treats null like an empty
     * selection.
     */
    private val memberPicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            viewModel.memberIds.value = it.data?.extras?.getStringArrayList(EXTRA_MEMBER_IDS)
        }
    }

    /**
     * Resolved lazily, so the memberPicker callback only touches it when a result actually
     * arrives.
     */
    internal val viewModel: EditCreateTeamViewModel by viewModels()

    /**
     * Nothing runs when the event is null or unhandledContent yields null. Otherwise the runnable
     * is given this activity as its context.
     */
    private fun onContextRunnable(event: SingleEvent<ContextRunnable>?) {
        event?.unhandledContent?.run(this)
    }

    /**
     * A null text from the LiveData is ignored, so only real messages open the success dialog.
     */
    private fun onSuccessCard(text: String?) {
        if (text != null) {
            showSuccessCard(text)
        }
    }

    /**
     * Opens the conversation scoped to the view model's orgId with fixed entity-type and source
     * strings, then finishes so Back does not return to this editor.
     */
    private fun onStartConversation(conversationId: String) {
        startActivity(
            TTUtilsForIntents.getConversationIntent(
                this,
                conversationId,
                viewModel.orgId,
                "solmero:entity:group",
                "teams"
            )
        )
        finish()
    }

    /**
     * Despite the name, the message is shown as a short Toast. A null event or null content shows
     * nothing.
     */
    private fun onErrorSnackBar(event: SingleEvent<String>?) {
        event?.unhandledContent?.let {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * A false value is ignored. True returns RESULT_OK to the caller with EXTRA_TEAM_DELETED set
     * to true and closes the screen.
     */
    private fun onTeamDeleted(boolean: Boolean) {
        if (boolean) {
            val intent = Intent()
            intent.putExtra(EXTRA_TEAM_DELETED, boolean)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * The dialog's dismiss listener calls finishWithMembers. Whether the user cancels the dialog
     * or the 1500 ms timer closes it, the success card ends with the activity returning its member
     * ids, provided the activity is still alive.
     */
    private fun showSuccessCard(msg: String) {
        val dialog = MaterialAlertDialogBuilder(this, com.solmero.utils.ui.R.style.ThemeOverlay_TC_Dialog_Alert_Success)
        val binding = ViewForwardedToProviderBinding.inflate(LayoutInflater.from(dialog.context))
        val alertDialog = dialog.setView(binding.root)
            .setCancelable(true)
            .setOnDismissListener {
                finishWithMembers()
            }
            .show()
        // The tint and alpha go on the shown dialog's decor view. If the window is null, both
        // steps are skipped.
        alertDialog.window?.decorView?.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.conversation_incoming_message_box_background))
        alertDialog.window?.decorView?.alpha = 0.9411765f
        binding.forwardedToProviderText.text = msg
        // Posted on the text view so it runs on the main thread 1500 ms later.
        // dismissDialogIfShowing skips the call if the user already closed the dialog or the
        // activity is gone.
        binding.forwardedToProviderText.postDelayed( {
            dismissDialogIfShowing(alertDialog)
        }, 1500L)
    }

    /**
     * The result is built from viewModel.members, the resolved participants, not from memberIds.
     * The ids are copied into an ArrayList because putStringArrayListExtra requires one. The alive
     * check stops setResult and finish from running when the dismissal arrives during teardown.
     */
    private fun finishWithMembers() {
        if (TTUtils.isActivityAlive(this)) {
            val intent = Intent()
            intent.putStringArrayListExtra(
                EXTRA_MEMBER_IDS,
                ArrayList(viewModel.members.value.map { user -> user.id })
            )
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Both conditions are needed: dismissing a dialog of a dead activity, or one already closed,
     * is avoided.
     */
    private fun dismissDialogIfShowing(dialog: AlertDialog) {
        if (TTUtils.isActivityAlive(this) && dialog.isShowing) {
            dialog.dismiss()
        }
    }

    /**
     * Copies the surrounding theme's colors and overrides only surface and onSurface, so the
     * wrapped content keeps every other theme value. Here it wraps the Options header.
     */
    @Composable
    internal fun ThemedContent(content: @Composable () -> Unit) {
        MaterialTheme(
            colors = MaterialTheme.colors.copy(surface = colorResource(R.color.light_gray_color), onSurface = Color.DarkGray),
            content = content
        )
    }

    /**
     * The avatar is 37 dp and is converted to pixels with the current density before it reaches
     * the view factory. The factory is remembered per pixel size, so it is rebuilt only when
     * density changes. A second, smaller gray line appears only for User participants whose title
     * is non-empty.
     */
    @Composable
    internal fun renderParticipant(it: Participant) {
        val size = 37.dp
        val pixelSize = with(LocalDensity.current) { size.toPx() }
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            AndroidView(
                factory = remember(pixelSize) { AvatarViewFactory(pixelSize) },
                modifier = Modifier
                    .padding(16.dp)
                    .size(size),
                update = ParticipantAvatarBinder(it)
            )
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(text = it.displayName)
                if (it is User && !it.title.isNullOrEmpty()) {
                    Text(text = it.title!!, color = Color.Gray, fontSize = 12.sp)
                }
            }
        }
    }

    /**
     * The whole row is clickable. Its click handler is remembered per callback and checked value,
     * so a new handler is built when either changes. The Switch itself reports the new value
     * straight to onCheckedChange.
     */
    @Composable
    private fun ToggleRow(title: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
        Row(
            modifier = Modifier.clickable(
                onClick = remember(onCheckedChange, checked) { InvertedToggleCallback(onCheckedChange, checked) }
            ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = title, modifier = Modifier
                .padding(16.dp)
                .weight(1f), color = MaterialTheme.colors.onSurface)
            Switch(checked, onCheckedChange = onCheckedChange, modifier = Modifier.padding(end = 16.dp))
        }
    }

    /**
     * Builds the list in a fixed order: details, options, members header, one row per member, then
     * a trailing item that depends on mode. The progress spinner is drawn over the list inside the
     * Box only when progress is exactly true, so null counts as hidden.
     */
    @ExperimentalFoundationApi
    @ExperimentalMaterialApi
    @Composable
    fun EditCreateTeamContent() {
        val progressState = viewModel.progressBarLiveData.observeAsState()
        val memberIds = viewModel.memberIds.observeAsState()
        val members = viewModel.members.collectAsState()

        Box(contentAlignment = Alignment.Center) {
            LazyColumn {
                item {
                    TeamDetailsItem(this@EditCreateTeamActivity).renderTeamDetails(this)
                }
                item {
                    OptionsItem(this@EditCreateTeamActivity).renderOptions(this)
                }

                item {
                    MembersHeaderItem(this@EditCreateTeamActivity, members)
                        .renderMembersHeaderItem(this)
                }

                // Snapshot of the current members for this composition. Rows are keyed by
                // ParticipantKeyMapper so items keep identity when the list changes.
                val membersList = members.value.toList()
                items(
                    membersList,
                    key = ParticipantKeyMapper
                ) { member ->
                    renderParticipant(member)
                }

                // Create mode with null or empty memberIds shows the no-members placeholder.
                // Create mode with ids shows nothing extra. Edit mode always shows the delete
                // button instead, even with zero members.
                if (!viewModel.isEditState) {
                    if (memberIds.value.isNullOrEmpty()) {
                        item {
                            NoMembersItem(this@EditCreateTeamActivity).renderNoMembers(this)
                        }
                    }
                } else {
                    item {
                        DeleteTeamItem(progressState, this@EditCreateTeamActivity)
                            .renderDeleteTeamButton(this)
                    }
                }
            }
            if (progressState.value == true) {
                CircularProgressIndicator()
            }
        }
    }

    /**
     * Passes orgId, an edit or new state matching isEditState, and the current member ids nested
     * in a bundle under "team.data". The picked ids come back through memberPicker.
     */
    internal fun launchMultiSearch() {
        val intent = Intent(this@EditCreateTeamActivity, MultiSearchActivity::class.java).apply {
            putExtra("orgId", viewModel.orgId)
            putExtra(
                "state",
                if (viewModel.isEditState) MultiSearchActivity.State.STATE_EDIT_TEAM
                else MultiSearchActivity.State.STATE_NEW_TEAM
            )
            putExtra("team.data", Bundle().apply {
                putStringArrayList("member_ids", viewModel.memberIds.value as ArrayList<String>?)
            })
        }
        memberPicker.launch(intent)
    }

    /**
     * Both switches read their LiveData with null shown as off. Each change is written directly to
     * the view model, which feeds the value back through observeAsState.
     */
    @ExperimentalFoundationApi
    @ExperimentalMaterialApi
    @Composable
    fun Options() {
        val joinTeamSwitch = viewModel.canJoinTeam.observeAsState()
        val teamMembersSwitch = viewModel.canMembersLeave.observeAsState()
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            ThemedContent {
                ColumnHeader(
                    text = getString(R.string.options),
                    extraStartIcon = null
                ) { }
            }
            ToggleRow(
                title = getString(R.string.anyone_can_request_to_join),
                checked = joinTeamSwitch.value ?: false,
                onCheckedChange = {
                    viewModel.canJoinTeam.value = it
                }
            )
            ToggleRow(
                title = getString(R.string.allow_member_to_leave_this_team),
                checked = teamMembersSwitch.value ?: false,
                onCheckedChange = {
                    viewModel.canMembersLeave.value = it
                }
            )
        }
    }

    /**
     * Name, description and tag are observed from the view model. The 64 dp avatar is converted to
     * pixels like the member avatars. Every name keystroke is stored as typed.
     */
    @Composable
    fun TeamDetails() {
        val name = viewModel.teamName.observeAsState()
        val description = viewModel.teamDescription.observeAsState()
        val tag = viewModel.teamTag.observeAsState()

        val colors = TextFieldDefaults.textFieldColors(
            backgroundColor = Color.White,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent
        )
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Row(modifier = Modifier.padding(12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically) {

                        val size = 64.dp
                        val pixelSize = with(LocalDensity.current) { size.toPx() }
                        AndroidView(
                            factory = remember(pixelSize) {
                                AvatarViewFactory2(pixelSize)
                            },
                            modifier = Modifier.size(size),
                            update = remember(name, tag) {
                                IntraTeamAvatarBinder(name, tag)
                            }
                        )

                        TextField(
                            value = name.value ?: "",
                            onValueChange = {
                                viewModel.teamName.value = it
                            },
                            modifier = Modifier.fillMaxSize(),
                            label = { androidx.compose.material.Text(getString(R.string.name)) },
                            colors = colors
                        )
                }
                Divider()
            }
            Row(modifier = Modifier.padding(10.dp), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.End) {
                    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                        TextField(
                            value = description.value ?: "",
                            onValueChange = {
                                if (it.length <= DESCRIPTION_MAX) {
                                    viewModel.teamDescription.value = it
                                }
                            },
                            modifier = Modifier.fillMaxSize(),
                            label = { androidx.compose.material.Text(getString(R.string.add_description)) },
                            colors = colors
                        )
                    }
                    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                        // Counter built from the join_fraction resource with the current length, 0
                        // when null, and the limit, e.g. 42 and 500.
                        Text(
                            text = getString(com.solmero.utils.ui.R.string.join_fraction, (description.value?.length ?: 0), DESCRIPTION_MAX),
                            textAlign = TextAlign.End
                        )
                    }
                }
            }
        }
    }

    /**
     * The title follows isEditState. The navigation icon and actions are rendered by separate
     * helpers that receive the done-enabled and progress states, so they can react to both.
     */
    @Composable
    fun TopAppBar() {
        val doneState = viewModel.isDoneEnabled.observeAsState()
        val progressState = viewModel.progressBarLiveData.observeAsState()

        MaterialTopAppBar(
            title = {
                androidx.compose.material.Text(
                    text = getString(
                        if (viewModel.isEditState == true) R.string.edit_team else R.string.new_team)
                )
            },
            navigationIcon = {
                NavigationIconContent(progressState, this@EditCreateTeamActivity)
                    .renderNavigationIcon()
            },
            actions = {
                with(TopAppBarActions(this@EditCreateTeamActivity, doneState, progressState)) { renderActions() }
            },
            backgroundColor = MaterialTheme.colors.surface
        )
    }

    /**
     * The content is set first, then each view-model stream is observed with this activity as
     * lifecycle owner, so handlers run only while the activity is active. A newly registered
     * LiveData observer receives the latest value. Streams wrapped in SingleEvent hand their
     * content over only while unhandledContent still yields it.
     */
    @ExperimentalFoundationApi
    @ExperimentalMaterialApi
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            MdcTheme {
                Scaffold(
                    topBar = { TopAppBar() },
                    content = {
                        EditCreateTeamContent()
                    }
                )
            }
        }

        viewModel.contextRunnableLiveData.observe(this) { onContextRunnable(it) }

        viewModel.successCardLiveData.observe(this) { onSuccessCard(it) }

        viewModel.errorSnackBarLiveData.observe(this) { onErrorSnackBar(it) }

        viewModel.startConversationLiveData.observe(this) { onStartConversation(it) }

        viewModel.teamDeletedLiveData.observe(this) { onTeamDeleted(it) }
    }

    /**
     * DESCRIPTION_MAX bounds the description field and its counter. EXTRA_MEMBER_IDS is the key
     * both for reading the picker's result and for returning members to the caller.
     * EXTRA_TEAM_DELETED carries the deletion flag.
     */
    companion object {
        const val DESCRIPTION_MAX = 500
        const val EXTRA_TEAM_ID = "team_id"
        const val EXTRA_ORG_ID = "org_id"
        const val EXTRA_TEAM_TAG = "tags"
        const val EXTRA_TEAM_DESCRIPTION = "team_description"
        const val EXTRA_TEAM_NAME = "team_name"
        const val EXTRA_MEMBER_IDS = "member_ids"
        const val EXTRA_CAN_REQUEST_TO_JOIN = "can_request_to_join"
        const val EXTRA_CAN_MEMBERS_LEAVE = "can_members_leave"
        const val EXTRA_TEAM_DELETED = "team_deleted"
    }

}
