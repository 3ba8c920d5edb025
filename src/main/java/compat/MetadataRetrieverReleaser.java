/*
 * Releases a MediaMetadataRetriever from Android Q on, where it is AutoCloseable and release()
 * may throw an IOException.
 */
package compat;

import android.media.MediaMetadataRetriever;
import android.os.Build;

import androidx.annotation.RequiresApi;

import java.io.IOException;

public final class MetadataRetrieverReleaser {
    private MetadataRetrieverReleaser() {
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    public static void release(MediaMetadataRetriever retriever) throws IOException {
        retriever.close();
    }
}
