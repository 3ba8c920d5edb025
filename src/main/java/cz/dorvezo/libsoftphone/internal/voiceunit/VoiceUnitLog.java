/*
 * Makes the logs of the voice unit's parts, each named "VoiceUnit." and its class name.
 */
package cz.dorvezo.libsoftphone.internal.voiceunit;

import androidx.annotation.NonNull;

import cz.dorvezo.ali.Log;

public final class VoiceUnitLog {
    private VoiceUnitLog() {
    }

    @NonNull
    public static Log createLog(@NonNull Class<?> cls) {
        return new Log("VoiceUnit." + cls.getSimpleName());
    }
}
