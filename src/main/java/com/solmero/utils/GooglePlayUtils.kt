/*
 * Checks Google Play services status. The strict check needs SUCCESS, and the lenient check also
 * accepts a required update.
 */
package com.solmero.utils

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

object GooglePlayUtils {
    private fun getPlayServicesStatus(context: Context): Int {
        // Always queries with the application context.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context.applicationContext)
    }

    /**
     * True if the Google Play services applicable to this app is up to date; false otherwise
     */
    fun hasLatestPlayServices(context: Context): Boolean {
        return getPlayServicesStatus(context) == ConnectionResult.SUCCESS
    }

    /**
     * True if the Google Play services applicable to this app is valid; false otherwise
     */
    fun hasValidPlayServices(context: Context): Boolean {
        val status = getPlayServicesStatus(context)
        // An installed services build that needs an update still counts as valid here, but not in
        // hasLatestPlayServices.
        return status == ConnectionResult.SUCCESS || status == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
    }
}
