package com.solmero.network.model.adapter

import com.squareup.moshi.JsonQualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * Moshi [JsonQualifier] applicable to properties.
 */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.PROPERTY)
annotation class ListOrEmpty
