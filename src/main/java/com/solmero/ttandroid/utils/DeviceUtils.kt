package com.solmero.ttandroid.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import android.telephony.TelephonyManager
import java.util.Locale

/**
 * Device identity and locale values sent with sign-in and login checks.
 */
object DeviceUtils {

    /**
     * The device's ANDROID_ID, or "unknown" when the platform gives none.
     */
    @JvmStatic
    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "unknown"

    /**
     * Upper-case ISO country of the SIM, else of the network, else of the default locale, e.g. "US".
     */
    @JvmStatic
    fun getDeviceCountryCode(context: Context): String {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        val country = getCountryIdFromSim(context)
            ?: tm?.networkCountryIso?.takeIf { it.isNotEmpty() }
            ?: Locale.getDefault().country
        return country.uppercase(Locale.ROOT)
    }

    /**
     * Lower-case ISO country of the SIM, e.g. "us", or null without a SIM.
     */
    @JvmStatic
    fun getCountryIdFromSim(context: Context): String? {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        return tm?.simCountryIso?.takeIf { it.isNotEmpty() }?.lowercase(Locale.ROOT)
    }
}
