/*
 * Builds authorization strings and headers. Anonymous headers carry a timestamped string with an
 * MD5-based check fragment. Simple auth joins the credentials after the API key. The results are
 * Base64-encoded behind a request-type prefix.
 */
package com.solmero.network.common

import android.os.SystemClock

import okio.ByteString.Companion.encodeUtf8

object AuthorizationUtils {
    /**
     * The result has the form key:salt:elapsedMs:check, where check is the first two plus the last
     * two hex digits of the MD5 of salt:elapsedMs. A 32-digit digest yields 4 characters, and the
     * value changes with every call because elapsed time keeps advancing.
     */
    private fun buildAuthString(): String {
        val elapsedTime = SystemClock.elapsedRealtime().toString()
        val pwdSee = "YOUR_AUTH_SALT:$elapsedTime"
        val md5 = md5Hex(pwdSee)
        var md5Snip = md5.substring(0, 2)
        md5Snip += md5.substring(md5.length - 2)
        return "YOUR_API_KEY:$pwdSee:$md5Snip"
    }

    private fun md5Hex(message: String): String {
        return message.encodeUtf8().md5().hex()
    }

    fun encodeBase64(string: String, removePadding: Boolean = true): String {
        return string.encodeUtf8().base64().run { if (removePadding) replace("=", "") else this }
    }

    fun getBase64AuthHeader(authString: String, requestType: String): String {
        return "${requestType} ${encodeBase64(authString)}"
    }

    private const val HEADER_ANON_AUTH = "XMPP-Anonymous"

    fun getSimpleAuth(username: String, password: String) = "YOUR_API_KEY:$username:$password"

    fun getAnonymousBase64AuthHeader() = getBase64AuthHeader(buildAuthString(), HEADER_ANON_AUTH)

    fun sha256(string: String): String {
        return string.encodeUtf8().sha256().hex()
    }
}
