/*
 * Limits for compressing an image: size in kilobytes, bounding width and height, quality and the
 * output formats in order of preference; a null limit is not applied.
 */
package cz.dorvezo.libsoftphone.media.data;

import androidx.annotation.Nullable;

import cz.dorvezo.ali.JNI;

@JNI
public class ImageProcessingParamsJNI {
    @JNI
    @Nullable
    public Integer maxSizeKb;
    @JNI
    @Nullable
    public Integer width;
    @JNI
    @Nullable
    public Integer height;
    @JNI
    @Nullable
    public Integer imageQuality;
    @JNI
    public ImageCompressionFormat[] formats;

    @JNI
    public ImageProcessingParamsJNI(@Nullable Integer maxSizeKb, @Nullable Integer width, @Nullable Integer height,
                                    @Nullable Integer imageQuality, ImageCompressionFormat[] formats) {
        this.maxSizeKb = maxSizeKb;
        this.width = width;
        this.height = height;
        this.imageQuality = imageQuality;
        this.formats = formats;
    }
}
