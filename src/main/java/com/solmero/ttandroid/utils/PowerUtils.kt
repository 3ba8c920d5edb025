package com.solmero.ttandroid.utils

import android.content.Context
import android.os.PowerManager

object PowerUtils {

    /**
     * True while the device is in Doze, when network access is deferred.
     */
    @JvmStatic
    fun isDeviceIdleMode(context: Context): Boolean {
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager?
        return pm?.isDeviceIdleMode ?: false
    }
}
