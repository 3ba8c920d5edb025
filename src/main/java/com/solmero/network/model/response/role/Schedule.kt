/*
 * Models an organization's schedule so that Moshi, through generated adapters, and
 * kotlinx.serialization both read the same JSON keys. Users and roles stay untyped JSON objects,
 * while shifts become typed entries, and any missing list defaults to empty.
 */
package com.solmero.network.model.response.role

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.solmero.network.model.adapter.ShiftDateAdapter
import com.solmero.network.model.serializer.ShiftDateSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * users, roles and shifts need no SerialName because their property names already match the JSON
 * keys.
 */
@kotlinx.serialization.Serializable
@JsonClass(generateAdapter = true)
data class Schedule(
    @Json(name = "organization_id")
    @SerialName("organization_id")
    val orgId: String,
    @Json(name = "users")
    val users: List<JsonObject> = emptyList(),
    @Json(name = "roles")
    val roles: List<JsonObject> = emptyList(),
    @Json(name = "shifts")
    val shifts: List<Shift> = emptyList(),
) {

    /**
     * Both timestamps go through ShiftDateAdapter under Moshi and ShiftDateSerializer under
     * kotlinx, so the two must read stime and etime alike.
     */
    @kotlinx.serialization.Serializable
    @JsonClass(generateAdapter = true)
    data class Shift(
        @ShiftDateAdapter.ShiftDate
        @Serializable(with = ShiftDateSerializer::class)
        @Json(name = "stime")
        @SerialName("stime")
        val startTime: Long,

        @ShiftDateAdapter.ShiftDate
        @Serializable(with = ShiftDateSerializer::class)
        @Json(name = "etime")
        @SerialName("etime")
        val endTime: Long,

        @SerialName("role")
        @Json(name = "role")
        val roleId: String?,
        @SerialName("user")
        @Json(name = "user")
        val userId: String?,
        @Json(name = "status")
        val status: String?
    ) {
        /**
         * Role wins over user: role "r1" with user "u1" gives "r1", and the result is null only
         * when both are null.
         */
        val participantId: String?
            get() = roleId ?: userId
    }
}
