/*
 * Lists devices from AudioManager.getDevices(GET_DEVICES_ALL). It keeps only devices whose type
 * appears in the route map and drops those BluetoothWatchDetector flags as watches. The map covers
 * earpiece, speaker, Bluetooth SCO, A2DP and wired headset or headphones. Subclasses override only
 * getSupportedAudioDevices and inherit this filtering, so adding a type to their map also admits
 * it to the list.
 */
package cz.dorvezo.libsoftphone.internal.voiceunit.api.audioroute.compat;

import android.annotation.TargetApi;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;

import androidx.annotation.NonNull;

import cz.dorvezo.libsoftphone.data.AudioRoute;
import cz.dorvezo.libsoftphone.internal.voiceunit.api.bluetooth.BluetoothWatchDetector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@TargetApi(Build.VERSION_CODES.M)
public class AudioDevicesProviderApi23Impl extends AudioDevicesProviderApi21Impl {

    @NonNull
    protected final AudioManager mAudioManager;
    @NonNull
    protected final BluetoothWatchDetector mBluetoothWatchDetector;

    public AudioDevicesProviderApi23Impl(
            @NonNull AudioManager audioManager,
            @NonNull BluetoothWatchDetector bluetoothWatchDetector) {
        mAudioManager = audioManager;
        mBluetoothWatchDetector = bluetoothWatchDetector;
    }

    @Override
    @NonNull
    public List<AudioDeviceInfo> getAvailableAudioDevices() {
        List<AudioDeviceInfo> audioDeviceInfos = new ArrayList<>();
        // Flattens every route's types into one list. Unselected contributes nothing.
        List<Integer> supportedAudioDeviceTypes = new ArrayList<>();

        for (List<Integer> deviceTypes : getSupportedAudioDevices().values()) {
            supportedAudioDeviceTypes.addAll(deviceTypes);
        }

        // GET_DEVICES_ALL returns both input and output devices. A wired headset can therefore
        // appear once for its microphone and once for its output.
        for (AudioDeviceInfo audioDeviceInfo :
                mAudioManager.getDevices(AudioManager.GET_DEVICES_ALL)) {
            // The watch check runs only for devices whose type is already supported.
            if (!supportedAudioDeviceTypes.contains(audioDeviceInfo.getType())) {
                continue;
            } else if (mBluetoothWatchDetector.isBluetoothWatch(audioDeviceInfo)) {
                continue;
            }

            audioDeviceInfos.add(audioDeviceInfo);
        }

        return audioDeviceInfos;
    }

    @Override
    @NonNull
    public Map<AudioRoute, List<Integer>> getSupportedAudioDevices() {
        // Map.of builds a new immutable map on each call. Unselected maps to no types, so
        // resolveAudioRoute yields it only through its fallback.
        return Map.of(
                AudioRoute.Receiver, List.of(AudioDeviceInfo.TYPE_BUILTIN_EARPIECE),
                AudioRoute.Speaker, List.of(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER),
                AudioRoute.BluetoothSCO, List.of(AudioDeviceInfo.TYPE_BLUETOOTH_SCO),
                AudioRoute.BluetoothA2DP, List.of(AudioDeviceInfo.TYPE_BLUETOOTH_A2DP),
                AudioRoute.Headset,
                List.of(AudioDeviceInfo.TYPE_WIRED_HEADSET, AudioDeviceInfo.TYPE_WIRED_HEADPHONES),
                AudioRoute.Unselected, Collections.emptyList()
        );
    }
}
