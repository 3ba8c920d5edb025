/*
 * Routes a tapped search result for a group, forum or broadcast either into a new conversation or
 * into a message forward, showing dialogs along the way. handleGroupForumBroadcast is the entry
 * point. It stops at a join dialog when the user is not a forum member, then at a sending-as
 * confirmation when a role is set up but not chosen, and only then calls routeForwardOrStart. That
 * router either starts the conversation through the caller's callback or shows a forward dialog
 * whose wording comes from getForwardMessage. Results reach the caller only through the lambdas
 * passed in, and the object keeps no state.
 */
package com.solmero.search.parity.utils

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solmero.R
import com.solmero.conversation.logic.SendingAreaManager
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.group.metadata.GroupExtensions
import com.solmero.ttandroid.search.parity.model.NetworkSearchBroadcast
import com.solmero.ttandroid.search.parity.model.NetworkSearchEntity
import com.solmero.ttandroid.search.parity.model.NetworkSearchForum
import com.solmero.ttandroid.search.parity.model.NetworkSearchGroup
import com.solmero.ttandroid.search.parity.model.NetworkSearchPatientBroadcast
import com.solmero.ttandroid.search.parity.model.SearchEntityWrapper
import com.solmero.ttandroid.search.parity.model.Type
import com.solmero.utils.AlertDialogFragment
import com.solmero.utils.ui.R as UiCoreR
import java.util.Locale

internal object MultiSearchUtils {

    /**
     * Shows the forward confirmation. With the priority feature on it offers two forward choices,
     * otherwise a single titled forward button. Either choice hands the same rosterEntry back
     * through onForwardDialogAction.
     */
    private fun showForwardOptionsDialog(
        searchEntity: NetworkSearchEntity,
        context: Context,
        isPriorityEnabled: Boolean,
        onForwardDialogAction: (isForwardWithPriority: Boolean, rosterEntry: RosterEntry) -> Unit,
        rosterEntry: RosterEntry,
        forwardMessagePriorityFeatureEnabled: Boolean
    ) {
        val forwardMessage = getForwardMessage(searchEntity, context)

        // With the feature flag on, the forward button keeps the caller's priority choice and the
        // forward_as_pm button always passes true. Cancel has no listener and only dismisses.
        // setCancelable(false) means the user must press a button to close the dialog.
        if (forwardMessagePriorityFeatureEnabled) {
            MaterialAlertDialogBuilder(context)
                .setMessage(forwardMessage)
                .setPositiveButton(UiCoreR.string.cancel, null)
                .setNegativeButton(
                    R.string.forward
                ) { _, _ ->
                    onForwardDialogAction(isPriorityEnabled, rosterEntry)
                }
                .setNeutralButton(
                    R.string.forward_as_pm
                ) { _, _ ->
                    onForwardDialogAction(true, rosterEntry)
                }
                .setCancelable(false)
                .show()
        } else {
            // Without the feature flag only the caller's isPriorityEnabled value is forwarded.
            // This dialog can be dismissed by tapping outside, and then no callback runs.
            MaterialAlertDialogBuilder(context)
                .setTitle(context.getString(R.string.forward))
                .setMessage(forwardMessage)
                .setPositiveButton(R.string.forward) { _, _ ->
                    onForwardDialogAction(isPriorityEnabled, rosterEntry)
                }.setNegativeButton(UiCoreR.string.cancel, null).show()
        }
    }

    /**
     * Does nothing for any type other than public_group, group, distribution_list or
     * patient_distribution_list. For a forum the user has not joined, it only shows the join
     * dialog and returns, so no conversation starts and nothing is forwarded in that call.
     * forwardMessage and isPriorityAllowed default to a no-op and false, which suits callers that
     * only start conversations.
     */
    fun handleGroupForumBroadcast(
        wrapper: SearchEntityWrapper,
        context: Context,
        userId: String,
        sendingAreaManager: SendingAreaManager?,
        isForward: Boolean,
        isPriority: Boolean,
        joinForum: (forumId: String, orgId: String) -> Unit,
        startGroupOrBroadcastConversation: (rosterEntry: RosterEntry) -> Unit,
        forwardMessage: (isForwardWithPriority: Boolean, rosterEntry: RosterEntry) -> Unit = { _, _ -> },
        isPriorityAllowed: Boolean = false
    ) {

        val isPublicGroup = wrapper.type == Type.public_group
        val isBroadcast = (wrapper.type == Type.distribution_list || wrapper.type == Type.patient_distribution_list)
        val isPrivateGroup = (wrapper.type == Type.group)
        if (isBroadcast || isPrivateGroup || isPublicGroup) {
            if (joinForumIfNotMember(
                    wrapper.content,
                    userId, context, isForward, joinForum
                )
            ) {
                return
            }

            // Converts the search model into the roster type that the callbacks expect; a content
            // type not listed here yields null.
            val rosterEntry = when (wrapper.content) {
                is NetworkSearchGroup -> wrapper.content.toGroup()
                is NetworkSearchBroadcast -> wrapper.content.toBroadcast()
                is NetworkSearchForum -> wrapper.content.toForum()
                is NetworkSearchPatientBroadcast -> wrapper.content.toBroadcast()
                else -> null
            }

            // Public groups skip this check. When a sending-as role is set up but the user has not
            // explicitly picked it, the user must confirm sending from that role first. The rest
            // of the flow then runs from that dialog's Yes button, which is why this path returns.
            if (!isPublicGroup && sendingAreaManager != null && sendingAreaManager.sendingAsPill.isSetupCompleted && !sendingAreaManager.sendingAsPill.isUserSelected) {
                showSendingAsConfirmDialog(
                    sendingAreaManager.sendingAsPill.sendingAsDisplayName!!,
                    isForward,
                    wrapper.content,
                    rosterEntry!!,
                    context,
                    isPriority,
                    startGroupOrBroadcastConversation,
                    forwardMessage,
                    isPriorityAllowed
                )
                return
            }
            // Forum results come back as a Group and are marked public before routing. This step
            // runs only on the direct path and not after the sending-as dialog, which returns
            // earlier.
            if (rosterEntry is Group && wrapper.content is NetworkSearchForum) {
                GroupExtensions.setPublic(rosterEntry, true)
            }
            routeForwardOrStart(
                isForward,
                wrapper.content,
                rosterEntry!!,
                isPriority,
                context,
                startGroupOrBroadcastConversation,
                forwardMessage,
                isPriorityAllowed
            )
        }
    }

    /**
     * Returns true when a join dialog was shown, meaning the caller must stop. A forum whose
     * members list already holds userId, and every non-forum entity, returns false. Membership is
     * an exact string match on userId.
     */
    private fun joinForumIfNotMember(
        searchEntity: NetworkSearchEntity,
        userId: String,
        context: Context,
        isForwardMessage: Boolean,
        onJoinForum: (forumId: String, orgId: String) -> Unit
    ) = if (searchEntity is NetworkSearchForum && !searchEntity.members.contains(userId)) {
        showJoinRoomDialog(searchEntity, context, isForwardMessage, onJoinForum)
        true
    } else {
        false
    }

    /**
     * Forwarding shows the options dialog and never starts a conversation. Otherwise the
     * conversation starts at once with no dialog.
     */
    private fun routeForwardOrStart(
        isForwardMessage: Boolean,
        searchEntity: NetworkSearchEntity,
        rosterEntry: RosterEntry,
        isForwardWithPriority: Boolean,
        context: Context,
        startGroupOrBroadcastConversation: (rosterEntry: RosterEntry) -> Unit,
        onForwardDialogAction: (isForwardWithPriority: Boolean, rosterEntry: RosterEntry) -> Unit,
        forwardMessagePriorityFeatureEnabled: Boolean
    ) {
        if (isForwardMessage) {
            showForwardOptionsDialog(
                searchEntity,
                context,
                isForwardWithPriority,
                onForwardDialogAction,
                rosterEntry,
                forwardMessagePriorityFeatureEnabled
            )
            return
        }
        startGroupOrBroadcastConversation(rosterEntry)
    }

    /**
     * The message names the role and fills in the action word, forward or send, lowercased with
     * the default locale. Yes resumes the same routing that handleGroupForumBroadcast would have
     * done, and "don't send" dismisses without any callback.
     */
    private fun showSendingAsConfirmDialog(
        sendingAsDisplayName: String,
        isForwardMessage: Boolean,
        networkSearchEntity: NetworkSearchEntity,
        rosterEntry: RosterEntry,
        context: Context,
        isForwardWithPriority: Boolean,
        startGroupOrBroadcastConversation: (rosterEntry: RosterEntry) -> Unit,
        onForwardDialogAction: (isForwardMessage: Boolean, rosterEntry: RosterEntry) -> Unit,
        forwardMessagePriorityFeatureEnabled: Boolean
    ) {
        MaterialAlertDialogBuilder(context)
            .setMessage(
                context.getString(
                    R.string.we_cant_send_to_broadcast_from_role, sendingAsDisplayName,
                    context.getString(
                        if (isForwardMessage) R.string.forward else R.string.send
                    ).lowercase(Locale.getDefault())
                )
            )
            .setNegativeButton(R.string.dont_send, null)
            .setPositiveButton(R.string.yes) { _, _ ->
                routeForwardOrStart(
                    isForwardMessage,
                    networkSearchEntity,
                    rosterEntry,
                    isForwardWithPriority,
                    context,
                    startGroupOrBroadcastConversation,
                    onForwardDialogAction,
                    forwardMessagePriorityFeatureEnabled
                )
            }
            .show()
    }

    /**
     * Yes passes the entity's id and orgId to onJoinForum; No only dismisses. The two message
     * strings differ only in whether forwarding follows the join.
     */
    private fun showJoinRoomDialog(
        searchEntity: NetworkSearchEntity,
        context: Context,
        isForwardMessage: Boolean,
        onJoinForum: (forumId: String, orgId: String) -> Unit
    ) {
        MaterialAlertDialogBuilder(context)
            .setMessage(
                if (isForwardMessage) {
                    R.string.join_this_room_then_forward
                } else {
                    R.string.join_this_room
                }
            )
            .setNegativeButton(R.string.no, null)
            .setPositiveButton(R.string.yes) { _, _ ->
                onJoinForum(searchEntity.id, searchEntity.orgId)
            }
            .show()
    }

    /**
     * Builds the forward prompt from a type word and the entity's display name. A forum gives the
     * forum string, either broadcast type gives the broadcast string, and anything else, groups
     * included, falls back to the group string. For example, a forum named "Cardiology" fills the
     * forum word as the first argument and "Cardiology" as the second.
     */
    @VisibleForTesting
    internal fun getForwardMessage(entity: NetworkSearchEntity, context: Context): String =
        context.getString(
            R.string.forward_this_message_to,
            context.getString(
                when (entity) {
                    is NetworkSearchForum -> R.string.forum
                    is NetworkSearchBroadcast, is NetworkSearchPatientBroadcast -> R.string.broadcast
                    else -> R.string.group
                }
            ),
            entity.displayName
        )

    /**
     * Shows the draft-deletion prompt through AlertDialogFragment, passing the title, message and
     * cancel text as strings under the keys "title", "message" and "cancel". The fragment is added
     * under the tag "AlertDialogFragment".
     */
    fun showMessageDraftDialog(context: Context, supportFragmentManager: FragmentManager) {
        AlertDialogFragment().apply {
            arguments = bundleOf(
                "title" to context.getString(R.string.delete_draft),
                "message" to context.getString(R.string.leaving_compose_screen),
                "cancel" to context.getString(UiCoreR.string.cancel)
            )
        }.show(
            supportFragmentManager,
            "AlertDialogFragment"
        )
    }
}
