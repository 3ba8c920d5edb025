/*
 * Same device listing as the API 23 provider. Its route map adds TYPE_USB_HEADSET to Headset, so
 * USB headsets are listed and resolve like wired ones.
 */
package cz.dorvezo.libsoftphone.internal.voiceunit.api.audioroute.compat;

import android.annotation.TargetApi;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;

import androidx.annotation.NonNull;

import cz.dorvezo.libsoftphone.data.AudioRoute;
import cz.dorvezo.libsoftphone.internal.voiceunit.api.bluetooth.BluetoothWatchDetector;

import java.util.Collections;
import java.util.List;
import java.util.Map;

@TargetApi(Build.VERSION_CODES.O)
public class AudioDevicesProviderApi26Impl extends AudioDevicesProviderApi23Impl {

    public AudioDevicesProviderApi26Impl(
            @NonNull AudioManager audioManager,
            @NonNull BluetoothWatchDetector bluetoothWatchDetector) {
        super(audioManager, bluetoothWatchDetector);
    }

    @Override
    @NonNull
    public Map<AudioRoute, List<Integer>> getSupportedAudioDevices() {
        // Example: a TYPE_USB_HEADSET device resolves to Headset here. Under the API 23 map it
        // matched no list, so it resolved to Unselected and was filtered out of
        // getAvailableAudioDevices.
        return Map.of(
                AudioRoute.Receiver, List.of(AudioDeviceInfo.TYPE_BUILTIN_EARPIECE),
                AudioRoute.Speaker, List.of(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER),
                AudioRoute.BluetoothSCO, List.of(AudioDeviceInfo.TYPE_BLUETOOTH_SCO),
                AudioRoute.BluetoothA2DP, List.of(AudioDeviceInfo.TYPE_BLUETOOTH_A2DP),
                AudioRoute.Headset, List.of(
                        AudioDeviceInfo.TYPE_WIRED_HEADSET,
                        AudioDeviceInfo.TYPE_WIRED_HEADPHONES,
                        AudioDeviceInfo.TYPE_USB_HEADSET
                ),
                AudioRoute.Unselected, Collections.emptyList()
        );
    }
}
