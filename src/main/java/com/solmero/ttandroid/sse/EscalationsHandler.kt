/*
 * Applies escalation "create" and "update" actions to the batch through BatchUpdateUtils. Any
 * other action is logged and reported as false.
 */
package com.solmero.ttandroid.sse

import androidx.annotation.CheckResult
import org.json.JSONObject
import timber.log.Timber

object EscalationsHandler {

    @CheckResult
    fun handleEvent(batchHelper: BatchUpdateHelper?, eventData: JSONObject): Boolean {
        var success = false
        val action = eventData.optString("action")

        if (action == "create" || action == "update") {
            val escalationObject = eventData.getJSONObject("escalation")
            // These actions need a non-null helper, since !! throws otherwise. getJSONObject also
            // throws if "escalation" is missing.
            BatchUpdateUtils.updateEscalation(batchHelper!!, escalationObject)
            success = true
        } else {
            Timber.e("Unknown event type: %s, %s", action, eventData)
        }
        return success
    }
}
