/*
 * Declares the SDK service that reads image or video properties synchronously from a file
 * descriptor on the main thread and returns a filled JNI properties object, or null.
 */
package cz.dorvezo.libsoftphone.media;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import cz.dorvezo.libsoftphone.media.data.FileDescriptorJNI;
import cz.dorvezo.libsoftphone.media.data.ImagePropertiesJNI;
import cz.dorvezo.libsoftphone.media.data.VideoPropertiesJNI;
import cz.dorvezo.libsoftphone.support.SDKServices;

/**
 * Unlike the processing services, results come back directly from the call; a null return means no
 * properties were produced, so callers must check it before reading any field.
 */
public interface MediaPropertiesService extends SDKServices.Service {

    /**
     * Get image properties for image described by the source image descriptor.
     *
     * @param fileDescriptorJNI File descriptor of an image
     * @return Pointer to the new instance of ImagePropertiesJNI with all fields set
     */
    @MainThread
    @Nullable
    ImagePropertiesJNI getImageProperties(FileDescriptorJNI fileDescriptorJNI);

    /**
     * Get video properties for video described by the source video descriptor.
     *
     * @param fileDescriptorJNI File descriptor of a video
     * @return Pointer to the new instance of VideoPropertiesJNI with all fields set
     */
    @MainThread
    @Nullable
    VideoPropertiesJNI getVideoProperties(FileDescriptorJNI fileDescriptorJNI);
}
