/*
 * Hashes a string's UTF-8 bytes with SHA-512 into 128 lowercase hex digits, zero-padded so leading
 * zero bytes aren't lost.
 */
package com.solmero.feature_flags

import java.math.BigInteger
import java.security.MessageDigest

internal object StringExtensions {
    internal fun String.sha512(): String {
        val md = MessageDigest.getInstance("SHA-512")
        val bytes = md.digest(toByteArray())
        val bigInt = BigInteger(1, bytes)
        return bigInt.toString(16).padStart(128, '0')
    }
}
