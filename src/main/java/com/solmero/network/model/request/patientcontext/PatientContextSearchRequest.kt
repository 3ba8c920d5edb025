/*
 * Holds a paged search body of query, start offset and page size (10 when omitted), plus a helper
 * that brackets a term with '*'.
 */
package com.solmero.network.model.request.patientcontext

import androidx.annotation.Size
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
class PatientContextSearchRequest(
    @Json(name = "query") val query: String,
    @Json(name = "from")
    @Size(min = 0)
    val from: Int,
    @Json(name = "pageSize")
    @Size(min = 1, max = 500)
    val pageSize: Int = 10,
) {
    companion object {
        /**
         * Adds each '*' only where it is missing, so "abc" and "*abc" both yield "*abc*", and a
         * lone "*" comes back unchanged.
         */
        fun contains(querySubtext: String) =
            querySubtext
                .let {
                    if (it.startsWith('*')) {
                        it
                    } else {
                        "*$it"
                    }
                }
                .let {
                    if (it.endsWith('*')) {
                        it
                    } else {
                        "$it*"
                    }
                }
    }
}
