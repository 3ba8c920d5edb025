/*
 * Copies bytes between streams, files and content URIs, looks up MIME types and closes streams
 * quietly. Every copy path goes through copyStream and releases its streams with closeStreams in a
 * finally block, so streams are closed whether the copy succeeds or throws.
 */
package com.solmero.utils.ui

import android.content.ContentResolver
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Locale
import timber.log.Timber

object FileUtils {

    fun convertInputStreamToFile(
        inputStream: InputStream, file: File
    ): File? {
        // The output file is opened before the try, so a failure to open it propagates to the
        // caller instead of returning null.
        val outputStream = FileOutputStream(file)
        return try {
            copyStream(inputStream, outputStream)
            file
        } catch (e: Exception) {
            Timber.e(e, " exception while convertInputStreamToFile")
            // clean up file on failure
            file.delete()
            null
        } finally {
            closeStreams(inputStream, outputStream)
        }
    }

    fun copyStream(inputStream: InputStream, outputStream: OutputStream) {
        val bytes = ByteArray(8 * 1024)
        var read: Int
        // Reads 8 KB chunks until read returns -1 and writes only the bytes read, so a 20,000-byte
        // stream is copied as 8192, 8192 and 3616 bytes.
        while (inputStream.read(bytes).also { read = it } != -1) {
            outputStream.write(bytes, 0, read)
        }
        outputStream.flush()
    }

    fun copyUriToUri(inputUri: Uri, outputUri: Uri, contentResolver: ContentResolver) {
        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null
        try {
            inputStream = contentResolver.openInputStream(inputUri)
            outputStream = contentResolver.openOutputStream(outputUri)
            // If the resolver returns null for either URI, the !! throws, and the finally still
            // closes whichever stream did open.
            copyStream(inputStream!!, outputStream!!)
        } finally {
            closeStreams(inputStream, outputStream)
        }
    }

    fun getMimeType(uri: Uri, contentResolver: ContentResolver): String? {
        // Content URIs ask their provider; other URIs are matched by lowercased extension, so
        // "photo.JPG" looks up "jpg".
        return if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            contentResolver.getType(uri)
        } else {
            MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString())
                    .lowercase(Locale.getDefault()))
        }
    }

    fun closeStreams(vararg closableStreams: Closeable?) {
        // Null entries are skipped and close failures are only logged, so one failing stream
        // doesn't stop the rest from closing.
        for (`is` in closableStreams) {
            if (`is` != null) {
                try {
                    `is`.close()
                } catch (e: Exception) {
                    Timber.e(e, "Exception on closing stream")
                }
            }
        }
    }

    fun writeBytesToFile(srcFileBytes: ByteArray, destFilePath: String) {
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(destFilePath)
            fos.write(srcFileBytes)
            fos.flush()
            // Syncing the descriptor forces the bytes to storage before closing; IOExceptions are
            // logged, not rethrown, so callers can't detect a failed write.
            fos.fd.sync()
        } catch (e: IOException) {
            Timber.e(e, " exception while copying file : ")
        } finally {
            closeStreams(fos)
        }
    }
}
