/*
 * Declares the SDK service that compresses an image on request from the main thread and reports
 * the resulting content id later through a callback. The returned Disposable lets the caller
 * cancel delivery of that result.
 */
package cz.dorvezo.libsoftphone.media;

import androidx.annotation.MainThread;

import cz.dorvezo.commons.Disposable;
import cz.dorvezo.libsoftphone.media.data.ImageProcessingParamsJNI;
import cz.dorvezo.libsoftphone.media.data.MediaInfoJNI;
import cz.dorvezo.libsoftphone.media.data.OnMediaProcessingResult;
import cz.dorvezo.libsoftphone.support.SDKServices;

/**
 * Both the media descriptor and the parameters are JNI data objects, and mediaInfo must refer to
 * image content; the outcome arrives through onMediaProcessingResult, not as the return value.
 */
public interface ImageProcessorService extends SDKServices.Service {

    /**
     * Compress image from mediaInfo fit parameters from ImageProcessingParams and asynchronously returns
     * resulting image magic id (if succeeded) via OnMediaProcessingResult#onMediaProcessed.
     *
     * @param mediaInfo               pointer to the source media descriptor, must be magic content id
     *                                of an image.
     * @param imageProcessingParams   parameters of the image processing
     * @param onMediaProcessingResult result callback of the operation
     * @return Disposable, allowed to be disposed in case user wants to cancel the result
     */
    @MainThread
    Disposable compressImage(MediaInfoJNI mediaInfo, ImageProcessingParamsJNI imageProcessingParams, OnMediaProcessingResult onMediaProcessingResult);
}
