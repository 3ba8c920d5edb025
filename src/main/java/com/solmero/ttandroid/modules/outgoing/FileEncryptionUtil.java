/*
 * Moves file contents through the ciphers from SecureCrypto in fixed-size chunks: encryptFile
 * encrypts one file into another, createEncryptedFile copies a stream to a plaintext file and an
 * encrypted file in a single pass, and decryptFile turns an encrypted file back into plaintext. On
 * failure each method deletes the output it was writing, and the last two wrap the error in a
 * TTException. Streams opened here are closed in finally blocks via closeQuietly.
 */
package com.solmero.ttandroid.modules.outgoing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmero.ttandroid.Util;
import com.solmero.ttandroid.exceptions.TTException;
import com.solmero.ttandroid.prefs.SecureCrypto;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;

import timber.log.Timber;

public class FileEncryptionUtil {
    private FileEncryptionUtil() {
    }

    /**
     * Ignores null so finally blocks can pass streams that were never opened, and swallows
     * IOException so a close failure cannot hide the original error.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                Timber.d(e, "closeStream");
            }
        }
    }

    private static CipherOutputStream createEncryptingStream(File dst) throws Exception {
        Cipher cipher = SecureCrypto.INSTANCE.encryptCipher();
        return new CipherOutputStream(new FileOutputStream(dst), cipher);
    }

    /**
     * Returns silently when src is missing or dst cannot be created; the log is the only sign of
     * that failure.
     */
    static void encryptFile(File dst, File src) {
        Timber.v("encryptFile START");

        if (!src.exists()) {
            Timber.v("encryptFile %s does not exist?", src.getAbsolutePath());
            return;
        }

        try {
            if (!dst.exists()) {
                dst.createNewFile();
            }
        } catch (IOException e) {
            Timber.v(e, "encryptFie");
            return;
        }

        CipherOutputStream outputStream = null;
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(src);
            outputStream = createEncryptingStream(dst);

            byte[] buffer = new byte[32 * 1024];
            int numRead;
            while (-1 != (numRead = inputStream.read(buffer))) {
                outputStream.write(buffer, 0, numRead);
            }
            outputStream.flush();
            // Closing inside the try makes the cipher write its final block now, so an error there
            // still reaches the catch and removes the incomplete output; the later closeQuietly
            // call is then a repeat close.
            outputStream.close();
        } catch (Exception e) {
            Timber.e(e, "getCreateAttachmentFileTask");
            // Both the partial output and the source file are deleted here.
            deleteFiles(dst, src);
        } finally {
            closeQuietly(outputStream);
            closeQuietly(inputStream);
        }
        Timber.v("encryptFile END");
    }

    /**
     * Reads inputStream to its end, writing each chunk unchanged to file and encrypted to dst, and
     * closes inputStream itself. The listener gets the running total: with full 32 KB reads of a
     * 70,000-byte stream it sees 32768, 65536, then 70000.
     */
    public static void createEncryptedFile(InputStream inputStream, File file, File dst, @Nullable ProgressListener progressListener) throws TTException {
        InputStream input = inputStream;
        CipherOutputStream cipherOutputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            cipherOutputStream = createEncryptingStream(dst);
            fileOutputStream = new FileOutputStream(file);

            byte[] buffer = new byte[32 * 1024];
            int numRead;
            long totalRead = 0;
            while (-1 != (numRead = input.read(buffer))) {
                cipherOutputStream.write(buffer, 0, numRead);
                fileOutputStream.write(buffer, 0, numRead);
                if (null != progressListener) {
                    totalRead += numRead;
                    progressListener.onProgressUpdate(totalRead);
                }
            }

            cipherOutputStream.flush();
            cipherOutputStream.close();
            fileOutputStream.flush();
        } catch (Exception e) {
            Timber.e(e, "getCreateAttachmentFileTask");
            // Removes both dst (encrypted) and file (plaintext) before rethrowing.
            deleteFiles(dst, file);
            throw new TTException("Error encrypting file", e);
        } finally {
            closeQuietly(cipherOutputStream);
            closeQuietly(fileOutputStream);
            closeQuietly(input);
        }
    }

    private static void deleteFiles(File dst, File file) {
        if (null != dst) {
            dst.delete();
        }
        if (null != file) {
            file.delete();
        }
    }

    /**
     * Creates dstFile and its parent folder if needed, then overwrites it with the decrypted bytes
     * of srcFile; on any error dstFile is deleted and a TTException naming srcFile is thrown.
     */
    public static void decryptFile(@NonNull File dstFile, @NonNull File srcFile, @Nullable ProgressListener progressListener) throws Exception {
        FileOutputStream fileOutputStream = null;
        CipherInputStream cipherInputStream = null;
        try {
            Util.createFileParentFolder(dstFile);
            if (!dstFile.exists()) {
                dstFile.createNewFile();
            }

            fileOutputStream = new FileOutputStream(dstFile);
            Cipher cipher = SecureCrypto.INSTANCE.decryptCipher();
            FileInputStream fileInputStream = new FileInputStream(srcFile);
            cipherInputStream = new CipherInputStream(fileInputStream, cipher);

            byte[] buffer = new byte[1024];
            int numRead;
            long totalRead = 0;
            while ((numRead = cipherInputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, numRead);
                if (null != progressListener) {
                    totalRead += numRead;
                    progressListener.onProgressUpdate(totalRead);
                }
            }
            fileOutputStream.flush();
        } catch (Exception e) {
            //Avoid storing bad files
            dstFile.delete();
            Timber.e(e, "Exception in File Decryption");
            throw new TTException("Exception when decrypting: " + srcFile.getAbsolutePath(), e);
        } finally {
            closeQuietly(fileOutputStream);
            closeQuietly(cipherInputStream);
        }
    }

    /**
     * Receives the cumulative number of bytes processed so far, after each chunk.
     */
    public interface ProgressListener {
        void onProgressUpdate(long totalBytesConsumed);
    }
}
