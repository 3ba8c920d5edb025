/*
 * One location fix handed to a native location subscriber.
 */
package cz.dorvezo.libsoftphone.internal.location;

import cz.dorvezo.ali.JNI;

@JNI
public class LocationData {
    @JNI
    public final double latitude;
    @JNI
    public final double longitude;
    @JNI
    public final float accuracyMeters;
    @JNI
    public final long timeMillis;

    public LocationData(double latitude, double longitude, float accuracyMeters, long timeMillis) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracyMeters = accuracyMeters;
        this.timeMillis = timeMillis;
    }
}
