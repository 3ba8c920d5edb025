/*
 * Request body of four required strings, serialized under the JSON names duration, sender_token,
 * sender_organization and receiver_organization. durationMinutes is a string, not a number.
 */
package com.solmero.ttandroid.http.models.request.roster

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MuteRequest(@Json(name = "duration")
                   val durationMinutes: String,
                  @Json(name = "sender_token")
                  val senderId: String,
                  @Json(name = "sender_organization")
                  val senderOrgId: String,
                  @Json(name = "receiver_organization")
                  val receiverOrgId: String)
