/*
 * Applies a saved or unsaved change to the store that matches the entity type. The change is
 * described by the event's action, organization id and entity. Tag changes are queued on the batch
 * helper as a SavedTagEvent. Role and team changes are written straight through the role manager
 * or team repository obtained from TT.
 */
package com.solmero.ttandroid.sse

import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.pubsub.event.SavedTagEvent
import org.json.JSONException
import org.json.JSONObject

object SavedHandler {
    @Throws(JSONException::class)
    fun handleEvent(batchHelper: BatchUpdateHelper, eventData: JSONObject): Boolean {

        val action = eventData.getString("action")
        val entity = eventData.getJSONObject("entity")
        val organizationId = eventData.getString("organization_id")
        val entityId = entity.getString("id")

        // Any type other than tag, role or team throws IllegalArgumentException, so this handler
        // either returns true or throws.
        when (entity.getString("type")) {
            "tag" -> {
                val event = SavedTagEvent(action, entityId, organizationId)
                batchHelper.addEvent(event)
            }
            "role" -> {
                updateRoleState(action, organizationId, entityId)
            }
            "team" -> {
                updateTeamState(action, organizationId, entityId)
            }
            else -> {
                throw IllegalArgumentException("Unexpected type")
            }
        }

        return true
    }

    private fun updateTeamState(action: String, organizationId: String, entityId: String) {
        val sharedDb = TT.getInstance().teamRepository

        // Only "add" and "del" change state, and any other action leaves the team as it is. For
        // tags, by contrast, the action is passed on without being checked.
        if (action == "add") {
            sharedDb.updateSavedTeam(entityId, organizationId)
        } else if (action == "del") {
            sharedDb.updateUnsavedTeam(entityId, organizationId)
        }
    }

    private fun updateRoleState(action: String, organizationId: String, entityId: String) {
        val sharedDb = TT.getInstance().roleManager

        if (action == "add") {
            sharedDb.updateSavedRole(entityId, organizationId)
        } else if (action == "del") {
            sharedDb.updateUnsaveRole(entityId, organizationId)
        }
    }
}
