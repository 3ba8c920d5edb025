/*
 * Declares EventConverter and a helper that turns an SSE event's kotlinx JsonObject into a typed
 * event. The helper chooses between kotlinx and Moshi decoding by reading the NetworkConfig flag
 * on every call.
 */
package com.solmero.ttandroid.sse

import com.squareup.moshi.adapter
import com.solmero.network.config.NetworkConfig
import com.solmero.ttandroid.http.models.adapter.JsonAdapterExtensions
import com.solmero.network.model.adapter.KotlinxJsonObjectAdapter
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import timber.log.Timber

/**
 * Marker interface for types that convert SSE event data into events of type [T].
 */
interface EventConverter<T> {

  companion object {
    /**
     * Deserializes JSON to the reified type [T] using Kotlinx or Moshi, based on the
     * `enableKotlinxConverterLogin` flag. Returns null on failure without throwing.
     */
    inline fun <reified T : Any> EventConverter<T>.convertToEvent(
      eventData: JsonObject,
      networkConfig: NetworkConfig
    ): T? {
      return try {
        with(JsonAdapterExtensions) {
          if (networkConfig.enableKotlinxConverterLogin.invoke()) {
            networkConfig.json.decodeFromJsonElement<T?>(eventData)
          } else {
            // The Moshi path converts the JsonObject with KotlinxJsonObjectAdapter before calling
            // fromJsonValue. The !! below turns a null result from either path into an exception,
            // which the catch logs and maps to null.
            networkConfig.moshi.adapter<T>().fromJsonValue(KotlinxJsonObjectAdapter.toJson(eventData))
          }!!
        }
      } catch (e: Exception) {
        Timber.e(e, "Error converting event")
        null
      }
    }
  }
}
