/*
 * The audio modes of AudioManager, by their MODE_* values.
 */
package cz.dorvezo.libsoftphone.internal.voiceunit;

import android.media.AudioManager;

import androidx.annotation.NonNull;

public enum AudioMode {
    Invalid(AudioManager.MODE_INVALID),
    Normal(AudioManager.MODE_NORMAL),
    Ringtone(AudioManager.MODE_RINGTONE),
    InCall(AudioManager.MODE_IN_CALL),
    InCommunication(AudioManager.MODE_IN_COMMUNICATION),
    CallScreening(AudioManager.MODE_CALL_SCREENING);

    private final int mValue;

    AudioMode(int value) {
        mValue = value;
    }

    public int toAudioManagerConstant() {
        return mValue;
    }

    /** The mode of an AudioManager MODE_* value; Invalid for any other value. */
    @NonNull
    public static AudioMode fromValue(int value) {
        for (AudioMode mode : values()) {
            if (mode.mValue == value) {
                return mode;
            }
        }
        return Invalid;
    }
}
