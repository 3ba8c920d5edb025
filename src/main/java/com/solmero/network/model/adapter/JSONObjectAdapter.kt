/*
 * Bridges Moshi maps and org.json objects. toJson rebuilds the object as a Map over its keys,
 * recursing into nested objects and passing arrays to JSONArrayAdapter.
 */
package com.solmero.network.model.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import org.json.JSONArray
import org.json.JSONObject

/**
 * Moshi adapter that converts between a [JSONObject] and a [Map].
 */
object JSONObjectAdapter {
    @FromJson
    fun fromJson(jsonMap: Map<String, Any?>): JSONObject {
        return JSONObject(jsonMap)
    }

    @ToJson
    fun toJson(jsonObject: JSONObject): Map<String, Any?> {
        return jsonObject.keys().asSequence()
            .associateWith {
                when (val value = jsonObject[it]) {
                    // Explicit JSON nulls come back as the JSONObject.NULL sentinel; mapping them
                    // to null keeps the key present with a null value.
                    JSONObject.NULL -> null
                    is JSONObject -> toJson(value)
                    is JSONArray -> JSONArrayAdapter.toJson(value)
                    else -> value
                }
            }
    }
}
