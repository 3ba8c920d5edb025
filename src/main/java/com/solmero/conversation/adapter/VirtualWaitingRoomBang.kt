/*
 * Parses a virtual waiting room event whose details arrive as JSON text under "data", exposing
 * target, room, visit and type plus optional visitor and staff objects with their names.
 */
package com.solmero.conversation.adapter

import org.json.JSONObject

class VirtualWaitingRoomBang(jsonObject: JSONObject) : Bang(jsonObject) {
    val data: JSONObject
    val target: String
    val roomId: String
    val visitId: String
    val type: String
    val visitor: JSONObject?
    val visitorName: String?
    var staff: JSONObject?
    val staffName: String?

    init {
        // The text is parsed again; a missing or malformed value makes the JSONObject constructor
        // throw, so construction fails.
        data = JSONObject(jsonObject.optString("data"))
        target = data.optString("target")
        roomId = data.optString("room_id")
        visitId = data.optString("visit_id")
        type = data.optString("type")
        visitor = data.optJSONObject("visitor")
        // Names stay null when the visitor or staff object is absent, but are empty strings when
        // the object lacks the name key.
        visitorName = visitor?.optString("full_name")
        staff = data.optJSONObject("vwr_staff")
        staffName = staff?.optString("display_name")
    }
}
