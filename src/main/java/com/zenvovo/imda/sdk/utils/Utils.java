/*
 * Helpers that look up the MDA package through the PackageManager: one reports whether the package
 * is installed, the other launches it in a new task to lock the device. Both throw on a null
 * context. Both return false, with a log entry where the code writes one, when the PackageManager
 * is missing or the lookup fails.
 */
package com.zenvovo.imda.sdk.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.zenvovo.imda.sdk.utils.logger.MdaSdkLogger;

import java.security.InvalidParameterException;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class Utils {

    /**
     * Checks if Zenvovo Mobile Device Access application is installed.
     * @param context Activity context
     * @return true if Zenvovo Mobile Device Access application is installed, otherwise false
     * throws {@link InvalidParameterException} if context parameter is null
     */
    @Deprecated
    public static boolean isMdaInstalled(Context context) {
        if (context == null) {
            throw new InvalidParameterException("context parameter is null");
        }

        final PackageManager pm = context.getPackageManager();
        if (pm == null) {
            MdaSdkLogger.e("Error obtaining PackageManager");
            return false;
        }

        try {
            // A package that is not installed throws NameNotFoundException, which is ignored, so
            // control falls through to return false.
            return (pm.getPackageInfo("com.zenvovo.imda", 0) != null);
        } catch (PackageManager.NameNotFoundException ignored) {}

        return false;
    }

    /**
     * Locks the device using Zenvovo Lock screen activity.
     * @param context Activity context
     * @return true if Zenvovo Lock screen activity has been successfully started, otherwise false
     * throws {@link InvalidParameterException} if context parameter is null
     */
    public static boolean lockDevice(Context context) {
        if (context == null) {
            throw new InvalidParameterException("context parameter is null");
        }

        final PackageManager pm = context.getPackageManager();
        if (pm == null) {
            MdaSdkLogger.e("Error obtaining PackageManager");
            return false;
        }

        try {
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launcher activity, which is the null case handled below.
            final Intent intent = pm.getLaunchIntentForPackage("com.zenvovo.imda");
            if (intent == null) {
                MdaSdkLogger.e("Failed to start Zenvovo Lock screen activity because of null intent");
                return false;
            }

            // NEW_TASK is needed because the context may not be an Activity; starting an activity
            // from a non-activity context without this flag fails.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MdaSdkLogger.i("About to start Zenvovo Lock screen activity");
            context.startActivity(intent);
            return true;

        } catch (Exception e) {
            MdaSdkLogger.x("Failed to lock the device", e);
            return false;
        }
    }
}
