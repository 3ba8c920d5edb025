/*
 * The device makers the SDK treats specially, by the name Build.MANUFACTURER gives (any case);
 * Undetermined for every other maker.
 */
package cz.dorvezo.libsoftphone.internal.oem;

public enum OEM {
    GOOGLE,
    SAMSUNG,
    XIAOMI,
    OPPO,
    VIVO,
    REALME,
    DOOGEE,
    CUBOT,
    Undetermined
}
