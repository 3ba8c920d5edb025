/*
 * Do Not Disturb as the ringing side needs it: whether the system filter holds back calls, and
 * whether the current caller is one that priority mode lets through (the engine says so).
 */
package cz.dorvezo.libsoftphone.internal;

import android.app.NotificationManager;

import androidx.core.content.ContextCompat;

import cz.dorvezo.ali.AndroidUtil;
import cz.dorvezo.ali.JNI;

public final class DndUtil {

    private static volatile boolean sPriorityNumberCalling = false;

    private DndUtil() {
    }

    public static boolean isDndOn() {
        NotificationManager notificationManager =
                ContextCompat.getSystemService(AndroidUtil.getContext(), NotificationManager.class);
        if (notificationManager == null) {
            return false;
        }
        int filter = notificationManager.getCurrentInterruptionFilter();
        return filter != NotificationManager.INTERRUPTION_FILTER_ALL
                && filter != NotificationManager.INTERRUPTION_FILTER_UNKNOWN;
    }

    public static boolean isPriorityNumberCalling() {
        return sPriorityNumberCalling;
    }

    @JNI
    public static void setPriorityNumberCalling(boolean priorityNumberCalling) {
        sPriorityNumberCalling = priorityNumberCalling;
    }
}
