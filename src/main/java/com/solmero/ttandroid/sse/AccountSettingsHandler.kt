/*
 * Handles an account settings event in two stages, both keyed by the event's token. First it
 * enqueues background syncs for organizations, roles and org users. Then it fetches the user
 * directly and writes the reply into account settings and, when a batch helper exists, into the DB
 * through its own batch.
 */
package com.solmero.ttandroid.sse

import androidx.annotation.CheckResult
import com.solmero.ttandroid.User
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.workmanager.worker.SyncAccountOrgUsersWorker
import com.solmero.ttandroid.workmanager.worker.SyncAccountRolesWorker
import com.solmero.ttandroid.workmanager.worker.SyncOrganizationsWorker
import org.json.JSONObject
import timber.log.Timber

object AccountSettingsHandler {
    @JvmStatic
    @CheckResult
    fun handleEvent(eventData: JSONObject): Boolean {

        // Enqueue background syncs for organizations, roles and org users
        SyncOrganizationsWorker.enqueue(TT.getInstance().workManager, eventData.getString("token"))
        SyncAccountRolesWorker.enqueue(TT.getInstance().workManager, eventData.getString("token"))
        SyncAccountOrgUsersWorker.enqueue(
            TT.getInstance().workManager,
            eventData.getString("token")
        )

        // Stays false when the fetch returns null or processing throws; otherwise it becomes true.
        var success = false
        val jsonObject =
            TT.getInstance().httpManager.getUserRequest(eventData.getString("token"), null)
        if (jsonObject != null) {
            try {
                val replyObject = jsonObject.optJSONObject("reply")
                if (replyObject != null) {
                    val user = User.fromJson(replyObject)
                    TT.getInstance().settingsManager.insertAccountSettings(replyObject)

                    // batch flushes after updateUser. If updateUser throws, batch marks the helper
                    // as failed and rethrows into the catch below. A null helper skips the DB
                    // update but still counts as success.
                    TT.getInstance().newBatchUpdateHelper?.batch {
                        BatchUpdateUtils.updateUser(it, user)
                    }
                }
                // Reached even when the response has no reply object, so only a null response or
                // an exception reports failure.
                success = true
            } catch (e: Exception) {
                Timber.e(e, "Error updating account")
            }
        }
        return success
    }
}
