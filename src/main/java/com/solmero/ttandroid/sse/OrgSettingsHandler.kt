package com.solmero.ttandroid.sse

import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.workmanager.worker.SyncOrganizationsWorker
import org.json.JSONObject

/**
 * An organization's settings changed on the server: the organizations are synced again in the
 * background, which stores the new settings and publishes what changed.
 */
object OrgSettingsHandler {
    /**
     * Nothing is written in the current batch, so it returns false.
     */
    @JvmStatic
    fun handleEvent(json: JSONObject): Boolean {
        val tt = TT.getInstance()
        val userId = tt.accountManager.userId ?: return false
        SyncOrganizationsWorker.enqueue(tt.workManager, userId)
        return false
    }
}
