/*
 * Helpers for files, streams and content URIs: copying between them, working out names, extensions
 * and MIME types, spotting virtual documents, saving bitmaps and reading text files. Every copy
 * overload ends in the stream-to-stream copy, and copies to a file first go through
 * makeParentDirs. Name lookup runs getFileNameFromUri, then parseFileName with the provider's
 * MIME type, and below API 27 getMimeType(Uri) calls back into getFileNameFromUri. The
 * helpers that need a ContentResolver take it from the inherited getContext().
 */
package cz.dorvezo.libsoftphone.filestorage;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import cz.dorvezo.ali.AndroidUtil;
import cz.dorvezo.ali.Log;
import cz.dorvezo.libsoftphone.internal.MediaType;

import io.sentry.instrumentation.file.SentryFileInputStream;
import io.sentry.instrumentation.file.SentryFileOutputStream;
import io.sentry.instrumentation.file.SentryFileReader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil extends AndroidUtil {
    private final static Log LOG = new Log(FileUtil.class);

    /**
     * Wraps the source in a Sentry-instrumented stream and hands it to copy(InputStream, File);
     * try-with-resources closes it, and any failure, such as a missing source, gives false.
     */
    static boolean copy(@NonNull File source, @NonNull File target) {
        try (InputStream inputStream = SentryFileInputStream.Factory.create(new FileInputStream(source), source)) {
            return copy(inputStream, target);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns false when the source is null or the parent directories can't be made. The caller
     * keeps and closes the source stream; only the output stream opened here is closed, and an
     * existing target is truncated.
     */
    static boolean copy(InputStream source, @NonNull File target) {
        try {
            // The parent directories have to exist before the target file is opened
            if (source == null || !makeParentDirs(target)) {
                return false;
            }
            try (FileOutputStream fileOutputStream = SentryFileOutputStream.Factory.create(new FileOutputStream(target), target)) {
                return copy(source, fileOutputStream);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Copies in 4 KB chunks until read returns a non-positive count, which for this non-empty
     * buffer means end of stream. Neither stream is flushed or closed here, and on an exception
     * the target may already hold partial data.
     */
    public static boolean copy(@NonNull InputStream source, @NonNull OutputStream target) {
        byte[] buffer = new byte[4096];
        int length;
        try {
            while ((length = source.read(buffer)) > 0) {
                target.write(buffer, 0, length);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The first part is the root and each later part resolves under the previous one, so ("a",
     * "b", "c.txt") gives a/b/c.txt; no parts gives null.
     */
    public static File getFileAt(String ... path) {
        if(path.length == 0) return null;
        File result = new File(path[0]);
        for(int i=1; i < path.length; i++) {
            String part = path[i];
            result = new File(result, part);
        }
        return result;
    }

    public static String getFileNameWithoutExtension(String filename) {
        // The last dot anywhere counts, so "a.tar.gz" gives "a.tar" and "dir.x/file" gives "dir";
        // a name with no dot comes back unchanged.
        int dotIndex = filename.lastIndexOf('.');
        return dotIndex == -1 ? filename : filename.substring(0, dotIndex);
    }

    public static String getFileExtension(Uri uri) {
        // The mapped MIME type wins; the extension is taken from the resolved file name only when
        // that type has no known extension, and the result may be empty.
        String type = MimeTypeMap.getSingleton().getExtensionFromMimeType(getMimeType(uri));
        if(type != null) return type;

        String filename = getFileNameFromUri(getContext(), uri);
        return getFileExtension(filename);
    }

    public static String getFileExtension(String filename) {
        if(TextUtils.isEmpty(filename)) return "";
        int i = filename.lastIndexOf(".");
        int j = filename.lastIndexOf(File.separator);
        // A dot before the last separator belongs to a directory, so "/a.b/file" (i=2, j=4) gives
        // ""; otherwise the leading dot is stripped, as "photo.JPG" gives "JPG".
        if(i < 0 || i <= j) return "";
        return filename.substring(i).replace(".", "");
    }

    public static String getMimeType(Uri uri) {
        // From API 27 the provider's type is returned as is and may be null; on older levels it is
        // guessed from the resolved file name.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            ContentResolver cR = getContext().getContentResolver();

            return cR.getType(uri);
        }

        return FileUtil.getMimeType(getFileNameFromUri(getContext(), uri));
    }

    public static String getMimeType(String filename) {
        String ext = getFileExtension(filename);
        if (!ext.isEmpty()) {
            String type;
            // Matching is case-sensitive, so "LOG" is not caught here and goes to MimeTypeMap.
            // Unknown or missing extensions end in application/octet-stream, so this never returns
            // null.
            switch (ext) {
                case "log":
                    type = "text/plain";
                    break;
                case "ogg":
                    type = "audio/ogg";
                    break;
                case "heif":
                    type = "image/heif";
                    break;
                default:
                    type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
            }
            if (!TextUtils.isEmpty(type))
                return type;
        }

        return "application/octet-stream";
    }

    // Some media pickers give just the attachment name without the type,
    // e.g. "picture" instead of "picture.jpg".
    // This function detects the name that has no extension
    // and adds the correct extension to it based on the mime type
    @NonNull
    public static String parseFileName(@NonNull String name, @NonNull Uri uri) {
        // Splitting drops trailing empty parts, so "picture." counts as having no extension, while
        // ".hidden" splits into two parts and is kept as is.
        String[] parts = name.split("\\.");
        if(parts.length < 2) {
            return parseFileName(name, getContext().getContentResolver().getType(uri));
        }
        return name;
    }

    @NonNull
    public static String parseFileName(@NonNull String name, @NonNull String mimeType) {
        String[] parts = name.split("\\.");
        if(parts.length < 2) {
            MimeTypeMap map = MimeTypeMap.getSingleton();
            // For example ("picture", "image/jpeg") gives "picture.jpg"; if the MIME type maps to
            // no extension the name is returned unchanged.
            String extension = map.getExtensionFromMimeType(mimeType);
            if(!TextUtils.isEmpty(extension)) {
                return String.format("%s.%s", name, extension);
            }
        }
        return name;
    }

    // only supported for Nougat (API 24) and above
    @RequiresApi(api = Build.VERSION_CODES.N)
    public static boolean isVirtualFile(Uri uri) {
        // Only document URIs have a flags column. A provider that rejects that column throws
        // SQLiteException, which counts as not virtual.
        if (!DocumentsContract.isDocumentUri(getContext(), uri)) {
            return false;
        }

        try {
            Cursor cur = getContext().getContentResolver().query(uri, new String[] {
                    DocumentsContract.Document.COLUMN_FLAGS }, null, null, null);
            int flags = 0;
            if (cur.moveToFirst()) {
                flags = cur.getInt(0);
            }
            cur.close();
            if ((flags & DocumentsContract.Document.FLAG_VIRTUAL_DOCUMENT) != 0) {
                return true;
            }
        } catch (SQLiteException e) {
            // The document doesn't support flags column
        }

        return false;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public static String getVirtualFileMimeType(Uri uri) {
        if (!isVirtualFile(uri)) {
            return null;
        }

        ContentResolver cR = getContext().getContentResolver();
        // Takes the first type the provider can export under the wildcard filter; null when the
        // URI is not virtual or no type is offered.
        String[] streamTypes = cR.getStreamTypes(uri, "*/*");

        if (streamTypes == null || streamTypes.length == 0) {
            return null;
        }

        return streamTypes[0];
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public static String getVirtualFileExtension(Uri uri) {
        if (!isVirtualFile(uri)) {
            return null;
        }

        // getVirtualFileMimeType repeats the isVirtualFile query; the extension is null when the
        // type is null or unmapped.
        String mimeType = getVirtualFileMimeType(uri);

        MimeTypeMap map = MimeTypeMap.getSingleton();
        return map.getExtensionFromMimeType(mimeType);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Nullable
    private static String parseVirtualFileName(@NonNull String name, @NonNull Uri uri) {
        String[] parts = name.split("\\.");
        String extension = getVirtualFileExtension(uri);

        if (TextUtils.isEmpty(extension)) {
            return null;
        }

        // Keeps only the text before the first dot, so "Report.gdoc" exported as PDF becomes
        // "Report.pdf"; null when no extension could be found.
        return String.format("%s.%s", parts[0], extension);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Nullable
    public static String getVirtualFileNameFromUri(@NonNull Context context, @NonNull Uri uri) {
        if (!isVirtualFile(uri)) {
            return null;
        }

        try (Cursor cursor = context.getContentResolver().query(uri, new String[] { OpenableColumns.DISPLAY_NAME }, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException when the provider lacks
                // the display name column; that is caught and gives null, and the cursor is closed
                // by try-with-resources.
                String name = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME));
                return !TextUtils.isEmpty(name) ? parseVirtualFileName(name, uri) : null;
            }
        } catch (IllegalArgumentException ignore) {
            // no usable display name
        }

        return null;
    }

    /**
     * Returns the display name of a content uri, with an extension added from the mime type
     * when the name has none. Falls back to the last path segment of the uri.
     *
     * @see #parseFileName(String, Uri)
     */
    @Nullable
    public static String getFileNameFromUri(@NonNull Context context, @NonNull Uri uri) {
        // When an image is picked from the gallery, its returned uri can start with content://
        // In that case the file name is read from the content provider

        Cursor cursor = null;

        try {
            // Only content URIs query the provider. A missing row or column falls through to the
            // last path segment, while an empty display name returns null. The finally block
            // closes the cursor even on the early return.
            if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {

                cursor = context.getContentResolver().query(uri, new String[] { OpenableColumns.DISPLAY_NAME }, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    String name = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME));
                    return !TextUtils.isEmpty(name) ? parseFileName(name, uri) : null;
                }
            }
        } catch (IllegalArgumentException ignore) {
            // falls back to the last path segment of the uri
        } finally {
            if (cursor != null) cursor.close();
        }

        return uri.getLastPathSegment();
    }

    public static MediaType getMediaType(String filename) {
        // getMimeType(String) never returns null, so an unknown type reaches fromMimeType as
        // application/octet-stream.
        return MediaType.fromMimeType(getMimeType(filename));
    }

    /**
     * Opens the given uri through {@link ContentResolver#openAssetFileDescriptor(Uri, String)} and
     * detaches the native file descriptor from it.
     *
     * @return open()'ed file descriptor ready to be used by media player etc., or -1 if
     * the content provider does not provide a native file system file descriptor.
     */
    public static int getNativeFileDescriptor(@NonNull Uri uri, @NonNull String mode) {
        int fd = -1;
        ContentResolver contentResolver = getContext().getContentResolver();
        // Gives -1 when the provider returns no descriptor or throws. The detached fd belongs to
        // the caller, who must close it.
        try (AssetFileDescriptor assetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, mode)) {
            if (assetFileDescriptor != null) {
                // Detached, so closing the asset descriptor leaves the fd open for the caller
                ParcelFileDescriptor parcelFileDescriptor = assetFileDescriptor.getParcelFileDescriptor();
                fd = parcelFileDescriptor.detachFd();
            }
        } catch (Exception e) {
            return -1;
        }
        return fd;
    }

    static boolean copy(Uri source, Uri target) {
        ContentResolver contentResolver = getContext().getContentResolver();
        // Both streams are opened and closed here. If the resolver returns a null stream, the
        // inner copy hits a NullPointerException, catches it and returns false.
        try(InputStream inputStream = contentResolver.openInputStream(source);
            OutputStream outputStream = contentResolver.openOutputStream(target)) {
            return copy(inputStream, outputStream);
        } catch (Exception e) {
            LOG.error(e.getMessage());
            return false;
        }
    }

    static boolean copy(Uri source, File target) {
        // A null input stream is rejected by copy(InputStream, File), which returns false.
        try(InputStream inputStream = getContext().getContentResolver().openInputStream(source)) {
            return copy(inputStream, target);
        }
        catch (Exception e) {
            return false;
        }
    }

	public static boolean savePhoto(@NonNull Bitmap bitmap, final File photoFile) {
        LOG.info("savePhoto: Saving photo to file: " + photoFile.getAbsolutePath());

        try {
            if (!FileUtil.makeParentDirs(photoFile)) {
                LOG.warning("savePhoto: Creating parent directories failed!");
                return false;
            }
            FileOutputStream fOut = SentryFileOutputStream.Factory.create(new FileOutputStream(photoFile), photoFile);
            // Always writes JPEG at quality 100, whatever the file's extension.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.close();
            return true;
        } catch (Exception e) {
            LOG.warning("savePhoto: Saving has thrown an exception: " + e.toString());
            e.printStackTrace();
            return false;
        }
    }


/**
     * Returns the file contents as a string, each line terminated by a unix line feed (\n)
     * @param file file to open
     * @return the content of the file, or null if the file does not exist
     */
    public static String readFile(File file) {
        // A missing file gives null. A read error part way through is only logged, and the text
        // read so far is returned.
        SentryFileReader in;
        try {
            in = new SentryFileReader(file);
        } catch (FileNotFoundException e) {
            LOG.warning("File %s not found", file.getAbsolutePath());
            return null;
        }
        String line;
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(in)) {
            while ((line = reader.readLine()) != null) {
                // readLine accepts \n, \r\n and \r as line ends, so every line ends with \n, and a
                // file whose last line had no terminator gains one.
                builder.append(line).append("\n");
            }
        } catch (IOException e) {
            LOG.warning("IOException while reading file %s:\n%s", file.getAbsolutePath(), e);
        }
        return builder.toString();
    }

    public static boolean makeParentDirs(@NonNull File f) {
        // Made absolute first because a bare relative name like "a.txt" has no parent File, and
        // getParentFile would return null.
        f = f.getAbsoluteFile();
        File parent = f.getParentFile();
        // A parent that already exists counts as success; otherwise mkdirs creates the whole
        // missing chain.
        if (parent.exists()) {
            return true;
        } else if (parent.mkdirs()) {
            return true;
        } else {
            LOG.error("makeParentDirs: Failed to make directory %s", parent);
            return false;
        }
    }
}
