/*
 * Parses an optional JSON string into search fuzziness settings. Null or empty input returns null,
 * and malformed JSON is logged and also returns null. Each field becomes null when its key is
 * missing or holds a value of another type.
 */
package com.solmero.sdk_common.featureflag.model

import org.json.JSONObject
import timber.log.Timber

data class SearchFuzzinessConfig(
    val fuzziness: String?,
    val maxExpansions: Int?,
    val prefixLength: Int?,
    val transpositions: Boolean?,
    val rewrite: String?,
) {
    companion object {
        fun fromJson(jsonString: String?): SearchFuzzinessConfig? {
            if (jsonString.isNullOrEmpty()) return null
            // runCatching keeps a parse exception from reaching the caller.
            val resultObject = runCatching { JSONObject(jsonString) }
            if (resultObject.isFailure) {
                Timber.e(resultObject.exceptionOrNull(), "Error parsing fuzziness config")
            }
            // The safe casts never throw, so {"maxExpansions":"50"} gives maxExpansions null
            // rather than 50.
            val resultFuzziness = resultObject
                .getOrNull()
                ?.let { json ->
                    SearchFuzzinessConfig(
                        fuzziness = json.opt("fuzziness") as? String,
                        maxExpansions = json.opt("maxExpansions") as? Int,
                        prefixLength = json.opt("prefixLength") as? Int,
                        transpositions = json.opt("transpositions") as? Boolean,
                        rewrite = json.opt("rewrite") as? String,
                    )
                }
            return resultFuzziness
        }
    }
}
