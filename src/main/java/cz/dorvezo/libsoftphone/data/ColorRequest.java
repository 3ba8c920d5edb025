/*
 * A colour an asset request asks the engine for (a background or a tint); the engine reads it
 * through JNI.
 */
package cz.dorvezo.libsoftphone.data;

import cz.dorvezo.ali.JNI;

@JNI
public class ColorRequest {
}
