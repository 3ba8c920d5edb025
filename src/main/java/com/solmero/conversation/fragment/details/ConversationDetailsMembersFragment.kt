/*
 * Shows the member list of a conversation and turns view-model events into confirmation dialogs
 * for removing members, leaving a group or deleting the conversation. Observers registered in
 * onViewCreated pass each event to a handler, and the handler builds the matching dialog. A
 * confirmed dialog calls the roster manager with a RemoveMembersListener or
 * DeleteConversationListener bound to infoViewModel, which reports the outcome back to it. The
 * group field caches the latest roster entry as a Group, and every dialog that reads it with !!
 * needs a group entry to have arrived first.
 */
package com.solmero.conversation.fragment.details

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.SimpleItemAnimator
import com.solmero.R
import com.solmero.conversation.fragment.details.ConversationDetailsInfoViewModel.DeleteConversationListener
import com.solmero.conversation.fragment.details.ConversationDetailsInfoViewModel.RemoveMembersListener
import com.solmero.conversation.viewmodel.ConversationViewModel
import com.solmero.databinding.FragmentConversationDetailsMemberPageBinding
import com.solmero.roles.views.LeaveGroupAsRoleDialog
import com.solmero.roles.views.SendingAsRoleDialog
import com.solmero.roles.views.adapters.SendingAsAdapter
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.group.Participant
import com.solmero.utils.TTAlertsUtil
import com.solmero.utils.TTSnackbarUtil
import com.solmero.utils.ui.livedata.SingleEvent
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.HashSet

@AndroidEntryPoint
class ConversationDetailsMembersFragment : Hilt_ConversationDetailsMembersFragment() {

    private val infoViewModel: ConversationDetailsInfoViewModel by viewModels()
    /**
     * Scoped to the grandparent fragment, so this instance is shared with other fragments under
     * that same grandparent rather than owned by this page.
     */
    private val conversationViewModel: ConversationViewModel by viewModels({ requireParentFragment().requireParentFragment() })

    private lateinit var binding: FragmentConversationDetailsMemberPageBinding
    /**
     * Null until the first roster entry arrives, and also null when that entry is not a Group.
     */
    private var group: Group? = null

    private fun onRosterEntryChanged(rosterEntry: RosterEntry?) {
        infoViewModel.rosterEntry = rosterEntry
        group = rosterEntry as? Group
    }

    private fun onRemoveMembersSetChanged(singleEvent: SingleEvent<Set<Participant>>?) {
        // A missing event, a null content and an empty set all end here without a dialog, so
        // showRemoveMembersDialog never receives an empty set from this path.
        val participants = singleEvent?.unhandledContent.orEmpty()
        if (participants.isNotEmpty()) {
            showRemoveMembersDialog(participants)
        }
    }

    private fun onRemoveRosterEntryChanged(singleEvent: SingleEvent<RosterEntry>?) {
        val entry = singleEvent?.unhandledContent ?: return
        // Only a non-role Group gets the leave flow; role groups and non-group entries both go to
        // the delete flow.
        if (entry is Group && !entry.isTypeRole) {
            showLeaveGroupDialog(entry)
        } else {
            showDeleteConversationDialog(entry)
        }
    }

    private fun onSnackbarChanged(singleEvent: SingleEvent<String>?) {
        val msg = singleEvent?.unhandledContent
        if (!msg.isNullOrEmpty()) {
            TTSnackbarUtil.makeSnackbar(msg, binding.root).show()
        }
    }

    private fun onErrorSnackbarChanged(singleEvent: SingleEvent<String>?) {
        val msg = singleEvent?.unhandledContent
        if (!msg.isNullOrEmpty()) {
            TTSnackbarUtil.makeSnackbar(msg, binding.root).show()
        }
    }

    private fun createLeaveGroupListener(rosterEntry: RosterEntry): DialogInterface.OnClickListener {
        return DialogInterface.OnClickListener { _, _ ->
            onLeaveGroupConfirmed(rosterEntry)
        }
    }

    private fun onLeaveGroupConfirmed(rosterEntry: RosterEntry) {
        // Leaves by id but passes the cached group to the listener, not the entry received here.
        TT.getInstance().rosterManager.leaveGroup(
                rosterEntry.id,
                RemoveMembersListener(infoViewModel, group!!, true)
        )
    }

    private fun createRemoveMembersListener(group: Group, membersToRemove: List<String>): DialogInterface.OnClickListener {
        return DialogInterface.OnClickListener { _, _ -> onLeaveGroupWithRoleConfirmed(group, membersToRemove) }
    }

    private fun onLeaveGroupWithRoleConfirmed(group: Group, membersToRemove: List<String>) {
        TT.getInstance().rosterManager.removeParticipants(
                group.id,
                membersToRemove,
                RemoveMembersListener(infoViewModel, group, true)
        )
    }

    private fun showDeleteConversationDialog(rosterEntry: RosterEntry) {
        // The flag on the shared view model is set before the dialog appears, so it is already set
        // whether the user confirms or cancels.
        conversationViewModel.userInitiatedLeaveDelete = true
        TTAlertsUtil.getDialogWithTitleCancelActionAndOneAction(
                context,
                null,
                getString(R.string.are_you_sure_you_want_to_delete_conversation),
                getString(R.string.settings_metadata_yes),
                { dialog: DialogInterface, _: Int -> dialog.dismiss() },
                { _: DialogInterface?, _: Int -> onDeleteConversationConfirmed(rosterEntry) }
        ).show()
    }

    private fun onDeleteConversationConfirmed(rosterEntry: RosterEntry) {
        // Relies on role-type entries being Group instances; the as cast throws ClassCastException
        // for any other role-type entry.
        if (rosterEntry.isTypeRole) {
            val group = rosterEntry as Group
            TT.getInstance().rosterManager.leaveGroup(
                    group,
                    DeleteConversationListener(infoViewModel)
            )
        } else {
            TT.getInstance().rosterManager.removeEntry(
                    rosterEntry.id,
                    rosterEntry.orgId,
                    rosterEntry.type,
                    DeleteConversationListener(infoViewModel)
            )
        }
    }

    private fun showLeaveGroupDialog(group: Group) {
        conversationViewModel.userInitiatedLeaveDelete = true
        // Copies the member set so that retainAll below does not modify the group's own set.
        val omniMemberIds = HashSet(group.memberIdsSet)
        val optedIntoRoleIdsSet = TT.getInstance().roleManager.getOptedIntoRoleIdsSet(group.orgId)
        omniMemberIds.retainAll(optedIntoRoleIdsSet) // only member ids of roles the user is opted into
        val userId = TT.getInstance().accountManager.userId!!
        val activity = activity ?: return
        // Members {me, r1, r2, x} with opted-in roles {r1, r2, r3} leave {r1, r2}, size 2, so the
        // user picks one role from a dialog. Size 1 removes that role without asking, and size 0
        // leaves as the user alone.
        if (omniMemberIds.size >= 2) { // let the user pick which role leaves along with them
            val behalfRoleDialog = LeaveGroupAsRoleDialog(activity)
            // The whitelist is the full member set, not the opted-in intersection computed above.
            behalfRoleDialog.setRolesWhiteList(group.memberIdsSet)
            behalfRoleDialog.setOnNextListener(object : SendingAsRoleDialog.OnNextListener {
                override fun onCheckedItemNext(data: SendingAsAdapter.SendingAsData) {
                    // The chosen role's token and the user's own id are removed in one
                    // removeParticipants call.
                    val usersToRemove: MutableList<String> = ArrayList(2)
                    usersToRemove.add(data.mToken)
                    usersToRemove.add(userId)
                    // Uses the cached fragment group for the id and the method parameter for the
                    // listener.
                    TT.getInstance().rosterManager.removeParticipants(
                            this@ConversationDetailsMembersFragment.group!!.id, usersToRemove, RemoveMembersListener(infoViewModel, group, true)
                    )
                }

                override fun onNextWithoutCheckedItem() {
                }
            })
            behalfRoleDialog.show()
        } else if (omniMemberIds.size == 1) { // remove the single opted-in role together with the user
            val usersToRemove: MutableList<String> = ArrayList(2)
            // With exactly one element here, the list becomes [thatRoleId, userId].
            usersToRemove.addAll(omniMemberIds)
            usersToRemove.add(userId)
            // The title differs for rooms and groups, while the message and button text are the
            // same for both.
            val title: String = if (this.group!!.isRoom) {
                activity.getString(R.string.room_leave_dialog_title)
            } else {
                activity.getString(R.string.groups_leave_dialog_title)
            }
            val message = activity.getString(R.string.groups_leave_with_role_dialog_message, this.group!!.displayName)
            val leaveString = activity.getString(R.string.groups_leave_dialog_leave_button)
            TTAlertsUtil.getDialogWithTitleCancelAndOneAction(
                    activity,
                    title,
                    message,
                    leaveString,
                    createRemoveMembersListener(this.group!!, usersToRemove)
            ).show()
        } else {
            // With no opted-in role among the members, the user leaves alone through leaveGroup
            // rather than removeParticipants.
            val title = if (this.group!!.isRoom) {
                activity.getString(R.string.room_leave_dialog_title)
            } else {
                activity.getString(R.string.groups_leave_dialog_title)
            }
            TTAlertsUtil.getDialogWithTitleCancelAndOneAction(
                    activity,
                    title,
                    activity.getString(R.string.groups_leave_dialog_message, this.group!!.displayName),
                    activity.getString(R.string.groups_leave_dialog_leave_button),
                    createLeaveGroupListener(this.group!!)
            ).show()
        }
    }

    private fun showRemoveMembersDialog(participants: Set<Participant>) {
        // The list is built once and then used both for the names and for the removal, so both
        // follow the same order.
        val participantsList = ArrayList(participants)
        val participantNames = StringBuilder()
        val length = participantsList.size
        // Joins names with ", " and adds no separator after the last one, so [A, B, C] gives "A,
        // B, C" and a single participant gives just its name.
        if (length > 0) {
            var i = 0
            do {
                if (i == length - 1) {
                    participantNames.append(participantsList[i].displayName)
                } else {
                    val formattedName = String.format("%s, ", participantsList[i].displayName)
                    participantNames.append(formattedName)
                }
                i++
            } while (i < length)
        }
        val messageText: String = if (group!!.isRoom) {
            getString(R.string.remove_room_member_dialog_message)
        } else {
            getString(R.string.remove_group_member_dialog_message)
        }
        // The string resource is expected to hold one %s placeholder, which receives the joined
        // names.
        val message = String.format(messageText, participantNames.toString())
        val builder = TTAlertsUtil.getBlankAlertDialogBuilder(requireContext())
        builder.setTitle(R.string.remove_group_member_dialog_title)
                .setMessage(message)
                .setPositiveButton(R.string.ok) { _, _ -> onRemoveMembersConfirmed(participantsList) }
                .show()
    }

    private fun onRemoveMembersConfirmed(usersToRemove: List<Participant>) {
        // Passes false as the last listener argument, whereas the leave paths above pass true.
        TT.getInstance().rosterManager.removeGroupMembers(group!!.id, usersToRemove, RemoveMembersListener(infoViewModel, group!!, false))
    }

    private fun setupRecyclerView() {
        // The safe cast yields null when the RecyclerView has no animator or one that is not a
        // SimpleItemAnimator, and the null check then skips the setting.
        val itemAnimator = binding.simpleRecyclerView.itemAnimator as SimpleItemAnimator?
        if (itemAnimator != null) {
            // Turning off change animations stops rows from cross-fading each time a member item
            // is updated in place.
            itemAnimator.supportsChangeAnimations = false
        }
        // The adapter belongs to the view model, so it outlives this view and keeps its data
        // across view recreation.
        binding.simpleRecyclerView.adapter = infoViewModel.membersAdapter
    }

    private fun observeViewModels() {
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed,
        // and the next onViewCreated registers them again.
        conversationViewModel.rosterEntry.observe(viewLifecycleOwner) { rosterEntry: RosterEntry? ->
            onRosterEntryChanged(rosterEntry)
        }
        infoViewModel.removeMembersSetLiveData.observe(viewLifecycleOwner) { singleEvent: SingleEvent<Set<Participant>>? ->
            onRemoveMembersSetChanged(singleEvent)
        }
        infoViewModel.removeRosterEntryLiveData.observe(viewLifecycleOwner) { singleEvent: SingleEvent<RosterEntry>? ->
            onRemoveRosterEntryChanged(singleEvent)
        }
        infoViewModel.snackbarLiveData.observe(viewLifecycleOwner) { singleEvent: SingleEvent<String>? ->
            onSnackbarChanged(singleEvent)
        }
        infoViewModel.errorSnackbarLiveData.observe(viewLifecycleOwner) { singleEvent: SingleEvent<String>? ->
            onErrorSnackbarChanged(singleEvent)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is lateinit and assigned here, so the event handlers that touch binding.root
        // need the view to exist.
        binding = FragmentConversationDetailsMemberPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupRecyclerView()
        observeViewModels()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the view-model-owned adapter from the destroyed RecyclerView, so the
        // longer-lived adapter no longer refers to that view.
        binding.simpleRecyclerView.adapter = null
    }

    companion object
}
