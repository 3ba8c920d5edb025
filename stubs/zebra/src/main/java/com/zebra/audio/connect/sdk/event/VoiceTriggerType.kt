/*
 * STAND-IN (see ZebraAudioConnectSDK): the phrase the badge heard, by the type id of its AT voice
 * event.
 */
package com.zebra.audio.connect.sdk.event

enum class VoiceTriggerType(val id: Int) {
    WAKE_WORD(1),
    DURESS_WORD(2);

    companion object {
        fun fromId(id: Int): VoiceTriggerType? = entries.firstOrNull { it.id == id }
    }
}
