/*
 * Picks which concrete implementation backs each audio routing interface, based on the running
 * Android SDK level. Each method tests levels from newest to oldest and returns the first match,
 * so a device always gets the newest implementation its SDK allows. The parameters chain together:
 * a watch detector feeds the device provider, and the device provider feeds the route manager.
 * They must therefore be created in that order.
 */
package cz.dorvezo.libsoftphone.internal.voiceunit.api.audioroute.compat;

import android.annotation.TargetApi;
import android.media.AudioManager;
import android.os.Build;

import androidx.annotation.NonNull;

import cz.dorvezo.libsoftphone.internal.voiceunit.api.audioroute.AudioDevicesProvider;
import cz.dorvezo.libsoftphone.internal.voiceunit.api.audioroute.AudioRouteManagerApi;
import cz.dorvezo.libsoftphone.internal.voiceunit.api.bluetooth.BluetoothAPIOwner;
import cz.dorvezo.libsoftphone.internal.voiceunit.api.bluetooth.BluetoothWatchDetector;
import cz.dorvezo.libsoftphone.internal.voiceunit.api.bluetooth.compat.BluetoothWatchDetectorApi23Impl;
import cz.dorvezo.libsoftphone.internal.voiceunit.api.bluetooth.compat.BluetoothWatchDetectorApi31Impl;

/**
 * This factory produces the audio manager API implementations matching the Android OS version.
 */
public interface AudioManagerApiFactoryCompat {

    @NonNull
    static AudioDevicesProvider createAudioDeviceProvider(
            @NonNull AudioManager audioManager,
            @NonNull BluetoothWatchDetector bluetoothWatchDetector
    ) {
        // Checks run newest first. For example, SDK 30 fails the TIRAMISU and S tests and matches
        // R, which yields the API 30 provider. Any level below P falls through to the API 26
        // provider.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new AudioDevicesProviderApi33Impl(audioManager, bluetoothWatchDetector);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return new AudioDevicesProviderApi31Impl(audioManager, bluetoothWatchDetector);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return new AudioDevicesProviderApi30Impl(audioManager, bluetoothWatchDetector);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return new AudioDevicesProviderApi28Impl(audioManager, bluetoothWatchDetector);
        }

        return new AudioDevicesProviderApi26Impl(audioManager, bluetoothWatchDetector);
    }

    @NonNull
    static AudioRouteManagerApi createAudioRouteManager(
            @NonNull AudioManager nativeAudioManager,
            @NonNull AudioDevicesProvider audioDevicesProvider,
            @NonNull BluetoothAPIOwner bluetoothAPIOwner
    ) {
        // From S on, routing uses the communication-device implementation, which takes no
        // Bluetooth owner. Older levels get the API 23 implementation, which drives Bluetooth
        // through the owner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return new AudioRouteManagerApi31Impl(nativeAudioManager, audioDevicesProvider);
        }

        return new AudioRouteManagerApi23Impl(nativeAudioManager, audioDevicesProvider, bluetoothAPIOwner);
    }

    /**
     * No SDK check is made here; the annotation only marks the returned implementation as
     * targeting P. Callers must make sure the device runs P or later before calling this.
     */
    @TargetApi(Build.VERSION_CODES.P)
    @NonNull
    static AudioRouteManagerApi createConnectionServiceAudioRouteManager(
            @NonNull AudioManager nativeAudioManager
    ) {
        return new AudioRouteManagerConnectionServiceApi28Impl(nativeAudioManager);
    }

    @NonNull
    static BluetoothWatchDetector createBluetoothWatchDetector(
            @NonNull AudioManager audioManager,
            @NonNull BluetoothAPIOwner bluetoothAPIOwner
    ) {
         // From S on, watch detection works from the audio manager alone. Earlier levels rely on
         // the Bluetooth owner instead.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
             return new BluetoothWatchDetectorApi31Impl(audioManager);
         }

         return new BluetoothWatchDetectorApi23Impl(bluetoothAPIOwner);
    }

}
