/*
 * Maps AudioRoute categories to AudioDeviceInfo type codes. Implementations supply the device list
 * and the route-to-types map, and the default resolveAudioRoute looks a device's type up in that
 * map.
 */
package cz.dorvezo.libsoftphone.internal.voiceunit.api.audioroute;

import android.annotation.TargetApi;
import android.media.AudioDeviceInfo;
import android.os.Build;

import androidx.annotation.NonNull;

import cz.dorvezo.libsoftphone.data.AudioRoute;

import java.util.List;
import java.util.Map;

@TargetApi(Build.VERSION_CODES.M)
public interface AudioDevicesProvider {
    /**
     * Get the list of available audio devices.
     *
     * @return The list of available audio devices.
     */
    @NonNull List<AudioDeviceInfo> getAvailableAudioDevices();

    /**
     * Get the list of supported audio devices.
     *
     * @return The list of supported audio devices by category.
     */
    @NonNull Map<AudioRoute, List<Integer>> getSupportedAudioDevices();

    /**
     * Resolve the AudioRoute for the given AudioDeviceInfo.
     *
     * @param audioDeviceInfo The AudioDeviceInfo to resolve.
     * @return The AudioRoute for the given AudioDeviceInfo.
     */
    @NonNull default AudioRoute resolveAudioRoute(@NonNull AudioDeviceInfo audioDeviceInfo) {
        // The map is rebuilt by getSupportedAudioDevices on each call. The first entry whose list
        // holds the type wins. For example, TYPE_WIRED_HEADSET under the API 23 map resolves to
        // Headset.
        for (Map.Entry<AudioRoute, List<Integer>> entry : getSupportedAudioDevices().entrySet()) {
            // The int from getType is boxed to Integer, so contains compares by value.
            if (entry.getValue().contains(audioDeviceInfo.getType())) {
                return entry.getKey();
            }
        }
        // Reached for any type listed under no route. With the API 21 map, where every list is
        // empty, every device lands here.
        return AudioRoute.Unselected;
    }
}
