/*
 * Changes the device source to AudioManager.getAvailableCommunicationDevices. The same type filter
 * and watch exclusion are still applied. The route map adds TYPE_BLE_HEADSET and TYPE_BLE_SPEAKER
 * under BluetoothSCO, and otherwise matches the API 30 map.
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
import java.util.stream.Collectors;

@TargetApi(Build.VERSION_CODES.S)
public class AudioDevicesProviderApi31Impl extends AudioDevicesProviderApi30Impl {

    public AudioDevicesProviderApi31Impl(
            @NonNull AudioManager audioManager,
            @NonNull BluetoothWatchDetector bluetoothWatchDetector) {
        super(audioManager, bluetoothWatchDetector);
    }

    @Override
    @NonNull
    public List<AudioDeviceInfo> getAvailableAudioDevices() {
        // getAvailableCommunicationDevices returns only output devices that can be chosen for
        // communication. The GET_DEVICES_ALL source is not used here, so input entries no longer
        // appear.
        return mAudioManager
                .getAvailableCommunicationDevices().stream()
                .filter(audioDeviceInfo -> getSupportedAudioDevices().values().stream()
                        .flatMap(List::stream)
                        .collect(Collectors.toList())
                        .contains(audioDeviceInfo.getType()))
                .filter(audioDeviceInfo -> !mBluetoothWatchDetector.isBluetoothWatch(audioDeviceInfo))
                .collect(Collectors.toList());
    }

    @Override
    @NonNull
    public Map<AudioRoute, List<Integer>> getSupportedAudioDevices() {
        // BLE headset and speaker types resolve to BluetoothSCO alongside classic SCO and hearing
        // aids. Example: a TYPE_BLE_HEADSET device passes the filter and resolves to BluetoothSCO.
        // Under the API 30 map it would resolve to Unselected.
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
                        AudioDeviceInfo.TYPE_BLE_SPEAKER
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
