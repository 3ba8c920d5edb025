/*
 * Adds the escalation display name, acting user name and member name to what Bang reads from the
 * same JSON object.
 */
package com.solmero.conversation.adapter

import org.json.JSONObject

class EscalationBang(jsonObject: JSONObject) : Bang(jsonObject) {
    val escalationName: String
    val actionUserName: String
    val memberName: String

    init {
        // optString gives an empty string, not null, for a missing key.
        escalationName = jsonObject.optString("escalation_display_name")
        actionUserName = jsonObject.optString("action_user_name")
        memberName = jsonObject.optString("member_name")
    }
}
