/*
 * Passes a JSON metadata update for one room and org to the manager and returns its integer result
 * unchanged.
 */
package com.solmero.ttandroid.roster

import org.json.JSONObject

class UpdateTtMetadataWork(
    private val manager: RosterManager,
    private val roomId: String,
    private val orgId: String,
    private val metadata: JSONObject,
) {
    operator fun invoke(): Int {
        return manager.updateTTMetadata(roomId, orgId, metadata)
    }
}
