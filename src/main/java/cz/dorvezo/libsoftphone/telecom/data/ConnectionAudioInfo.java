/*
 * Holds a snapshot of a connection's current audio type and the types it could switch to, using a
 * coarser set of types than the library's AudioRoute. The nested enum converts between the two in
 * both directions, and the getters convert stored types back to routes each time they are called.
 * The conversion loses detail: some routes share one type, and some types share one route.
 */
package cz.dorvezo.libsoftphone.telecom.data;

import androidx.annotation.NonNull;

import cz.dorvezo.libsoftphone.data.AudioRoute;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Compact information about the audio state of a connection, in terminology close to the Android Telecom and audio stack.
 */
public class ConnectionAudioInfo {

    public enum ConnectionAudioType {
        UNKNOWN,
        EARPIECE,
        BLUETOOTH,
        WIRED_HEADSET,
        SPEAKER,
        STREAMING;

        @NonNull
        public static ConnectionAudioType fromAudioRoute(@NonNull AudioRoute from) {
            // Both Bluetooth routes collapse into BLUETOOTH, and every other route, such as
            // Unselected, falls to UNKNOWN.
            switch(from) {
                case Speaker:
                    return SPEAKER;
                case Headset:
                    return WIRED_HEADSET;
                case Receiver:
                    return EARPIECE;
                case BluetoothA2DP:
                case BluetoothSCO:
                    return BLUETOOTH;
                default:
                    return UNKNOWN;
            }
        }

        @NonNull
        public AudioRoute toAudioRoute() {
            switch(this) {
                case SPEAKER:
                    return AudioRoute.Speaker;
                case WIRED_HEADSET:
                    return AudioRoute.Headset;
                case EARPIECE:
                    return AudioRoute.Receiver;
                case BLUETOOTH:
                    // BLUETOOTH always maps back to BluetoothSCO, so a BluetoothA2DP route
                    // round-trips to BluetoothSCO; UNKNOWN and STREAMING both map to Unselected.
                    return AudioRoute.BluetoothSCO;
                default:
                    return AudioRoute.Unselected;
            }
        }
    }

    @NonNull public final ConnectionAudioType currentAudioType;
    @NonNull public final Set<ConnectionAudioType> availableAudioTypes;

    public ConnectionAudioInfo(@NonNull ConnectionAudioType currentAudioType, @NonNull Set<ConnectionAudioType> availableAudioTypes) {
        this.currentAudioType = currentAudioType;
        // The set is stored as passed, without copying, so later changes by the caller show
        // through this object.
        this.availableAudioTypes = availableAudioTypes;
    }

    @NonNull
    public static ConnectionAudioInfo unknown() {
        // The set holding only UNKNOWN is immutable, so callers must not try to add to
        // availableAudioTypes of this instance.
        return new ConnectionAudioInfo(ConnectionAudioType.UNKNOWN, Collections.singleton(ConnectionAudioType.UNKNOWN));
    }

    @NonNull
    public Set<AudioRoute> getAvailableAudioRoutes() {
        // Several types can map to one route, so the result may be smaller than the source:
        // {UNKNOWN, STREAMING, SPEAKER} yields {Unselected, Speaker}.
        Set<AudioRoute> result = new HashSet<>();
        for (ConnectionAudioType audioType : availableAudioTypes) {
            result.add(audioType.toAudioRoute());
        }
        return result;
    }

    @NonNull
    public AudioRoute getCurrentAudioRoute() {
        return currentAudioType.toAudioRoute();
    }
}
