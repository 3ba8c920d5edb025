/*
 * One message hit from a keyword search response, decoded by Moshi's generated adapter, which maps
 * each snake_case JSON key onto a property and uses the default when a key is absent; it
 * implements NetworkKeywordSearchResult.
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * highlight, createdTimeServer and body have no defaults, so the generated adapter throws if any
 * is missing; createdTimeServer stays an unparsed string.
 */
@JsonClass(generateAdapter = true)
data class NetworkSearchMessage(
    @Json(name = "sender_avatar")
    val senderAvatar: String = "",
    @Json(name = "sender_display_name")
    val senderDisplayName: String = "",
    @Json(name = "recipient_token")
    val recipientToken: String? = null,
    @Json(name = "highlight")
    val highlight: Highlight,
    @Json(name = "created_time_server")
    val createdTimeServer: String,
    @Json(name = "attachment_name")
    val attachmentName: String? = null,
    @Json(name = "message_id")
    val messageId: String? = null,
    @Json(name = "body")
    val body: String,
    @Json(name = "ttl")
    val ttl: Int? = null,
    @Json(name = "sender_token")
    val senderToken: String? = null,
    @Json(name = "is_group")
    val isGroup: Boolean = false,
    @Json(name = "sender_role_token")
    val senderRoleToken: String = "",
    @Json(name = "sender_user_token")
    val senderUserToken: String = "",
) : NetworkKeywordSearchResult
