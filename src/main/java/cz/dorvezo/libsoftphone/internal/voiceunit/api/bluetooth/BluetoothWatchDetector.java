package cz.dorvezo.libsoftphone.internal.voiceunit.api.bluetooth;

import android.media.AudioDeviceInfo;

import androidx.annotation.NonNull;

import cz.dorvezo.libsoftphone.internal.voiceunit.api.voiceunit.VoiceUnitLogger;

/**
 * Represents a tool for detecting Bluetooth watches among audio devices.
 */
public interface BluetoothWatchDetector extends VoiceUnitLogger {

    /**
     * Checks if a specific {@link AudioDeviceInfo} corresponds to a Bluetooth watch.
     *
     * @param device The audio device to check.
     * @return True if the device is identified as a Bluetooth watch; false otherwise.
     */
    boolean isBluetoothWatch(@NonNull AudioDeviceInfo device);

    /**
     * Checks if the current list of audio devices primarily or exclusively consists of a Bluetooth watch.
     *
     * @return True if the only or most relevant audio device is a Bluetooth watch; false otherwise.
     */
    boolean hasOnlyBluetoothWatch();
}
