/*
 * Converts VoipDate-qualified Long fields to and from voip date strings through NetworkDateUtils;
 * the qualifier keeps runtime retention so Moshi can match it on fields.
 */
package com.solmero.network.model.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.ToJson
import com.solmero.network.common.NetworkDateUtils

class VoipDateAdapter {
    @FromJson
    @VoipDate
    fun fromJson(voipDate: String) = NetworkDateUtils.voipTimeInMillis(voipDate)

    @ToJson
    fun toJson(@VoipDate dateMillis: Long) = NetworkDateUtils.voipTime(dateMillis)

    @Retention(AnnotationRetention.RUNTIME)
    @JsonQualifier
    annotation class VoipDate
}
