/*
 * Permission that needs no runtime grant: status is always Granted, it names no permission
 * strings, and request answers at once with a granted aggregate result. INSTANCE can be shared
 * because the class holds no state.
 */
package cz.dorvezo.libsoftphone.permission;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This permission assumes that the runtime environment fully grants all its rights.
 * Therefore, permission is always granted, and it can't be revoked.
 */
public class AlwaysGrantedPermission implements Permission {
    public static final Permission INSTANCE = new AlwaysGrantedPermission();
    private static final String[] EMPTY_PERMISSION_STRINGS = new String[0];

    @Override
    public Status checkCurrentStatus() {
        return Status.Granted;
    }

    @Override
    public boolean contains(@NonNull final String permission) {
        // TextUtils.isEmpty is true for null or empty text, so only an empty string counts as
        // contained, matching the empty array from getPermissionStrings; any real permission name
        // gives false.
        return TextUtils.isEmpty(permission);
    }

    @NonNull
    @Override
    public String[] getPermissionStrings() {
        return EMPTY_PERMISSION_STRINGS;
    }

    @Override
    public boolean isGranted() {
        return true;
    }

    @Override
    public void request(@Nullable final OnPermissionResult listener) {
        // A null listener is allowed; nothing is reported then.
        if (listener != null) {
            listener.onPermission(AggregatePermissionResult.granted());
        }
    }
}
