/*
 * Declares the callback that is told which VoiceTriggerType was detected.
 */
package com.zebra.audio.connect.sdk.event

interface ZWAVoiceTriggerListener {
    fun onVoiceTriggerDetected(triggerType: VoiceTriggerType)
}
