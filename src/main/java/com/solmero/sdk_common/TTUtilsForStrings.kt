/*
 * Collects string helpers for display names, email domains and phone numbers. getUsableLookupId
 * checks a lookup key with isValidPhoneNumber. For a number without a leading plus, it prepends
 * the dial code that getCountryPhoneCode finds for the SIM's country in a comma-separated resource
 * array. The methods keep no state between calls.
 */
package com.solmero.sdk_common

import android.content.Context
import android.telephony.PhoneNumberUtils
import android.util.Patterns
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.group.Participant
import com.solmero.utils.ui.DeviceUtils
import com.solmero.utils.ui.TTPatterns
import java.util.regex.Pattern
import timber.log.Timber

/**
 * Helper utility class for formatting strings
 */
object TTUtilsForStrings {

    const val PLUS_PHONE_SYMBOL = "+"

    /**
     * Convenience method used for grabbing user name for the respective use case
     * @param participant the participant whose name is shown
     * @return the display name to show
     */
    @JvmStatic
    fun convertUserDisplayName(context: Context, loggedInUserId: String, participant: Participant): String {
        val resources = context.resources
        // Special case. Append "You" if this participant is the logged in user
        if (participant.id == loggedInUserId) {
            val tag = resources.getString(R.string.you)
            return resources.getString(com.solmero.utils.ui.R.string.join_string_parenthesis_string, participant.displayName, tag)
        }
        var displayName = participant.displayName
        // Case where there is no name for this user
        if (displayName.isEmpty()) {
            val tag = resources.getString(R.string.conversation_details_user_no_name_identifier)
            displayName = tag
        }
        return displayName
    }

    /**
     * Parse email and return service domain
     * @param email
     */
    @JvmStatic
    fun extractDomainFromEmail(email: String): String {
        val matcher = Pattern.compile("(?<=@)\\S+").matcher(email)
        return if (matcher.find()) {
            matcher.group()
        } else {
            email
        }
    }

    /**
     * Converts a phone number lookup key into an international number. Numbers without a
     * leading '+' get the dial code of the SIM's country prepended. Lookup keys that are not
     * phone numbers are returned unchanged.
     *
     * @param context
     * @param lookupKey phone number or service name
     * @return converted phone number or service name
     */
    @JvmStatic
    fun getUsableLookupId(context: Context, lookupKey: String): String {
        if (isValidPhoneNumber(lookupKey)) {

            // Indexing the first character relies on the key having already passed the phone
            // pattern.
            val hasPlusPrefix = lookupKey[0] == '+'

            // All formatting is stripped, so "+1 (234) 567-8900" becomes "12345678900".
            val rawNumber = lookupKey.replace(("[^0-9]").toRegex(), "")

            val dialNumber = StringBuilder()
            if (!hasPlusPrefix) {
                val countryId: String? = DeviceUtils.getCountryIdFromSim(context)
                // The SIM country may be null or unknown, in which case getCountryPhoneCode falls
                // back to "1".
                dialNumber.append(getCountryPhoneCode(context, countryId))
            }
            dialNumber.append(rawNumber)

            // Requesting international type of address makes the result carry a leading "+", so
            // "12345678900" comes back as "+12345678900".
            return PhoneNumberUtils.stringFromStringAndTOA(dialNumber.toString(), PhoneNumberUtils.TOA_International);
        }
        return lookupKey
    }

    /**
     * Validate email address
     * @param email user input
     */
    @JvmStatic
    fun isValidEmailAddress(email: String): Boolean {
        return TTPatterns.AUTOLINK_EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * Validate if input string is a valid email address or phone number
     * @param inputString
     */
    @JvmStatic
    fun isValidEmailOrPhone(inputString: String): Boolean {
        return if (isValidEmailAddress(inputString) || isValidPhoneNumber(inputString))
            true
        else
            false
    }

    /**
     * Validate phone number
     * @param phone
     */
    @JvmStatic
    fun isValidPhoneNumber(phone: String): Boolean {
        val matcher = Patterns.PHONE.matcher(phone)
        return matcher.matches()
    }

    /**
     * Get the country PhoneCode for a specified countryID
     * @param countryID the countryID we are looking for the phoneCode for
     * @return the countryPhoneCode as a string of digits displayed without a +
     */
    fun getCountryPhoneCode(context: Context, countryID: String?): String {
        val CSV_SEPARATOR = ","
        // This default of "1" is returned when the country ID is null or empty, when no entry
        // matches, or when parsing throws.
        var PhoneCode = "1"
        try {
            if (countryID != null && countryID.isNotEmpty()) {
                val countryCodes = context.resources.getStringArray(R.array.CountryCodes)
                var i = 0
                while (i < countryCodes.size) {
                    val temp = countryCodes[i].split(CSV_SEPARATOR.toRegex()).toTypedArray()
                    // Each entry is read as "code,ID". Both IDs are trimmed before an exact,
                    // case-sensitive comparison, and the first match wins.
                    if (temp[1].trim { it <= ' ' } == countryID.trim { it <= ' ' }) {
                        PhoneCode = temp[0]
                        break
                    }
                    i++
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "Exception when trying to get telephone country code")
        }

        return PhoneCode
    }


    fun getRoleAndUserDisplayName(role: Role?, userDisplayName: String): String {
        return if (role != null) {
            // Formats as "Role (User)" using the default locale; without a role, only the user
            // name is returned.
            String.format("%s (%s)", role.displayName, userDisplayName)
        } else {
            userDisplayName
        }
    }
}
