package com.solmero.ttandroid.pubsub.event

/**
 * Emitted when a remote wipe is received.
 *
 * @param userId The user ID that was wiped
 * @param username The username that was wiped (if available)
 * @param hasRemainingUsers Whether there are other users remaining on the device
 */
data class RemoteWipeEvent(val userId: String, val username: String?, val hasRemainingUsers: Boolean) : SdkEvent
