/*
 * Inherits device listing and extends the route map. TYPE_HEARING_AID is grouped with
 * TYPE_BLUETOOTH_SCO under BluetoothSCO.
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

@TargetApi(Build.VERSION_CODES.P)
public class AudioDevicesProviderApi28Impl extends AudioDevicesProviderApi26Impl {

    public AudioDevicesProviderApi28Impl(
            @NonNull AudioManager audioManager,
            @NonNull BluetoothWatchDetector bluetoothWatchDetector) {
        super(audioManager, bluetoothWatchDetector);
    }

    @Override
    @NonNull
    public Map<AudioRoute, List<Integer>> getSupportedAudioDevices() {
        // Example: a hearing aid device now passes the type filter in getAvailableAudioDevices and
        // resolves to BluetoothSCO. Under the API 26 map it was excluded from the list and
        // resolved to Unselected.
        return Map.of(
                AudioRoute.Receiver, List.of(AudioDeviceInfo.TYPE_BUILTIN_EARPIECE),
                AudioRoute.Speaker, List.of(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER),
                AudioRoute.BluetoothSCO, List.of(
                        AudioDeviceInfo.TYPE_HEARING_AID,
                        AudioDeviceInfo.TYPE_BLUETOOTH_SCO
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
