package com.solmero.ttandroid.roster

class SetMetaDataWork(
    private val manager: RosterManager,
    private val roomId: String,
    private val orgId: String,
    private val metadata: Map<String, String>?,
) {
    operator fun invoke(): Map<String, String> {
        manager.setRosterMetadata(roomId, orgId, metadata)
        // Echoes the input map back; a null map, which deletes the metadata, gives an empty map.
        return metadata.orEmpty()
    }
}
