/*
 * Small media helpers: one builds an output file name with a new extension from a path, and one
 * runs code against a MediaMetadataRetriever that is released afterwards.
 */
package cz.dorvezo.libsoftphone.media;

import android.media.MediaMetadataRetriever;
import android.os.Build;

import cz.dorvezo.ali.Log;

import compat.MetadataRetrieverReleaser;

import java.util.function.Function;

/**
 * Utility class for media related operations.
 */
public class MediaUtil {

    private static final Log LOG = new Log(MediaUtil.class);

    private MediaUtil() {

    }

    /**
     * Generates a new file name by replacing or appending the desired extension.
     *
     * @param name      source file name
     * @param extension target extension
     * @return generated file name with the desired extension
     */
    public static String generateFilenameWithExtension(String name, String extension) {

        // A dot at index 0 is never stripped, so "/a.b/photo.jpg" becomes "/a.b/photo" while
        // "/a.b/photo" and ".hidden" stay whole.
        int indexOfExtensionSign = name.lastIndexOf(".");
        // only strip a dot that belongs to the file name, not to a directory
        if (indexOfExtensionSign > 0 && indexOfExtensionSign > name.lastIndexOf("/")) {
            name = name.substring(0, indexOfExtensionSign);
        }

        // Any directory part is dropped: "/a.b/photo" with "webp" ends as "photo.webp", and
        // ".hidden" as ".hidden.webp".
        int indexOfT = name.lastIndexOf("/");
        if (indexOfT == -1) {
            return name + "." + extension;
        }

        return name.substring(indexOfT + 1) + "." + extension;
    }

    /**
     * Executes the provided {@code task} function and ensures that the resource used by the task is always
     * released correctly, even if an exception is thrown.
     *
     * @param task The function to be executed. It takes a {@link MediaMetadataRetriever} object as a parameter.
     * @param <T>  The return type of the task function.
     * @return the result of the task function.
     */
    public static <T> T useMediaMetadataRetriever(Function<MediaMetadataRetriever, T> task) {
        // Starts as null so that the finally block skips release if the constructor itself throws.
        MediaMetadataRetriever mediaMetadataRetriever = null;
        try {
            mediaMetadataRetriever = new MediaMetadataRetriever();
            // The task's result or exception passes through unchanged; release runs after either.
            return task.apply(mediaMetadataRetriever);
        } finally {
            if (mediaMetadataRetriever != null) {
                try {
                    // Below Android Q release() is called directly; from Q on the call goes
                    // through MetadataRetrieverReleaser.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        mediaMetadataRetriever.release();
                    } else {
                        MetadataRetrieverReleaser.release(mediaMetadataRetriever);
                    }
                } catch (Exception e) {
                    // Release errors are logged, not thrown, so they never replace the task's
                    // result or its exception.
                    LOG.error("Failed to release MediaMetadataRetriever: %s", e);
                }
            }
        }
    }

}
