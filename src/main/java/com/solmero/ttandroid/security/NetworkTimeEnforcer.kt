/*
 * Compares the device clock with the Date header of a server status response. When they differ by
 * more than five minutes, it logs out a logged-in user and publishes a forced_logout event.
 * checkSyncedWithNetworkTime fetches the status, parses the header and then calls isOutOfSync,
 * which runs forceLogout as a side effect.
 */
package com.solmero.ttandroid.security

import com.solmero.ttandroid.NonFatalErrorReporter
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.http.retrofit.HttpUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs
import timber.log.Timber

internal class NetworkTimeEnforcer {
    companion object

    private fun forceLogout() {
        with(TT.getInstance()) {
            accountManager.logoutAndCleanup()
            ttPubSub.publishEvent("forced_logout", 1)
        }
    }

    private fun parseHttpDate(dateStr: String): Date? {
        return try {
            // A new formatter is built on each call because SimpleDateFormat is not thread-safe.
            // Locale.ROOT makes English day and month names parse whatever the device locale is.
            val sdf = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.ROOT)
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            sdf.parse(dateStr)
        } catch (e: ParseException) {
            Timber.e(e,"parseStatusResponse")
            null
        }
    }

    private fun isOutOfSync(httpTime: Date): Boolean {
        val currentMillis = System.currentTimeMillis()
        val diff = currentMillis - httpTime.time
        // The limit is five minutes in milliseconds and applies in either direction: a gap of
        // 301000 ms counts as out of sync, while exactly 300000 ms does not.
        if (abs(diff) > 60 * 5 * 1000) {
            if (TT.getInstance().accountManager.isLoggedIn) {
                forceLogout()
            }
            return true
        }
        return false
    }

    fun checkSyncedWithNetworkTime(): Boolean {
        try {
            val service = TT.getInstance().httpManager.miscService
            val resp = HttpUtils.executeOrThrow(service.getStatus())
            val http_date_str = resp.headers()["Date"]
            val http_time = if (http_date_str == null) null else parseHttpDate(http_date_str)
            // This is true only when the clocks are out of sync; a missing or unparsable header
            // gives false.
            return http_time != null && isOutOfSync(http_time)
        } catch (e: Exception) {
            Timber.e(e, "Error getting network time")
            NonFatalErrorReporter.reportException(e)
            return false // Don't error out on exception.
        }
    }
}
