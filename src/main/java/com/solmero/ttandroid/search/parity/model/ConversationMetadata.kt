/*
 * Immutable Moshi model that maps three snake_case JSON keys onto nullable properties, each of
 * which is null when its key is absent.
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConversationMetadata(

	@Json(name = "is_dl_list")
	val isDlList: Boolean? = null,

	@Json(name = "group_id")
	val groupId: String? = null,

	@Json(name = "peer_token")
	val peerToken: String? = null
)
