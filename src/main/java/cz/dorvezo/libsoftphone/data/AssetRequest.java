/*
 * Describes an image or colour asset as plain holders with final fields, every constructor and
 * getter marked @JNI. An AssetRequest pairs a light-theme and a dark-theme RequestType. Each
 * RequestType is one of four variants: a colour, a base64-encoded PNG or JPEG, a URL, or a named
 * themed asset. The three image variants share a Common block carrying the fit mode, optional
 * background and tint colours, and an optional sub-image rectangle. Constructors store their
 * arguments without checks and getters return them unchanged.
 */
package cz.dorvezo.libsoftphone.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.dorvezo.ali.JNI;

public class AssetRequest {

    @JNI
    public interface RequestType {}

    @JNI
    public enum Fit {
        Contain,
        Cover,
        Fill
    }

    @JNI
    public enum Base64ImageType {
        PNG,
        JPEG
    }

    /**
     * Both themes are annotated as required, but the constructor does not check for null.
     */
    @NonNull
    private final RequestType light;
    @NonNull
    private final RequestType dark;

    @JNI
    public AssetRequest(@NonNull RequestType light, @NonNull RequestType dark) {
        this.light = light;
        this.dark = dark;
    }

    @JNI
    @NonNull
    public RequestType getDark() {
        return dark;
    }

    @JNI
    @NonNull
    public RequestType getLight() {
        return light;
    }

    public static class Common {

        @Nullable
        private final ColorRequest background;
        private final Fit fit;
        @Nullable
        private final SubImage subImage;
        @Nullable
        private final ColorRequest tint;

        @JNI
        public Common(@NonNull Fit fit, @Nullable ColorRequest background,
                      @Nullable SubImage subImage, @Nullable ColorRequest tint) {
            this.fit = fit;
            this.background = background;
            this.subImage = subImage;
            this.tint = tint;
        }

        @JNI
        @Nullable
        public ColorRequest getBackground() {
            return background;
        }

        @JNI
        public Fit getFit() {
            return fit;
        }

        @JNI
        @Nullable
        public SubImage getSubImage() {
            return subImage;
        }

        @JNI
        @Nullable
        public ColorRequest getTint() {
            return tint;
        }
    }

    /**
     * The four ints are stored as given. Nothing checks that width or height is positive or that
     * the rectangle fits the image.
     */
    public static class SubImage {
        private final int x;
        private final int y;
        private final int width;
        private final int height;

        @JNI
        public SubImage(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }

        @JNI
        public int getHeight() {
            return height;
        }

        @JNI
        public int getWidth() {
            return width;
        }

        @JNI
        public int getX() {
            return x;
        }

        @JNI
        public int getY() {
            return y;
        }
    }

    /**
     * The only variant without a Common block, so it carries no fit, tint or sub-image.
     */
    public static class ColorAssetRequest implements RequestType {
        @NonNull
        private final ColorRequest color;

        @JNI
        public ColorAssetRequest(@NonNull ColorRequest color) {
            this.color = color;
        }

        @JNI
        @NonNull
        public ColorRequest getColor() {
            return color;
        }
    }

    public static class Base64AssetRequest implements RequestType {
        /**
         * Holds the encoded data as text; no decoding happens here, and type records whether it is
         * PNG or JPEG.
         */
        @NonNull
        private final String base64;

        @NonNull
        private final Base64ImageType type;
        @NonNull
        private final Common common;

        @JNI
        public Base64AssetRequest(@NonNull String base64, @NonNull Base64ImageType type, @NonNull Common common) {
            this.base64 = base64;
            this.type = type;
            this.common = common;
        }

        @JNI
        @NonNull
        public String getBase64() {
            return base64;
        }

        @JNI
        @NonNull
        public Common getCommon() {
            return common;
        }

        /**
         * The getter name differs from the field it returns, which is type.
         */
        @JNI
        @NonNull
        public Base64ImageType getImageType() {
            return type;
        }
    }

    public static class UrlAssetRequest implements RequestType {
        @NonNull
        private final String url;

        @NonNull
        private final Common common;

        @JNI
        public UrlAssetRequest(@NonNull String url, @NonNull Common common) {
            this.url = url;
            this.common = common;
        }

        @JNI
        @NonNull
        public Common getCommon() {
            return common;
        }

        @JNI
        @NonNull
        public String getUrl() {
            return url;
        }
    }

    /**
     * Identifies the asset by name rather than by content or location.
     */
    public static class ThemedAssetRequest implements RequestType {
        @NonNull
        private final String assetName;

        @NonNull
        private final Common common;

        @JNI
        public ThemedAssetRequest(@NonNull String assetName, @NonNull Common common) {
            this.assetName = assetName;
            this.common = common;
        }

        @JNI
        @NonNull
        public String getAssetName() {
            return assetName;
        }

        @JNI
        @NonNull
        public Common getCommon() {
            return common;
        }
    }
}
