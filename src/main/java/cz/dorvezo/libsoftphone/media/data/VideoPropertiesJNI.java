/*
 * A video's size in pixels and its length in seconds, answered to the native engine.
 */
package cz.dorvezo.libsoftphone.media.data;

import cz.dorvezo.ali.JNI;

@JNI
public class VideoPropertiesJNI {
    @JNI
    public int width;
    @JNI
    public int height;
    @JNI
    public int durationSeconds;

    public VideoPropertiesJNI(int width, int height, int durationSeconds) {
        this.width = width;
        this.height = height;
        this.durationSeconds = durationSeconds;
    }
}
