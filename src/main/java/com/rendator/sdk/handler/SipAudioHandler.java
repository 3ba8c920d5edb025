package com.rendator.sdk.handler;

public interface SipAudioHandler {
    void onAudioCodecListUpdatedEvent(com.rendator.sdk.SipAudio audio, com.rendator.sdk.pb.Audio.AudioEvents.AudioCodecListUpdatedEvent event);

    void onAudioDeviceLevelChangeEvent(com.rendator.sdk.SipAudio audio, com.rendator.sdk.pb.Audio.AudioEvents.AudioDeviceLevelChangeEvent event);

    void onAudioDeviceListUpdatedEvent(com.rendator.sdk.SipAudio audio, com.rendator.sdk.pb.Audio.AudioEvents.AudioDeviceListUpdatedEvent event);

    void onAudioDeviceVolumeEvent(com.rendator.sdk.SipAudio audio, com.rendator.sdk.pb.Audio.AudioEvents.AudioDeviceVolumeEvent event);

    void onBTHeadsetStatusChangedEvent(com.rendator.sdk.SipAudio audio, com.rendator.sdk.pb.Audio.AudioEvents.BTHeadsetStatusEvent event);

    void onPlaySoundCompleteEvent(com.rendator.sdk.SipAudio audio, com.rendator.sdk.pb.Audio.AudioEvents.PlaySoundCompleteEvent event);

    void onPlaySoundFailureEvent(com.rendator.sdk.SipAudio audio, com.rendator.sdk.pb.Audio.AudioEvents.PlaySoundFailureEvent event);

    void onSystemAudioServiceErrorEvent(com.rendator.sdk.SipAudio audio, com.rendator.sdk.pb.Audio.AudioEvents.SystemAudioServiceErrorEvent event);
}
