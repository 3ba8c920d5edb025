/*
 * Request body for adding recipients to a VoIP call: Moshi writes the ids under "recipients" and
 * the start-call payload under "payload".
 */
package com.solmero.ttandroid.http.models.request.call

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.solmero.ttandroid.call.payload.StartCallPayload

@JsonClass(generateAdapter = true)
class AddParticipantsToVoipCallRequest(
        @Json(name = "recipients")
        val recipientIds: Collection<String>,
        @Json(name = "payload")
        val payload: StartCallPayload
) {
}
