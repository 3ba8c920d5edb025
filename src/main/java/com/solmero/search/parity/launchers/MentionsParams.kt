/*
 * Input for MentionsContract; rosterId may be null and preSelections defaults to empty.
 */
package com.solmero.search.parity.launchers

data class MentionsParams(
    val userId: String,
    val rosterId: String?,
    val orgId: String,
    val preSelections: Collection<String> = emptySet(),
)
