/*
 * Fallback device provider. It lists no devices and maps only Unselected to an empty type list, so
 * resolveAudioRoute always returns Unselected.
 */
package cz.dorvezo.libsoftphone.internal.voiceunit.api.audioroute.compat;

import android.media.AudioDeviceInfo;

import androidx.annotation.NonNull;

import cz.dorvezo.libsoftphone.data.AudioRoute;
import cz.dorvezo.libsoftphone.internal.voiceunit.api.audioroute.AudioDevicesProvider;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class AudioDevicesProviderApi21Impl implements AudioDevicesProvider {

    @Override
    @NonNull
    public List<AudioDeviceInfo> getAvailableAudioDevices() {
        return Collections.emptyList();
    }

    @Override
    @NonNull
    public Map<AudioRoute, List<Integer>> getSupportedAudioDevices() {
        // An empty list means no device type can match any route.
        List<Integer> deviceInfoTypes = Collections.emptyList();

        return Map.of(
                AudioRoute.Unselected, deviceInfoTypes
        );
    }
}
