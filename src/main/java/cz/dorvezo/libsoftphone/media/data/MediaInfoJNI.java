/*
 * The media file a processing job works on, as the native engine hands it over.
 */
package cz.dorvezo.libsoftphone.media.data;

import cz.dorvezo.ali.JNI;

@JNI
public class MediaInfoJNI {
    @JNI
    public FileDescriptorJNI sourceDescriptor;

    @JNI
    public MediaInfoJNI(FileDescriptorJNI sourceDescriptor) {
        this.sourceDescriptor = sourceDescriptor;
    }
}
