/*
 * Audio streams the voice unit asks focus for, by their AudioManager STREAM_* values.
 */
package cz.dorvezo.libsoftphone.internal.voiceunit;

import android.media.AudioManager;

public enum AudioStreamType {
    Music(AudioManager.STREAM_MUSIC),
    VoiceCall(AudioManager.STREAM_VOICE_CALL),
    Ring(AudioManager.STREAM_RING),
    DTMF(AudioManager.STREAM_DTMF);

    private final int mConstant;

    AudioStreamType(int constant) {
        mConstant = constant;
    }

    public int toAudioStreamTypeConstant() {
        return mConstant;
    }
}
