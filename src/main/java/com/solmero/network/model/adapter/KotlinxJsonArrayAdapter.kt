/*
 * Converts a kotlinx JsonArray to and from a plain list, one element at a time, through
 * KotlinxJsonElementAdapter. It also chains with JSONArrayAdapter, so org.json arrays can reach a
 * kotlinx JsonArray by way of a plain list.
 */
package com.solmero.network.model.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import kotlinx.serialization.json.JsonArray

import org.json.JSONArray

object KotlinxJsonArrayAdapter {
    @FromJson
    fun fromJson(jsonArray: List<Any?>): JsonArray {
        return JsonArray(jsonArray.map { KotlinxJsonElementAdapter.fromJson(it) })
    }

    @ToJson
    fun toJson(jsonArray: JsonArray): List<Any?> {
        return jsonArray.map { KotlinxJsonElementAdapter.toJson(it) }
    }

    fun JsonArray.toList(): List<Any?> {
        return toJson(this)
    }

    fun JsonArray.toJSONArray(): JSONArray {
        return JSONArrayAdapter.fromJson(toList())
    }

    fun JSONArray.toJsonArray(): JsonArray {
        // JSONArrayAdapter.toJson returns a Collection, so toList is needed before fromJson, which
        // takes a List.
        return JSONArrayAdapter.toJson(this).toList().let { fromJson(it) }
    }
}
