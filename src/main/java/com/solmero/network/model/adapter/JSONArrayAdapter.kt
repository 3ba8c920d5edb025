/*
 * Bridges Moshi's plain collections and org.json arrays in both directions. toJson walks the array
 * recursively, hands nested objects to JSONObjectAdapter and unwraps JSONObject.NULL, so Moshi
 * sees only ordinary Kotlin values.
 */
package com.solmero.network.model.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import org.json.JSONArray
import org.json.JSONObject

/**
 * Moshi adapter that converts between a [JSONArray] and a [Collection].
 */
object JSONArrayAdapter {
    @FromJson
    fun fromJson(jsonArray: Collection<Any?>): JSONArray {
        return JSONArray(jsonArray)
    }

    @ToJson
    fun toJson(jsonArray: JSONArray): Collection<Any?> {
        return (0 until jsonArray.length())
            .map {
                when (val value = jsonArray[it]) {
                    // JSONObject.NULL is a sentinel object, so it must become Kotlin null before
                    // Moshi writes it.
                    JSONObject.NULL -> null
                    is JSONObject -> JSONObjectAdapter.toJson(value)
                    is JSONArray -> toJson(value)
                    else -> value
                }
            }
    }
}
