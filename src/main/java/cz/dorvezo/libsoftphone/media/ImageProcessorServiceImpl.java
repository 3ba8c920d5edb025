/*
 * Offers image compression as an SDK service, with the work done off the main thread.
 * compressImage queues a job on a MediaProcessExecutor. The job copies the source file into a
 * fresh temp file and runs ImageCompressor over the source and target pair. It then posts either a
 * success, carrying the temp file and an output name, or a failure back to the main thread.
 * Stopping the service disposes the executor.
 */
package cz.dorvezo.libsoftphone.media;

import androidx.annotation.MainThread;

import cz.dorvezo.ali.Log;
import cz.dorvezo.ali.sm.ServiceImpl;
import cz.dorvezo.ali.sm.ServiceResolver;
import cz.dorvezo.commons.Disposable;
import cz.dorvezo.libsoftphone.filestorage.FileUtil;
import cz.dorvezo.libsoftphone.media.compressors.CompressorFileParams;
import cz.dorvezo.libsoftphone.media.compressors.ImageCompressor;
import cz.dorvezo.libsoftphone.media.data.ImageProcessingParamsJNI;
import cz.dorvezo.libsoftphone.media.data.MediaInfoJNI;
import cz.dorvezo.libsoftphone.media.data.MediaProcessingResultData;
import cz.dorvezo.libsoftphone.media.data.OnMediaProcessingResult;
import cz.dorvezo.libsoftphone.support.SDKServices;

import io.sentry.instrumentation.file.SentryFileInputStream;
import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class ImageProcessorServiceImpl extends ServiceImpl<SDKServices.Service> implements ImageProcessorService {

    private static final Log LOG = new Log(ImageProcessorServiceImpl.class);
    /**
     * One executor per service instance; it is disposed in onServiceStopped, after which it
     * rejects new jobs.
     */
    private final MediaProcessExecutor mExecutor = new MediaProcessExecutor();

    @Override
    public void acquireDependencies(ServiceResolver<SDKServices.Service> resolver) {
        // NOOP
    }

    @Override
    @MainThread
    public Disposable compressImage(MediaInfoJNI mediaInfo, ImageProcessingParamsJNI processingParams, OnMediaProcessingResult onProcessingResult) {
        // Returns right after queuing; the body runs on a pool thread, and results reach
        // onProcessingResult only through the main-thread handler.
        mExecutor.execute((mainThreadHandler) -> {
            try {
                final ImageCompressor.CompressionParams compressionParams = new ImageCompressor.CompressionParams(processingParams);
                final String extension = compressionParams.preferredImageFormat.toExtension();
                // Created in the JVM's default temp directory with a random middle part, for
                // example compressed_<random>.jpg when the extension is jpg.
                final File target = File.createTempFile("compressed_", "." + extension);
                try {
                final ImageCompressor imageCompressor = new ImageCompressor();

                // The target starts as a byte copy of the source, so it holds the original image
                // before the compressor runs; the Sentry wrappers only add file I/O
                // instrumentation.
                FileUtil.copy(
                        SentryFileInputStream.Factory.create(new FileInputStream(mediaInfo.sourceDescriptor.path), mediaInfo.sourceDescriptor.path),
                        SentryFileOutputStream.Factory.create(new FileOutputStream(target), target));

                CompressorFileParams fileParams = new CompressorFileParams(new File(mediaInfo.sourceDescriptor.path), target);

                // Only the name comes from the source path: "/x/photo.png" with extension "webp"
                // gives "photo.webp", while the data stays in the temp file.
                String outputFileName = MediaUtil.generateFilenameWithExtension(mediaInfo.sourceDescriptor.path, extension);

                imageCompressor.compress(fileParams, compressionParams);

                mainThreadHandler.post(() -> onProcessingResult.onResult(MediaProcessingResultData.success(target, outputFileName)));
                } catch (Exception e) {
                    target.delete();
                    throw e;
                }
            } catch (Exception e) {
                LOG.error("Failed to compress image %s", e);
                mainThreadHandler.post(() -> onProcessingResult.onResult(MediaProcessingResultData.failure()));
            }
        });

        // The returned Disposable wraps an empty runnable, so disposing it leaves a queued or
        // running job untouched.
        return Disposable.fromRunnable(() -> {/*NOOP*/});
    }

    @Override
    public void onServiceStopped() {
        mExecutor.dispose();
    }

}
