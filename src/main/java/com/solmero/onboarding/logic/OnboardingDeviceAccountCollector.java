package com.solmero.onboarding.logic;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import timber.log.Timber;

/**
 * Reads what the device knows about its owner for onboarding: whether it can send an SMS, and the
 * owner's name from the device profile ("Me" contact).
 */
public final class OnboardingDeviceAccountCollector {

    private OnboardingDeviceAccountCollector() {
    }

    /**
     * Needs telephony and a ready SIM.
     */
    public static boolean canPhoneSendSms(Context context) {
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            return false;
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager != null && telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    /**
     * The first word of the profile's display name, e.g. "Ann" for "Ann Marie Lee". Empty when
     * unknown.
     */
    public static String getFirstName(Context context) {
        String[] names = getProfileNameParts(context);
        return names.length > 0 ? names[0] : "";
    }

    /**
     * The last word of a profile display name of two words or more, e.g. "Lee" for "Ann Marie
     * Lee". Empty when unknown.
     */
    public static String getLastName(Context context) {
        String[] names = getProfileNameParts(context);
        return names.length > 1 ? names[names.length - 1] : "";
    }

    private static String[] getProfileNameParts(Context context) {
        // The profile is readable only with the contacts permission; without it the name is unknown.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return new String[0];
        }
        String displayName = null;
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.Profile.CONTENT_URI,
                new String[]{ContactsContract.Profile.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                displayName = cursor.getString(0);
            }
        } catch (Exception e) {
            Timber.e(e, "Couldn't read the device profile name");
        }
        return TextUtils.isEmpty(displayName) ? new String[0] : displayName.trim().split("\\s+");
    }
}
