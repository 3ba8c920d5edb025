/*
 * Wraps Activity.stopLockTask so that failures are logged instead of thrown; only a null activity
 * raises an exception.
 */
package com.zenvovo.imda.sdk.utils;

import android.app.Activity;

import com.zenvovo.imda.sdk.utils.logger.MdaSdkLogger;

public class ActivityUtils {

    /**
     * Stops lock task mode for the given activity, logging the outcome.
     * @param activity Activity
     */
    public static void stopLockTask(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("activity parameter is null");
        }

        // Catching RuntimeException means any unchecked error from stopLockTask is logged and the
        // method returns normally. Callers such as finish can therefore carry on with their own
        // work.
        try {
            activity.stopLockTask();
            MdaSdkLogger.i("stopLockTask() succeeded");
        } catch (RuntimeException e) {
            // stopLockTask() can throw an unchecked exception if there is an unknown error
            MdaSdkLogger.e("stopLockTask() failed: " + e.getMessage());
        }
    }
}
