/*
 * Generates a thumbnail for a media file and delivers it to a callback. generateThumbnail guesses
 * the MIME type from the file path. Images go straight to ImageCompressor. For videos, a frame is
 * saved as a temporary JPEG and sent back through the same image path. Every outcome reaches the
 * callback through the handler the executor supplies: a success with a file, a failure, or an
 * unsupported result for unknown or non-media types.
 */
package cz.dorvezo.libsoftphone.media;

import android.graphics.Bitmap;

import androidx.annotation.MainThread;

import cz.dorvezo.ali.Log;
import cz.dorvezo.ali.sm.ServiceImpl;
import cz.dorvezo.ali.sm.ServiceResolver;
import cz.dorvezo.commons.Disposable;
import cz.dorvezo.libsoftphone.filestorage.FileUtil;
import cz.dorvezo.libsoftphone.media.compressors.CompressorFileParams;
import cz.dorvezo.libsoftphone.media.compressors.ImageCompressor;
import cz.dorvezo.libsoftphone.media.data.MediaInfoJNI;
import cz.dorvezo.libsoftphone.media.data.MediaProcessingResultData;
import cz.dorvezo.libsoftphone.media.data.OnMediaProcessingResult;
import cz.dorvezo.libsoftphone.media.data.ThumbnailParamsJNI;
import cz.dorvezo.libsoftphone.support.SDKServices;

import io.sentry.instrumentation.file.SentryFileInputStream;
import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.URLConnection;

public class ThumbnailProcessorServiceImpl extends ServiceImpl<SDKServices.Service>
        implements ThumbnailProcessorService {

    private static final Log LOG = new Log(ThumbnailProcessorServiceImpl.class);

    /**
     * Shared by every generateThumbnail call and disposed in onServiceStopped.
     */
    private final MediaProcessExecutor mExecutor = new MediaProcessExecutor();

    @Override
    public void acquireDependencies(ServiceResolver<SDKServices.Service> resolver) {

    }

    @MainThread
    @Override
    public Disposable generateThumbnail(MediaInfoJNI mediaInfo, ThumbnailParamsJNI thumbnailParams, OnMediaProcessingResult onGenerateResult) {
        mExecutor.execute(handler -> {
            String fileName = mediaInfo.sourceDescriptor.path;
            // The type comes only from the extension in the path, so a name without a recognised
            // extension gives null and is reported as unsupported, without the content being
            // inspected.
            String mimeType = URLConnection.guessContentTypeFromName(fileName);

            if (mimeType == null) {
                LOG.error("Unresolved media type %s", mediaInfo.sourceDescriptor.fileName);
                handler.post(() -> onGenerateResult.onResult(MediaProcessingResultData.unsupported()));
            } else if (mimeType.startsWith("image")) {
                // The thumbnail work is evaluated inside the posted runnable, so it runs on the
                // handler's thread together with the callback.
                handler.post(() -> onGenerateResult.onResult(processImageThumbnail(mediaInfo.sourceDescriptor.path, thumbnailParams)));
            } else if (mimeType.startsWith("video")) {
                handler.post(() -> onGenerateResult.onResult(processVideoThumbnail(mediaInfo.sourceDescriptor.path, thumbnailParams)));
            } else {
                LOG.error("Unsupported media type %s", mimeType);
                handler.post(() -> onGenerateResult.onResult(MediaProcessingResultData.unsupported()));
            }
        });

        // The job cannot be cancelled: disposing the returned object does nothing, and the
        // callback still fires.
        return Disposable.fromRunnable(() -> {
            // Nothing to stop there..
        });
    }

    @Override
    public void onServiceStopped() {
        mExecutor.dispose();
    }

    private MediaProcessingResultData processImageThumbnail(String path, ThumbnailParamsJNI param) {
        File compressionFile = null;
        try {
            ImageCompressor.CompressionParams compressionParams = new ImageCompressor.CompressionParams(param);
            String ext = compressionParams.preferredImageFormat.toExtension();
            // The temp file's suffix follows the chosen output format, e.g. ".webp" when WEBP is
            // preferred, and the generated result name below gets the same extension.
            compressionFile = File.createTempFile("compressed_", "." + ext);
            ImageCompressor compressor = new ImageCompressor();
            // Copying the source into the temp file first means that file already holds the
            // original image if the compressor writes nothing, which happens when neither a
            // resolution nor a size stage produces new bytes.
            FileUtil.copy(SentryFileInputStream.Factory.create(new FileInputStream(path), path),
                    SentryFileOutputStream.Factory.create(new FileOutputStream(compressionFile), compressionFile));
            CompressorFileParams params = new CompressorFileParams(new File(path), compressionFile);
            String fileName = MediaUtil.generateFilenameWithExtension(path, ext);
            compressor.compress(params, compressionParams);

            return MediaProcessingResultData.success(params.resultFile, fileName);
        } catch (Exception e) {
            LOG.error("Failed to compress image %s", e);
            if (compressionFile != null) {
                compressionFile.delete();
            }

            return MediaProcessingResultData.failure();
        }
    }

    private MediaProcessingResultData processVideoThumbnail(String path, ThumbnailParamsJNI param) {
        return MediaUtil.useMediaMetadataRetriever(mediaMetadataRetriever -> {
            try {
                mediaMetadataRetriever.setDataSource(path);
                // With no time given, the retriever chooses the frame; a null frame is reported as
                // a failure.
                Bitmap bmp = mediaMetadataRetriever.getFrameAtTime();

                if (bmp != null) {
                    File bmpFile = File.createTempFile("thumbnail_", ".jpg");
                    try {
                        FileUtil.savePhoto(bmp, bmpFile);

                        // The saved frame goes through the image path, so video thumbnails obey the
                        // same size, resolution and format limits as images.
                        return processImageThumbnail(bmpFile.getAbsolutePath(), param);
                    } finally {
                        //noinspection ResultOfMethodCallIgnored
                        bmpFile.delete();
                    }
                } else {
                    LOG.error("Failed to generate thumbnail %s");

                    return MediaProcessingResultData.failure();
                }
            } catch (Exception e) {
                LOG.error("Failed to generate thumbnail %s", e);

                return MediaProcessingResultData.failure();
            }

        });
    }
}
