/*
 * Opens, creates or starts creating a group conversation from a deep link. performAction takes one
 * of three routes. With a group id in the path, a worker thread looks the group up locally and
 * fetches it from the server if it is absent. With recipients and an organization token, the
 * roster manager creates a group and GroupActionListener opens it. Otherwise the new-group flow
 * starts. Every route that finds or makes a group ends in openGroupConversation, which stores the
 * group's organization and passes the detail flag along. Activities are held through weak
 * references, so late callbacks do nothing once the activity is gone.
 */
package com.solmero.deeplinking.pendingactions

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.solmero.R
import com.solmero.deeplinking.PendingAction
import com.solmero.sdk_common.data.SharedDataSaver
import com.solmero.sdk_common.data.SharedStringKey
import com.solmero.sdk_common.data.TTDataSaverExtensions
import com.solmero.search.parity.activities.NewGroupActivity
import com.solmero.search.view.MultiSearchActivity
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.http.GenericActionListener
import com.solmero.ttandroid.login.Login
import com.solmero.utils.TTUtilsForIntents
import java.lang.ref.WeakReference
import timber.log.Timber

class GroupConversationPendingAction(uri: Uri) : PendingAction() {
    /**
     * Receives the result of createGroup: success opens the new group's conversation and failure
     * shows a toast, and both happen only while the activity is still alive.
     */
    private class GroupActionListener(private val pendingAction: GroupConversationPendingAction, activity: FragmentActivity) : GenericActionListener<Group, Throwable> {
        private val activityRef = WeakReference(activity)

        override fun onResult(result: Group) {
            onGroupCreated(result)
        }

        override fun onFail(failObj: Throwable) {
            showError(failObj)
        }

        private fun showError(@Suppress("UNUSED_PARAMETER") t: Throwable) {
            val activity = activityRef.get()
            activity?.let {
                Toast.makeText(it, it.getString(R.string.deep_link_error), Toast.LENGTH_LONG).show()
            }
        }

        private fun onGroupCreated(group: Group) {
            pendingAction.openGroupConversation(activityRef.get(), group)
        }
    }

    private class GetGroupWorkerThread(private val pendingAction: GroupConversationPendingAction, activity: FragmentActivity?) : Thread() {
        private val activityRef = WeakReference(activity)

        override fun run() {
            val login = pendingAction.login ?: return
            val group = login.rosterManager.getGroupEntry(pendingAction.groupId!!)
            val activity = activityRef.get()
            if (activity == null) {
                Timber.e("GetGroupWorkerThread about to run activity is null")
                return
            }

            // A group missing from the local roster falls through to a server fetch, which needs
            // the organization token.
            if (group == null) {
                fetchRosterEntry()
            } else {
                pendingAction.openGroupConversation(activity, group)
            }
        }

        // Not cached locally, so ask the server for the group
        private fun fetchRosterEntry() {
            val login = pendingAction.login ?: return
            val orgId = pendingAction.orgId
            // getOrFetchRosterEntry is given an organization token, so without one the user gets
            // the error toast instead.
            if (orgId == null) {
                postError(activityRef.get())
                return
            }
            login.rosterManager.getOrFetchRosterEntry(pendingAction.groupId!!, orgId, "solmero:entity:group", object : GenericActionListener<RosterEntry, Throwable> {
                override fun onResult(resultObj: RosterEntry) {
                    val group = (resultObj as Group)
                    val activity = activityRef.get()
                    pendingAction.openGroupConversation(activity, group)
                }

                override fun onFail(failObj: Throwable) {
                    val activity = activityRef.get()
                    postError(activity)
                }
            })
        }

        private fun postError(activity: FragmentActivity?) {
            activity?.runOnUiThread { showErrorToast(activity) }
        }

        private fun showErrorToast(activity: FragmentActivity) {
            Toast.makeText(activity, activity.getString(R.string.deep_link_error), Toast.LENGTH_LONG).show()
        }
    }

    // The "detail" path segment is a flag, not the group id
    val groupId: String? = uri.pathSegments.firstOrNull { it != "detail" }
    val orgId: String? = uri.getQueryParameter("organization_token")
    val groupName = uri.getQueryParameter("group_name")
    /**
     * Comma-separated ids with empty pieces dropped, so "a,,b" gives [a, b] and a missing
     * parameter gives an empty list.
     */
    val recipientIds: List<String> = uri.getQueryParameter("recipients")?.split(",")?.filter { it.isNotEmpty() } ?: emptyList()
    /**
     * The detail segment may sit anywhere in the path; for the path detail/g1 the group id is g1
     * and this flag is true.
     */
    val showDetails: Boolean = uri.pathSegments.contains("detail")

    private val login: Login? = TTDataSaverExtensions.selectedLogin(SharedDataSaver.getInstance(), TT.getInstance())

    private fun startCreateGroup(activity: FragmentActivity) {
        Timber.v("startCreateGroupActivity")

        login ?: return
        // Falls back from the link's token to the last stored one and then to a fixed literal.
        // Only that literal leads to the multi-search new-group screen; any other token opens
        // NewGroupActivity for that organization.
        val orgId = this.orgId ?: (SharedDataSaver.getInstance().get(SharedStringKey.LAST_ORGANIZATION_TOKEN) ?: "UpM28mnfW65vJkbqEATtKvxm")
        if ("UpM28mnfW65vJkbqEATtKvxm" != orgId) {
            val intent = Intent(activity, NewGroupActivity::class.java)
            intent.putExtra("orgId", orgId)
            intent.putExtra("loginId", login.userId)
            activity.startActivity(intent)
        } else {
            val searchIntent = Intent(activity, MultiSearchActivity::class.java)
            searchIntent.putExtra("loginId", login.userId)
            searchIntent.putExtra("state", MultiSearchActivity.State.NEW_GROUP)
            activity.startActivity(searchIntent)
        }
    }

    private fun openGroupConversation(activity: FragmentActivity?, group: Group) {
        login ?: return
        activity ?: return

        // Stores the group's own organization, not the one from the link, as the last used token.
        SharedDataSaver.getInstance().set(SharedStringKey.LAST_ORGANIZATION_TOKEN, group.orgId)

        val intent = TTUtilsForIntents.getConversationIntent(activity, group, login.userId)
        intent.putExtra("show_details", showDetails)
        activity.startActivity(intent)
    }

    override fun performAction(fragmentActivity: FragmentActivity) {
        // Without a selected login none of the three routes can run, so the link is dropped.
        if (login == null) {
            return
        }
        // A group id takes priority over recipients: when both are present, the existing group is
        // opened and no group is created.
        if (groupId != null) {
            val getGroupWorkerThread = GetGroupWorkerThread(this, fragmentActivity)
            getGroupWorkerThread.start()
        } else if (recipientIds.isNotEmpty() && !orgId.isNullOrEmpty()) {
            // orgId is known to be non-null here because isNullOrEmpty was checked in the
            // condition above.
            login.rosterManager.createGroup(recipientIds, orgId, groupName, null, false, false, GroupActionListener(this, fragmentActivity))
        } else {
            startCreateGroup(fragmentActivity)
        }
    }

    companion object
}
