/*
 * Whether the device wrongly rejects the full-screen intent of a call-style notification.
 */
package cz.dorvezo.libsoftphone.internal.oem;

public enum HasBrokenCallStyleNotificationFullscreenIntentValidation {
    Undetermined,
    Yes,
    No
}
