/*
 * Whether MediaStore honours IS_PENDING on this device (not Samsung on Android 10).
 */
package cz.dorvezo.libsoftphone.internal.oem;

public enum SupportsMediaStoreIsPendingFlag {
    Undetermined,
    Yes,
    No
}
