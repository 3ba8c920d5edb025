package com.solmero.voip.presenter

/** True if either of the two ids is marked as held in [mirroredHoldByConnectionId]. */
internal fun isEitherSideMirroredOnHold(
    mirroredHoldByConnectionId: Map<Long, Boolean>,
    localSipConnectionId: Long,
    remoteSipConnectionId: Long,
): Boolean =
    mirroredHoldByConnectionId[localSipConnectionId] == true ||
        mirroredHoldByConnectionId[remoteSipConnectionId] == true
