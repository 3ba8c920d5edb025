/*
 * The outcome of one media processing job, as the native engine reads it from
 * MediaProcessingResultData.
 */
package cz.dorvezo.libsoftphone.media.data;

import cz.dorvezo.ali.JNI;

@JNI
public enum MediaProcessingResult {
    Success,
    Failed,
    Unsupported
}
