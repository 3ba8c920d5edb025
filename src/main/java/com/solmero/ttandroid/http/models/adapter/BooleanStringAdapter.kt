/*
 * Maps Boolean properties tagged with the BooleanString qualifier to JSON string values. Reading
 * uses toBoolean, so only "true" in any letter case gives true and any other string gives false.
 * Writing produces "true" or "false".
 */
package com.solmero.ttandroid.http.models.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.ToJson
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class BooleanStringAdapter {

    @Retention(AnnotationRetention.RUNTIME)
    @JsonQualifier
    annotation class BooleanString

    @FromJson
    @BooleanString
    @Suppress("unused")
    fun fromJson(booleanString: String): Boolean = booleanString.toBoolean()

    @ToJson
    @Suppress("unused")
    fun toJson(@BooleanString value: Boolean): String = value.toString()
}
