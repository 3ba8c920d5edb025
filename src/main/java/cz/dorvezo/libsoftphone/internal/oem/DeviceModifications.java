/*
 * How far the maker changed Android on this device: not known, not at all, its UI, or the
 * system itself.
 */
package cz.dorvezo.libsoftphone.internal.oem;

public enum DeviceModifications {
    Undetermined,
    None,
    UI,
    System
}
