/*
 * Defines the fields common to all metrics requests and the Moshi factory that picks a concrete
 * request class from the "message" label in the JSON. The Level and Product enums supply the wire
 * values for those fields.
 */
package com.solmero.network.model.request.metrics

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * Base interface for our metrics requests.  [createAdapter] builds
 * the polymorphic type info for Moshi.
 */
interface MetricsRequest {

  val timeStamp: String
  val currentUserId: String
  val resource: String
  val version: String
  val product: Product
  val level: Level
  val representativeOrgId: String?
  val apiEnv: String


  /**
   * Moshi's default enum adapter reads and writes the constant name, so these lowercase names are
   * the JSON values.
   */
  enum class Level {
    debug,
    info,
    warn,
    error
  }

  enum class Product {
    android
  }
  
  companion object {
    fun createAdapter(): PolymorphicJsonAdapterFactory<MetricsRequest> {
      // On read, the "message" value selects the subtype, so "General" yields
      // GeneralMetricsRequest; on write, the matching label is added under "message". A label not
      // listed here fails to decode because no default is set.
      return PolymorphicJsonAdapterFactory.of(MetricsRequest::class.java, "message")
          .withSubtype(RolesMetricsRequest::class.java, "totalOptInTimeInMS")
          .withSubtype(WebSocketErrorMetricsRequest::class.java, "webSocketError")
          .withSubtype(WebSocketInfoMetricsRequest::class.java, "webSocketInfo")
          .withSubtype(GeneralMetricsRequest::class.java, "General")
          .withSubtype(VoipMetricsRequest::class.java, "voip")

    }
  }
}
