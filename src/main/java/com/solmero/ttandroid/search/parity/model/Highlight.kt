/*
 * Moshi model for highlighted search text where both fields are nullable and only body can be
 * reassigned.
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Highlight(

	@Json(name = "attachment_name")
	val attachmentName: String? = null,

	@Json(name = "body")
	var body: String? = null
)
