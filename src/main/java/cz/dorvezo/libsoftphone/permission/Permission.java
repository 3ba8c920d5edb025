/*
 * One or more Android runtime permissions, taken together: their current status, and a request
 * for the missing ones. fromStrings makes one of permission names.
 */
package cz.dorvezo.libsoftphone.permission;

import android.app.Activity;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;

public interface Permission {
    /** Where a permission stands: granted, denied but askable again, or denied for good. */
    enum Status {
        Granted,
        DeniedForNow,
        DeniedPermanently;

        public boolean isGranted() {
            return this == Granted;
        }
    }

    @NonNull
    Status checkCurrentStatus();

    boolean contains(@NonNull String permission);

    @NonNull
    String[] getPermissionStrings();

    boolean isGranted();

    @MainThread
    void request(@Nullable OnPermissionResult listener);

    /** The permissions of the given names (empty names are ignored). */
    @NonNull
    static Permission fromStrings(@NonNull String... permissionStrings) {
        return new StringPermission(Arrays.asList(permissionStrings));
    }

    /** Whether the permission of that name is granted. */
    static boolean check(@NonNull String permissionString) {
        return PermissionAPI.check(permissionString);
    }

    /** Whether the activity should explain the permission before asking for it again. */
    static boolean shouldShowPermissionRationale(@NonNull String permissionString, @NonNull Activity activity) {
        return activity.shouldShowRequestPermissionRationale(permissionString);
    }
}
