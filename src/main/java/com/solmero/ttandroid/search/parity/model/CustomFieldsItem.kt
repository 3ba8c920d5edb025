package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomFieldsItem(

	@Json(name = "value")
	val fieldValue : String = "",

	@Json(name = "name")
	val fieldName: String = "",

	@Json(name = "highlight")
	val highlight: String? = null
)
