/*
 * Serialization helpers on NetworkConfig that choose kotlinx.serialization or Moshi on every call,
 * depending on enableKotlinxConverterLogin. Both engines are driven by the same reified type T, so
 * callers keep one signature whichever engine runs. The Moshi branches reach kotlinx JsonObject
 * and JsonArray through the Kotlinx*Adapter objects, using plain maps and lists as the middle
 * form.
 */
package com.solmero.network.model.adapter

import com.squareup.moshi.adapter
import com.solmero.network.config.NetworkConfig

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.serializer

object JsonAdapterExtensions {
    inline fun <reified T> NetworkConfig.fromJsonString(jsonString: String): T? {
        return if (enableKotlinxConverterLogin()) {
            // The serializer is looked up in json's serializersModule, so contextual serializers
            // registered there apply.
            json.decodeFromString(json.serializersModule.serializer<T>(), jsonString)
        } else {
            moshi.adapter<T>().fromJson(jsonString)
        }
    }

    inline fun <reified T> NetworkConfig.toJsonString(value: T): String {
        return if (enableKotlinxConverterLogin()) {
            json.encodeToString(json.serializersModule.serializer<T>(), value)
        } else {
            // Moshi's toJson is declared nullable, and the non-null assertion throws
            // NullPointerException if it returns null.
            moshi.adapter<T>().toJson(value)!!
        }
    }

    inline fun <reified T> NetworkConfig.fromJsonObject(jsonObject: JsonObject): T? {
        return if (enableKotlinxConverterLogin()) {
            json.decodeFromJsonElement(json.serializersModule.serializer<T>(), jsonObject)
        } else {
            moshi.adapter<T>().fromJsonValue(KotlinxJsonObjectAdapter.toJson(jsonObject))
        }
    }

    inline fun <reified T> NetworkConfig.fromJsonArray(jsonArray: JsonArray): T? {
        return if (enableKotlinxConverterLogin()) {
            json.decodeFromJsonElement(json.serializersModule.serializer<T>(), jsonArray)
        } else {
            moshi.adapter<T>().fromJsonValue(KotlinxJsonArrayAdapter.toJson(jsonArray))
        }
    }

    inline fun <reified T> NetworkConfig.toJsonObject(t: T): JsonObject {
        return if (enableKotlinxConverterLogin()) {
            // The cast throws ClassCastException when T does not encode to a JSON object.
            json.encodeToJsonElement(
                json.serializersModule.serializer<T>(),
                t
            ) as JsonObject
        } else {
            // The Moshi path has the same precondition: toJsonValue must produce a Map, or the
            // cast fails.
            KotlinxJsonObjectAdapter.fromJson(moshi.adapter<T>().toJsonValue(t) as Map<String, Any?>)
        }
    }
}
