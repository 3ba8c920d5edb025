/*
 * Decides, on API 31 and later, whether every Bluetooth SCO device offered for communication looks
 * like a watch. hasOnlyBluetoothWatch narrows the available communication devices to SCO links,
 * then counts how many pass isBluetoothWatch, which judges by product name alone.
 */
package cz.dorvezo.libsoftphone.internal.voiceunit.api.bluetooth.compat;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import cz.dorvezo.libsoftphone.internal.voiceunit.api.bluetooth.BluetoothWatchDetector;

import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

/**
 * Detects whether there is only Bluetooth watch available as audio communication device.
 */
@RequiresApi(31)
public class BluetoothWatchDetectorApi31Impl implements BluetoothWatchDetector {

    private final AudioManager mAudioManager;

    public BluetoothWatchDetectorApi31Impl(@NonNull AudioManager audioManager) {
        mAudioManager = audioManager;
    }

    @Override
    public boolean hasOnlyBluetoothWatch() {
        // Only SCO entries are kept, so other device types such as the earpiece or wired headsets
        // never affect the answer.
        List<AudioDeviceInfo> avaibleBluetoothDevices = mAudioManager.getAvailableCommunicationDevices().stream()
            .filter(audioDevice -> audioDevice.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO).collect(Collectors.toList());

        long availableDeviceCount = avaibleBluetoothDevices.size();
        // With no SCO device there is nothing to be a watch, so the result is false and nothing is
        // logged.
        if (availableDeviceCount == 0) {
            return false;
        } else {
            long bluetoothWatchCount = avaibleBluetoothDevices.stream().filter(this::isBluetoothWatch).count();

            // True only when every SCO device matched: three SCO devices with two watch names
            // gives 2 != 3, so false.
            boolean hasOnlyBluetoothWatch = bluetoothWatchCount == availableDeviceCount;
            log().info("Device has only Bluetooth watch status: %b", hasOnlyBluetoothWatch);
            return hasOnlyBluetoothWatch;
        }
    }

    @Override
    public boolean isBluetoothWatch(@NonNull AudioDeviceInfo audioDeviceInfo) {
        // Case-insensitive substring test, so a product name such as "Sport WATCH 2" matches;
        // Locale.ROOT keeps the lowercasing independent of the device language.
        return audioDeviceInfo.getProductName().toString().toLowerCase(Locale.ROOT).contains("watch");
    }
}
