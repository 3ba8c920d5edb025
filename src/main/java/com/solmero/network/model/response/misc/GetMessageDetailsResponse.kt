/*
 * Models a message-details response: a count plus a list of per-message records, with each
 * property bound to a snake_case JSON key through @Json. Moshi parses it through
 * GetMessageDetailsResponseJsonAdapter, which reads count and details.
 */
package com.solmero.network.model.response.misc

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetMessageDetailsResponse(
    @Json(name = "count")
    val count: Int,
    @Json(name = "details")
    val details: List<MessageDetail>
) {
  /**
   * Several property names differ from their keys. For example, senderId comes from sender_token
   * and recipientOrgId comes from recipient_organization, so match server payloads by JSON key.
   * Only the String? properties accept JSON null. createdTime is kept as an unparsed string.
   */
  @JsonClass(generateAdapter = true)
  class MessageDetail(
      @Json(name = "message_id")
      val messageId: String,
      @Json(name = "sender_token")
      val senderId: String,
      @Json(name = "sender_organization")
      val senderOrgId: String,
      @Json(name = "recipient_token")
      val recipientId: String,
      @Json(name = "recipient_organization")
      val recipientOrgId: String,
      @Json(name = "created_time")
      val createdTime: String,
      @Json(name = "ttl")
      val ttl: Int,
      @Json(name = "dor")
      val dor: Boolean,
      @Json(name = "status")
      val status: String,
      @Json(name = "priority")
      val priority: Int,
      @Json(name = "sort_number")
      val sortNumber: Int,
      @Json(name = "attachment_name")
      val attachmentName: String,
      @Json(name = "dnd_auto_forwarded_from")
      val dndAutoForwardedFrom: String?,
      @Json(name = "dnd_auto_forwarded_to")
      val dndAutoForwardedTo: String?,
      @Json(name = "availability_dnd_auto_forwarded_to")
      val availabilityDndAutoForwardedTo: String?,
      @Json(name = "sub_type")
      val subType: String?,
      @Json(name = "is_group")
      val isGroup: Boolean,
      @Json(name = "escalation_exec_id")
      val escalationExecId: String?,
      @Json(name = "attachments")
      val attachments: List<String>,
      @Json(name = "data")
      val data: List<String>,
      @Json(name = "sender_token_type")
      val senderTokenType: String
  )
}
