/*
 * Enables or disables the masked call component by class name, following whether any org supports
 * click-to-call.
 */
package com.solmero.application.plugins

import android.app.Application
import com.solmero.utils.TTIntentUtils

class MaskedCallToggle(private val app: Application) {
    suspend operator fun invoke(enabled: Boolean) {
        TTIntentUtils.setComponentEnabled(app, "com.solmero.MaskedCallComponent", enabled)
    }
}
