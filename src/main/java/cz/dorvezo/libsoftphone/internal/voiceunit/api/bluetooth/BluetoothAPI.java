/*
 * The Bluetooth headset audio path (SCO) as the voice unit drives it: start, stop, interrupt and
 * restore the route, and hear about headsets and the route coming and going.
 */
package cz.dorvezo.libsoftphone.internal.voiceunit.api.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;

public interface BluetoothAPI {

    /** Thrown when the device has no Bluetooth adapter. */
    class BluetoothUnavailableException extends Exception {
        public BluetoothUnavailableException() {
            super("Bluetooth is not available on this device");
        }
    }

    /** Hears about the SCO route and about headsets connecting. */
    interface BluetoothEventReceiver {
        void onAudioRouteStarted();

        void onAudioRouteStopped();

        void onBluetoothHeadsetConnected();

        void onBluetoothHeadsetDisconnected();
    }

    static BluetoothAPI create(BluetoothSCO.Listener listener) throws BluetoothUnavailableException {
        return new BluetoothSCO(listener);
    }

    /** Whether an enabled adapter has a headset connected. */
    @SuppressWarnings({"deprecation", "MissingPermission"})
    static boolean isBluetoothHeadsetAvailable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        try {
            return adapter != null && adapter.isEnabled()
                    && adapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED;
        } catch (SecurityException e) {
            return false;
        }
    }

    void registerReceiver(BluetoothEventReceiver receiver);

    boolean hasOnlyBluetoothWatch();

    boolean isBluetoothRouteInterrupted();

    boolean isBluetoothRouteStarted();

    void stopBluetoothRoute();

    void startBluetoothRoute();

    void interruptBluetoothRoute();

    void restoreBluetoothRoute();

    void tearDown();
}
