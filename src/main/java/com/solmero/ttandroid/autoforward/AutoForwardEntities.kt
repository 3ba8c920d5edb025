/*
 * Holds the account, team and role tokens that a forward targets. It can be built by Moshi from an
 * object keyed account/team/role, or by fromJsonArray from an array of entity_type/token objects.
 * findSingleRecipient names a target only when the three lists together hold exactly one token.
 */
package com.solmero.ttandroid.autoforward

import androidx.annotation.VisibleForTesting
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.json.JSONArray
import org.json.JSONObject

@JsonClass(generateAdapter = true)
data class AutoForwardEntities(
    @Json(name = "account") val accounts: List<String>? = null,
    @Json(name = "team") val teams: List<String>? = null,
    @Json(name = "role") val roles: List<String>? = null,
) {
    enum class Type { Account, Team, Role }

    companion object {
        fun fromJsonArray(jsonArray: JSONArray): AutoForwardEntities {
            // getJSONObject throws a JSONException if any element is not an object.
            val combined = (0 until jsonArray.length()).map(jsonArray::getJSONObject)
            // Grouping keeps input order within each type. Types other than account, team and role
            // are dropped below, and a type that is absent becomes a null list rather than an
            // empty one.
            val grouped = combined.groupBy { it.getString("entity_type") }

            val result = grouped.mapValues { entry ->
                entry.value.map { it.getString("token") }
            }

            return AutoForwardEntities(
                accounts = result["account"],
                teams = result["team"],
                roles = result["role"]
            )
        }
    }

    val isEmpty: Boolean
        get() = accounts.isNullOrEmpty() && teams.isNullOrEmpty() && roles.isNullOrEmpty()

    fun findSingleRecipient(): Pair<Type, String>? {
        if (hasOneRecipient()) {
            return when {
                // hasOneRecipient guarantees exactly one list has size 1, so the order of these
                // branches does not matter. For example, accounts=["a"] with teams=[] yields
                // (Account, "a").
                accounts?.size == 1 -> Pair(Type.Account, accounts[0])
                teams?.size == 1 -> Pair(Type.Team, teams[0])
                roles?.size == 1 -> Pair(Type.Role, roles[0])
                else -> null
            }
        }
        return null
    }

    /**
     * Null lists count as zero.
     */
    @VisibleForTesting
    fun hasOneRecipient(): Boolean = (teams?.size ?: 0) + (accounts?.size ?: 0) +
            (roles?.size ?: 0) == 1
}
