/*
 * Converts a kotlinx JsonObject to and from a string-keyed map, passing each value through
 * KotlinxJsonElementAdapter. It chains with JSONObjectAdapter so that org.json objects can move to
 * kotlinx objects by way of a plain Map.
 */
package com.solmero.network.model.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import kotlinx.serialization.json.JsonObject

import org.json.JSONObject

object KotlinxJsonObjectAdapter {
    @FromJson
    fun fromJson(jsonObject: Map<String, Any?>): JsonObject {
        // mapValues keeps every key, so a key holding null maps to JsonNull and is not dropped.
        return JsonObject(jsonObject.mapValues {
            KotlinxJsonElementAdapter.fromJson(it.value)
        })
    }

    @ToJson
    fun toJson(jsonObject: JsonObject): Map<String, Any?> {
        return jsonObject.mapValues {
            KotlinxJsonElementAdapter.toJson(it.value)
        }
    }

    fun JsonObject.toMap(): Map<String, Any?> {
        return toJson(this)
    }

    fun JsonObject.toJSONObject(): JSONObject {
        return JSONObjectAdapter.fromJson(toMap())
    }

    @JvmName("jsonObjectToJSONObject")
    fun toJSONObject(jsonObject: JsonObject): JSONObject = jsonObject.toJSONObject()

    fun JSONObject.toJsonObject(): JsonObject {
        return JSONObjectAdapter.toJson(this).let { fromJson(it) }
    }
}
