/*
 * Holds video waiting-room call details parsed from message metadata JSON.
 */
package com.solmero.ttandroid.message

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class VwrMessageMetadata(
    val visitId: String,
    val twilioRoomName: String,
    val vwrRoomId: String,
    val visitorAccountId: String,
    val visitorDisplayName: String,
    val staffDisplayName: String,
    val providerDisplayName: String,
    val participantIds: JSONArray,
    val connectedParticipantIds: JSONArray?,
    val vwrCallId: String,
    val isVideo: Boolean,
    val status: String?,
) {
    /**
     * Only "participant_tokens" is required: if it is missing or not an array, getJSONArray throws
     * JSONException. Missing strings become "", including status, and is_video becomes false.
     * connected_participants is null when absent, and visitor and participant ids are read from
     * the token keys.
     */
    @Throws(JSONException::class)
    constructor(json: JSONObject): this(
        json.optString("visit_id"),
        json.optString("twilio_room_name"),
        json.optString("vwr_room_id"),
        json.optString("visitor_account_token"),
        json.optString("visitor_display_name"),
        json.optString("staff_display_name"),
        json.optString("provider_display_name"),
        json.getJSONArray("participant_tokens"),
        json.optJSONArray("connected_participants"),
        json.optString("vwr_call_id"),
        json.optBoolean("is_video"),
        json.optString("status")
        )
}
