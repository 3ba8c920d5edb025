/*
 * Exposes which action the call's conference button currently offers.
 */
package com.solmero.voip.states

import androidx.lifecycle.LiveData

interface Conferenceable {
    val conferenceButtonState: LiveData<ConferenceState>
    enum class ConferenceState { ADD, MERGE, SPLIT }
}
