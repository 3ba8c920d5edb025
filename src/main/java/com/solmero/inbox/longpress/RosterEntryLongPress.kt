/*
 * Turns a long-press menu choice on an inbox roster entry into an action: placing a call, muting
 * or unmuting, deleting or leaving, editing a group, marking it read, or adding a home-screen
 * shortcut. onSelected dispatches on the action's integer type to private handlers. Most handlers
 * first show a confirmation dialog, whose click listener then calls RosterManager or MuteProcessor
 * with a status listener. Results of deleting or leaving are not returned to the caller; the
 * nested listeners publish "entry_long_press_deleted" or "entry_long_press_generic_success" events
 * on the shared pub-sub, and subscribers there react to the outcome. Mute failures instead show a
 * snackbar or toast on the activity, if it is still alive.
 */
package com.solmero.inbox.longpress

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.Toast

import com.solmero.R
import com.solmero.analytics.AnalyticsWrapper
import com.solmero.roles.views.LeaveGroupAsRoleDialog
import com.solmero.roles.views.SendingAsRoleDialog
import com.solmero.roles.views.adapters.SendingAsAdapter
import com.solmero.sdk_common.entity.RoleUtils
import com.solmero.search.view.MultiSearchActivity
import com.solmero.ttandroid.DistList
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.User
import com.solmero.ttandroid.account.listener.GenericAPICallStatusListener
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.mute.MuteProcessor
import com.solmero.ttandroid.roster.RosterManager
import com.solmero.utils.TTAlertsUtil
import com.solmero.utils.TTCallUtils
import com.solmero.utils.TTConstants
import com.solmero.utils.TTIntentUtils
import com.solmero.utils.TTShortcutUtil
import com.solmero.utils.TTSnackbarUtil
import com.solmero.utils.TTUtils

import java.lang.ref.WeakReference

import timber.log.Timber

/**
 * Long-press handler for one roster entry; RosterEntryLongPressInterpreter is used as the default
 * interpreter. The same entry is passed to EntryLongPress and is also kept here for the handlers
 * below.
 */
class RosterEntryLongPress(
    context: Activity,
    rosterEntry: RosterEntry,
    interpreter: LongPressInterpreter = RosterEntryLongPressInterpreter()
) : EntryLongPress(context, interpreter, rosterEntry) {

    val rosterEntry: RosterEntry

    init {
        this.rosterEntry = rosterEntry
    }

    private fun createLeaveGroupClickListener(rosterEntry: RosterEntry): DialogInterface.OnClickListener {
        return DialogInterface.OnClickListener { dialog, which -> leaveGroupOnConfirm(rosterEntry, dialog, which) }
    }

    /**
     * The dialog and button id are ignored. The call leaves the group by entry id and reports the
     * outcome through LeaveGroupListener.
     */
    private fun leaveGroupOnConfirm(rosterEntry: RosterEntry, dialog: DialogInterface, id: Int) {
        TT.getInstance().rosterManager.leaveGroup(rosterEntry.id, LeaveGroupListener(rosterEntry))
    }

    private fun createRemoveParticipantsClickListener(rosterEntry: RosterEntry, membersToRemove: List<String>): DialogInterface.OnClickListener {
        return DialogInterface.OnClickListener { dialog, which -> this.removeParticipantsOnConfirm(rosterEntry, membersToRemove, dialog, which) }
    }

    /**
     * Removes only the listed member tokens. It uses LeaveGroupListener, so the analytics and the
     * deleted event match a plain leave.
     */
    private fun removeParticipantsOnConfirm(rosterEntry: RosterEntry, membersToRemove: List<String>, dialog: DialogInterface, id: Int) {
        TT.getInstance().rosterManager.removeParticipants(rosterEntry.id, membersToRemove, LeaveGroupListener(rosterEntry))
    }

    /**
     * On success, records a public-group-left event with the org id for rooms, or a generic leave
     * otherwise, then publishes deleted=true. On error it publishes deleted=false and records no
     * analytics.
     */
    private class LeaveGroupListener : GenericAPICallStatusListener {
        private val rosterEntry: RosterEntry

        constructor(rosterEntry: RosterEntry) {

            this.rosterEntry = rosterEntry
        }

        override fun onSuccess() {
            if (rosterEntry.isRoom) {
                AnalyticsWrapper.trackPublicGroupLeft(rosterEntry.orgId)
            } else {
                AnalyticsWrapper.trackLeaveGroup()
            }
            TT.getInstance().ttPubSub.publishEvent("entry_long_press_deleted", true)
        }

        override fun onError(throwable: Throwable) {
            TT.getInstance().ttPubSub.publishEvent("entry_long_press_deleted", false)
        }
    }

    /**
     * On success, publishes the prepared message under the generic-success event. On error, it
     * publishes the same deleted=false event as the other listeners.
     */
    private class GenericSuccessListener : GenericAPICallStatusListener {
        private val successMessage: String

        constructor(successMessage: String) {

            this.successMessage = successMessage
        }

        override fun onSuccess() {
            TT.getInstance().ttPubSub.publishEvent("entry_long_press_generic_success", successMessage)
        }

        override fun onError(throwable: Throwable) {
            TT.getInstance().ttPubSub.publishEvent("entry_long_press_deleted", false)
        }
    }

    private fun launchEditGroup() {
        val i = Intent(context, MultiSearchActivity::class.java)
        i.putExtra("orgId", rosterEntry.orgId)
        i.putExtra("group.editing.key", rosterEntry.id)
        // Only a Group opens in edit mode; any other entry opens the new-group state. The entry id
        // is still passed as the editing key.
        i.putExtra("state", if (rosterEntry is Group) MultiSearchActivity.State.EDIT_GROUP else MultiSearchActivity.State.NEW_GROUP)
        i.putExtra("launchedFromKey", 6)
        context.startActivity(i)
    }

    private fun startCall() {
        val callOptions = TTCallUtils.getCallOptions(rosterEntry, context)
        val callIntent = TTIntentUtils.getCallIntent(context, rosterEntry, callOptions,
            "Inbox Long Press Menu")
        // getCallIntent may return null, for example when no call option applies; in that case
        // nothing is started.
        if (callIntent != null) {
            context.startActivity(callIntent)
        }
    }

    /**
     * The order of the branches decides the dialog. User is tested first, then isTypeRole before
     * the Group check, so an entry that is both a role type and a Group takes the role path. Any
     * entry that matches none of the branches throws IllegalArgumentException.
     */
    private fun handleDeleteOrLeave() {
        val rosterManager = TT.getInstance().rosterManager
        if (rosterEntry is User) {
            //Individual conversation yes/no dialog
            TTAlertsUtil.getDialogWithTitleCancelAndOneAction(context, null,
                context.getString(R.string.are_you_sure_you_want_to_delete_conv_with, rosterEntry.displayName),
                context.getString(R.string.settings_metadata_yes),
                { dialog, id ->
                    removeEntryOnConfirm(rosterManager, rosterEntry, dialog, id)
                }).show()
        } else if (rosterEntry.isTypeRole) {
            var title = RoleUtils.getRosterDisplayNameConsideringRolesOnDuty(rosterEntry)
            // Falls back to the generic role label when no on-duty display name can be resolved.
            if (title == null) {
                title = context.getString(R.string.role_first_capital)
            }
            TTAlertsUtil.getDialogWithTitleCancelAndOneAction(context, null,
                context.getString(R.string.are_you_sure_you_want_to_delete_conv_with, title),
                context.getString(R.string.settings_metadata_yes),
                { dialog, id ->
                    leaveGroupRoleOnConfirm(rosterManager, rosterEntry, dialog, id)
                }).show()
        } else if (rosterEntry is Group) {
            // The member set is copied so that retainAll does not change the entry's own set.
            // Intersecting it with the user's opted-in role ids for this org gives the user's
            // roles in the group. For example, members {A, R1, R2, me} and opted-in {R1, R2, R3}
            // give {R1, R2}, whose size of 2 opens the role picker.
            val memberTokenSet = HashSet(rosterEntry.memberIdsSet)
            val roleRosterEntries = TT.getInstance().roleManager.getOptedIntoRoleIdsSet(rosterEntry.orgId)
            memberTokenSet.retainAll(roleRosterEntries)
            // Throws if no user is signed in; the user's own token is always removed together with
            // the role.
            val accountToken = TT.getInstance().accountManager.userId!!
            //With several of the user's roles in the group, let the user pick which role leaves.
            if (memberTokenSet.size >= 2) {
                val sendingAsDialog = LeaveGroupAsRoleDialog(context)
                // The picker is whitelisted with the full member id set, not with the intersection
                // computed above.
                sendingAsDialog.setRolesWhiteList(rosterEntry.getMemberIdsSet())
                sendingAsDialog.setOnNextListener(object : SendingAsRoleDialog.OnNextListener {
                    override fun onCheckedItemNext(account: SendingAsAdapter.SendingAsData) {
                        // Removes the chosen role together with the user's own account. Picking R2
                        // sends [R2, me], and on success the message names both the role and the
                        // group.
                        val removeParticipantsList = ArrayList<String>(2)
                        removeParticipantsList.add(account.mToken)
                        removeParticipantsList.add(accountToken)
                        val successMessage = context.getString(R.string.role_has_left_group,
                            account.mDisplayName, rosterEntry.displayName)
                        TT.getInstance().rosterManager.removeParticipants(rosterEntry.id,
                            removeParticipantsList, GenericSuccessListener(successMessage))
                    }

                    // Confirming without choosing a role does nothing.
                    override fun onNextWithoutCheckedItem() {}
                })
                sendingAsDialog.show()
            } else if (memberTokenSet.size == 1) {
                // Exactly one of the user's roles is in the group, so it is removed without a
                // picker. With {R1}, the list is [R1, me].
                val removeParticipantsList = ArrayList<String>(2)
                removeParticipantsList.addAll(memberTokenSet)
                removeParticipantsList.add(accountToken)
                val leaveDialog = TTAlertsUtil.getDialogWithTitleCancelAndOneAction(context,
                    if (rosterEntry.isRoom)
                        context.getString(R.string.room_leave_dialog_title)
                    else
                        context.getString(R.string.groups_leave_dialog_title),
                    context.getString(R.string.groups_leave_with_role_dialog_message,
                        rosterEntry.displayName),
                    context.getString(R.string.groups_leave_dialog_leave_button),
                    createRemoveParticipantsClickListener(rosterEntry, removeParticipantsList))
                leaveDialog.show()
            } else {
                // None of the user's roles are members, so the user simply leaves through
                // leaveGroup.
                val leaveDialog = TTAlertsUtil.getDialogWithTitleCancelAndOneAction(context,
                    if (rosterEntry.isRoom)
                        context.getString(R.string.room_leave_dialog_title)
                    else
                        context.getString(R.string.groups_leave_dialog_title),
                    context.getString(R.string.groups_leave_dialog_message,
                        rosterEntry.displayName),
                    context.getString(R.string.groups_leave_dialog_leave_button),
                    createLeaveGroupClickListener(rosterEntry))
                leaveDialog.show()
            }

        } else if (rosterEntry is DistList) {

            // A feature service of "patient_messaging" selects the patient-styled dialog builder;
            // any other value uses the standard one.
            val builder = if (rosterEntry.featureService == "patient_messaging")
                TTAlertsUtil.getBlankPatientAlertDialogBuilder(context)
            else
                TTAlertsUtil.getBlankAlertDialogBuilder(context)
            builder.setTitle(R.string.are_you_sure)
                .setMessage(R.string.are_you_sure_you_want_to_delete_broadcast)
                .setNegativeButton(R.string.cancel) { dialog, id -> this@RosterEntryLongPress.dismissDialog(dialog, id) }
                .setPositiveButton(R.string.delete) { dialog, id ->
                    deleteBroadcastOnConfirm(rosterManager,
                        this@RosterEntryLongPress, dialog, id)
                }.show()
        } else {
            throw IllegalArgumentException("Unknown type: $rosterEntry")
        }

    }

    private fun removeEntryOnConfirm(
        rosterManager: RosterManager, shelfEntry: RosterEntry,
        dialog: DialogInterface, id: Int
    ) {
        // Deletes the conversation by id, org and type. The dialog arguments are unused.
        rosterManager.removeEntry(
            shelfEntry.id,
            shelfEntry.orgId, shelfEntry.type, EntryDeletedListener()
        )
    }

    /**
     * Publishes only whether the deletion succeeded; no analytics are recorded.
     */
    private class EntryDeletedListener : GenericAPICallStatusListener {
        override fun onSuccess() {
            TT.getInstance().ttPubSub.publishEvent("entry_long_press_deleted", true)
        }

        override fun onError(throwable: Throwable) {
            TT.getInstance().ttPubSub.publishEvent("entry_long_press_deleted", false)
        }
    }

    private fun leaveGroupRoleOnConfirm(
        rosterManager: RosterManager, shelfEntry: RosterEntry,
        dialog: DialogInterface, id: Int
    ) {
        // Role entries leave through leaveGroup, the same call a plain group uses.
        rosterManager.leaveGroup(shelfEntry.id, LeaveGroupListener(shelfEntry))
    }

    private fun dismissDialog(dialog: DialogInterface?, id: Int) {
        if (dialog != null) {
            dialog.dismiss()
        }
    }

    private fun deleteBroadcastOnConfirm(
        rosterManager: RosterManager, longPress: RosterEntryLongPress,
        dialog: DialogInterface, id: Int
    ) {
        // The cast holds because this is reached only from the DistList branch of
        // handleDeleteOrLeave.
        rosterManager.removeEntry(
            longPress.rosterEntry.id, longPress.rosterEntry.orgId,
            (longPress.rosterEntry as DistList).type, EntryDeletedListener()
        )
    }

    private fun markAsRead() {
        TT.getInstance().conversationManager.markConversationAsRead(rosterEntry)
    }

    private fun toggleMute() {
        // The current mute state decides the flow: a muted entry is unmuted at once, and an
        // unmuted entry first asks for a duration.
        val mute = rosterEntry.isMuted()
        if (mute) {
            try {
                MuteProcessor.unmuteRosterEntry(rosterEntry,
                    MuteCallbackListener(context, true))
                // Tracked right after the request is issued, before its callback. It is skipped
                // only if MuteProcessor throws synchronously.
                AnalyticsWrapper.trackMuteConversationOff("Inbox")
            } catch (iae : IllegalArgumentException) {
                Timber.e(iae, "Couldn't unmute roster entry")
            }
        } else {
            // The option list is not shown on an activity that is finishing.
            if (!context.isFinishing) {
                val res = context.resources
                // The tapped row's position indexes MUTE_OPTIONS, so that array is read position
                // by position against mute_conversation_options.
                TTAlertsUtil.getBasicAlertDialogWithTitleAndItemList(context, res.getString(R.string.mute_conversation_alert_title), res.getTextArray(R.array.mute_conversation_options) , { dialog, which ->
                    val muteOperation = TTConstants.IntegerConstants.MUTE_OPTIONS[which]
                    try{
                        MuteProcessor.muteRosterEntry(rosterEntry, muteOperation, MuteCallbackListener(context, false))
                        AnalyticsWrapper.trackMuteConversationOn("Inbox", rosterEntry, muteOperation)
                    } catch (iae : IllegalArgumentException) {
                        Timber.e(iae, "Couldn't mute roster entry")
                    }
                }).show()
            }
        }
    }

    private fun createShortcut() {
        // Shortcuts are created only on API 26 and above; on older devices this does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            TTShortcutUtil.createShortcutOfConvo(context.applicationContext, rosterEntry)
        }
    }

    /**
     * Action types outside 0 to 5 are ignored.
     */
    override fun onSelected(action: LongPressInterpreter.LongPressAction) {
        when(action.actionType){
            0 -> startCall()
            1 -> toggleMute()
            2 -> handleDeleteOrLeave()
            3 -> launchEditGroup()
            4 -> markAsRead()
            5 -> createShortcut()
        }
    }

    private class MuteCallbackListener(activity: Activity, private val isUnmuting: Boolean) : GenericAPICallStatusListener {
        /**
         * Held weakly so that a pending mute callback does not keep a closed activity in memory.
         */
        private val activity: WeakReference<Activity?> = WeakReference<Activity?>(activity)

        override fun onError(throwable: Throwable?) {
            Timber.e(throwable, "Mute failed")
            // Stops quietly when the activity was collected or is no longer alive, after the
            // failure has already been logged.
            val activity = activity.get()?: return
            if (!TTUtils.isActivityAlive(activity)) {
                return
            }
            val view = activity.findViewById<View>(android.R.id.content)
            // The error text depends on whether this listener was created for an unmute or a mute.
            val messageId : Int = if (isUnmuting) R.string.conversation_unmute_failed else R.string.conversation_mute_failed
            val message = activity.getString(messageId)
            // Prefers a snackbar on the content view and falls back to a short toast when that
            // view is missing.
            if (view != null) {
                TTSnackbarUtil.makeErrorSnackbar(message, view).show()
            } else {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            }
        }

        override fun onSuccess() {
            Timber.v("Mute Success")
        }

    }
}
