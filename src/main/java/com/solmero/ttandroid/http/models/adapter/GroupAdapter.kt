package com.solmero.ttandroid.http.models.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.solmero.ttandroid.Group
import org.json.JSONException
import org.json.JSONObject

/**
 * Builds a [Group] from Moshi's JSON map by way of conventional JSON deserialization.
 * Serialization of a [Group] is not supported.
 */
class GroupAdapter {

    /**
     * Moshi hands over the JSON object as a map, which is rewrapped in a JSONObject so
     * Group.fromJson can parse it.
     */
    @FromJson
    @Throws(JSONException::class)
    fun fromJson(jsonMap: Map<String, Any>): Group = Group.fromJson(JSONObject(jsonMap))

    /**
     * Encoding a Group always throws, so Groups can be read but never written.
     */
    @ToJson
    fun toJson(group: Group): Map<String, Any> =
        throw UnsupportedOperationException("Group cannot be converted to Json: $group")
}
