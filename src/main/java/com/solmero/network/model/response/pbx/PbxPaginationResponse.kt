/*
 * Generic serializable wrapper that nests a PaginationData of type T under a single data field.
 */
package com.solmero.network.model.response.pbx

import kotlinx.serialization.Serializable

@Serializable
data class PbxPaginationResponse<T>(
    val data: PaginationData<T>
)
