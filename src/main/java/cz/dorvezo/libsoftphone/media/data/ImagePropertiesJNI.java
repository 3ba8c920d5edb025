/*
 * An image's size in pixels, answered to the native engine.
 */
package cz.dorvezo.libsoftphone.media.data;

import cz.dorvezo.ali.JNI;

@JNI
public class ImagePropertiesJNI {
    @JNI
    public int width;
    @JNI
    public int height;

    public ImagePropertiesJNI(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
