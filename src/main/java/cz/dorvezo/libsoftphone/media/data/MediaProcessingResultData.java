/*
 * Carries the outcome of a media-processing step as a MediaProcessingResult plus an optional file
 * descriptor, in two public fields marked for JNI access. The static factories are the usual way
 * in: success wraps the output file's absolute path and a description, while failure and
 * unsupported carry no file.
 */
package cz.dorvezo.libsoftphone.media.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.dorvezo.ali.JNI;

import java.io.File;

public class MediaProcessingResultData {
    @JNI
    @NonNull
    public MediaProcessingResult result;
    @JNI
    @Nullable
    public FileDescriptorJNI fileDescriptor;

    /**
     * Always builds a descriptor, even when fileName or description is null; only the one-argument
     * constructor leaves fileDescriptor null.
     */
    public MediaProcessingResultData(@NonNull MediaProcessingResult result,
                                     String fileName,
                                     String description) {
        this.result = result;
        this.fileDescriptor = new FileDescriptorJNI(fileName, description);
    }

    public MediaProcessingResultData(@NonNull MediaProcessingResult result) {
        this.result = result;
        this.fileDescriptor = null;
    }

    @NonNull
    public static MediaProcessingResultData failure() {
        return new MediaProcessingResultData(MediaProcessingResult.Failed);
    }

    @NonNull
    public static MediaProcessingResultData success(@NonNull File outputFile,
                                                    String description) {
        // The absolute path is stored, so a relative File is resolved against the process working
        // directory at the time of this call.
        return new MediaProcessingResultData(
                MediaProcessingResult.Success,
                outputFile.getAbsolutePath(),
                description
        );
    }

    @NonNull
    public static MediaProcessingResultData unsupported() {
        return new MediaProcessingResultData(MediaProcessingResult.Unsupported);
    }
}
