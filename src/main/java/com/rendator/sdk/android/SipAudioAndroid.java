/*
 * Android implementation of the SDK's audio layer: the static block registers it as the SipAudio
 * implementation, and init wires it to the system AudioManager, the MediaManager and the
 * AudioDeviceState callbacks, then asks for the device list. Every registered handler is wrapped
 * in a dynamic proxy, so native device-list events are filtered here first. Only output devices
 * with a known role are kept, and only a changed list is passed on to the original handlers.
 * Device selection works by role, records the chosen device in captureDevice and reapplies that
 * role's stored noise-suppression factor. Bluetooth headset events are turned into SDK messages
 * and dispatched, and the remaining setters send one AndroidAudioApi message each.
 */
package com.rendator.sdk.android;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

import com.rendator.sdk.Log;
import com.rendator.sdk.MediaManager;
import com.rendator.sdk.SipAudio;
import com.rendator.sdk.SipPhone;
import com.rendator.sdk.SipSdk;
import com.rendator.sdk.android.BTXEventsParser.AudioEvent;
import com.rendator.sdk.android.BTXEventsParser.BTEvent;
import com.rendator.sdk.android.BTXEventsParser.BTEventType;
import com.rendator.sdk.android.BTXEventsParser.BatteryEvent;
import com.rendator.sdk.android.BTXEventsParser.ButtonEvent;
import com.rendator.sdk.android.BTXEventsParser.UserAgentEvent;
import com.rendator.sdk.android.BTXEventsParser.WearingOnEvent;
import com.rendator.sdk.handler.HandlerRegistration;
import com.rendator.sdk.handler.SipAudioHandler;
import com.rendator.sdk.pb.Audio.AudioDeviceInfo;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Androidaudio;
import com.rendator.sdk.pb.nano.Audio;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class SipAudioAndroid extends SipAudio {

    public static final int DISABLE_AUDIO_FOCUS_REQUEST = 0;

    public static final int HEADSET_DEFAULT_NS = 5;
    public static final int BLUETOOTH_DEFAULT_NS = 5;
    public static final int SPEAKERPHONE_DEFAULT_NS = 5;

    // Mute states as last requested by the app, reported by queryDeviceVolume.
    private boolean speakerMuted = false;
    private boolean micMuted = false;

    private AudioManager manager;
    private MediaManager media;

    /**
     * Noise-suppression factor per device role. A stored value reaches the base class only while a
     * device with that role is the current captureDevice.
     */
    private Map<Integer, Integer> nsModes = new HashMap<>();

    //keep track of proxy to handlers so they can be removed without requiring user to keep refs
    private final ConcurrentHashMap<SipAudioHandler, SipAudioHandler> handlerProxies = new ConcurrentHashMap<>();

    /**
     * The last filtered device list. It is replaced as a whole on change, and the role lookups in
     * setRenderDevice search it in order.
     */
    private ArrayList<AudioDeviceInfo> audioDevices = new ArrayList<>();

    /**
     * The device last chosen through setCaptureDevice or setRenderDevice, used to decide whether a
     * noise-suppression change is sent at once. It stays null until the first non-empty list
     * arrives or a role is selected.
     */
    protected AudioDeviceInfo captureDevice = null;

    static {
        // Runs when this class is loaded, so SipAudio.get can return instances of this type.
        SipAudio.setImplClass(SipAudioAndroid.class);
    }

    public static SipAudioAndroid get(SipPhoneAndroid phone){
        // The cast succeeds only while this class is the registered implementation.
        return (SipAudioAndroid)SipAudio.get(phone);
    }

    private SipAudioAndroid(){

    }

    @Override
    protected void init(SipPhone sipPhone) {

        super.init(sipPhone);

        media = MediaManager.get(sipPhone);

        manager = (AudioManager)getPhone().getContext().getSystemService(Context.AUDIO_SERVICE);

        // default noise suppression per device role
        setNoiseSuppressionMode(2, HEADSET_DEFAULT_NS);
        setNoiseSuppressionMode(1, SPEAKERPHONE_DEFAULT_NS);
        setNoiseSuppressionMode(4, BLUETOOTH_DEFAULT_NS);

        // Both callbacks are registered before the first query so that later device or headset
        // changes are not missed.
        AudioDeviceState.addAudioDeviceChangedCallback(queryDeviceListRunnable);
        AudioDeviceState.addBTHeadsetStateCallback(mBTHeadsetStatusChangedRunnable);

        queryDeviceList();
    }

    /**
     * Reached through the handler proxies, not directly by the handlers. When several proxies pass
     * on the same list, the first call that sees a change notifies every original handler. Later
     * calls find the same ids and notify nobody.
     */
    protected void onAudioDeviceListUpdatedEvent(SipAudio audio, com.rendator.sdk.pb.Audio.AudioEvents.AudioDeviceListUpdatedEvent event) {

        if (event == null) {
            Log.e("SipAudioAndroid", "onAudioDeviceListUpdatedEvent - null event received form native layer!");
            return;
        }

        ArrayList<AudioDeviceInfo> sorted = new ArrayList<AudioDeviceInfo>();

        // keep only output devices with a known role, assigning the role by name
        for (AudioDeviceInfo dev : event.getDeviceInfoList()) {

            // Devices of any other type are dropped without a role being set.
            if (1 == dev.getDeviceType()) {

                String s = dev.getFriendlyName();
                // Role numbers used throughout this class: 1 for earpiece or wired headset, 2 for
                // the speakerphone, 4 for any name with the Bluetooth prefix. Any other name is
                // skipped.
                if ("Earpiece".equals(s) || "Wired Headset".equals(s)) {
                    dev.setRole(1);
                } else if ("SpeakerPhone".equals(s)) {
                    dev.setRole(2);
                } else if (s.startsWith("Bluetooth: ")) {
                    dev.setRole(4);
                } else {
                    continue;
                }

                sorted.add(dev);
            }
        }

        // An empty filtered list leaves audioDevices untouched and schedules a new query instead.
        // Removing the pending runnable first keeps repeated empty results from stacking up
        // queries.
        if (sorted.size() == 0) {

            Async.removeCallbacks(queryDeviceListRunnable);
            Async.post(queryDeviceListRunnable);
            return;

        }

        // Counted as changed when the sizes differ or a new id is missing from the old ids. For
        // example, old {A,B} and new {A,C} differ because C is missing, while a reordering of
        // {A,B} alone notifies nobody.
        boolean isDifferent = (audioDevices.size() != sorted.size());
        if (!isDifferent) {

            Set<Object> ids = new HashSet<Object>();
            for (AudioDeviceInfo existingDevice : audioDevices) {
                ids.add(existingDevice.getId());
            }

            for (AudioDeviceInfo newDevice : sorted) {
                isDifferent = !ids.contains(newDevice.getId());
                if (isDifferent) {
                    break;
                }
            }

        }

        if (isDifferent) {

            // The event is rewritten in place so that handlers see only the filtered, role-tagged
            // devices.
            event.clearDeviceInfo();
            for (AudioDeviceInfo newDevice : sorted) {
                event.addDeviceInfo(newDevice);
            }

            audioDevices = sorted;

            // called through AbstractMap so keySet() resolves to the Map signature
            for (SipAudioHandler handler : ((AbstractMap<SipAudioHandler, SipAudioHandler>) handlerProxies).keySet()) {
                handler.onAudioDeviceListUpdatedEvent(audio, event);
            }

        }

        if (captureDevice == null) {
            // get(0) cannot fail here: audioDevices either was just set to the non-empty filtered
            // list or has the same size as it.
            setCaptureDevice(audioDevices.get(0));
        }
    }

    @Override
    public void queryDeviceVolume() {
        // The volume is read and reported asynchronously, so handlers receive the event after this
        // method returns.
        Async.post(new Runnable() {
            @Override
            public void run() {
                int streamType = media.getSettings().getNano().streamType;
                final int currentVolume = manager.getStreamVolume(streamType);

                Audio.AudioEvents.AudioDeviceVolumeEvent volEvent = new Audio.AudioEvents.AudioDeviceVolumeEvent();
                volEvent.micMuted = micMuted;
                volEvent.speakerMuted = speakerMuted;

                // The mic level is always reported as 1, because setMicVolume does nothing on this
                // platform. The speaker level is the current volume of the stream type from the
                // media settings.
                volEvent.micVolumeLevel = 1;
                volEvent.speakerVolumeLevel = currentVolume;

                for (SipAudioHandler handler : getHandlers()) {
                    // Each handler gets its own event object built from the nano event.
                    handler.onAudioDeviceVolumeEvent(SipAudioAndroid.this, new com.rendator.sdk.pb.Audio.AudioEvents.AudioDeviceVolumeEvent(volEvent));
                }
            }

        });
    }

    @Override
    public HandlerRegistration addHandler(final SipAudioHandler handler) {

        // The proxy intercepts onAudioDeviceListUpdatedEvent and forwards every other call to the
        // handler.
        SipAudioHandler proxyHandler = (SipAudioHandler) Proxy.newProxyInstance(SipAudioHandler.class.getClassLoader(), new Class[]{SipAudioHandler.class}, new SipAudioHandlerProxy(handler));
        SipAudioHandler previousProxy = handlerProxies.put(handler, proxyHandler);
        // Adding the same handler again replaces its proxy and unregisters the old one, so it is
        // not registered twice.
        if (previousProxy != null) {
            super.removeHandler(previousProxy);
        }
        return super.addHandler(proxyHandler);
    }

    @Override
    public void removeHandler(SipAudioHandler handler) {

        // Accepts either the application's original handler or a proxy. A handler that was never
        // added is ignored.
        SipAudioHandler proxyHandler = handlerProxies.get(handler);
        if (proxyHandler != null) {
            handlerProxies.remove(handler);
            super.removeHandler(proxyHandler);

        } else {

            // check if handler is a proxyHandler
            if (handlerProxies.containsValue(handler)) {

                // Looks for entries whose proxy equals the given handler, then drops those entries
                // and unregisters the handler from the base class once per entry.
                HashSet<SipAudioHandler> handlersToRemove = new HashSet<SipAudioHandler>();
                Set<Map.Entry<SipAudioHandler, SipAudioHandler>> entries = handlerProxies.entrySet();
                for (Map.Entry<SipAudioHandler, SipAudioHandler> entry : entries) {
                    if (handler.equals(entry.getValue())) {
                        handlersToRemove.add(entry.getKey());
                    }
                }

                for (SipAudioHandler handlerToRemove : handlersToRemove) {
                    handlerProxies.remove(handlerToRemove);
                    super.removeHandler(handler);
                }
            }
        }

    }

    private Runnable queryDeviceListRunnable = new Runnable() {

        @Override
        public void run() {
            queryDeviceList();
        }

    };

    private Runnable mBTHeadsetStatusChangedRunnable = new Runnable() {

        @Override
        public void run() {
            // Takes one queued event per callback. A null result is logged and nothing is
            // dispatched.
            BTEvent btEvent = AudioDeviceState.getBTHeadsetState().remove();
            if (btEvent == null) {
                Log.e("SipAudioAndroid", "unknown bt headset event");
                return;
            }

            Audio.AudioEvents.BTHeadsetStatusChangedEvent btEventProto = null;

            // The message carries the phone handle, and exactly one sub-message of the headset
            // event is filled, chosen by the event type.
            Message.Events msgEvents = new Message.Events();
            msgEvents.audio = new Audio.AudioEvents();
            msgEvents.audio.phoneHandle = getPhone().handle();
            msgEvents.audio.btHeadsetStatusChanged = new Audio.AudioEvents.BTHeadsetStatusChangedEvent();
            btEventProto = msgEvents.audio.btHeadsetStatusChanged;
            if (btEvent.getEventType() == BTEventType.BTButton) {
                ButtonEvent btb = (ButtonEvent) btEvent;
                btEventProto.buttonpressed = new Audio.AudioEvents.BTButtonPressed();
                btEventProto.buttonpressed.logical =btb.lbutton.getValue();
                btEventProto.buttonpressed.presstype =btb.presstype.getValue();
            }
            else if (btEvent.getEventType() == BTEventType.BTUserAgent) {
                UserAgentEvent bta = (UserAgentEvent) btEvent;
                btEventProto.useragent = new Audio.AudioEvents.BTUserAgent();
                btEventProto.useragent.manufacture = bta.mManufact;
                btEventProto.useragent.device = bta.mDevice;
            }
            else if (btEvent.getEventType() == BTEventType.BTBattery) {
                BatteryEvent btb = (BatteryEvent) btEvent;
                btEventProto.battery = new Audio.AudioEvents.BTBattery();
                btEventProto.battery.level = btb.mLevels;
                btEventProto.battery.numberOfLevels = btb.mNumberOfLevels;
                btEventProto.battery.minutes = btb.mMinutesOfTalkTime;
                btEventProto.battery.charging = btb.mCharging;
            }
            else if (btEvent.getEventType() == BTEventType.BTWearingState) {
                final WearingOnEvent btw = (WearingOnEvent) btEvent;
                btEventProto.wearing = new Audio.AudioEvents.BTWearingState();
                btEventProto.wearing.on =btw.mWearingOn;
            }
            else if (btEvent.getEventType() == BTEventType.BTAudioState) {
                AudioEvent bta = (AudioEvent) btEvent;
                btEventProto.audio = new Audio.AudioEvents.BTAudioState();
                btEventProto.audio.speakerVolume = bta.mSpeakerVolume;
                btEventProto.audio.microphoneVolume = bta.mMicrophoneVolume;
            }
            else {

                Log.e("SipAudioAndroid", "unimplemented bt headset event");
                // Unknown event types are logged and not dispatched.
                return;
            }

            SipSdk.dispatch(msgEvents);
        }
    };

    @Deprecated
    public void setAudioState(AudioState audioState) {
        // NOOP
    }

    public static enum AudioState {
        NORMAL, RINGING, IN_CALL
    };

    @Override
    public void setSpeakerVolume(int level) {

        // The volume applies to the stream type from the current media settings. Flag 0 means
        // Android shows no volume UI.
        manager.setStreamVolume(media.getSettings().getNano().streamType, level, 0);

    }

    @Override
    public void setMicVolume(int level) {

        // not supported on Android
    }

    /**
     * @hide
     * @param mode
     */
    public void setAudioFocusMode(int mode) {

        // Stored in a static field of AudioDeviceState, so the mode is shared by every instance.
        AudioDeviceState.audioFocusMode = mode;

    }

    public void startAudioDump(String name) {

        WebRtcAudioTrack.StartAudioDump(name);

    }

    public void stopAudioDump() {

        WebRtcAudioTrack.StopAudioDump();

    }

    public void setHardwareEchoCancellationEnabled(boolean enabled) {

        // Like the other hardware and latency setters below, this builds an AndroidAudioApi with
        // exactly one request filled and sends it.
        Androidaudio.AndroidAudioApi aa = new Androidaudio.AndroidAudioApi();
        aa.setHardwareEchoCancellationEnabled = new Androidaudio.AndroidAudioApi.SetHardwareEchoCancellationEnabled();
        aa.setHardwareEchoCancellationEnabled.enabled = enabled;

        send(aa);

    }

    /**
     * Reports whether builtin hardware echo cancellation is available
     * @return always true
     */
    public static boolean isNativeEchoCancellationAvailable() {
        return true;
    }

    public void setLowLatencyPlayoutEnabled(boolean enable) {
        Androidaudio.AndroidAudioApi aa = new Androidaudio.AndroidAudioApi();
        aa.setLowLatencyPlayoutEnabled = new Androidaudio.AndroidAudioApi.SetLowLatencyPlayoutEnabled();
        aa.setLowLatencyPlayoutEnabled.enabled = enable;

        send(aa);
    }

    @Deprecated
    public void setLowLatencyAudioPlayoutByDevice(String deviceName, boolean enable) {
        // Applies only when the name matches Build.MODEL exactly, with case counted; otherwise the
        // call has no effect.
        if (Build.MODEL.equals(deviceName)) {
            setLowLatencyPlayoutEnabled(enable);
        }
    }

    public void setLowLatencyAudioTrackEnabled(boolean enable) {
        Androidaudio.AndroidAudioApi aa = new Androidaudio.AndroidAudioApi();
        aa.setLowLatencyAudioTrackEnabled = new Androidaudio.AndroidAudioApi.SetLowLatencyAudioTrackEnabled();
        aa.setLowLatencyAudioTrackEnabled.enabled = enable;

        send(aa);
    }

    public void setHardwareAutomaticGainControlEnabled(boolean enable) {
        Androidaudio.AndroidAudioApi aa = new Androidaudio.AndroidAudioApi();
        aa.setHardwareAutomaticGainControlEnabled = new Androidaudio.AndroidAudioApi.SetHardwareAutomaticGainControlEnabled();
        aa.setHardwareAutomaticGainControlEnabled.enabled = enable;

        send(aa);
    }

    @Deprecated
    public void setHardwareEchoCancellationByDevice(String deviceName, boolean enable) {
        if (Build.MODEL.equals(deviceName)) {
            setHardwareEchoCancellationEnabled(enable);
        }
    }

    public void setHardwareNoiseSuppressionEnabled(boolean enable) {
        Androidaudio.AndroidAudioApi aa = new Androidaudio.AndroidAudioApi();
        aa.setHardwareNoiseSuppressionEnabled = new Androidaudio.AndroidAudioApi.SetHardwareNoiseSuppressionEnabled();
        aa.setHardwareNoiseSuppressionEnabled.enabled = enable;

        send(aa);
    }

    public void setAudioSource(int source){
        Androidaudio.AndroidAudioApi aa = new Androidaudio.AndroidAudioApi();
        aa.setAudioSource = new Androidaudio.AndroidAudioApi.SetAudioSource();
        aa.setAudioSource.audioSource = source;
        send(aa);
    }

    @Override
    public void setCaptureDevice(AudioDeviceInfo deviceInfo) {

        captureDevice = deviceInfo;

        super.setCaptureDevice(captureDevice);

        // The device is stored and forwarded first. The role's stored noise-suppression factor is
        // then reapplied, if one exists.
        if (nsModes.containsKey(deviceInfo.getRole())) {

            super.setNoiseSuppressionMode(deviceInfo.getRole(), nsModes.get(deviceInfo.getRole()));

        }

    }

    @Override
    public void setNoiseSuppressionMode(int audioDeviceRole, int suppressionFactor) {

        Integer oldSuppressionFactor = nsModes.get(audioDeviceRole);
        // A repeated call with the same factor changes nothing and sends nothing. A new factor is
        // stored, and it is sent only if its role matches the current captureDevice. For example,
        // setting role 4 to 3 while role 1 is current just stores it, and a later
        // setRenderDevice(4) sends 3.
        if (oldSuppressionFactor == null || oldSuppressionFactor != suppressionFactor) {

            nsModes.put(audioDeviceRole, suppressionFactor);

            if (captureDevice != null && audioDeviceRole == captureDevice.getRole()) {
                super.setNoiseSuppressionMode(audioDeviceRole, suppressionFactor);
            }

        }

    }

    public boolean setCaptureDevice(int audioDeviceRole) {

        // Selecting by role switches both the render device and captureDevice. The result is false
        // when no listed device has the role.
        return setRenderDevice(audioDeviceRole);
    }

    @Override
    public void setSpeakerMute(boolean speakerMuted) {

        this.speakerMuted = speakerMuted;
        super.setSpeakerMute(speakerMuted);
    }

    @Override
    public void setMicMute(boolean micMuted) {

        this.micMuted = micMuted;
        super.setMicMute(micMuted);

    }

    @Override
    public void setRenderDevice(AudioDeviceInfo deviceInfo) {

        // Only the role of the given object is used, so when two Bluetooth devices both have role
        // 4, the first one in audioDevices is chosen, whichever one was passed.
        setRenderDevice(deviceInfo.getRole());
    }

    public boolean setRenderDevice(int audioDeviceRole) {

        //find deviceInfo based on role
        AudioDeviceInfo deviceInfo = null;
        // The first listed device with the role wins.
        for (AudioDeviceInfo info : audioDevices) {
            if (audioDeviceRole == info.getRole()) {
                deviceInfo = info;
                break;
            }
        }

        if (deviceInfo == null) {
            return false;
        }

        // captureDevice is updated as well, so later noise-suppression changes for this role are
        // sent at once.
        captureDevice = deviceInfo;

        super.setRenderDevice(deviceInfo);

        if (nsModes.containsKey(audioDeviceRole)) {
            super.setNoiseSuppressionMode(audioDeviceRole, nsModes.get(audioDeviceRole));
        }

        return true;

    }

    /**
     * Enables/Disables the speakerphone
     * @param on true to enable audio output over the speaker, false for audio output over the earphone
     */
    public void setSpeakerPhone(boolean on) {

        // True selects role 2 (SpeakerPhone) and false selects role 1 (earpiece or wired headset).
        // The boolean result is ignored, so a missing role leaves the current device unchanged.
        setCaptureDevice(on ? 2 : 1);
    }

    @Override
    protected SipPhoneAndroid getPhone() {
        return (SipPhoneAndroid)super.getPhone();
    }

    private class SipAudioHandlerProxy implements InvocationHandler {

        private SipAudioHandler handler;

        private SipAudioHandlerProxy(SipAudioHandler handler) {
            this.handler = handler;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {

           try {

               if (method.getName().equals("onAudioDeviceListUpdatedEvent")) {

                   // The device-list event goes through the outer filter, which then notifies the
                   // original handlers itself, not this handler directly.
                   onAudioDeviceListUpdatedEvent((SipAudio)args[0], (com.rendator.sdk.pb.Audio.AudioEvents.AudioDeviceListUpdatedEvent)args[1]);
                   return null;
               }

               else {

                   return method.invoke(handler, args);
               }

           } catch (InvocationTargetException e) {

                // Rethrows the handler's own exception, not the reflection wrapper, so callers see
                // what the handler threw.
                throw e.getTargetException();
            }

        }
    }
}
