/*
 * Holds a quick VoIP call request, where the organization, the numbers and the payload are
 * required in JSON but the call context may be null.
 */
package com.solmero.ttandroid.http.models.request.call

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.solmero.ttandroid.call.payload.StartCallPayload

@JsonClass(generateAdapter = true)
class StartQuickVoipCallRequest(
    @Json(name = "organization") val orgId: String,
    @Json(name = "numbers") val phoneNumbers: Collection<String>,
    @Json(name = "context") val callContext: StartVoipCallRequest.CallContext?,
    @Json(name = "payload") val payload: StartCallPayload,
)
