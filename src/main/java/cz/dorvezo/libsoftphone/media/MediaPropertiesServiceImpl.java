/*
 * Reads image dimensions, and video width, height and duration, from a file path for the SDK's
 * media layer. Images are probed with BitmapFactory in bounds-only mode and videos through
 * MediaUtil's retriever helper. Either method returns null when reading throws.
 */
package cz.dorvezo.libsoftphone.media;

import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import androidx.annotation.MainThread;

import cz.dorvezo.ali.Log;
import cz.dorvezo.ali.sm.ServiceImpl;
import cz.dorvezo.ali.sm.ServiceResolver;
import cz.dorvezo.libsoftphone.media.data.FileDescriptorJNI;
import cz.dorvezo.libsoftphone.media.data.ImagePropertiesJNI;
import cz.dorvezo.libsoftphone.media.data.VideoPropertiesJNI;
import cz.dorvezo.libsoftphone.support.SDKServices;

public class MediaPropertiesServiceImpl extends ServiceImpl<SDKServices.Service> implements MediaPropertiesService {

    private static final Log LOG = new Log(MediaPropertiesServiceImpl.class);

    @Override
    public void acquireDependencies(ServiceResolver<SDKServices.Service> resolver) {
        // NOOP
    }

    @Override
    @MainThread
    public ImagePropertiesJNI getImageProperties(FileDescriptorJNI fileDescriptorJNI) {
        try {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only decoding fills outWidth and outHeight without allocating pixels, so
            // large images are cheap to measure.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(fileDescriptorJNI.path, options);

            // If the file cannot be decoded, BitmapFactory leaves -1 in both fields without
            // throwing, so the result carries -1 by -1 rather than null.
            return new ImagePropertiesJNI(options.outWidth, options.outHeight);
        } catch (Exception e) {
            LOG.error("Failed to get image properties: %s", e);
            return null;
        }
    }

    @Override
    @MainThread
    public VideoPropertiesJNI getVideoProperties(FileDescriptorJNI fileDescriptorJNI) {
        // The helper releases the retriever after this lambda returns, including when it returns
        // null.
        return MediaUtil.useMediaMetadataRetriever(retriever -> {

            try {
                retriever.setDataSource(fileDescriptorJNI.path);
                final String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                final String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                // Any missing key yields null, and parseInt then throws, which lands in the catch
                // below.
                final String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                return new VideoPropertiesJNI(
                        Integer.parseInt(width),
                        Integer.parseInt(height),
                        Integer.parseInt(duration) / 1000);
            } catch (Exception e) {
                LOG.error("Failed to set data source: %s", e);
                // The lambda's null is passed straight back by the helper as the method result.
                return null;
            }
        });
    }
}
