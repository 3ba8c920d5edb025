/*
 * Builds a Participant from JSON, returning a Role when Role.isRole accepts the object and a User
 * otherwise.
 */
package com.solmero.ttandroid.group

import com.solmero.ttandroid.Role
import com.solmero.ttandroid.User
import org.json.JSONException
import org.json.JSONObject

object Participants {
    @JvmStatic
    @Throws(JSONException::class)
    fun fromJson(jsonObject: JSONObject): Participant {
        return if (Role.isRole(jsonObject)) {
            Role.fromJson(jsonObject)
        } else {
            User.fromJson(jsonObject)
        }
    }
}
