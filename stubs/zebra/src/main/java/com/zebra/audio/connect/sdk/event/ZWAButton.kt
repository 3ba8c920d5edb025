/*
 * STAND-IN (see ZebraAudioConnectSDK): the programmable buttons of the badge, by the id its AT
 * button events carry.
 */
package com.zebra.audio.connect.sdk.event

enum class ZWAButton(val id: Int) {
    P1(1),
    P2(2),
    P3(3);

    companion object {
        fun fromId(id: Int): ZWAButton? = entries.firstOrNull { it.id == id }
    }
}
