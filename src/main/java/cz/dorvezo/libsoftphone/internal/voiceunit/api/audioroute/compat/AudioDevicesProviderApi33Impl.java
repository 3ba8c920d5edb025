/*
 * Inherits the communication-device listing from the API 31 provider. Its route map adds
 * TYPE_BLE_BROADCAST under BluetoothSCO and otherwise matches the API 31 map.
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

@TargetApi(Build.VERSION_CODES.TIRAMISU)
public class AudioDevicesProviderApi33Impl extends AudioDevicesProviderApi31Impl {

    public AudioDevicesProviderApi33Impl(
            @NonNull AudioManager audioManager,
            @NonNull BluetoothWatchDetector bluetoothWatchDetector) {
        super(audioManager, bluetoothWatchDetector);
    }

    @Override
    @NonNull
    public Map<AudioRoute, List<Integer>> getSupportedAudioDevices() {
        // Example: a TYPE_BLE_BROADCAST device, if getAvailableCommunicationDevices reports one,
        // passes the type filter and resolves to BluetoothSCO. Under the API 31 map it would be
        // dropped from the list and resolve to Unselected.
        return Map.of(
                AudioRoute.Receiver, List.of(AudioDeviceInfo.TYPE_BUILTIN_EARPIECE),
                AudioRoute.Speaker, List.of(
                        AudioDeviceInfo.TYPE_BUILTIN_SPEAKER,
                        AudioDeviceInfo.TYPE_BUILTIN_SPEAKER_SAFE
                ),
                AudioRoute.BluetoothSCO, List.of(
                        AudioDeviceInfo.TYPE_HEARING_AID,
                        AudioDeviceInfo.TYPE_BLUETOOTH_SCO,
                        AudioDeviceInfo.TYPE_BLE_HEADSET,
                        AudioDeviceInfo.TYPE_BLE_SPEAKER,
                        AudioDeviceInfo.TYPE_BLE_BROADCAST
                ),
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
