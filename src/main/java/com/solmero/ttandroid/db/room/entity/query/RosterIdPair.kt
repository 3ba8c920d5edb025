/*
 * Value pair of a roster id and its org id, compared by both fields.
 */
package com.solmero.ttandroid.db.room.entity.query

data class RosterIdPair(
    val rosterId: String,
    val orgId: String
)
