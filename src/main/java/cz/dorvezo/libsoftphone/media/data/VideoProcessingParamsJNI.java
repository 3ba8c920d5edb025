/*
 * What the native engine asks of a video compression job; the Java side passes it on unread.
 */
package cz.dorvezo.libsoftphone.media.data;

import cz.dorvezo.ali.JNI;

@JNI
public class VideoProcessingParamsJNI {
}
