/*
 * Whether audio routes must be registered late on this device (some POCO phones).
 */
package cz.dorvezo.libsoftphone.internal.oem;

public enum NeedsDelayedAudioRouteRegistration {
    Undetermined,
    Probably,
    No
}
