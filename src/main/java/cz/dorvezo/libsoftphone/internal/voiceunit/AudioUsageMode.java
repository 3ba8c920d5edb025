/*
 * Audio usages of the voice unit's focus requests, by their AudioAttributes USAGE_* values.
 */
package cz.dorvezo.libsoftphone.internal.voiceunit;

import android.media.AudioAttributes;

public enum AudioUsageMode {
    Media(AudioAttributes.USAGE_MEDIA),
    VoiceCommunication(AudioAttributes.USAGE_VOICE_COMMUNICATION),
    VoiceCommunicationSignalling(AudioAttributes.USAGE_VOICE_COMMUNICATION_SIGNALLING),
    NotificationRingtone(AudioAttributes.USAGE_NOTIFICATION_RINGTONE);

    private final int mConstant;

    AudioUsageMode(int constant) {
        mConstant = constant;
    }

    public int toAudioUsageModeConstant() {
        return mConstant;
    }
}
