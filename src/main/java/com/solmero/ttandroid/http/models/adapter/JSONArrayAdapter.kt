package com.solmero.ttandroid.http.models.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Convenience [JsonAdapter] to bridge the gap between [Moshi] terminology and that of
 * [org.json.JSONArray].  Since [org.json.JSONArray] is a 3rd party API, Moshi does not natively
 * support its utilization in POJOs.  Therefore, when parsing Json to POJOs with [Moshi], certain
 * keys with 3rd party data types must be of some type of [Collection].
 */
object JSONArrayAdapter {
    /**
     * Moshi decodes a JSON array as a collection, which is wrapped into a JSONArray.
     */
    @FromJson
    fun fromJson(jsonArray: Collection<Any>) = JSONArray(jsonArray)

    @ToJson
    @Throws(JSONException::class)
    fun toJson(jsonArray: JSONArray): Collection<Any?> {
        return mutableListOf<Any?>().apply {
            val length = jsonArray.length()
            // An empty array yields an empty list.
            if (length > 0) {
                for (i in 0 until length) {
                    var value = jsonArray[i]
                    value = when {
                        value == JSONObject.NULL -> {
                            null
                        }
                        value is JSONObject -> {
                            JSONObjectAdapter.toJson(value)
                        }
                        value is JSONArray -> {
                            toJson(value)
                        }
                        else -> {
                            value
                        }
                    }
                    // Indices arrive in order, so this appends.
                    add(i, value)
                }
            }
        }
    }
}
