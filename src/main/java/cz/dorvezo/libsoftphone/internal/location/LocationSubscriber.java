/*
 * Java side of a native pointer object. Native code sets the use case and the update interval and
 * receives location updates through the native onLocationUpdate, while Java reads both fields
 * through the getters.
 */
package cz.dorvezo.libsoftphone.internal.location;

import androidx.annotation.Nullable;

import cz.dorvezo.ali.JNI;
import cz.dorvezo.ali.Pointer;

class LocationSubscriber extends Pointer {
    @JNI
    private LocationUseCase mUseCase;
    @JNI
    private int mUpdateIntervalSeconds;

    @JNI
    public LocationSubscriber() {
    }

    @SuppressWarnings("unused")
    @JNI
    public native void onLocationUpdate(@Nullable LocationData data);

    public int getUpdateIntervalSeconds() {
        return mUpdateIntervalSeconds;
    }

    public LocationUseCase getUseCase() {
        return mUseCase;
    }
}
