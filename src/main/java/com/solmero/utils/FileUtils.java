/*
 * Stream and file helpers: copying streams into files, byte arrays into paths and content URIs
 * into content URIs, closing streams without throwing, and resolving MIME types and resource URIs.
 * copyStream is the shared copy loop; the callers around it decide who closes the streams and
 * whether errors are logged, returned as null or thrown.
 */
package com.solmero.utils;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.annotation.AnyRes;
import androidx.annotation.NonNull;

import com.solmero.application.SolmeRoApplication;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import timber.log.Timber;

public class FileUtils {

    /**
     * Buffer length used by copyFile; copyStream allocates its own larger buffer.
     */
    public static final int BUFFER_SIZE = 4096;

    public static void closeStreams(Closeable... closeables) {
        // Nulls are skipped and each close failure is only logged, so one failing stream does not
        // keep the rest open.
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (Exception e) {
                    Timber.e(e, "Exception on closing stream");
                }
            }
        }
    }

    /**
     * Takes ownership of inputStream: it is closed on every path, including when the output file
     * cannot be opened.
     */
    public static File convertInputStreamToFile(InputStream inputStream, File file) throws FileNotFoundException {
        OutputStream outputStream;
        try {
            outputStream = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            FileUtils.closeStreams(inputStream);
            throw e;
        }
        try {
            copyStream(inputStream, outputStream);
        } catch (Exception e) {
            Timber.e(e, " exception while convertInputStreamToFile");
            //noinspection ResultOfMethodCallIgnored
            file.delete();
            // The partial file is deleted so callers never receive a truncated file, only null.
            return null;
        } finally {
            FileUtils.closeStreams(inputStream, outputStream);
        }
        return file;
    }

    public static void copyFile(byte[] srcData, String filePath) {
        InputStream in = null;
        OutputStream out = null;
        try {

            in = new ByteArrayInputStream(srcData);
            // Any IOException, including opening the file, is logged and swallowed, so the caller
            // cannot tell whether the write succeeded.
            out = new FileOutputStream(new File(filePath));

            // Transfer data.
            byte[] buffer = new byte[BUFFER_SIZE];
            int len;
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }

            out.flush();
            ((FileOutputStream) out).getFD().sync();

        } catch (IOException e) {
            Timber.e(e, " exception while copying file : ");
        } finally {
            FileUtils.closeStreams(in, out);
        }

    }

    /**
     * Copies until end of stream and flushes, but closing both streams is left to the caller.
     */
    public static void copyStream(InputStream is, OutputStream os) throws IOException {
        byte[] buff = new byte[8192];

        int c;
        while ((c = is.read(buff)) != -1) {
            os.write(buff, 0, c);
        }

        os.flush();
    }

    /**
     * Unlike copyFile, failures propagate to the caller; both streams are still closed afterwards.
     */
    public static void copyUriToUri(Uri from, Uri to, ContentResolver resolver) throws Exception {
        InputStream is = null;
        OutputStream os = null;

        try {
            is = resolver.openInputStream(from);
            os = resolver.openOutputStream(to);
            copyStream(is, os);

        } finally {
            FileUtils.closeStreams(is, os);
        }
    }

    public static String getMimeType(@NonNull Uri uri) {
        String mimeType;
        // content URIs ask the app's ContentResolver; every other scheme is resolved from the
        // lowercased file extension, so photo.JPG maps through jpg to image/jpeg, and an unknown
        // extension gives null.
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            ContentResolver cR = SolmeRoApplication.getApp().getContentResolver();
            mimeType = cR.getType(uri);
        } else {
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.toLowerCase());
        }
        return mimeType;
    }

    public static Uri getUriForResource(Resources resources, @AnyRes int resId) {
        // Joins the resource scheme with the package, type and entry names of resId, e.g. package
        // pkg, type drawable, entry icon gives pkg/drawable/icon after the scheme.
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + resources.getResourcePackageName(resId) + File.separator + resources.getResourceTypeName(resId) + File.separator + resources.getResourceEntryName(resId));
    }
}
