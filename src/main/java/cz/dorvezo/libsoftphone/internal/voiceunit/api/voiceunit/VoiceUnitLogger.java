/*
 * Gives a part of the voice unit its log, named after its class in the voice unit's scope.
 */
package cz.dorvezo.libsoftphone.internal.voiceunit.api.voiceunit;

import androidx.annotation.NonNull;

import cz.dorvezo.ali.Log;
import cz.dorvezo.libsoftphone.internal.voiceunit.VoiceUnitLog;

public interface VoiceUnitLogger {
    @NonNull
    default Log log() {
        return VoiceUnitLog.createLog(getClass());
    }
}
