/*
 * Declares the callback that receives a ZWAButton together with its ButtonState.
 */
package com.zebra.audio.connect.sdk.event

interface ZWAButtonEventListener {
    fun onButtonEvent(button: ZWAButton, state: ButtonState)
}
