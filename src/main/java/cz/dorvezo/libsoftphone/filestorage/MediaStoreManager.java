/*
 * Saves content into Android's MediaStore, looks existing entries up again, and changes or removes
 * them. A save first inserts a row into a collection chosen by folder or MIME type, then writes
 * the data into it, either copied from a source Uri or compressed from a Bitmap as JPEG. If the
 * write fails, the new row is deleted again so no empty entry is left behind. All
 * version-dependent choices of collection Uris, column names and path form go through the single
 * API delegate chosen in the constructor. Api29 stores a folder-relative RELATIVE_PATH on the
 * primary external volume, while Api21 stores an absolute DATA path and creates the parent
 * directories itself.
 */
package cz.dorvezo.libsoftphone.filestorage;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.dorvezo.ali.AndroidUtil;
import cz.dorvezo.ali.Log;
import cz.dorvezo.libsoftphone.internal.MediaType;
import cz.dorvezo.libsoftphone.internal.oem.OEMProvider;
import cz.dorvezo.libsoftphone.internal.oem.SupportsMediaStoreIsPendingFlag;

import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

final class MediaStoreManager {
    private static final Log LOG = new Log(MediaStoreManager.class);

    /**
     * Set once in the constructor and never replaced. Although it is typed Api21, calls dispatch
     * to the Api29 overrides when that subclass was chosen, so every method below picks up the
     * version-specific behaviour.
     */
    private final Api21 API;

    MediaStoreManager() {
        // SDK_INT at or above Q (API 29) selects Api29; every earlier version uses Api21.
        API = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? new Api29() : new Api21();
    }

    /**
     * Column and collection choices for versions before Q, where entries are identified by an
     * absolute file path in the DATA column.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static class Api21 {
        /**
         * Before Q there is no separate Downloads collection here, so Downloads lookups query the
         * same external Files collection that TEXT and APPLICATION types use.
         */
        public Uri getExternalStorageDownloadsUri() {
            return MediaStore.Files.getContentUri("external");
        }

        /**
         * Returns null for any type without a case, such as UNKNOWN, so callers must be ready for
         * a null collection Uri.
         */
        public Uri getExternalStorageUri(MediaType type) {
            Uri contentUri = null;
            switch (type) {
                case IMAGE:
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    break;
                case VIDEO:
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    break;
                case AUDIO:
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    break;
                case TEXT:
                case APPLICATION:
                    contentUri = MediaStore.Files.getContentUri("external");
                    break;
            }
            return contentUri;
        }

        /**
         * Resolves folder to its public external-storage directory and joins it with subdirectory
         * and filename via FilePathManager.constructPath. It then creates the missing parent
         * directories, so the absolute path put into DATA already has its directories on disk
         * before the row is inserted.
         */
        public ContentValues getInitMediaContentValues(String filename, String mimeType, String folder, String subdirectory) {
            String path = Environment.getExternalStoragePublicDirectory(folder).getAbsolutePath();
            String filePath = FilePathManager.constructPath(path, subdirectory, filename);
            FileUtil.makeParentDirs(new File(filePath));
            return getMediaContentValues(filename, mimeType, filePath);
        }

        /**
         * Writes DISPLAY_NAME, MIME_TYPE and DATA under the column constants of the collection
         * matching the MIME type. UNKNOWN falls through to the generic Files columns, so every
         * type gets these three values.
         */
        protected ContentValues getMediaContentValues(String filename, String mimeType, String path) {
            ContentValues values = new ContentValues();
            MediaType type = MediaType.fromMimeType(mimeType);
            switch (type) {
                case IMAGE:
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, filename);
                    values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
                    values.put(MediaStore.Images.Media.DATA, path);
                    break;
                case VIDEO:
                    values.put(MediaStore.Video.Media.DISPLAY_NAME, filename);
                    values.put(MediaStore.Video.Media.MIME_TYPE, mimeType);
                    values.put(MediaStore.Video.Media.DATA, path);
                    break;
                case AUDIO:
                    values.put(MediaStore.Audio.Media.DISPLAY_NAME, filename);
                    values.put(MediaStore.Audio.Media.MIME_TYPE, mimeType);
                    values.put(MediaStore.Audio.Media.DATA, path);
                    break;
                case TEXT:
                case APPLICATION:
                case UNKNOWN:
                    values.put(MediaStore.Files.FileColumns.DISPLAY_NAME, filename);
                    values.put(MediaStore.Files.FileColumns.MIME_TYPE, mimeType);
                    values.put(MediaStore.Files.FileColumns.DATA, path);
                    break;
            }
            return values;
        }

        /**
         * Always a single _ID column, because getMediaStoreUri reads projection[0] to build the
         * content Uri of the matched row.
         */
        public String[] getMediaStoreUriProjection(MediaType type) {
            String[] projection = null;
            switch (type) {
                case IMAGE:
                    projection = new String[]{MediaStore.Images.Media._ID};
                    break;
                case VIDEO:
                    projection = new String[]{MediaStore.Video.Media._ID};
                    break;
                case AUDIO:
                    projection = new String[]{MediaStore.Audio.Media._ID};
                    break;
                default:
                    projection = new String[]{MediaStore.Files.FileColumns._ID};
                    break;
            }
            return projection;
        }

        /**
         * The first placeholder compares DATA with path and the second compares DISPLAY_NAME with
         * filename, so selectionArgs must keep that order. Types without a case, such as UNKNOWN,
         * return a null pair.
         */
        public Pair<String, String[]> getMediaStoreUriSelection(String filename, String path, MediaType type) {
            String[] selectionArgs = {path, filename};
            Pair<String, String[]> selectionPair = null;

            switch (type) {
                case IMAGE:
                    selectionPair = new Pair<>(String.format("%1$s=? AND %2$s=?", MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME), selectionArgs);
                    break;
                case VIDEO:
                    selectionPair = new Pair<>(String.format("%1$s=? AND %2$s=?", MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME), selectionArgs);
                    break;
                case AUDIO:
                    selectionPair = new Pair<>(String.format("%1$s=? AND %2$s=?", MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DISPLAY_NAME), selectionArgs);
                    break;
                case TEXT:
                case APPLICATION:
                    selectionPair = new Pair<>(String.format("%1$s=? AND %2$s=?", MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.DISPLAY_NAME), selectionArgs);
                    break;
            }
            return selectionPair;
        }

        /**
         * Writes only the MIME_TYPE column of the collection that matches the type derived from
         * mimeType.
         */
        public ContentValues getUpdateMediaContentValues(String mimeType, boolean isPending) {
            ContentValues values = new ContentValues();

            MediaType type = MediaType.fromMimeType(mimeType);
            switch (type) {
                case IMAGE:
                    values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
                    break;
                case VIDEO:
                    values.put(MediaStore.Video.Media.MIME_TYPE, mimeType);
                    break;
                case AUDIO:
                    values.put(MediaStore.Audio.Media.MIME_TYPE, mimeType);
                    break;
                case TEXT:
                case APPLICATION:
                    values.put(MediaStore.Files.FileColumns.MIME_TYPE, mimeType);
                    break;
            }
            return values;
        }
    }

    /**
     * Overrides for Q and later that name the primary external volume explicitly and identify
     * entries by RELATIVE_PATH plus DISPLAY_NAME instead of an absolute path. No directories are
     * created here; the media provider places the file from the relative path.
     */
    @TargetApi(Build.VERSION_CODES.Q)
    private static class Api29 extends Api21 {
        @Override
        public Uri getExternalStorageDownloadsUri() {
            // Uses the dedicated Downloads collection, so entries created with folder
            // DIRECTORY_DOWNLOADS can only be found again by querying this Uri.
            return MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        }

        @Override
        public Uri getExternalStorageUri(MediaType type) {
            Uri contentUri = null;
            switch (type) {
                case IMAGE:
                    contentUri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
                    break;
                case VIDEO:
                    contentUri = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
                    break;
                case AUDIO:
                    contentUri = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
                    break;
                case TEXT:
                case APPLICATION:
                    contentUri = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
                    break;
            }
            return contentUri;
        }

        /**
         * Only folder and subDirectory are joined into the relative path; filename travels
         * separately in DISPLAY_NAME.
         */
        @Override
        public ContentValues getInitMediaContentValues(String filename, String mimeType, String folder, String subDirectory) {
            String path = FilePathManager.constructPath(folder, subDirectory);
            return getMediaContentValues(filename, mimeType, path);
        }

        /**
         * Unlike Api21, UNKNOWN has no case here, so an unknown MIME type yields an empty
         * ContentValues with no name, type or path.
         */
        @Override
        protected ContentValues getMediaContentValues(String filename, String mimeType, String path) {
            ContentValues values = new ContentValues();
            MediaType type = MediaType.fromMimeType(mimeType);
            switch (type) {
                case IMAGE:
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, filename);
                    values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
                    values.put(MediaStore.Images.Media.RELATIVE_PATH, path);
                    break;
                case VIDEO:
                    values.put(MediaStore.Video.Media.DISPLAY_NAME, filename);
                    values.put(MediaStore.Video.Media.MIME_TYPE, mimeType);
                    values.put(MediaStore.Video.Media.RELATIVE_PATH, path);
                    break;
                case AUDIO:
                    values.put(MediaStore.Audio.Media.DISPLAY_NAME, filename);
                    values.put(MediaStore.Audio.Media.MIME_TYPE, mimeType);
                    values.put(MediaStore.Audio.Media.RELATIVE_PATH, path);
                    break;
                case TEXT:
                case APPLICATION:
                    values.put(MediaStore.Files.FileColumns.DISPLAY_NAME, filename);
                    values.put(MediaStore.Files.FileColumns.MIME_TYPE, mimeType);
                    values.put(MediaStore.Files.FileColumns.RELATIVE_PATH, path);
                    break;
            }
            return values;
        }

        /**
         * Uses the same placeholder order as Api21 but compares RELATIVE_PATH, so path must be the
         * relative form that getInitMediaContentValues stored, not an absolute file path.
         */
        @Override
        public Pair<String, String[]> getMediaStoreUriSelection(String filename, String path, MediaType type) {
            String[] selectionArgs = {path, filename};
            Pair<String, String[]> selectionPair = null;

            switch (type) {
                case IMAGE:
                    selectionPair = new Pair<>(String.format("%1$s=? AND %2$s=?", MediaStore.Images.Media.RELATIVE_PATH, MediaStore.Images.Media.DISPLAY_NAME), selectionArgs);
                    break;
                case VIDEO:
                    selectionPair = new Pair<>(String.format("%1$s=? AND %2$s=?", MediaStore.Video.Media.RELATIVE_PATH, MediaStore.Video.Media.DISPLAY_NAME), selectionArgs);
                    break;
                case AUDIO:
                    selectionPair = new Pair<>(String.format("%1$s=? AND %2$s=?", MediaStore.Audio.Media.RELATIVE_PATH, MediaStore.Audio.Media.DISPLAY_NAME), selectionArgs);
                    break;
                case TEXT:
                case APPLICATION:
                    selectionPair = new Pair<>(String.format("%1$s=? AND %2$s=?", MediaStore.Files.FileColumns.RELATIVE_PATH, MediaStore.Files.FileColumns.DISPLAY_NAME), selectionArgs);
                    break;
            }
            return selectionPair;
        }

        /**
         * Returns null when the OEM provider reports No for IS_PENDING support, and
         * updateMediaStoreFile then returns 0 without touching the row. Otherwise it writes
         * IS_PENDING as 1 for true or 0 for false in the matching collection's column.
         */
        @Override
        public ContentValues getUpdateMediaContentValues(String mimeType, boolean isPending) {
            if (OEMProvider.get().supportsMediaStoreIsPending() == SupportsMediaStoreIsPendingFlag.No) {
                return null;
            }

            ContentValues values = new ContentValues();

            MediaType type = MediaType.fromMimeType(mimeType);
            switch (type) {
                case IMAGE:
                    values.put(MediaStore.Images.Media.IS_PENDING, isPending ? 1 : 0);
                    break;
                case VIDEO:
                    values.put(MediaStore.Video.Media.IS_PENDING, isPending ? 1 : 0);
                    break;
                case AUDIO:
                    values.put(MediaStore.Audio.Media.IS_PENDING, isPending ? 1 : 0);
                    break;
                case TEXT:
                case APPLICATION:
                    values.put(MediaStore.Files.FileColumns.IS_PENDING, isPending ? 1 : 0);
                    break;
            }
            return values;
        }
    }

    /**
     * Creates the destination using the MIME type detected from source, then copies the bytes into
     * it. On copy failure the newly inserted row is removed before returning null. Synchronized,
     * so saves through the same manager run one at a time.
     */
    @Nullable
    synchronized Uri saveToMediaStore(final Uri source, String filename, String folder, String subfoldersPath) {
        Uri destinationUri = createMediaStoreFile(filename, FileUtil.getMimeType(source), folder, subfoldersPath);
        if (destinationUri == null) {
            return null;
        }

        if (FileUtil.copy(source, destinationUri)) {
            return destinationUri;
        }

        deleteMediaStoreFile(destinationUri, null, null);
        return null;
    }

    @Nullable
    synchronized Uri saveToMediaStore(Bitmap source, String filename, String folder) {
        // Always saved under Pictures, with folder used only as the subdirectory beneath it; the
        // fixed image MIME type routes the entry to the Images collection.
        Uri destinationUri = createMediaStoreFile(filename, "image/jpg", Environment.DIRECTORY_PICTURES, folder);
        if (destinationUri == null) {
            return null;
        }

        boolean success = false;
        ParcelFileDescriptor fileDescriptor = null;
        OutputStream bos = null;
        try {
            ContentResolver contentResolver = AndroidUtil.getContext().getContentResolver();
            // Mode w opens the new entry for writing; the Sentry factory wraps the
            // FileOutputStream built on the same descriptor.
            fileDescriptor = contentResolver.openFileDescriptor(destinationUri, "w");
            bos = SentryFileOutputStream.Factory.create(new FileOutputStream(fileDescriptor.getFileDescriptor()), fileDescriptor.getFileDescriptor());
            // compress reports false when the bitmap could not be encoded; 100 is the highest JPEG
            // quality, so no quality is traded for size.
            success = source.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        } catch (Exception ex) {
            // Any failure, including a null descriptor from openFileDescriptor, is only logged and
            // leaves success false, so the entry is deleted below.
            LOG.error(ex.getMessage());
        } finally {
            // Close failures are swallowed so they cannot override the result already recorded in
            // success.
            if (fileDescriptor != null) {
                try {
                    fileDescriptor.close();
                } catch (IOException ex) {
                    //ignore here
                }
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException ex) {
                    //ignore here
                }
            }
        }

        if (success) {
            return destinationUri;
        }

        // Reached when compression failed or threw. The null selection means the Uri alone
        // identifies the row to remove.
        deleteMediaStoreFile(destinationUri, null, null);
        return null;
    }

    private ContentValues getInitMediaContentValues(String filename, String mimeType, String folder, String subdirectory) {
        return API.getInitMediaContentValues(filename, mimeType, folder, subdirectory);
    }

    private ContentValues getUpdateMediaContentValues(String mimeType, boolean isPending) {
        return API.getUpdateMediaContentValues(mimeType, isPending);
    }

    /**
     * Creates an entry to the MediaStore and returns created uri of the entry.
     *
     * @return the uri of the file creation in MediaStore. Returns null if the creation was not successful.
     */
    @Nullable
    Uri createMediaStoreFile(String fileName, String mimeType, String folder, String subDirectory) {
        // folder must not be null, since equals is called on it outside the try. The Downloads
        // folder always selects the Downloads collection whatever the MIME type; any other folder
        // uses the collection for the type derived from mimeType.
        Uri collection = folder.equals(Environment.DIRECTORY_DOWNLOADS) ? getExternalStorageDownloadsUri() : getExternalStorageUri(MediaType.fromMimeType(mimeType));
        try {
            ContentResolver contentResolver = AndroidUtil.getContext().getContentResolver();
            // insert returns the new row's Uri, or null if the provider rejected it; a thrown
            // exception is logged below and also ends in null.
            return contentResolver.insert(collection, getInitMediaContentValues(fileName, mimeType, folder, subDirectory));
        } catch (Exception e) {
            LOG.error(String.format("MediaStore insertion error , file name : %s, reason : %s ", fileName, e.getMessage()));
        }
        return null;
    }

    /**
     * Look up the media store uri for the given file. Returns null if the file is not found.
     */
    @Nullable
    Uri getMediaStoreUri(@NonNull String filename, @NonNull String folder, @NonNull MediaType type) {
        // Queries the collection for type first and, if no row matches, the Downloads collection
        // with the same projection and selection. The found row's id is appended to whichever
        // collection produced the match.
        String[] projection = API.getMediaStoreUriProjection(type);

        // folder is passed as the path argument, so on Api29 it must equal the stored
        // RELATIVE_PATH and on Api21 the full absolute DATA path.
        Pair<String, String[]> selectionSet = API.getMediaStoreUriSelection(filename, folder, type);
        if (selectionSet == null) {
            return null;
        }
        String selection = selectionSet.first;
        String[] selectionArgs = selectionSet.second;
        Cursor cursor = null;
        Uri foundUri = null;

        try {
            cursor = AndroidUtil.getContext()
                    .getContentResolver()
                    .query(
                            API.getExternalStorageUri(type),
                            projection,
                            selection,
                            selectionArgs,
                            null
                    );
            // Only the first row is used when several entries share the same path and name.
            if (cursor != null && cursor.moveToFirst()) {
                long id = cursor.getLong(
                        cursor.getColumnIndexOrThrow(projection[0])
                );
                foundUri = ContentUris.withAppendedId(
                        API.getExternalStorageUri(type), id);
            } else {
                // Closed before the variable is reassigned, because the finally block can only
                // close whichever cursor the variable holds last.
                if (cursor != null) {
                    cursor.close();
                }

                cursor = AndroidUtil.getContext()
                        .getContentResolver()
                        .query(
                                API.getExternalStorageDownloadsUri(),
                                projection,
                                selection,
                                selectionArgs,
                                null
                        );
                if (cursor != null && cursor.moveToFirst()) {
                    // MediaStore.Downloads._ID names the same _id column that the projection
                    // requested.
                    long id = cursor.getLong(
                            cursor.getColumnIndexOrThrow(MediaStore.Downloads._ID)
                    );
                    foundUri = ContentUris.withAppendedId(getExternalStorageDownloadsUri(), id);
                }
            }
        } catch (Exception e) {
            LOG.error("Error while getting media store uri : " + e.getMessage());
            // Any failure, such as a missing id column, returns null;
            // finally still closes the open cursor.
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return foundUri;
    }

    /**
     * True only for content-scheme Uris whose authority is the MediaStore authority; a null Uri
     * gives false.
     */
    boolean isMediaStoreUri(Uri uri) {
        return uri != null
                && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())
                && MediaStore.AUTHORITY.equals(uri.getAuthority());

    }

    /**
     * Returns the number of rows deleted, or 0 when the resolver throws. Callers in this class
     * pass a null selection, so the Uri alone selects the row.
     */
    int deleteMediaStoreFile(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        try {
            ContentResolver contentResolver = AndroidUtil.getContext().getContentResolver();
            return contentResolver.delete(uri, selection, selectionArgs);
        } catch (Exception e) {
            LOG.error(String.format("MediaStore delete error , uri : %s, reason : %s ", uri, e.getMessage()));
        }
        return 0;
    }

    Uri getExternalStorageDownloadsUri() {
        return API.getExternalStorageDownloadsUri();
    }

    Uri getExternalStorageUri(MediaType type) {
        return API.getExternalStorageUri(type);
    }

    /**
     * Returns -1 for Uris outside MediaStore, 0 when there is nothing to write or the update
     * throws, and otherwise the resolver's count of updated rows. The MIME type is read back from
     * the Uri to choose which collection's columns to fill.
     */
    int updateMediaStoreFile(@NonNull Uri uri, boolean isPending) {
        if (!isMediaStoreUri(uri)) {
            return -1;
        }
        String mimeType = FileUtil.getMimeType(uri);
        try {
            ContentResolver contentResolver = AndroidUtil.getContext().getContentResolver();
            ContentValues values = getUpdateMediaContentValues(mimeType, isPending);
            if (values == null) {
                return 0;
            }
            return contentResolver.update(uri, values, null, null);
        } catch (Exception e) {
            LOG.error(String.format("MediaStore update error , uri : %s, reason : %s ", uri, e.getMessage()));
        }
        return 0;
    }
}
