/*
 * Kinds of audio focus the voice unit asks for, by their AudioManager AUDIOFOCUS_GAIN* values.
 */
package cz.dorvezo.libsoftphone.internal.voiceunit;

import android.media.AudioManager;

public enum AudioFocusGain {
    GainTransient(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT),
    GainTransientMayDuck(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);

    private final int mConstant;

    AudioFocusGain(int constant) {
        mConstant = constant;
    }

    public int toAudioFocusGainConstant() {
        return mConstant;
    }
}
