/*
 * Parses and checks the feature-flag configuration for an Evideon integration. fromJson builds the
 * config from a JSON string, and isValid tells whether the required strings are present.
 */
package com.solmero.sdk_common.featureflag.model

import org.json.JSONObject
import timber.log.Timber

/**
 * Represents the Evideon integration configuration parsed from JSON.
 */
data class EvideonIntegrationConfig(
    val apiKey: String,
    val baseUrl: String,
    val enabled: Boolean,
    val siteId: String,
    val tenantId: String
) {
    companion object {
        /**
         * Parses a JSON string into an `EvideonIntegrationConfig` object.
         * Returns null if the string is null or empty or parsing fails; missing fields become empty or false.
         */
        fun fromJson(jsonString: String?): EvideonIntegrationConfig? {
            if (jsonString.isNullOrEmpty()) {
                return null
            }
            
            // Malformed JSON is logged and gives a null result instead of throwing.
            val jsonObject = runCatching {
                JSONObject(jsonString)
            }.onFailure { e ->
                Timber.e(e, "Error parsing evideon integration config")
            }.getOrNull() ?: return null

            // opt with a safe cast makes a field of the wrong type fall back too, so "enabled":
            // "true" as a string gives false.
            return EvideonIntegrationConfig(
                apiKey = jsonObject.opt("apiKey") as? String ?: "",
                baseUrl = jsonObject.opt("baseUrl") as? String ?: "",
                enabled = jsonObject.opt("enabled") as? Boolean ?: false,
                siteId = jsonObject.opt("siteId") as? String ?: "",
                tenantId = jsonObject.opt("tenantId") as? String ?: ""
            )
        }
    }

    /**
     * Validates that all string fields are non-blank.
     */
    fun isValid(): Boolean {
        // enabled is not checked, so a disabled config can still be valid.
        return listOf(siteId, apiKey, baseUrl, tenantId).all { it.isNotBlank() }
    }
}
