/*
 * Watch detection before Android S: asks the Bluetooth owner's SCO API, which looks at the
 * connected devices' classes; a device counts as a watch when its product name says so.
 */
package cz.dorvezo.libsoftphone.internal.voiceunit.api.bluetooth.compat;

import android.media.AudioDeviceInfo;

import androidx.annotation.NonNull;

import java.util.Locale;

import cz.dorvezo.libsoftphone.internal.voiceunit.api.bluetooth.BluetoothAPIOwner;
import cz.dorvezo.libsoftphone.internal.voiceunit.api.bluetooth.BluetoothWatchDetector;

public class BluetoothWatchDetectorApi23Impl implements BluetoothWatchDetector {
    private final BluetoothAPIOwner mBluetoothAPIOwner;

    public BluetoothWatchDetectorApi23Impl(@NonNull BluetoothAPIOwner bluetoothAPIOwner) {
        mBluetoothAPIOwner = bluetoothAPIOwner;
    }

    @Override
    public boolean isBluetoothWatch(@NonNull AudioDeviceInfo device) {
        return device.getProductName().toString().toLowerCase(Locale.ROOT).contains("watch");
    }

    @Override
    public boolean hasOnlyBluetoothWatch() {
        // Without an initialized Bluetooth API nothing is connected, so there is no watch alone.
        return mBluetoothAPIOwner.hasBluetoothAPI() && mBluetoothAPIOwner.getBluetoothAPI().hasOnlyBluetoothWatch();
    }
}
