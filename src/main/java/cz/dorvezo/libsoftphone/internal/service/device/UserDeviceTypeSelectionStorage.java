/*
 * Keeps the device type the user chose (phone or tablet, or none) in the SDK's private
 * preferences.
 */
package cz.dorvezo.libsoftphone.internal.service.device;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import cz.dorvezo.commons.ref.Eventual;

public class UserDeviceTypeSelectionStorage {

    private static final String PREFERENCES_NAME = "device_characteristics";
    private static final String KEY_USER_SET_DEVICE_TYPE = "user_set_device_type";

    public enum StoredDeviceType {
        Unselected,
        Phone,
        Tablet
    }

    @NonNull
    private final SharedPreferences mPreferences;

    private UserDeviceTypeSelectionStorage(@NonNull SharedPreferences preferences) {
        mPreferences = preferences;
    }

    @NonNull
    public static Eventual<UserDeviceTypeSelectionStorage> create(@NonNull Context context) {
        return Eventual.just(new UserDeviceTypeSelectionStorage(
                context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)));
    }

    @NonNull
    public StoredDeviceType getUserSetDeviceType() {
        final String stored = mPreferences.getString(KEY_USER_SET_DEVICE_TYPE, null);
        if (stored == null) {
            return StoredDeviceType.Unselected;
        }
        try {
            return StoredDeviceType.valueOf(stored);
        } catch (IllegalArgumentException e) {
            return StoredDeviceType.Unselected;
        }
    }

    public void setUserSetDeviceType(@NonNull StoredDeviceType deviceType) {
        mPreferences.edit().putString(KEY_USER_SET_DEVICE_TYPE, deviceType.name()).apply();
    }
}
