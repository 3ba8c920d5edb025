/*
 * Each call returns a new Handler bound to the main looper.
 */
package com.solmero.voip.states

import android.os.Handler
import android.os.Looper

internal object MainHandlerProvider : () -> Handler {
    override operator fun invoke() = Handler(Looper.getMainLooper())
}
