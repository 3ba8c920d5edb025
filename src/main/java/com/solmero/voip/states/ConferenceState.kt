/*
 * Conference phases of a SIP call; SPLIT shows the plain display name.
 */
package com.solmero.voip.states

enum class ConferenceState {
    ADD,
    MERGE,
    SPLIT,
}
