/*
 * Moshi adapter that decodes a User by wrapping the parsed JSON map in a JSONObject and handing it
 * to User.fromJson.
 */
package com.solmero.ttandroid.http.models.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.solmero.ttandroid.User
import org.json.JSONObject

class UserAdapter {
    @FromJson
    fun fromJson(jsonMap: Map<String, Any>): User {
        return User.fromJson(JSONObject(jsonMap))
    }

    /**
     * Encoding always throws, so serializing a User through this adapter fails.
     */
    @ToJson
    fun toJson(user: User): Map<String, Any?> = throw UnsupportedOperationException("Participant cannot be converted to Json: $user")
}
