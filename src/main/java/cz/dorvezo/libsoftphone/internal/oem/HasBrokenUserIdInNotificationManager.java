/*
 * Whether the device's NotificationManager mishandles the user id of notifications.
 */
package cz.dorvezo.libsoftphone.internal.oem;

public enum HasBrokenUserIdInNotificationManager {
    Undetermined,
    Yes,
    No
}
