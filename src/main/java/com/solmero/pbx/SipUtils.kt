/*
 * Parses and normalises SIP addresses and phone extensions. The username and domain helpers split
 * a sip:user@domain string, and the sipAddress extension builds one from account settings.
 * sanitizeSipPhoneNumber strips formatting from anything Android's phone pattern accepts.
 */
package com.solmero.pbx

import android.util.Patterns
import com.solmero.network.model.response.pbx.PbxProfile
import java.util.regex.Pattern
import timber.log.Timber

object SipUtils {

    /**
     * The sip address of these account settings: sip:username@domain
     */
    val PbxProfile.SipAccountSettings.sipAddress: String
        get() = "sip:$username@$domain"

    /**
     * Extracts the username from a sip address.<br></br>
     * Example:<br></br>sip:test@pbx.example
     *
     * @return test
     */
    fun getUsernameFromSipAddress(addr: String?): String? {
        // Stays null for null, empty or non-matching input, and when matching throws; errors are
        // logged, not rethrown.
        var username: String? = null
        try {
            if (addr != null && addr.isNotEmpty()) {
                val matcher = sipAddressPattern.matcher(addr)
                if (matcher.find()) {
                    username = matcher.group(2)
                }
            }
        } catch (ex: Exception) {
            Timber.e(ex, "error getting username from sip address")
        }
        return username
    }

    /**
     * Extracts the domain from a sip address<br></br>
     * Example:<br></br>sip:test@pbx.example
     *
     * @return pbx.example
     */
    fun getDomain(sipAddress: String): String {
        // No regex here: input without @ comes back whole, so 1234 stays 1234.
        return sipAddress.substringAfter("@")
    }

    /**
     * Cleans the number by removing all non digits when it matches as a phone number
     *
     * @param extension the sip phone number to be cleaned
     * @return cleaned and digits only sip phone number if it matches as a phone number,
     * unmodified sip phone number otherwise
     */
    fun sanitizeSipPhoneNumber(extension: String): String {
        var sanitizedAddress = extension
        try {
            if (!phonePattern.matcher(sanitizedAddress).matches()) {
                return sanitizedAddress
            }
            val numbersOnly = StringBuilder()
            for (i in 0 until sanitizedAddress.length) {
                val c = sanitizedAddress[i]
                if (c.isDigit()) {
                    numbersOnly.append(c)
                }
            }
            sanitizedAddress = numbersOnly.toString()
        } catch (ex: Exception) {
            Timber.e(ex, "cleaning sip ext number")
        }
        return sanitizedAddress
    }

    private val phonePattern: Pattern = Patterns.PHONE

    private val sipAddressPattern = Pattern.compile("^(sips?):([^@]+)(@(.+))?$")
}
