/*
 * Opens a URL in a Custom Tab whose toolbar is tinted with the app's primary_500 color, shows the
 * page title, and hides the URL bar on scroll. It returns false instead of throwing when no
 * activity can handle the intent.
 */
package com.solmero.webviewer

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.solmero.utils.ui.R
import timber.log.Timber

/**
 * Launches an external URL in a Custom Tab whose toolbar uses the app's primary color.
 */
object CustomTabsLauncher {

    /**
     * @param context Activity or application context.
     * @param url The URL to open.
     * @return `true` if a browser was available to handle the intent, `false` otherwise.
     */
    fun launch(
        context: Context,
        url: String,
    ): Boolean {
        // The color is resolved through the given context, so theme and night-mode resources
        // follow that context.
        val toolbarColor = ContextCompat.getColor(context, R.color.primary_500)

        val colorScheme =
            CustomTabColorSchemeParams.Builder()
                .setToolbarColor(toolbarColor)
                .build()

        val customTabsIntent =
            CustomTabsIntent.Builder()
                .setDefaultColorSchemeParams(colorScheme)
                .setShowTitle(true)
                .setUrlBarHidingEnabled(true)
                .build()

        // Only ActivityNotFoundException is caught; any other exception from launchUrl reaches the
        // caller. Uri.parse does not validate the URL.
        if (context !is Activity) {
            customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return try {
            customTabsIntent.launchUrl(context, Uri.parse(url))
            true
        } catch (e: ActivityNotFoundException) {
            Timber.e(e, "No browser available to handle Custom Tabs")
            false
        }
    }
}
