/*
 * Nullable counterpart of MessageDateAdapter for fields marked MessageDateOrNull: parsing and
 * formatting go through it, and null passes through in both directions.
 */
package com.solmero.network.model.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.ToJson

object MessageDateOrNullAdapter {
    @FromJson
    @MessageDateOrNull
    fun fromJson(dateString: String?) =
        if (dateString.isNullOrEmpty()) null else MessageDateAdapter.fromJson(dateString)

    @ToJson
    fun toJson(@MessageDateOrNull dateMillis: Long?): String? {
        return if (dateMillis == null) {
            null
        } else {
            MessageDateAdapter.toJson(dateMillis)
        }
    }

    @Retention(AnnotationRetention.RUNTIME)
    @JsonQualifier
    annotation class MessageDateOrNull
}
