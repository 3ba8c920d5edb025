/*
 * Callbacks for the outcome of vibration and tone commands. ATCommandSender calls only the two
 * failure methods, passing -1 as the vibration duration.
 */
package com.zebra.audio.connect.sdk.command

interface CommandListener {
    /**
     * Called when vibration command succeeds.
     */
    fun onVibrationSuccess(duration: Long)

    /**
     * Called when vibration command fails.
     */
    fun onVibrationFailure(duration: Long)

    /**
     * Called when tone command succeeds.
     */
    fun onToneSuccess()

    /**
     * Called when tone command fails.
     */
    fun onToneFailure()
}
