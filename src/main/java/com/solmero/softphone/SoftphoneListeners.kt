/*
 * Supplies libsoftphone listener callbacks and returns no ringtone for any call event.
 */
package com.solmero.softphone

import cz.dorvezo.libsoftphone.event.CallEvent
import cz.dorvezo.libsoftphone.support.Listeners

internal class SoftphoneListeners : Listeners() {

    override fun getRingtone(callEvent: CallEvent): Listeners.Any? {
        return null
    }
}
