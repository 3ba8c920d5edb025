/*
 * Maps single kotlinx JsonElement values to the plain Kotlin values Moshi handles, and back again.
 * It recurses into objects and arrays through the object and array adapters and is the point where
 * all the kotlinx conversions meet.
 */
package com.solmero.network.model.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.floatOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.longOrNull

object KotlinxJsonElementAdapter {
    @FromJson
    fun fromJson(value: Any?): JsonElement {
        // Only null, maps, collections, strings, booleans, Int, Long, Float and Double are
        // accepted; anything else, such as a Short, throws IllegalArgumentException.
        return when (value) {
            null -> JsonNull
            is Map<*, *> -> KotlinxJsonObjectAdapter.fromJson(value as Map<String, Any?>)
            is Collection<*> -> KotlinxJsonArrayAdapter.fromJson(value.toList())
            is String -> JsonPrimitive(value)
            is Boolean -> JsonPrimitive(value)
            is Int -> JsonPrimitive(value)
            is Long -> JsonPrimitive(value)
            is Float -> JsonPrimitive(value)
            is Double -> JsonPrimitive(value)
            else -> throw IllegalArgumentException("Unsupported value: $value class: ${value::class}")
        }
    }

    @ToJson
    fun toJson(jsonElement: JsonElement): Any? {
        return when (jsonElement) {
            JsonNull -> null
            is JsonObject -> KotlinxJsonObjectAdapter.toJson(jsonElement)
            is JsonArray -> KotlinxJsonArrayAdapter.toJson(jsonElement)
            is JsonPrimitive -> when {
                // Quoted primitives keep their text, so the string "12" stays a String and does
                // not become a number.
                jsonElement.isString -> jsonElement.content
                else -> jsonElement.booleanOrNull
                    ?: jsonElement.intOrNull
                    ?: jsonElement.longOrNull
                    ?: jsonElement.doubleOrNull
                    ?: jsonElement.floatOrNull
                    ?: jsonElement.contentOrNull
            }
        }
    }
}
