/*
 * The kind of a tracking record: an event that happened, or a screen that was shown.
 */
package cz.dorvezo.libsoftphone.tracking;

public enum TrackingType {
    Event,
    Screen
}
