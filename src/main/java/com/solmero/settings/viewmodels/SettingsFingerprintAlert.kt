/*
 * Shows the fingerprint set-up alert built by PromptFingerprintLogic from the given context and
 * the data-saver singleton; being a stateless object, one instance serves every caller.
 */
package com.solmero.settings.viewmodels

import android.content.Context

import com.solmero.fingerprint.PromptFingerprintLogic
import com.solmero.utils.TTDataSaverUtil
import com.solmero.utils.ui.livedata.ContextRunnable

internal object SettingsFingerprintAlert : ContextRunnable {
    override fun run(context: Context) {
        PromptFingerprintLogic.getSetUpFingerprintAlert(
            context,
            TTDataSaverUtil.getInstance()
        ).show()
    }
}
