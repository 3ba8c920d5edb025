/*
 * Builds Json instances that skip unknown keys and, with explicitNulls off, omit null properties
 * when encoding; each getBaseJsonConfig call returns a new instance.
 */
package com.solmero.ttandroid.http

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

object KotlinxSerializationUtils {
    @OptIn(ExperimentalSerializationApi::class)
    private fun JsonBuilder.configureJson() {
        ignoreUnknownKeys = true
        explicitNulls = false
    }
    fun getBaseJsonConfig() = Json {
        configureJson()
    }
}
