/*
 * Lets any Moshi adapter read from or write to an org.json JSONObject by passing through the map
 * form that JSONObjectAdapter produces.
 */
package com.solmero.ttandroid.http.models.adapter

import com.squareup.moshi.JsonAdapter
import org.json.JSONException
import org.json.JSONObject

object JsonAdapterExtensions {
    @Throws(JSONException::class)
    fun <T> JsonAdapter<out T>.fromJsonObject(
        jsonObject: JSONObject
    ): T? = this.fromJsonValue(
        JSONObjectAdapter.toJson(jsonObject)
    )

    /**
     * Works only when the adapter encodes the value as a JSON object; any other encoded shape
     * fails the cast to Map.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> JsonAdapter<T>.toJsonObject(t: T?): JSONObject = JSONObject(this.toJsonValue(t) as Map<String, Any?>)
}
