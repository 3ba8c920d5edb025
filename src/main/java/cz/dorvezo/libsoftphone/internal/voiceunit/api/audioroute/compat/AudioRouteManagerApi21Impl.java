/*
 * Routes call audio between receiver, speaker and a Bluetooth SCO headset. It does this by
 * toggling speakerphone on the audio manager and starting or stopping the Bluetooth route through
 * a shared Bluetooth owner. When the owner is initialized, this object registers as both the SCO
 * listener and the Bluetooth event receiver. SCO start and stop events then become route-changed
 * notifications, and headset connect and disconnect events become available-routes-changed
 * notifications. Observation keeps the owner alive. A route switch made without observation tears
 * the owner down again after starting or stopping the Bluetooth route.
 */
package cz.dorvezo.libsoftphone.internal.voiceunit.api.audioroute.compat;

import android.media.AudioManager;

import androidx.annotation.NonNull;

import cz.dorvezo.libsoftphone.data.AudioRoute;
import cz.dorvezo.libsoftphone.internal.voiceunit.api.audioroute.AudioRouteManagerApi;
import cz.dorvezo.libsoftphone.internal.voiceunit.api.bluetooth.BluetoothAPI;
import cz.dorvezo.libsoftphone.internal.voiceunit.api.bluetooth.BluetoothAPIOwner;
import cz.dorvezo.libsoftphone.internal.voiceunit.api.bluetooth.BluetoothSCO;

import java.util.ArrayList;
import java.util.List;

/**
 * This is the compatibility route impl, that uses {@link AudioManager} in API 21 way.
 * Also depends on {@link BluetoothAPIOwner} which uses {@link BluetoothSCO} and can listen to some bluetooth changes.
 */
public class AudioRouteManagerApi21Impl extends AudioRouteManagerApi implements BluetoothSCO.Listener, BluetoothAPI.BluetoothEventReceiver {

    /**
     * Shared owner of the Bluetooth API; both route switching and observation initialize and
     * destroy it.
     */
    @NonNull
    private final BluetoothAPIOwner mBluetoothAPIOwner;

    public AudioRouteManagerApi21Impl(
            @NonNull AudioManager audioManager,
            @NonNull BluetoothAPIOwner bluetoothAPIOwner
    ) {
        super(audioManager);
        mBluetoothAPIOwner = bluetoothAPIOwner;
    }

    @Override
    public void initialize() {
        // Nop
    }

    /**
     * Destroying the owner here releases the listeners that observation registered through it.
     */
    @Override
    public void deinitialize() {
        this.cancelObserveAudioRouteChanges();
    }

    @Override
    @NonNull
    public List<AudioRoute> getAvailableRoutes() {
        // Receiver and speaker are always offered. Bluetooth SCO is added only when a Bluetooth
        // headset is reported available, and Headset is never listed by this method.
        List<AudioRoute> availableRoutes = new ArrayList<>();
        availableRoutes.add(AudioRoute.Receiver);
        availableRoutes.add(AudioRoute.Speaker);

        if (this.canUseBluetoothSCO()) {
            availableRoutes.add(AudioRoute.BluetoothSCO);
        }

        return availableRoutes;
    }

    @Override
    @NonNull
    public AudioRoute getCurrentRoute() {
        // Priority order is: a started Bluetooth route, then speakerphone, then Headset when it
        // appears among the available routes (as it can in the subclass's device-based list),
        // otherwise Receiver. The Bluetooth API is null until the owner has been initialized.
        BluetoothAPI bluetoothAPI = mBluetoothAPIOwner.getBluetoothAPI();

        if (bluetoothAPI != null && bluetoothAPI.isBluetoothRouteStarted()) {
            return AudioRoute.BluetoothSCO;
        } else if (mAudioManager.isSpeakerphoneOn()) {
            return AudioRoute.Speaker;
        } else if (this.getAvailableRoutes().contains(AudioRoute.Headset)) {
            return AudioRoute.Headset;
        } else {
            return AudioRoute.Receiver;
        }
    }

    @Override
    public void setCurrentRoute(@NonNull AudioRoute audioRoute, boolean force) {
        // Requesting the route already in effect returns early, so no change notification is sent.
        if (this.getCurrentRoute() == audioRoute) {
            return;
        }

        // In each case the route being left is switched off before the new one is switched on, and
        // listeners are notified after both steps. Unselected, Receiver and Headset all mean
        // speakerphone off with Bluetooth off, and A2DP is handled exactly like SCO.
        switch (audioRoute) {
            case Unselected:
            case Receiver:
            case Headset:
                this.trySetBluetooth(false);
                this.setSpeakerphone(false);
                this.notifyAudioRouteChanged();
                break;
            case Speaker:
                this.trySetBluetooth(false);
                this.setSpeakerphone(true);
                this.notifyAudioRouteChanged();
                break;
            case BluetoothA2DP:
            case BluetoothSCO:
                this.setSpeakerphone(false);
                this.trySetBluetooth(true);
                this.notifyAudioRouteChanged();
                break;
        }
    }

    private boolean canUseBluetoothSCO() {
        return BluetoothAPI.isBluetoothHeadsetAvailable();
    }

    private void setSpeakerphone(boolean enable) {
        log().info("Setting speakerphone " + (enable ? "ON" : "OFF"));

        mAudioManager.setSpeakerphoneOn(enable);

        // Speakerphone could refuse to change the mode
        if (mAudioManager.isSpeakerphoneOn() != enable) {
            log().warning("Speakerphone mode did not change as expected!");
        }
    }

    private void trySetBluetooth(boolean enable) {
        // Remembered so that, when this call is the one that set up the Bluetooth API, the API is
        // destroyed again after the start or stop below.
        boolean structureWasAlreadyInitialized = mBluetoothAPIOwner.hasBluetoothAPI();

        // This object is passed as both listener and receiver. If initialization fails, no
        // Bluetooth change is attempted.
        if (!mBluetoothAPIOwner.initialize(this, this)) {
            return;
        }

        if (enable) {
            // Starting is refused when no headset is connected or when the route is marked as
            // interrupted.
            if (!BluetoothAPI.isBluetoothHeadsetAvailable()
                    || mBluetoothAPIOwner.getBluetoothAPI().isBluetoothRouteInterrupted()) {
                this.log().warning("Trying to set Bluetooth on, but headset was not connected or route interrupted");
                if (!structureWasAlreadyInitialized) {
                    mBluetoothAPIOwner.destroy();
                }
                return;
            }

            log().info("Setting bluetooth route ON");
            mBluetoothAPIOwner.getBluetoothAPI().startBluetoothRoute();
        } else {
            log().info("Setting bluetooth route OFF");
            mBluetoothAPIOwner.getBluetoothAPI().stopBluetoothRoute();
        }

        if (!structureWasAlreadyInitialized) {
            mBluetoothAPIOwner.destroy();
        }
    }

    @Override
    protected void observeAudioRouteChanges() {
        // Keeps the owner initialized with this object as listener, so SCO and headset events keep
        // arriving until observation is cancelled.
        mBluetoothAPIOwner.initialize(this, this);
    }

    @Override
    protected void cancelObserveAudioRouteChanges() {
        mBluetoothAPIOwner.destroy();
    }

    @Override
    public void onAudioRouteStarted() {
        log().info("onAudioRouteStarted - triggering onAudioRouteChanged.");
        this.notifyAudioRouteChanged();
    }

    @Override
    public void onAudioRouteStopped() {
        log().info("onAudioRouteStopped - triggering onAudioRouteChanged.");
        this.notifyAudioRouteChanged();
    }

    @Override
    public void onBluetoothHeadsetConnected() {
        log().info("onBluetoothHeadsetConnected - triggering onAvailableAudioRoutesChanged.");
        this.notifyAvailableAudioRoutesChanged();
    }

    @Override
    public void onBluetoothHeadsetDisconnected() {
        log().info("onBluetoothHeadsetDisconnected - triggering onAvailableAudioRoutesChanged.");
        this.notifyAvailableAudioRoutesChanged();
    }

    @Override
    public void onBluetoothConnectionChanged() {
        log().info("onBluetoothConnectionChanged - triggering onAudioRouteChanged.");
        this.notifyAudioRouteChanged();
    }
}
