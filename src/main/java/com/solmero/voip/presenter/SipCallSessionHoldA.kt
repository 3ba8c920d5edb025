package com.solmero.voip.presenter

/** True if [connectionId] is marked as held in [mirroredHoldByConnectionId]. */
internal fun isHoldLocallyMirroredOnThisDevice(
    mirroredHoldByConnectionId: Map<Long, Boolean>,
    connectionId: Long,
): Boolean = mirroredHoldByConnectionId[connectionId] == true
