/*
 * Saves an organization's network preferences inside the batch's transaction and queues a
 * payload-free TT.orgPreferencesUpdated event, published at flush. A missing organization_id or
 * network field throws a JSONException before anything is written.
 */
package com.solmero.ttandroid.sse

import com.solmero.ttandroid.org.OrganizationNetworkPreferences
import org.json.JSONObject

object OrgPreferencesHandler {
    fun handleEvent(batchUpdateHelper: BatchUpdateHelper, eventData: JSONObject): Boolean {
        val orgId = eventData.getString("organization_id")
        val orgNetworkPreferencesJson = eventData.getJSONObject("network")

        OrganizationNetworkPreferences.saveOrgPreferences(batchUpdateHelper.writableDbAndStartTransaction, orgId, orgNetworkPreferencesJson)
        batchUpdateHelper.addPubSub("TT.orgPreferencesUpdated")
        return true
    }
}
