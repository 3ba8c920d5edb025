/*
 * Adds the acting user's id and display name to what Bang reads from the same JSON object.
 */
package com.solmero.conversation.adapter

import org.json.JSONObject

class TeamRequestBang(jsonObject: JSONObject) : Bang(jsonObject) {

    val actionUserId: String
    val actionUserDisplayName: String

    init {
        // Missing keys become empty strings rather than nulls.
        actionUserId = jsonObject.optString("action_user_id")
        actionUserDisplayName = jsonObject.optString("action_user_name")
    }
}
