package com.solmero.ttandroid.roster

class SetMetaDataWork(
    private val manager: RosterManager,
    private val roomId: String,
    private val userId: String,
    private val metadata: Map<String, String>?,
) {
    operator fun invoke(): Map<String, String> {
        manager.setRosterMetadata(roomId, userId, metadata)
        // Echoes the input map back. A null map throws only after the manager call has run.
        return metadata!!
    }
}
