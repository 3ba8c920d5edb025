/*
 * The two states of a call that lost its connection: reconnecting or reconnected.
 */
package com.solmero.voip.states

enum class ReconnectState { RECONNECTING, RECONNECTED }
