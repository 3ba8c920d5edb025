/*
 * Waits 100 ms after a PBX dial step, then stops the DTMF tone.
 */
package com.solmero.voip.presenter

import kotlinx.coroutines.delay

internal suspend fun SipCallSession.stopDtmfAfterPbxDialStagger() {
    delay(100L)
    phone.stopDtmfTone()
}
