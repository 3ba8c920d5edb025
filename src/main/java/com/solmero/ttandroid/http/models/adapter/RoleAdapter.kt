/*
 * Lets Moshi read a Role by wrapping the decoded JSON map in a JSONObject and passing it to
 * Role.fromJson. Writing a Role always throws UnsupportedOperationException.
 */
package com.solmero.ttandroid.http.models.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.solmero.ttandroid.Role
import org.json.JSONException
import org.json.JSONObject

class RoleAdapter {

    @FromJson
    @Throws(JSONException::class)
    fun fromJson(jsonMap: Map<String, Any>): Role = Role.fromJson(JSONObject(jsonMap))

    @ToJson
    fun toJson(role: Role): Map<String, Any> =
        throw UnsupportedOperationException("Role cannot be converted to Json: $role")
}
