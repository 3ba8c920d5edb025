/*
 * Serializable page position and totals, stored as Ints that nothing checks against each other.
 */
package com.solmero.network.model.response.pbx

import kotlinx.serialization.Serializable

@Serializable
data class PaginationMetaData(
    val totalPages: Int,
    val totalElements: Int,
    val currentSize: Int,
    val currentPage: Int
)
