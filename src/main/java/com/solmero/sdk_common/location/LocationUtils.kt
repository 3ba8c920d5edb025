/*
 * Turns coordinates into a text address for display or sharing. getShareableAddress calls
 * getAddressFromLatLng, which asks the platform Geocoder for a single result, and falls back to a
 * bracketed coordinate pair when no usable address comes back.
 */
package com.solmero.sdk_common.location

import android.content.Context
import android.location.Geocoder
import android.webkit.WebView

import java.io.IOException
import java.util.Locale

import timber.log.Timber

object LocationUtils {

    /**
     * Returns null when the lookup throws IOException or finds nothing; otherwise joins every
     * address line of the first match with single spaces.
     */
    fun getAddressFromLatLng(
        context: Context,
        latitude: Double,
        longitude: Double
    ): String? {
        val geocoder = Geocoder(context, Locale.getDefault())
        try {
            val addresses = geocoder.getFromLocation(latitude, longitude, 1)
            if (!addresses.isNullOrEmpty()) {
                val address = addresses[0]
                val fullAddress = StringBuilder()
                for (i in 0..address.maxAddressLineIndex) {
                    if (fullAddress.isNotEmpty()) {
                        fullAddress.append(" ")
                    }
                    fullAddress.append(address.getAddressLine(i))
                }
                return fullAddress.toString()
            }
        } catch (ioException: IOException) {
            Timber.e(ioException, "Error getting addresses from lat/lng")
        }

        return null
    }

    fun getShareableAddress(
        context: Context,
        latitude: Double,
        longitude: Double
    ): String {
        val address = getAddressFromLatLng(context, latitude, longitude)
        // Only text that WebView.findAddress recognizes as a physical address is kept; for
        // example, 37.5 and -122.1 with no recognized address give "(37.5,-122.1)".
        return if (!address.isNullOrEmpty() && WebView.findAddress(
                address
            ) != null
        ) {
            address
        } else {
            "($latitude,$longitude)"
        }
    }
}
