/*
 * The device sensors the SDK listens to: for now whether the proximity sensor is covered (the
 * phone held to the ear).
 */
package cz.dorvezo.libsoftphone.internal.sensors;

import androidx.lifecycle.LiveData;

import cz.dorvezo.libsoftphone.support.SDKServices;

public interface SensorsService extends SDKServices.Service {

    enum ProximityState {
        Covered,
        NotCovered
    }

    /** The proximity state, delivered only when it changes. */
    LiveData<ProximityState> getProximityState();
}
