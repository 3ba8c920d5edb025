/*
 * Request body for starting a call to a set of recipient ids, with each property mapped to its
 * JSON key by @Json.
 */
package com.solmero.ttandroid.http.models.request.call

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.solmero.ttandroid.call.payload.StartCallPayload

@JsonClass(generateAdapter = true)
class StartVoipCallRequest(
  @Json(name="organization") val orgId: String,
  @Json(name="recipients") val recipientIds: Collection<String>,
  @Json(name="context") val callContext: CallContext?,
  @Json(name="payload") val payload: StartCallPayload
) {

  @JsonClass(generateAdapter = true)
  class CallContext(
    @Json(name="id") val id: String,
    // Group is the default type
    @Json(name="type") val type: String = "group"
  )
}
