/*
 * Immutable result of a search launch, built from the returned Intent by toSearchSelection.
 */
package com.solmero.search.parity.launchers

data class SearchSelection(
    val id: String,
    val orgId: String,
    val type: String,
    val featureService: String,
    val isUser: Boolean
)
