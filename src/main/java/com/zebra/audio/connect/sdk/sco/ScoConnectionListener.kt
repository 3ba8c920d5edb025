package com.zebra.audio.connect.sdk.sco

/**
 * Result callback for [ScoConnectionManager.start].
 */
interface ScoConnectionListener {
    /** SCO is active and ready for audio. */
    fun onScoStarted()
    /** SCO failed or disconnected. [error] indicates the reason. */
    fun onScoFailed(error: ScoError)
}
