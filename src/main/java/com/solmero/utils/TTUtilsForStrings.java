package com.solmero.utils;

import android.content.Context;
import android.content.res.Resources;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmero.R;
import com.solmero.ttandroid.Role;
import com.solmero.ttandroid.group.Participant;
import com.solmero.utils.ui.TTPatterns;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public class TTUtilsForStrings {

	public static final String PLUS_PHONE_SYMBOL = "+";
	public static final String DEFAULT_US_COUNTRY_CODE = "1";

	/**
	 * Builds the display name for a user, marking the current user
	 * with the "you" label.
	 * @param context needed to access resources
	 * @param loggedInUserId the current user's id
	 * @param user the user to get the name from
	 * @return the display name with the "you" label if user.id == loggedInUserId; otherwise the
	 * display name, or a no-name placeholder if the name is empty
	 */
	public static String convertUserDisplayName(Context context, String loggedInUserId, Participant user) {
		String userId = user.getId();
		Resources res = context.getResources();
		// The current user always gets the "you" format, even with an empty display name. The
		// no-name placeholder applies only to other users.
		if (userId.equals(loggedInUserId)) {
			String youString = res.getString(R.string.you);
			return res.getString(R.string.member_format, user.getDisplayName(), youString);
		}
		String name = user.getDisplayName();
		if (!TextUtils.isEmpty(name)) {
			return name;
		} else {
			return res.getString(R.string.conversation_details_user_no_name_identifier);
		}
	}

	/**
	 * e.g. role "Charge Nurse" with name "Sam" gives "Charge Nurse (Sam)".
	 */
	public static String getRoleAndUserDisplayName(@Nullable Role role, @NotNull String loginUserDisplayName){
		if(role == null) {
			return loginUserDisplayName;
		}
		return String.format("%s (%s)", role.getDisplayName(), loginUserDisplayName);
	}

	public static String getDomainFromEmail(String email){
		if(TextUtils.isEmpty(email)) return "";

		int atIndex = email.indexOf("@");
		if(atIndex < 0) {
			return "";
		}
		if(email.length() > 1) {
			return email.substring(atIndex + 1);
		} else {
			return "";
		}
	}

	public static String extractDomainFromEmail(String userEmail){
		String domain = userEmail;
		Pattern pattern = Pattern.compile("(?<=@)\\S+");
		Matcher matcher = pattern.matcher(userEmail);
		if(matcher.find()){
			domain = matcher.group();
		}
		return domain;
	}

	/**
	 * Get a usable lookup ID. A phone number is turned into an INTERNATIONAL format number,
	 * prefixed with the SIM country's calling code when it has no leading '+'. Any other
	 * key is returned unchanged.
	 */
	public static String getUsableLookupId(Context context, String lookupKey) {
		// Example with a US SIM: "(800) 555-0199" has no '+', so "1" is prefixed to the digits
		// "8005550199" and the result is "+18005550199".
		if ( lookupKey != null && isValidPhoneNumber(lookupKey) ) {
			boolean hasPlusPrefix = (lookupKey.charAt(0) == '+');
			String digitsOnly = lookupKey.replaceAll("[^0-9]", "");

			// Build an INTERNATIONAL number, formatted like +18005550199.
			StringBuilder phoneNumber = new StringBuilder();
			if (!hasPlusPrefix) {
				// With no SIM country the calling code falls back to "1".
				phoneNumber.append(getCountryCallingCode(context, TTUtils.getCountryIdFromSim(context)));
			}
			phoneNumber.append(digitsOnly);

			// A TOA of 145 yields the number with a leading '+'
			return PhoneNumberUtils.stringFromStringAndTOA(phoneNumber.toString(), PhoneNumberUtils.TOA_International);
		}
		return lookupKey;
	}

	/**
	 * Gets the Country Calling code for country. Example: if the countryId = US
	 * method will return 1
	 *
	 * @param countryId id of the country
	 * @return the telephone code for the country, or 1 if it is empty or not found
	 */
	static String getCountryCallingCode(Context context, @Nullable String countryId) {
		// Each array entry is split on commas: the first field is the calling code, the second the
		// country id. The id is compared after trimming and is case-sensitive. Any exception, such
		// as an entry with fewer than two fields, stops the search and returns "1".
		String countryCodeToReturn = DEFAULT_US_COUNTRY_CODE;
		try {
			if (TextUtils.isEmpty(countryId)) {
				return DEFAULT_US_COUNTRY_CODE;
			}
			String[] countryCodeArray = context.getResources().getStringArray(R.array.CountryCodes);
			for (String ccArray : countryCodeArray) {
				String[] g = ccArray.split(",");
				String telephoneCode = g[0];
				String countryCode = g[1];
				if (countryCode.trim().equals(countryId.trim())) {
					return telephoneCode;
				}
			}
		} catch (Exception ex) {
			Timber.e(ex, "Exception when trying to get telephone country code");
		}
		return countryCodeToReturn;
	}

	public static boolean isValidEmailOrPhone(@NonNull String login) {
		// matches() requires the whole string to fit one pattern; partial matches fail.
		return TTPatterns.AUTOLINK_EMAIL_ADDRESS.matcher(login).matches() || android.util.Patterns.PHONE.matcher(login).matches();
	}

	public static boolean isValidEmailAddress(String emailAddress) {
		if (TextUtils.isEmpty(emailAddress)) {
			return false;
		} else {
			return TTPatterns.AUTOLINK_EMAIL_ADDRESS.matcher(emailAddress).matches();
		}
	}

	public static boolean isValidPhoneNumber(String phoneNumber) {
		// Null or empty gives false, so callers may pass null.
		if (TextUtils.isEmpty(phoneNumber)) {
			return false;
		} else {
			return android.util.Patterns.PHONE.matcher(phoneNumber).matches();
		}
	}
}
