/*
 * Pairs one serializable page of items of type T with its paging counts.
 */
package com.solmero.network.model.response.pbx

import kotlinx.serialization.Serializable

@Serializable
data class PaginationData<T>(
    val metaData: PaginationMetaData,
    val content: List<T>
)
