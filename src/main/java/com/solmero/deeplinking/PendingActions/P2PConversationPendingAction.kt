/*
 * Opens a person-to-person conversation from a deep link whose first path segment is a user id,
 * and falls back to a search screen. performAction starts a background UserLookupThread only when
 * both an id and an organization token are present; otherwise it goes straight to
 * launchWithOrganization. The lookup thread either opens the conversation with the user it finds
 * or, when the user is null, falls back to search as well. Both paths read the shared login and
 * record the organization token in the shared data saver.
 */
package com.solmero.deeplinking.pendingactions

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.solmero.deeplinking.PendingAction
import com.solmero.deeplinking.pendingactions.PendingActionConstants.DETAIL
import com.solmero.deeplinking.pendingactions.PendingActionConstants.ORGANIZATION_TOKEN
import com.solmero.inbox.activities.InboxActivity
import com.solmero.sdk_common.data.SharedDataSaver
import com.solmero.sdk_common.data.SharedStringKey
import com.solmero.sdk_common.data.TTDataSaverExtensions.selectedLogin
import com.solmero.search.parity.activities.SearchActivity
import com.solmero.search.view.SingleSearchActivity
import com.solmero.ttandroid.User
import com.solmero.ttandroid.api.TT
import com.solmero.utils.TTUtilsForIntents
import timber.log.Timber
import java.lang.ref.WeakReference

class P2PConversationPendingAction(uri: Uri) : PendingAction() {
    val id = uri.pathSegments.firstOrNull()
    /**
     * True only when a second path segment exists and contains the detail marker: segments [u1,
     * detail] give true, while [u1] gives false.
     */
    val showDetails = uri.pathSegments.getOrNull(1).let { it?.contains(DETAIL) ?: false }
    val orgId: String? = uri.getQueryParameter(ORGANIZATION_TOKEN)
    private val dataSaver: SharedDataSaver = SharedDataSaver.getInstance()
    /**
     * Resolved once at construction; when it is null, every launch path below does nothing.
     */
    private val login = dataSaver.selectedLogin(TT.getInstance())

    override fun performAction(fragmentActivity: FragmentActivity) {
        // A missing id skips the lookup and always goes to search, even when an organization token
        // is present.
        id?.let { _ ->
            if (orgId != null) {
                UserLookupThread(fragmentActivity, this).start()
            } else {
                launchWithOrganization(fragmentActivity, orgId, this)
            }
        } ?: launchWithOrganization(fragmentActivity, orgId, this)
    }

    /*
    Looks up the user with the link's id on a background thread and opens a
    conversation with that user. The activity is held through a weak reference
    so that it can still be garbage collected while the lookup runs.
     */
    private class UserLookupThread(activity: FragmentActivity, private val pendingAction: P2PConversationPendingAction) :
        Thread() {
        private var activityRef = WeakReference<FragmentActivity?>(activity)

        override fun run() {
            pendingAction.login?.apply {
                // Both non-null assertions hold because performAction starts this thread only when
                // id and orgId are present.
                userManager.getUserSync(pendingAction.id!!, pendingAction.orgId!!)?.run {
                    openConversation(this)
                } ?: Timber.e("ERROR - onUserEntityRetrieved returned a null user")
                    .also { launchWithOrganization(activityRef.get(), pendingAction.orgId, pendingAction) }
            }
        }

        private fun openConversation(user: User) {
            // If the activity has been garbage collected in the meantime, nothing is opened.
            activityRef.get()?.let { context ->
                pendingAction.login?.run {
                    // Remember the link's organization as the last one used
                    pendingAction.dataSaver.set(SharedStringKey.LAST_ORGANIZATION_TOKEN, pendingAction.orgId)
                    val conversationIntent = TTUtilsForIntents.getConversationIntent(context, user, userId)
                    conversationIntent.putExtra("show_details", pendingAction.showDetails)
                    context.startActivity(conversationIntent)
                }
            }
        }
    }

    companion object {
        private fun launchWithOrganization(activity: FragmentActivity?, orgId: String?, pendingAction: P2PConversationPendingAction) {
            activity?.apply {
                pendingAction.login?.run {
                    // The link's token wins and is saved; otherwise the last saved token is used,
                    // and a fixed fallback token is used when nothing was saved.
                    val token = orgId?.run {
                        pendingAction.dataSaver.set(SharedStringKey.LAST_ORGANIZATION_TOKEN, orgId)
                        orgId
                    } ?: pendingAction.dataSaver.get(SharedStringKey.LAST_ORGANIZATION_TOKEN) ?: "UpM28mnfW65vJkbqEATtKvxm"
                    launchSearch(this@apply, userId, token)
                }
            }
        }

        private fun launchSearch(fragmentActivity: FragmentActivity, loginId: String?, orgId: String?) {
            // The fixed fallback token selects the single-search screen with no organization,
            // while any other token opens organization search with both ids.
            val searchManagerOptions = if ("UpM28mnfW65vJkbqEATtKvxm" != orgId) {
                Intent(fragmentActivity, SearchActivity::class.java).apply {
                    putExtra("orgId", orgId)
                    putExtra("loginId", loginId)
                }
            } else {
                Intent(fragmentActivity, SingleSearchActivity::class.java).apply {
                    putExtra("loginId", loginId)
                    putExtra("state", SingleSearchActivity.State.SEARCH)
                }
            }
            // The result comes back to the launching activity's onActivityResult under this
            // request code.
            fragmentActivity.startActivityForResult(searchManagerOptions, InboxActivity.SEARCH_REQUEST_CODE)
        }
    }
}
