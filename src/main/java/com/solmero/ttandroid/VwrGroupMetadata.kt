/*
 * Holds a group's metadata, with each field read from the same-named snake_case JSON string key.
 * Absent keys become empty strings.
 */
package com.solmero.ttandroid

import org.json.JSONObject

class VwrGroupMetadata(
    val notifiableStaff: Set<String>?,
    val visitorToken: String,
    val vwrRoomName: String,
    val status: String,
    val dob: String,
    val staff: String,
    val mrn: String,
    val vwrRoomId: String,
    val visitorName: String,
    val rejoinToken: String,
    val assigned: String,
    val visitId: String
) {
    /**
     * notifiable_staff is split on commas into a set, so "a,b,a" gives {"a","b"}. An absent or
     * empty value gives a set holding one empty string, never null.
     */
    constructor(json: JSONObject) : this(
        notifiableStaff = json.optString("notifiable_staff").split(",").toSet(),
        visitorToken = json.optString("visitor_token"),
        vwrRoomName = json.optString("vwr_room_name"),
        status = json.optString("status"),
        dob = json.optString("dob"),
        staff = json.optString("staff"),
        mrn = json.optString("mrn"),
        vwrRoomId = json.optString("vwr_room_id"),
        visitorName = json.optString("visitor_name"),
        rejoinToken = json.optString("rejoin_token"),
        assigned = json.optString("assigned"),
        visitId = json.optString("visit_id")
    )
}
