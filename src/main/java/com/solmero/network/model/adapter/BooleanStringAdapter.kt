/*
 * Converts between JSON strings and Kotlin booleans for values marked with the BooleanString
 * qualifier, using Moshi's annotated adapter methods.
 */
package com.solmero.network.model.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.ToJson

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Moshi adapter that converts between a [String] and a [Boolean].
 */
class BooleanStringAdapter {
    @FromJson
    @BooleanString
    fun fromJson(booleanString: String): Boolean = booleanString.toBoolean()

    @ToJson
    fun toJson(@BooleanString boolean: Boolean): String = boolean.toString()

    @JsonQualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class BooleanString
}
