/*
 * The kind of a file by the top-level type of its MIME type: image, video, audio, text,
 * application, or unknown when there is no MIME type or its type is none of these.
 */
package cz.dorvezo.libsoftphone.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

public enum MediaType {
    IMAGE,
    VIDEO,
    AUDIO,
    TEXT,
    APPLICATION,
    UNKNOWN;

    /** "image/png" gives IMAGE; null, "" or "x-foo/bar" give UNKNOWN. */
    @NonNull
    public static MediaType fromMimeType(@Nullable String mimeType) {
        if (mimeType == null) {
            return UNKNOWN;
        }
        int slash = mimeType.indexOf('/');
        String type = (slash == -1 ? mimeType : mimeType.substring(0, slash)).trim().toUpperCase(Locale.ROOT);
        for (MediaType mediaType : values()) {
            if (mediaType != UNKNOWN && mediaType.name().equals(type)) {
                return mediaType;
            }
        }
        return UNKNOWN;
    }
}
