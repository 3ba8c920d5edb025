/*
 * Declares the SDK service that builds a thumbnail from image or video media on the main thread
 * and delivers the resulting id asynchronously through a callback.
 */
package cz.dorvezo.libsoftphone.media;

import androidx.annotation.MainThread;

import cz.dorvezo.commons.Disposable;
import cz.dorvezo.libsoftphone.media.data.MediaInfoJNI;
import cz.dorvezo.libsoftphone.media.data.OnMediaProcessingResult;
import cz.dorvezo.libsoftphone.media.data.ThumbnailParamsJNI;
import cz.dorvezo.libsoftphone.support.SDKServices;

/**
 * The returned Disposable cancels delivery of the result; here the source may be an image or a
 * video, whereas image compression accepts images only.
 */
public interface ThumbnailProcessorService extends SDKServices.Service {

    /**
     * Create thumbnail for image from mediaInfo and asynchronously returns resulting image magic id
     * (if succeeded) via OnMediaProcessingResult#onMediaProcessed.
     *
     * @param mediaInfo               pointer to the source media descriptor of image or video
     * @param thumbnailParams         parameters of thumbnail
     * @param onMediaProcessingResult result callback of the operation
     * @return Disposable, allowed to be disposed in case user wants to cancel the result
     */
    @MainThread
    Disposable generateThumbnail(final MediaInfoJNI mediaInfo, final ThumbnailParamsJNI thumbnailParams, final OnMediaProcessingResult onMediaProcessingResult);

}
