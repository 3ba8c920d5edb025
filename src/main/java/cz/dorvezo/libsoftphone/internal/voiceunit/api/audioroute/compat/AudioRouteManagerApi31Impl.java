/*
 * Routes call audio on Android 12 and later by choosing an AudioManager communication device,
 * rather than toggling speakerphone or SCO directly. Available and current routes come from
 * mapping AudioDeviceInfo entries through the devices provider. Selecting a route walks the device
 * types the provider lists for that route and takes the first present device the system accepts.
 * One inner observer both listens for communication-device changes and receives device add and
 * remove callbacks, turning them into route-changed and available-routes-changed notifications. A
 * registration flag prevents double registration and filters out device callbacks that arrive
 * after cancellation.
 */
package cz.dorvezo.libsoftphone.internal.voiceunit.api.audioroute.compat;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioManager.OnCommunicationDeviceChangedListener;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import cz.dorvezo.ali.AndroidUtil;
import cz.dorvezo.libsoftphone.data.AudioRoute;
import cz.dorvezo.libsoftphone.internal.oem.NeedsDelayedAudioRouteRegistration;
import cz.dorvezo.libsoftphone.internal.oem.OEMProvider;
import cz.dorvezo.libsoftphone.internal.voiceunit.AudioUtil;
import cz.dorvezo.libsoftphone.internal.voiceunit.api.audioroute.AudioDevicesProvider;
import cz.dorvezo.libsoftphone.internal.voiceunit.api.audioroute.AudioRouteManagerApi;

import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.stream.Collectors;

/**
 * Audio route implementation using the communication device API of {@link AudioManager}.
 */
@RequiresApi(Build.VERSION_CODES.S)
public class AudioRouteManagerApi31Impl extends AudioRouteManagerApi {

    /**
     * Source of the present devices, the device-to-route mapping, and the route-to-device-types
     * table used when selecting a route.
     */
    @NonNull
    protected final AudioDevicesProvider mAudioDevicesProvider;
    /**
     * A single instance serves both listener registrations, so both can be removed with the same
     * reference.
     */
    @NonNull
    private final AudioRouteChangeObserver mOnAudioRouteChangeObserver = new AudioRouteChangeObserver();

    /**
     * True between a successful observe and the matching cancel. Only those two methods write it;
     * the device callbacks read it.
     */
    private boolean mObserverRegistered;

    /**
     * The pending delayed repeat of a communication device set, if any.
     */
    @Nullable
    private Runnable mDelayedCommunicationDeviceRunnable;

    public AudioRouteManagerApi31Impl(
            @NonNull AudioManager audioManager,
            @NonNull AudioDevicesProvider audioDevicesProvider
    ) {
        super(audioManager);
        mAudioDevicesProvider = audioDevicesProvider;
    }

    @Override
    protected void initialize() {
        // Nop
    }

    @Override
    protected void deinitialize() {
        // The communication device is cleared before the listeners are removed, so the system is
        // back on default routing once this manager is torn down.
        this.clearAudioRoute();
        this.cancelObserveAudioRouteChanges();
    }

    @Override
    @NonNull
    public List<AudioRoute> getAvailableRoutes() {
        List<AudioDeviceInfo> availableDeviceInfos = mAudioDevicesProvider.getAvailableAudioDevices();

        // Several devices can resolve to the same route; for example, two devices that both
        // resolve to Speaker produce a single Speaker entry. Unselected and A2DP are dropped
        // because they are not selectable routes.
        return availableDeviceInfos.stream()
                .map(mAudioDevicesProvider::resolveAudioRoute)
                .distinct()
                .filter(it -> it != AudioRoute.Unselected && it != AudioRoute.BluetoothA2DP)
                .collect(Collectors.toList());
    }

    @Override
    @NonNull
    public AudioRoute getCurrentRoute() {
        @Nullable
        AudioDeviceInfo currentAudioDevice = mAudioManager.getCommunicationDevice();
        // Null means no communication device has been chosen, or the choice has been cleared; this
        // is reported as Unselected.
        if (currentAudioDevice == null) {
            log().info("No communication device is currently set.");
            return AudioRoute.Unselected;
        }

        log().info(
                "Current audio route is: %s, type %s",
                AudioUtil.formatAudioDeviceProductName(currentAudioDevice),
                AudioUtil.formatDeviceInfoType(currentAudioDevice.getType())
        );

        return mAudioDevicesProvider.resolveAudioRoute(currentAudioDevice);
    }

    @Override
    public void setCurrentRoute(@NonNull AudioRoute route, boolean initDelay) {
        // Checked before the equality test. Otherwise, a current device that resolves to
        // Unselected would make the request look already satisfied and leave that device in place.
        if (route == AudioRoute.Unselected) {
            log().info("Unselecting audio route");
            this.clearAudioRoute();
            return;
        }

        if (getCurrentRoute() == route) {
            log().info("Route %s is already set ignoring...", route.name());
            return;
        }

        // On failure the communication device is cleared rather than left on the previous choice,
        // so routing falls back to the system default.
        if (!this.setAudioRoute(route)) {
            log().info("Setting audio route %s failed, resetting routing configuration.", route.name());
            this.clearAudioRoute();
        }
    }

    private void clearAudioRoute() {
        this.cancelDelayedCommunicationDevice();
        log().info("Resetting communication device");
        mAudioManager.clearCommunicationDevice();
    }

    private void cancelDelayedCommunicationDevice() {
        Runnable runnable = mDelayedCommunicationDeviceRunnable;
        if (runnable != null) {
            AndroidUtil.handler.removeCallbacks(runnable);
            mDelayedCommunicationDeviceRunnable = null;
        }
    }

    private boolean setAudioRoute(@NonNull AudioRoute route) {
        this.cancelDelayedCommunicationDevice();
        List<AudioDeviceInfo> availableAudioDevices = mAudioDevicesProvider.getAvailableAudioDevices();

        // Throws NullPointerException when the provider has no entry for the route. The result is
        // ordered by the type list first and the device list second. For example, with types [A,
        // B] and present devices [b1, a1], the devices are tried as a1 and then b1.
        List<Integer> audioDeviceTypes = Objects.requireNonNull(mAudioDevicesProvider.getSupportedAudioDevices().get(route));
        List<AudioDeviceInfo> availableAudioDevicesFiltered = audioDeviceTypes.stream()
                .flatMap(it -> availableAudioDevices.stream()
                        .filter(audioDeviceInfo -> audioDeviceInfo.getType() == it))
                .collect(Collectors.toList());

        if (availableAudioDevicesFiltered.isEmpty()) {
            log().info("Could not set audio route %s, no any supported audio devices available.", route.name());
            return false;
        }

        // The first device the system accepts wins. A rejected device is only logged, and the loop
        // moves on to the next one.
        for (AudioDeviceInfo audioDevice : availableAudioDevicesFiltered) {
            log().info(
                    "Setting audio route %s to type %s, name %s",
                    route.name(),
                    AudioUtil.formatDeviceInfoType(audioDevice.getType()),
                    AudioUtil.formatAudioDeviceProductName(audioDevice)
            );

            if (this.setCommunicationDeviceOEMCompat(audioDevice)) {
                log().info(
                        "Audio route %s successfully set to type %s, name %s",
                        route.name(),
                        AudioUtil.formatDeviceInfoType(audioDevice.getType()),
                        AudioUtil.formatAudioDeviceProductName(audioDevice)
                );
                return true;
            }

            log().info(
                    "Can't set audio route %s to type %s, name %s, proceed with next type...",
                    route.name(),
                    AudioUtil.formatDeviceInfoType(audioDevice.getType()),
                    AudioUtil.formatAudioDeviceProductName(audioDevice)
            );
        }

        log().info("Failed set audio route %s", route.name());

        return false;
    }

    private boolean setCommunicationDevice(@NonNull AudioDeviceInfo deviceInfo) {
        log().info("Setting communication device %s", deviceInfo);
        return mAudioManager.setCommunicationDevice(deviceInfo);
    }

    private boolean setCommunicationDeviceOEMCompat(@NonNull AudioDeviceInfo deviceInfo) {
        // Returns false immediately when the first set is rejected; the delayed repeat is
        // scheduled only after a success.
        boolean result = this.setCommunicationDevice(deviceInfo);

        if (!result) {
            return false;
        }

        // On OEMs that may need delayed audio route registration, set the Bluetooth SCO device
        // once more after a 200 ms delay
        if (OEMProvider.get().needsDelayedAudioRouteRegistration() == NeedsDelayedAudioRouteRegistration.Probably
                && deviceInfo.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
            this.postCommunicationDevice(
                    deviceInfo,
                    200,
                    communicationSet -> log().info(
                            "Set delayed audio route to type  %s, name %s, result %b, oem: %s",
                            AudioUtil.formatDeviceInfoType(deviceInfo.getType()),
                            AudioUtil.formatAudioDeviceProductName(deviceInfo),
                            communicationSet,
                            OEMProvider.get().getOem()
                    )
            );
        }

        // The result of the delayed repeat is only logged; the return value reflects the immediate
        // set alone.
        return true;
    }

    private void postCommunicationDevice(
            @NonNull AudioDeviceInfo audioDeviceInfo,
            long delayMs,
            @Nullable Consumer<Boolean> callback
    ) {
        // Runs on the shared AndroidUtil handler once delayMs has passed, and passes the repeated
        // call's result to the callback when one is given.
        Runnable runnable = () -> {
            boolean result = this.setCommunicationDevice(audioDeviceInfo);

            if (callback != null) {
                callback.accept(result);
            }
        };
        mDelayedCommunicationDeviceRunnable = runnable;
        AndroidUtil.handler.postDelayed(runnable, delayMs);
    }

    @Override
    protected void observeAudioRouteChanges() {
        // Repeated calls do nothing while registered, so the listeners are never added twice.
        if (mObserverRegistered) {
            return;
        }

        log().info("Registering audio route listener");
        // Communication-device changes are delivered on the main executor, while device add and
        // remove callbacks are delivered on mHandler.
        mAudioManager.addOnCommunicationDeviceChangedListener(AndroidUtil.getContext().getMainExecutor(),
                mOnAudioRouteChangeObserver);
        mAudioManager.registerAudioDeviceCallback(mOnAudioRouteChangeObserver, mHandler);

        mObserverRegistered = true;
    }

    @Override
    protected void cancelObserveAudioRouteChanges() {
        // Cancelling when not registered does nothing, so deinitialize can call this
        // unconditionally.
        if (!mObserverRegistered) {
            return;
        }

        log().info("Unregistering audio route listener");
        mAudioManager.removeOnCommunicationDeviceChangedListener(mOnAudioRouteChangeObserver);
        mAudioManager.unregisterAudioDeviceCallback(mOnAudioRouteChangeObserver);

        mObserverRegistered = false;
    }

    private class AudioRouteChangeObserver extends AudioDeviceCallback implements OnCommunicationDeviceChangedListener {

        @Override
        public void onAudioDevicesAdded(@NonNull AudioDeviceInfo[] addedDevices) {
            // Drops device callbacks that arrive after cancellation has cleared the flag.
            if (!mObserverRegistered) {
                return;
            }

            // Log added devices
            for (AudioDeviceInfo audioDeviceInfo : addedDevices) {
                log().info(
                        "Communication device added type %s, name: %s ",
                        AudioUtil.formatDeviceInfoType(audioDeviceInfo.getType()),
                        AudioUtil.formatAudioDeviceProductName(audioDeviceInfo)
                );
            }

            notifyAvailableAudioRoutesChanged();
        }

        @Override
        public void onAudioDevicesRemoved(@NonNull AudioDeviceInfo[] removedDevices) {
            if (!mObserverRegistered) {
                return;
            }

            // Log removed devices
            for (AudioDeviceInfo audioDeviceInfo : removedDevices) {
                log().info(
                        "Communication device removed type %s, name: %s ",
                        AudioUtil.formatDeviceInfoType(audioDeviceInfo.getType()),
                        AudioUtil.formatAudioDeviceProductName(audioDeviceInfo)
                );
            }

            notifyAvailableAudioRoutesChanged();
        }

        @Override
        public void onCommunicationDeviceChanged(@Nullable AudioDeviceInfo audioDeviceInfo) {
            // A null device means the selection was cleared, for example by clearAudioRoute. Both
            // the null and non-null cases notify a route change, because getCurrentRoute now
            // resolves differently.
            if (audioDeviceInfo == null) {
                log().info("Communication device setting has been reset.");
            } else {
                log().info(
                        "Communication device changed to type %s, name %s",
                        AudioUtil.formatDeviceInfoType(audioDeviceInfo.getType()),
                        AudioUtil.formatAudioDeviceProductName(audioDeviceInfo)
                );
            }
            notifyAudioRouteChanged();
        }
    }

}
