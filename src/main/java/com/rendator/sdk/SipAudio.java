/*
 * Provides audio control for one phone: device selection, codec settings, volume and mute,
 * processing modes, sound playback and device level monitoring. It also keeps a set of audio
 * handlers. get builds the instance after a probe confirms the audio module is available, creating
 * implCls reflectively so that a subclass can be substituted. It then calls init, which stores the
 * phone and makes sure that phone's MediaManager is initialized. Each request method fills one
 * section of an audio message, and send adds the phone handle and passes it to SipSdk. Only
 * playSound returns a value.
 */
package com.rendator.sdk;

import com.rendator.sdk.handler.HandlerRegistration;
import com.rendator.sdk.handler.SipAudioHandler;
import com.rendator.sdk.pb.Audio;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Androidaudio;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

public class SipAudio extends ApiModule {

    /**
     * A HashSet, so a handler added twice is stored once; getHandlers returns an ArrayList copy,
     * so callers can iterate it while handlers are added or removed.
     */
    private final Collection<SipAudioHandler> handlers = new HashSet<>();
    /**
     * Set by init rather than by a constructor, because instances are made through a no-argument
     * constructor; send reads it, so init must run before any request is sent.
     */
    private SipPhone phone;
    // Class instantiated by get(); may be replaced by a subclass through setImplClass
    private static Class<? extends SipAudio> implCls = SipAudio.class;

    /**
     * get looks this constructor up with getDeclaredConstructor; a subclass passed to setImplClass
     * also needs a no-argument constructor, or get throws a RuntimeException wrapping the lookup
     * failure.
     */
    protected SipAudio() {
    }

    public static Audio.AudioDeviceInfo defaultSystemCommDevice() {
        Audio.AudioDeviceInfo info = new Audio.AudioDeviceInfo();
        // Only the id is set; every other field keeps whatever the AudioDeviceInfo default
        // constructor gives it.
        info.setId(2);
        return info;
    }

    public static Audio.AudioDeviceInfo defaultSystemDevice() {
        Audio.AudioDeviceInfo info = new Audio.AudioDeviceInfo();
        // As with defaultSystemCommDevice, only the id differs (1 here instead of 2).
        info.setId(1);
        return info;
    }

    public static SipAudio get(final SipPhone phone) {
        return phone.getModule(SipAudio.class, new ModuleBuilder<SipAudio>() {
            @Override
            public SipAudio build() {
                Message.Api probe = new Message.Api();
                probe.audio = new com.rendator.sdk.pb.nano.Audio.AudioApi();
                probe.phoneHandle = phone.handle();
                // When the probe is rejected, build yields null and no instance is created.
                if (isModuleAvailable(probe)) {
                    try {
                        // Uses the class chosen by setImplClass when get runs; setAccessible lets
                        // a protected or private constructor be invoked.
                        Constructor<? extends SipAudio> ctor = implCls.getDeclaredConstructor();
                        ctor.setAccessible(true);
                        SipAudio audio = ctor.newInstance();
                        // init runs before the instance is returned, so phone is already set when
                        // a caller first sends a request.
                        audio.init(phone);
                        return audio;
                    } catch (Exception e) {
                        // Any failure in constructor lookup, instantiation or init is rethrown
                        // unchecked, with the original exception as its cause.
                        throw new RuntimeException(e);
                    }
                }
                return null;
            }
        });
    }

    private Message.Result send(com.rendator.sdk.pb.nano.Audio.AudioApi audio) {
        Message.Api request = new Message.Api();
        request.audio = audio;
        request.phoneHandle = phone.handle();
        return SipSdk.send(request);
    }

    protected static void setImplClass(Class<? extends SipAudio> implCls) {
        // Static and shared by every phone; it affects only instances built afterwards, because an
        // existing object keeps its class.
        SipAudio.implCls = implCls;
    }

    public void SetAudioDscp(int mediaDscp)
    {
        com.rendator.sdk.pb.nano.Audio.AudioApi message = new com.rendator.sdk.pb.nano.Audio.AudioApi();
        message.setAudioDscp = new com.rendator.sdk.pb.nano.Audio.AudioApi.SetAudioDscp();
        message.setAudioDscp.mediaDscp = mediaDscp;
        // The result of send is dropped here, as in every void request method of this class.
        send(message);
    }

    public HandlerRegistration addHandler(final SipAudioHandler handler) {
        this.handlers.add(handler);
        return new HandlerRegistration() {
            @Override
            public void removeHandler() {
                SipAudio.this.removeHandler(handler);
            }
        };
    }

    public Collection<SipAudioHandler> getHandlers() {
        // A snapshot list, so later handler changes do not affect a copy that was already handed
        // out.
        return new ArrayList<>(this.handlers);
    }

    protected SipPhone getPhone() {
        return this.phone;
    }

    protected void init(SipPhone phone) {
        this.phone = phone;
        // Runs whenever an instance is built, before it reaches any caller.
        MediaManager.get(phone).ensureInitialized();
    }

    public int playSound(int role, int audioUsage, String resourceUri, boolean repeat) {
        com.rendator.sdk.pb.nano.Audio.AudioApi message = new com.rendator.sdk.pb.nano.Audio.AudioApi();
        message.playSound = new com.rendator.sdk.pb.nano.Audio.AudioApi.PlaySound();
        message.playSound.role = role;
        message.playSound.audioUsage = audioUsage;
        message.playSound.resourceUri = resourceUri;
        message.playSound.repeat = repeat;
        // The only audio request here whose result is used; the method returns the handle that the
        // result carries.
        Message.Result result = send(message);
        return result.handle;
    }

    public void queryCodecList() {
        com.rendator.sdk.pb.nano.Audio.AudioApi message = new com.rendator.sdk.pb.nano.Audio.AudioApi();
        // The request holds only an empty query section, and nothing comes back to the caller.
        message.queryCodecList = new com.rendator.sdk.pb.nano.Audio.AudioApi.QueryCodecList();
        send(message);
    }

    public void queryDeviceList() {
        com.rendator.sdk.pb.nano.Audio.AudioApi message = new com.rendator.sdk.pb.nano.Audio.AudioApi();
        message.queryDeviceList = new com.rendator.sdk.pb.nano.Audio.AudioApi.QueryDeviceList();
        send(message);
    }

    public void queryDeviceVolume() {
        com.rendator.sdk.pb.nano.Audio.AudioApi message = new com.rendator.sdk.pb.nano.Audio.AudioApi();
        message.queryDeviceVolume = new com.rendator.sdk.pb.nano.Audio.AudioApi.QueryDeviceVolume();
        send(message);
    }

    public void removeHandler(SipAudioHandler handler) {
        this.handlers.remove(handler);
    }

    public void setCaptureDevice(Audio.AudioDeviceInfo device) {
        com.rendator.sdk.pb.nano.Audio.AudioApi message = new com.rendator.sdk.pb.nano.Audio.AudioApi();
        message.setCaptureDevice = new com.rendator.sdk.pb.nano.Audio.AudioApi.SetCaptureDevice();
        // Only the device's id and role are sent; a null device fails with a NullPointerException
        // at getId before anything is sent.
        message.setCaptureDevice.deviceId = device.getId();
        message.setCaptureDevice.role = device.getRole();
        send(message);
    }

    public void setCodecEnabled(int codecId, boolean enabled) {
        com.rendator.sdk.pb.nano.Audio.AudioApi message = new com.rendator.sdk.pb.nano.Audio.AudioApi();
        message.setCodecEnabled = new com.rendator.sdk.pb.nano.Audio.AudioApi.SetCodecEnabled();
        message.setCodecEnabled.codecId = codecId;
        message.setCodecEnabled.enabled = enabled;
        send(message);
    }

    public void setCodecPayloadType(int codecId, int payloadType) {
        com.rendator.sdk.pb.nano.Audio.AudioApi message = new com.rendator.sdk.pb.nano.Audio.AudioApi();
        message.setCodecPayloadType = new com.rendator.sdk.pb.nano.Audio.AudioApi.SetCodecPayloadType();
        message.setCodecPayloadType.codecId = codecId;
        message.setCodecPayloadType.payloadType = payloadType;
        send(message);
    }

    public void setCodecPriority(int codecId, int priority) {
        com.rendator.sdk.pb.nano.Audio.AudioApi message = new com.rendator.sdk.pb.nano.Audio.AudioApi();
        message.setCodecPriority = new com.rendator.sdk.pb.nano.Audio.AudioApi.SetCodecPriority();
        message.setCodecPriority.codecId = codecId;
        message.setCodecPriority.priority = priority;
        send(message);
    }

    public void setEchoCancellationMode(int role, int mode) {
        com.rendator.sdk.pb.nano.Audio.AudioApi message = new com.rendator.sdk.pb.nano.Audio.AudioApi();
        message.setEchoCancellationMode = new com.rendator.sdk.pb.nano.Audio.AudioApi.SetEchoCancellationMode();
        message.setEchoCancellationMode.role = role;
        message.setEchoCancellationMode.mode = mode;
        send(message);
    }

    public void setG729AnnexBMode(boolean enabled) {
        com.rendator.sdk.pb.nano.Audio.AudioApi message = new com.rendator.sdk.pb.nano.Audio.AudioApi();
        message.setG729AnnexB = new com.rendator.sdk.pb.nano.Audio.AudioApi.SetG729AnnexB();
        message.setG729AnnexB.enabled = enabled;
        send(message);
    }

    public void setG729Rfc7261Mode(boolean enabled) {
        com.rendator.sdk.pb.nano.Audio.AudioApi message = new com.rendator.sdk.pb.nano.Audio.AudioApi();
        message.setG729Rfc7261 = new com.rendator.sdk.pb.nano.Audio.AudioApi.SetG729Rfc7261();
        message.setG729Rfc7261.enabled = enabled;
        send(message);
    }

    public void setGainSettings(Audio.GainSettings settings) {
        com.rendator.sdk.pb.nano.Audio.AudioApi message = new com.rendator.sdk.pb.nano.Audio.AudioApi();
        message.setGainSettings = new com.rendator.sdk.pb.nano.Audio.AudioApi.SetGainSettings();
        // The settings object is converted to its nano form here; a null argument fails before the
        // request is built.
        message.setGainSettings.settings = settings.getNano();
        send(message);
    }

    public void setMicMute(boolean enabled) {
        com.rendator.sdk.pb.nano.Audio.AudioApi message = new com.rendator.sdk.pb.nano.Audio.AudioApi();
        message.setMicMute = new com.rendator.sdk.pb.nano.Audio.AudioApi.SetMicMute();
        message.setMicMute.enabled = enabled;
        send(message);
    }

    public void setMicSoftwareVolume(boolean enabled, int level) {
        com.rendator.sdk.pb.nano.Audio.AudioApi message = new com.rendator.sdk.pb.nano.Audio.AudioApi();
        message.setMicSoftwareVolume = new com.rendator.sdk.pb.nano.Audio.AudioApi.SetMicSoftwareVolume();
        // The enabled flag and the level travel in one request, so both must be supplied even when
        // only one is meant to change.
        message.setMicSoftwareVolume.enabled = enabled;
        message.setMicSoftwareVolume.level = level;
        send(message);
    }

    public void setMicVolume(int level) {
        com.rendator.sdk.pb.nano.Audio.AudioApi message = new com.rendator.sdk.pb.nano.Audio.AudioApi();
        message.setMicVolume = new com.rendator.sdk.pb.nano.Audio.AudioApi.SetMicVolume();
        message.setMicVolume.level = level;
        send(message);
    }

    public void setNoiseSuppressionMode(int role, int mode) {
        com.rendator.sdk.pb.nano.Audio.AudioApi message = new com.rendator.sdk.pb.nano.Audio.AudioApi();
        message.setNoiseSuppressionMode = new com.rendator.sdk.pb.nano.Audio.AudioApi.SetNoiseSuppressionMode();
        message.setNoiseSuppressionMode.role = role;
        message.setNoiseSuppressionMode.mode = mode;
        send(message);
    }

    public void setRenderDevice(Audio.AudioDeviceInfo device) {
        com.rendator.sdk.pb.nano.Audio.AudioApi message = new com.rendator.sdk.pb.nano.Audio.AudioApi();
        message.setRenderDevice = new com.rendator.sdk.pb.nano.Audio.AudioApi.SetRenderDevice();
        // Same fields as setCaptureDevice: only the id and role leave this method.
        message.setRenderDevice.deviceId = device.getId();
        message.setRenderDevice.role = device.getRole();
        send(message);
    }

    public void setSpeakerMute(boolean enabled) {
        com.rendator.sdk.pb.nano.Audio.AudioApi message = new com.rendator.sdk.pb.nano.Audio.AudioApi();
        message.setSpeakerMute = new com.rendator.sdk.pb.nano.Audio.AudioApi.SetSpeakerMute();
        message.setSpeakerMute.enabled = enabled;
        send(message);
    }

    public void setSpeakerVolume(int level) {
        com.rendator.sdk.pb.nano.Audio.AudioApi message = new com.rendator.sdk.pb.nano.Audio.AudioApi();
        message.setSpeakerVolume = new com.rendator.sdk.pb.nano.Audio.AudioApi.SetSpeakerVolume();
        message.setSpeakerVolume.level = level;
        send(message);
    }

    public void setTelephoneEventPayloadType(int payloadType) {
        com.rendator.sdk.pb.nano.Audio.AudioApi message = new com.rendator.sdk.pb.nano.Audio.AudioApi();
        message.setTelephoneEventPayloadType = new com.rendator.sdk.pb.nano.Audio.AudioApi.SetTelephoneEventPayloadType();
        message.setTelephoneEventPayloadType.payloadType = payloadType;
        send(message);
    }

    public void setVadMode(int role, int mode) {
        com.rendator.sdk.pb.nano.Audio.AudioApi message = new com.rendator.sdk.pb.nano.Audio.AudioApi();
        message.setVadMode = new com.rendator.sdk.pb.nano.Audio.AudioApi.SetVadMode();
        message.setVadMode.role = role;
        message.setVadMode.mode = mode;
        send(message);
    }

    public void startMonitoringCaptureDeviceLevels(int deviceId) {
        com.rendator.sdk.pb.nano.Audio.AudioApi message = new com.rendator.sdk.pb.nano.Audio.AudioApi();
        message.startMonitoringCaptureDeviceLevels = new com.rendator.sdk.pb.nano.Audio.AudioApi.StartMonitoringCaptureDeviceLevels();
        // Monitoring starts for the given device id; the matching stop method takes no id.
        message.startMonitoringCaptureDeviceLevels.deviceId = deviceId;
        send(message);
    }

    public void startMonitoringRenderDeviceLevels(int deviceId, String resourceUri) {
        com.rendator.sdk.pb.nano.Audio.AudioApi message = new com.rendator.sdk.pb.nano.Audio.AudioApi();
        message.startMonitoringRenderDeviceLevels = new com.rendator.sdk.pb.nano.Audio.AudioApi.StartMonitoringRenderDeviceLevels();
        message.startMonitoringRenderDeviceLevels.deviceId = deviceId;
        // Unlike capture monitoring, render monitoring also carries a resource URI, which is sent
        // as given.
        message.startMonitoringRenderDeviceLevels.resourceUri = resourceUri;
        send(message);
    }

    public void stopMonitoringCaptureDeviceLevels() {
        com.rendator.sdk.pb.nano.Audio.AudioApi message = new com.rendator.sdk.pb.nano.Audio.AudioApi();
        message.stopMonitoringCaptureDeviceLevels = new com.rendator.sdk.pb.nano.Audio.AudioApi.StopMonitoringCaptureDeviceLevels();
        // The message carries no device id, only the empty stop section.
        send(message);
    }

    public void stopMonitoringRenderDeviceLevels() {
        com.rendator.sdk.pb.nano.Audio.AudioApi message = new com.rendator.sdk.pb.nano.Audio.AudioApi();
        message.stopMonitoringRenderDeviceLevels = new com.rendator.sdk.pb.nano.Audio.AudioApi.StopMonitoringRenderDeviceLevels();
        send(message);
    }

    public void stopPlaySound(int soundHandle) {
        com.rendator.sdk.pb.nano.Audio.AudioApi message = new com.rendator.sdk.pb.nano.Audio.AudioApi();
        message.stopPlaySound = new com.rendator.sdk.pb.nano.Audio.AudioApi.StopPlaySound();
        // The soundHandle is passed through unchanged.
        message.stopPlaySound.soundHandle = soundHandle;
        send(message);
    }

    // Sends an Android-specific audio request for this phone; available to subclasses
    protected Message.Result send(Androidaudio.AndroidAudioApi androidAudio) {
        // Works like the private send, but sets the androidAudio section instead of audio, and
        // hands the SipSdk result back to the subclass.
        Message.Api request = new Message.Api();
        request.androidAudio = androidAudio;
        request.phoneHandle = phone.handle();
        return SipSdk.send(request);
    }
}
