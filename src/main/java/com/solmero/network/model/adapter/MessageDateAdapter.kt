/*
 * Moshi adapter for Long fields marked MessageDate, converting between message date strings and
 * Long values through NetworkDateUtils in both directions; the qualifier keeps runtime retention
 * so Moshi can match it.
 */
package com.solmero.network.model.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.ToJson
import com.solmero.network.common.NetworkDateUtils

object MessageDateAdapter {
    @FromJson
    @MessageDate
    fun fromJson(dateString: String) = NetworkDateUtils.messageTimeInMillis(dateString)

    @ToJson
    fun toJson(@MessageDate dateMillis: Long) = NetworkDateUtils.messageDate(dateMillis)

    @Retention(AnnotationRetention.RUNTIME)
    @JsonQualifier
    annotation class MessageDate
}
