/*
 * Image formats the native engine may ask media processing to write, in its order of preference.
 */
package cz.dorvezo.libsoftphone.media.data;

import cz.dorvezo.ali.JNI;

@JNI
public enum ImageCompressionFormat {
    JPEG,
    WEBP
}
