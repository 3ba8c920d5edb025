/*
 * The file storage as the native engine uses it: by path. The directories it may write in, and
 * opening, sizing, naming and deleting files; onContextInitialized tells it that the application
 * context is there to resolve directories with.
 */
package cz.dorvezo.libsoftphone.filestorage;

import androidx.annotation.NonNull;

import cz.dorvezo.ali.JNI;

@JNI
public interface FileStorageNative {
    void onContextInitialized();

    String getAppFilesDirectory();

    String getAppRootDirectory();

    String getBaseDirectory();

    String getCacheDirectory();

    String getDownloadsDirectory();

    String getPrivateDataDirectory();

    String getPrivateTempDirectory();

    String getRecordingDirectory(boolean isVideo);

    String getSharedDirectory(String userProfileName);

    String getUploadsDirectory();

    boolean deleteDirectoryNative(@NonNull String filePath);

    boolean deleteFileNative(@NonNull String filePath);

    String normalizeFileName(@NonNull String fileName);

    int getFileSizeNative(@NonNull String fileName);

    /** A read-write file descriptor for the path, or -1. */
    int openFileNative(@NonNull String filePath, boolean create);
}
