/*
 * Audio content types of the voice unit's focus requests, by their AudioAttributes CONTENT_TYPE_*
 * values.
 */
package cz.dorvezo.libsoftphone.internal.voiceunit;

import android.media.AudioAttributes;

public enum AudioContentType {
    Unknown(AudioAttributes.CONTENT_TYPE_UNKNOWN),
    Speech(AudioAttributes.CONTENT_TYPE_SPEECH),
    Music(AudioAttributes.CONTENT_TYPE_MUSIC),
    Sonification(AudioAttributes.CONTENT_TYPE_SONIFICATION);

    private final int mConstant;

    AudioContentType(int constant) {
        mConstant = constant;
    }

    public int toAudioContentTypeConstant() {
        return mConstant;
    }
}
