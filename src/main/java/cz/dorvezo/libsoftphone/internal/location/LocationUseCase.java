/*
 * What a native location subscriber wants the location for.
 */
package cz.dorvezo.libsoftphone.internal.location;

import cz.dorvezo.ali.JNI;

@JNI
public enum LocationUseCase {
    Foreground,
    Background
}
