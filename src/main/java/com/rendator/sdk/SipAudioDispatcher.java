/*
 * Routes audio events from an incoming event message to the handlers registered on the phone's
 * SipAudio module. dispatch reads the audio section and resolves the phone from its handle. It
 * then gets the SipAudio module for that phone. For each event field that is set, it wraps the
 * nano message in its pb counterpart and calls the matching method on every handler. Several event
 * fields can arrive in one message, and they are delivered in a fixed order: codec list first,
 * Bluetooth headset status last.
 */
package com.rendator.sdk;

import com.rendator.sdk.handler.SipAudioHandler;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Audio;

class SipAudioDispatcher implements HandlerDispatcher.ModuleDispatcher {

    @Override
    public void dispatch(Message.Events events) {
        Audio.AudioEvents audioEvents = events.audio;
        // A message with no audio section is skipped entirely, so no phone or module lookup
        // happens for it.
        if (audioEvents != null) {
            // The phone and module are resolved before any event field is checked, so the lookup
            // happens even when no audio event field is filled.
            SipPhone phone = SipPhone.find(audioEvents.phoneHandle);
            SipAudio sipAudio = SipAudio.get(phone);

            // The checks are separate ifs rather than else-if. A message carrying, say, both a
            // volume event and a level change reaches every handler twice, once per event, in the
            // order written here.
            if (audioEvents.audioCodecListUpdated != null) {
                for (SipAudioHandler handler : sipAudio.getHandlers()) {
                    // A fresh wrapper is built for each handler call, so handlers never share one
                    // wrapper instance.
                    handler.onAudioCodecListUpdatedEvent(sipAudio, new com.rendator.sdk.pb.Audio.AudioEvents.AudioCodecListUpdatedEvent(audioEvents.audioCodecListUpdated));
                }
            }
            if (audioEvents.audioDeviceListUpdated != null) {
                for (SipAudioHandler handler : sipAudio.getHandlers()) {
                    handler.onAudioDeviceListUpdatedEvent(sipAudio, new com.rendator.sdk.pb.Audio.AudioEvents.AudioDeviceListUpdatedEvent(audioEvents.audioDeviceListUpdated));
                }
            }
            if (audioEvents.audioDeviceVolume != null) {
                for (SipAudioHandler handler : sipAudio.getHandlers()) {
                    handler.onAudioDeviceVolumeEvent(sipAudio, new com.rendator.sdk.pb.Audio.AudioEvents.AudioDeviceVolumeEvent(audioEvents.audioDeviceVolume));
                }
            }
            if (audioEvents.playSoundComplete != null) {
                for (SipAudioHandler handler : sipAudio.getHandlers()) {
                    handler.onPlaySoundCompleteEvent(sipAudio, new com.rendator.sdk.pb.Audio.AudioEvents.PlaySoundCompleteEvent(audioEvents.playSoundComplete));
                }
            }
            if (audioEvents.playSoundFailure != null) {
                for (SipAudioHandler handler : sipAudio.getHandlers()) {
                    handler.onPlaySoundFailureEvent(sipAudio, new com.rendator.sdk.pb.Audio.AudioEvents.PlaySoundFailureEvent(audioEvents.playSoundFailure));
                }
            }
            if (audioEvents.audioDeviceLevelChange != null) {
                for (SipAudioHandler handler : sipAudio.getHandlers()) {
                    handler.onAudioDeviceLevelChangeEvent(sipAudio, new com.rendator.sdk.pb.Audio.AudioEvents.AudioDeviceLevelChangeEvent(audioEvents.audioDeviceLevelChange));
                }
            }
            if (audioEvents.systemAudioServiceErrorEvent != null) {
                for (SipAudioHandler handler : sipAudio.getHandlers()) {
                    handler.onSystemAudioServiceErrorEvent(sipAudio, new com.rendator.sdk.pb.Audio.AudioEvents.SystemAudioServiceErrorEvent(audioEvents.systemAudioServiceErrorEvent));
                }
            }
            if (audioEvents.btHeadsetStatusChanged != null) {
                for (SipAudioHandler handler : sipAudio.getHandlers()) {
                    handler.onBTHeadsetStatusChangedEvent(sipAudio, new com.rendator.sdk.pb.Audio.AudioEvents.BTHeadsetStatusEvent(audioEvents.btHeadsetStatusChanged));
                }
            }
        }
    }
}
