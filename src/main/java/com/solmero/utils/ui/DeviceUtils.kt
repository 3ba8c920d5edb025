/*
 * Reads device state from system services: the SIM's country code from the telephony service and
 * whether the keyguard is locked. Both return a fallback (null or false) instead of failing when a
 * service or value is unavailable.
 */
package com.solmero.utils.ui

import android.app.KeyguardManager
import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale
import timber.log.Timber

object DeviceUtils {
    fun getCountryIdFromSim(context: Context) : String? {
        try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            if(tm == null) {
                Timber.d("getCountryIdFromSim - No TelephonyManager found")
                return null
            }
            val simCountry = tm.simCountryIso
            return if (simCountry.isNullOrEmpty()) {
                Timber.d("getCountryIdFromSim - sim country iso is null or empty")
                null
            } else {
                // Uppercasing with Locale.ROOT keeps the result independent of the device locale,
                // so "us" becomes "US".
                simCountry.uppercase(Locale.ROOT)
            }
        } catch (e: Exception) {
            // Any exception is only logged and then falls through to the null return below.
            Timber.d(e, "getCountryIdFromSim")
        }
        return null
    }

    fun isDeviceLocked(context: Context): Boolean {
        // A missing keyguard service is reported as unlocked (false).
        return (context.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager)?.isKeyguardLocked ?: false
    }
}
