/*
 * Readable names of audio values for logs: device types, device product names and audio focus
 * changes.
 */
package cz.dorvezo.libsoftphone.internal.voiceunit;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public final class AudioUtil {
    private AudioUtil() {
    }

    /** The name of an AudioDeviceInfo TYPE_* value, e.g. "TYPE_BUILTIN_SPEAKER". */
    @NonNull
    public static String formatDeviceInfoType(int type) {
        return constantName(AudioDeviceInfo.class, "TYPE_", type);
    }

    /** The name of an AudioManager AUDIOFOCUS_* value, e.g. "AUDIOFOCUS_LOSS_TRANSIENT". */
    @NonNull
    public static String formatFocusChange(int focusChange) {
        return constantName(AudioManager.class, "AUDIOFOCUS_", focusChange);
    }

    /** The product name of the device, or "unknown" when it has none. */
    @NonNull
    public static String formatAudioDeviceProductName(@Nullable AudioDeviceInfo device) {
        if (device == null || device.getProductName() == null) {
            return "unknown";
        }
        return device.getProductName().toString();
    }

    private static String constantName(Class<?> cls, String prefix, int value) {
        for (Field field : cls.getFields()) {
            if (field.getType() == int.class && Modifier.isStatic(field.getModifiers())
                    && field.getName().startsWith(prefix) && !field.getName().startsWith(prefix + "REQUEST")) {
                try {
                    if (field.getInt(null) == value) {
                        return field.getName();
                    }
                } catch (IllegalAccessException ignored) {
                    // public constants are always readable
                }
            }
        }
        return prefix + value;
    }
}
