/*
 * Whether drawing over other apps needs the maker's own permission on this device (newer MIUI).
 */
package cz.dorvezo.libsoftphone.internal.oem;

public enum NeedsSpecialPermissionForOverlays {
    Undetermined,
    Yes,
    No
}
