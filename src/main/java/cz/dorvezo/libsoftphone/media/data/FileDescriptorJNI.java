/*
 * A file that the native engine hands to or gets back from media processing: its absolute path
 * and the name it is shown under.
 */
package cz.dorvezo.libsoftphone.media.data;

import cz.dorvezo.ali.JNI;

public class FileDescriptorJNI {
    @JNI
    public String path;
    @JNI
    public String fileName;

    @JNI
    public FileDescriptorJNI(String path, String fileName) {
        this.path = path;
        this.fileName = fileName;
    }
}
