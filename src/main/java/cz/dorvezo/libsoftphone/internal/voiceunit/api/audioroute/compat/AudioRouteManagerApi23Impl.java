/*
 * Extends the API 21 route manager so that available routes come from the audio devices actually
 * present. Current-route detection and switching still use the inherited speakerphone and
 * Bluetooth SCO logic.
 */
package cz.dorvezo.libsoftphone.internal.voiceunit.api.audioroute.compat;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import cz.dorvezo.libsoftphone.data.AudioRoute;
import cz.dorvezo.libsoftphone.internal.voiceunit.api.audioroute.AudioDevicesProvider;
import cz.dorvezo.libsoftphone.internal.voiceunit.api.bluetooth.BluetoothAPIOwner;

import java.util.ArrayList;
import java.util.List;

/**
 * This is the compatibility route impl, that uses {@link AudioManager} in API 23 way.
 * Also depends on {@link BluetoothAPIOwner} which uses {@code BluetoothSCO}.
 */
@RequiresApi(Build.VERSION_CODES.M)
public class AudioRouteManagerApi23Impl extends AudioRouteManagerApi21Impl {

    /**
     * Supplies the present audio devices and maps each one to an AudioRoute.
     */
    @NonNull
    protected final AudioDevicesProvider mAudioDevicesProvider;

    public AudioRouteManagerApi23Impl(
            @NonNull AudioManager audioManager,
            @NonNull AudioDevicesProvider audioDevicesProvider,
            @NonNull BluetoothAPIOwner bluetoothAPI
    ) {
        super(audioManager, bluetoothAPI);
        mAudioDevicesProvider = audioDevicesProvider;
    }

    @Override
    @NonNull
    public List<AudioRoute> getAvailableRoutes() {
        List<AudioDeviceInfo> availableDeviceInfos = mAudioDevicesProvider.getAvailableAudioDevices();

        List<AudioRoute> availableRoutes = new ArrayList<>();

        // Each device maps to one route and a route already listed is not added again; for
        // example, two SCO devices list BluetoothSCO once.
        // A device that resolves to Headset lets the parent's getCurrentRoute report Headset.
        for (AudioDeviceInfo deviceInfo : availableDeviceInfos) {
            AudioRoute audioRoute = mAudioDevicesProvider.resolveAudioRoute(deviceInfo);
            if (audioRoute != AudioRoute.Unselected && audioRoute != AudioRoute.BluetoothA2DP
                    && !availableRoutes.contains(audioRoute)) {
                // Unselected and Bluetooth A2DP are not offered as selectable routes
                availableRoutes.add(audioRoute);
            }
        }

        return availableRoutes;
    }

}
