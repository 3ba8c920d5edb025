/*
 * Declares the service that compresses a video and reports the outcome to a callback, plus an
 * Unsupported implementation that rejects every request.
 */
package cz.dorvezo.libsoftphone.media;

import androidx.annotation.MainThread;

import cz.dorvezo.ali.sm.ServiceImpl;
import cz.dorvezo.ali.sm.ServiceResolver;
import cz.dorvezo.commons.Disposable;
import cz.dorvezo.libsoftphone.media.data.MediaInfoJNI;
import cz.dorvezo.libsoftphone.media.data.MediaProcessingResultData;
import cz.dorvezo.libsoftphone.media.data.OnMediaProcessingResult;
import cz.dorvezo.libsoftphone.media.data.VideoProcessingParamsJNI;
import cz.dorvezo.libsoftphone.support.SDKServices;

public interface VideoProcessorService extends SDKServices.Service {

    @MainThread
    Disposable compressVideo(MediaInfoJNI mediaInfo,
            VideoProcessingParamsJNI compressionParams,
            OnMediaProcessingResult onResult);

    /**
     * Needs no dependencies and answers every compression request with an unsupported result,
     * without touching the media.
     */
    class Unsupported extends ServiceImpl<SDKServices.Service> implements VideoProcessorService {

        @Override
        public void acquireDependencies(ServiceResolver<SDKServices.Service> resolver) {

        }

        @MainThread
        @Override
        public Disposable compressVideo(MediaInfoJNI mediaInfo, VideoProcessingParamsJNI compressionParams, OnMediaProcessingResult onCompressionResult) {
            // The callback runs synchronously, before compressVideo returns, so callers must be
            // ready for the result at the moment they call.
            onCompressionResult.onResult(MediaProcessingResultData.unsupported());

            return Disposable.fromRunnable(() -> {
                // Nothing to stop there..
            });
        }
    }

}
