package com.solmero.security

import android.app.Activity
import android.content.Intent
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.security.ProviderInstaller
import timber.log.Timber

/**
 * Keeps the device's security provider (the TLS implementation) current through Google Play
 * services. When the update needs the user, Play services shows its own dialog over the activity;
 * any other failure is only logged.
 */
object Security {

    private const val REQUEST_CODE_PROVIDER_UPDATE = 1001

    @JvmStatic
    fun verifyThatProviderIsUpdated(activity: Activity) {
        ProviderInstaller.installIfNeededAsync(activity, object : ProviderInstaller.ProviderInstallListener {
            override fun onProviderInstalled() {
                Timber.d("Security provider is up to date")
            }

            override fun onProviderInstallFailed(errorCode: Int, recoveryIntent: Intent?) {
                val googleApiAvailability = GoogleApiAvailability.getInstance()
                if (googleApiAvailability.isUserResolvableError(errorCode) && !activity.isFinishing) {
                    googleApiAvailability.showErrorDialogFragment(activity, errorCode, REQUEST_CODE_PROVIDER_UPDATE)
                } else {
                    Timber.e("Security provider could not be updated, error %d", errorCode)
                }
            }
        })
    }
}
