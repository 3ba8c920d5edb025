/*
 * Converts between org.json JSONObject and the plain map form Moshi reads and writes, so
 * JSONObject can be used in Moshi models. Reading wraps Moshi's decoded map. Writing walks every
 * key and recurses through nested objects and arrays together with JSONArrayAdapter.
 */
package com.solmero.ttandroid.http.models.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object JSONObjectAdapter {
    @FromJson
    fun fromJson(jsonMap: Map<String, Any>) = JSONObject(jsonMap)

    @ToJson
    @Throws(JSONException::class)
    fun toJson(jsonObject: JSONObject): Map<String, Any?> {
        return mutableMapOf<String, Any?>().apply {
            val keys = jsonObject.keys()
            while (keys.hasNext()) {
                val key: String = keys.next()
                var value = jsonObject[key]
                value = when {
                    // JSONObject.NULL is turned into Kotlin null so that Moshi writes a JSON null
                    // rather than an unknown object.
                    value == JSONObject.NULL -> {
                        null
                    }
                    value is JSONObject -> {
                        toJson(value)
                    }
                    value is JSONArray -> {
                        JSONArrayAdapter.toJson(value)
                    }
                    else -> {
                        value
                    }
                }
                put(key, value)
            }
        }
    }
}
