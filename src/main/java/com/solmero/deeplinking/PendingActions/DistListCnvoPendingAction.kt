/*
 * Opens a conversation with a distribution list named by a deep link. performAction starts a
 * worker thread that looks the list up in the local room database. If the list is not there, the
 * thread asks the roster manager to fetch it, and either result goes to startConversation. The
 * activity is held only weakly, so the thread stops quietly once the activity is gone. A missing
 * organization token or a failed fetch shows an error toast, posted to the UI thread.
 */
package com.solmero.deeplinking.pendingactions

import android.net.Uri
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.solmero.R
import com.solmero.deeplinking.PendingAction
import com.solmero.sdk_common.data.SharedDataSaver
import com.solmero.sdk_common.data.SharedStringKey
import com.solmero.sdk_common.data.TTDataSaverExtensions
import com.solmero.ttandroid.DistList
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.http.GenericActionListener
import com.solmero.ttandroid.login.Login
import com.solmero.utils.TTUtilsForIntents
import java.lang.ref.WeakReference

class DistListCnvoPendingAction(uri: Uri) : PendingAction() {
    private class GetDistListWorkThreader(private val pendingAction: DistListCnvoPendingAction, activity: FragmentActivity) : Thread() {
        private val activityRef = WeakReference(activity)

        override fun run() {
            // With no selected login nothing can be looked up, so the thread ends with no message.
            val login = pendingAction.login ?: return
            if (pendingAction.orgToken == null) {
                postError(activityRef.get())
                return
            }
            val helper = login.databaseHelper.roomDatabase
            // This database read runs on the worker thread rather than on the activity's thread.
            val entry = helper.rosterDao().getRosterEntry(pendingAction.listId!!, pendingAction.orgToken!!, "solmero:entity:list")
            // The weak reference is read only after the lookup, so an activity that went away
            // during the query stops the action here.
            val activity = activityRef.get() ?: return
            if (entry == null) {
                fetchRosterEntry(login)
            } else {
                val distList = DistList.toDistList(entry, null)
                startConversation(login.userId, distList, activity)
            }
        }

        // Not cached locally, so ask the server for the list
        private fun fetchRosterEntry(login: Login) {
            login.rosterManager.getOrFetchRosterEntry(pendingAction.listId!!, pendingAction.orgToken!!, "solmero:entity:list", object : GenericActionListener<RosterEntry, Throwable> {
                override fun onResult(resultObj: RosterEntry) {
                    val distList = resultObj as DistList
                    val activity = activityRef.get() ?: return
                    startConversation(login.userId, distList, activity)
                }

                override fun onFail(failObj: Throwable) {
                    val activity = activityRef.get()
                    postError(activity)
                }
            })
        }

        private fun startConversation(loginId: String, distList: DistList, activity: FragmentActivity) {
            // Stores the link's organization as the last used token before the conversation opens.
            if (pendingAction.orgToken != null) {
                SharedDataSaver.getInstance().set(SharedStringKey.LAST_ORGANIZATION_TOKEN, pendingAction.orgToken)
            }
            TTUtilsForIntents.startConversation(activity, distList, loginId)
        }

        private fun postError(activity: FragmentActivity?) {
            // runOnUiThread lets the toast be shown from the worker thread; a null activity means
            // no message at all.
            activity?.runOnUiThread { showErrorToast(activity) }
        }

        private fun showErrorToast(activity: FragmentActivity) {
            Toast.makeText(activity, activity.getString(R.string.deep_link_error), Toast.LENGTH_LONG).show()
        }
    }

    private val orgToken: String? = uri.getQueryParameter("organization_token")
    /**
     * The list id is the first path segment; a link with no path segments gives null.
     */
    private val listId: String? = uri.pathSegments.firstOrNull()
    /**
     * Read once when the action is built, so a later change of selected login does not affect this
     * action.
     */
    private val login: Login? = TTDataSaverExtensions.selectedLogin(SharedDataSaver.getInstance(), TT.getInstance())

    override fun performAction(fragmentActivity: FragmentActivity) {
        val getDistListWorkThreader = GetDistListWorkThreader(this, fragmentActivity)
        getDistListWorkThreader.start()
    }
}
