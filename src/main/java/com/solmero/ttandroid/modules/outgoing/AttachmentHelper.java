/*
 * Resolves a server attachment id to a readable plaintext file, keeping an encrypted copy under
 * tt_encr_attachments and a decrypted working copy under tt_temp_attachments in the app's files
 * directory, both named by the id. getDecryptedAttachment tries the cheapest source first: the
 * existing plaintext copy, then decrypting the stored encrypted copy, then downloading. The clear
 * and delete methods empty these directories through Util.deleteFile.
 */
package com.solmero.ttandroid.modules.outgoing;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmero.ttandroid.NonFatalErrorReporter;
import com.solmero.ttandroid.Util;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.http.retrofit.HttpUtils;

import java.io.File;

import okhttp3.ResponseBody;

import timber.log.Timber;

public class AttachmentHelper {
    private AttachmentHelper() {
    }

    /**
     * Streams the download once through createEncryptedFile, which writes the plaintext to the
     * temp file and the encrypted bytes to file; if that step fails it has already deleted both
     * files, and here the error is reported and null returned.
     */
    @Nullable
    private static File downloadAndDecrypt(String id, File file) {
        File tempFile = getTempFile(id);
        Timber.v("getDecryptedAttachment - retrieving attachment from the server!");
        try {
            ResponseBody body = HttpUtils.executeOrThrow(
                    TT.getInstance().getHttpManager().getMessagingService().getAttachment(id)).body();
            FileEncryptionUtil.createEncryptedFile(body.byteStream(), tempFile, file, null);
            return tempFile;
        } catch (Exception e) {
            Timber.e(e, "getDecryptedAttachment TTException");
            NonFatalErrorReporter.INSTANCE.reportException(e);
        }
        return null;
    }

    public static void clearEncryptedDirectory(@NonNull Context context) {
        File values = new File(context.getFilesDir(), "tt_encr_attachments");
        Util.deleteFile(values);
    }

    public static void clearTempDirectory(@NonNull Context context) {
        File values = new File(context.getFilesDir(), "tt_temp_attachments");
        Util.deleteFile(values);
    }

    /**
     * Deletes only subdirectories inside the encrypted folder; attachment files lying directly in
     * it, as getEncryptedFile places them, are left in place.
     */
    public static void deleteEncryptedFolders() {
        File file = new File(TT.getInstance().getContext().getFilesDir(), "tt_encr_attachments");
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                if (child.isDirectory()) {
                    Util.deleteFile(child);
                }
            }
        }
    }

    /**
     * Returns null when decrypting the stored copy fails or the download fails; a decrypt failure
     * does not fall back to downloading again.
     */
    @Nullable
    public static File getDecryptedAttachment(@NonNull String id) {
        File tempFile = getTempFile(id);
        // A plaintext copy left by an earlier call is returned as is, without touching the
        // encrypted copy.
        if (tempFile.isFile()) {
            return tempFile;
        }
        File encryptedFile = getEncryptedFile(id);
        if (encryptedFile.exists()) {
            Timber.v("getDecryptedAttachment - encrypted file exists");
            try {
                FileEncryptionUtil.decryptFile(tempFile, encryptedFile, null);
                return tempFile;
            } catch (Exception e) {
                Timber.e(e, "decryptFile - An error occurred decrypting the file");
                NonFatalErrorReporter.INSTANCE.reportException(e);
            }
        } else {
            Timber.v("getDecryptedAttachment - attachment has not been downloaded");
            return downloadAndDecrypt(id, encryptedFile);
        }
        return null;
    }

    @NonNull
    public static File getEncryptedFile(@NonNull String id) {
        return getEncryptedFile(TT.getInstance().getContext(), id);
    }

    /**
     * Creates the temp directory on demand so callers can write to the returned path at once; the
     * id is used unchanged as the file name.
     */
    @NonNull
    public static File getTempFile(@NonNull String id) {
        File fileDir = new File(TT.getInstance().getContext().getFilesDir(), "tt_temp_attachments");
        if (!fileDir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            fileDir.mkdirs();
        }
        return new File(fileDir, id);
    }

    @NonNull
    public static File getEncryptedFile(@NonNull Context context, @NonNull String id) {
        File fileDir = new File(context.getFilesDir(), "tt_encr_attachments");
        if (!fileDir.isDirectory()) {
            boolean created = fileDir.mkdirs();
            Timber.v("getEncryptedFile creating a directory %s : %s", fileDir.getAbsolutePath(), created);
        }
        return new File(fileDir, id);
    }
}
