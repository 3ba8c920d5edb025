/*
 * Implements app file storage as a single shared instance that routes each operation by a storage
 * type code: 0 goes through MediaStore via MediaStoreManager, while 1 and 2 use plain files under
 * directories resolved by FilePathManager. Files, paths and URIs are converted into one another.
 * getStorageType classifies a path by which configured directory it contains, getUri then picks a
 * MediaStore or FileProvider URI, and the save and create methods build on getUri plus FileUtil
 * copies. Native callers open files through openFileNative, which returns a descriptor and, for
 * new MediaStore files, watches for the write to close. Directory settings reach FilePathManager
 * on context initialization and on every settings change.
 */
package cz.dorvezo.libsoftphone.filestorage;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.UriPermission;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import cz.dorvezo.ali.AndroidUtil;
import cz.dorvezo.ali.Log;
import cz.dorvezo.commons.ref.Lazy;
import cz.dorvezo.libsoftphone.internal.MediaType;
import cz.dorvezo.libsoftphone.support.Listeners;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * One object serves three roles: FileStorage for app code, FileStorageNative for path-based native
 * calls, and a settings listener that refreshes directory resolution.
 */
public class FileStorageManager implements FileStorage, FileStorageNative, Listeners.OnSettingsChanged
{
    /**
     * All directory lookups go through this helper on every call, so a settings change takes
     * effect without rebuilding the manager.
     */
    private final FilePathManager mFilePathManager;
    private final MediaStoreManager mMediaStoreManager;
    private final FileStorageObserverContainer mFileStorageObserverContainer;
    private static final Log LOG = new Log(FileStorageManager.class);

    /**
     * Built on first access by getInstance or getNative; both return the same object, just typed
     * as a different interface.
     */
    private static Lazy<FileStorageManager> sInstance = Lazy.of(FileStorageManager::new);

    public static FileStorage getInstance()
    {
        return sInstance.get();
    }

    static FileStorageNative getNative()
    {
        return sInstance.get();
    }

    /**
     * The three helpers are created once here and live as long as the instance.
     */
    protected FileStorageManager()
    {
        mFilePathManager = new FilePathManager();
        mMediaStoreManager = new MediaStoreManager();
        mFileStorageObserverContainer = new FileStorageObserverContainer();
    }

    /**
     * Get fileStorageObserverContainer, used for setting up file observers
     */
    protected FileStorageObserverContainer getFileStorageObserverContainer()
    {
        return mFileStorageObserverContainer;
    }

    protected FilePathManager getFilePathManager()
    {
        return mFilePathManager;
    }

    protected MediaStoreManager getMediaStoreManager()
    {
        return mMediaStoreManager;
    }

    /**
     * Reuses the settings path so directories are resolved as soon as a context exists, not only
     * after the first settings change.
     */
    @Override
    public void onContextInitialized()
    {
        onSettingsChanged();
    }

    @Override
    public void onSettingsChanged()
    {
        mFilePathManager.onSettingsChanged();
    }

    @Override
    public String getAppFilesDirectory()
    {
        return mFilePathManager.getAppFilesDirectory();
    }

    @Override
    public String getAppRootDirectory()
    {
        return mFilePathManager.getAppRootDirectory();
    }

    @Override
    public String getBaseDirectory()
    {
        return mFilePathManager.getBaseDirectory();
    }

    @Override
    public String getCacheDirectory()
    {
        return mFilePathManager.getCacheDirectory();
    }

    @Override
    public String getDownloadsDirectory()
    {
        return mFilePathManager.getDownloadsDirectory();
    }

    @Override
    public String getExpandableRecordingPath(boolean isVideo)
    {
        return mFilePathManager.getExpandableRecordingPath(isVideo);
    }

    @Override
    public String getPrivateDataDirectory()
    {
        return mFilePathManager.getPrivateDataDirectory();
    }

    @Override
    public String getPrivateTempDirectory()
    {
        return mFilePathManager.getPrivateTempDirectory();
    }

    @Override
    public String getRecordingDirectory(boolean isVideo)
    {
        return mFilePathManager.getRecordingDirectory(isVideo);
    }

    @Override
    public String getSharedDirectory(String userProfileName)
    {
        return mFilePathManager.getSharedDirectory(userProfileName);
    }

    @Override
    public String getUploadsDirectory()
    {
        return mFilePathManager.getUploadsDirectory();
    }

    /**
     * Registers a one-shot observer for path. On CLOSE_WRITE it sends updateFileNative first with
     * true and then with false for the same URI, then cancels the observation so later writes to
     * the path are not reported again.
     */
    private void observeNativeFileAccess(@NonNull String path, @NonNull Uri uri)
    {
        mFileStorageObserverContainer.observe(
                new FileStorageObserverContainer.FileAccessObserver(path, 10)
                {
                    @Override
                    public void onFileAccessStateChanged(FileEvent event)
                    {
                        // Other events are ignored and leave the observer registered until a write
                        // is closed.
                        if (event == FileEvent.CLOSE_WRITE) {
                            updateFileNative(uri, true);
                            updateFileNative(uri, false);
                            mFileStorageObserverContainer.cancelObserve(path);
                        }
                    }
                }
        );
    }

    /**
     * Throws IllegalStateException when the directory cannot be resolved; getFile catches this
     * only for storage type 1, so types 0 and 2 pass it to the caller.
     */
    @NonNull
    @Override
    public String getStorageDirectory(int category, MediaType type, int storageType)
            throws IllegalStateException
    {
        return mFilePathManager.getStorageDirectory(category, type, storageType);
    }

    /**
     * Finds an existing file by name without creating anything, returning null when nothing is
     * found. Type 0 needs both a MediaStore row and a file on disk in the resolved external
     * directory. Type 1 tolerates an unavailable directory. Type 2 tries three places in order:
     * the category's storage directory, the cache root, then the private data directory plus the
     * target folder. Any other storageType leaves the result null.
     */
    @Nullable
    public File getFile(@NonNull String fileName, int category, int storageType)
    {
        final MediaType mediaType = FileUtil.getMediaType(fileName);
        // The target folder is used only by the last private-storage fallback below.
        String targetFolder = mFilePathManager.getTargetFolder(category, storageType);
        File file = null; // Default return value
        switch (storageType)
        {
            case EXTERNAL: // external storage (MediaStore)
            {
                String relativePath = mFilePathManager.getMediaStoreRelativePath(fileName, category);
                Uri uri = mMediaStoreManager.getMediaStoreUri(fileName, relativePath, mediaType);
                // A MediaStore row alone is not enough; the file must also exist at the path built
                // from the storage directory.
                if (uri != null)
                {
                    File targetFile = new File(
                            mFilePathManager.getStorageDirectory(category, mediaType, EXTERNAL), fileName);

                    if (targetFile.exists())
                        file = targetFile;
                }
            }
            break;
            case APP_EXTERNAL: // app external storage
            {
                File targetFile = null;
                try
                {
                    targetFile = new File(
                            mFilePathManager.getStorageDirectory(category, mediaType, APP_EXTERNAL), fileName);
                }
                catch (IllegalStateException e)
                {
                    LOG.error("Failed to get app external folder : %s ", e.getMessage());
                }
                if (targetFile != null && targetFile.exists())
                    file = targetFile;
            }
            break;
            case INTERNAL: // private storage
            {
                File targetFile = new File(
                        mFilePathManager.getStorageDirectory(category, mediaType, INTERNAL), fileName);

                if (targetFile.exists())
                {
                    file = targetFile;
                }
                else
                {
                    // Fallback for files placed directly in the cache root, e.g. one created by
                    // createCacheFile with the single segment fileName.
                    targetFile = new File(FilePathManager.constructPath(
                            mFilePathManager.getCacheDirectory(), fileName));

                    if (targetFile.exists())
                    {
                        file = targetFile;
                    }
                    else
                    {
                        targetFile = new File(FilePathManager.constructPath(
                                mFilePathManager.getPrivateDataDirectory(), targetFolder, fileName));
                        if (targetFile.exists())
                            file = targetFile;
                    }
                }
            }
            break;
        }
        return file;
    }

    /**
     * Creates a new empty file for a native path and returns its URI, or null on any failure. A
     * type 0 path inserts a MediaStore row under the external directory that contains f, using its
     * name, the MIME type from the name and the target folder taken from the path. Other types
     * create the parent directories and the file itself. If createNewFile returns false because
     * the file already exists, the result is null rather than the existing URI. Paths outside
     * every known directory make getStorageType throw, which the catch turns into null.
     */
    @Nullable
    private Uri createNative(File f)
    {
        try
        {
            if (getStorageType(f) == 0)
            {
                FilePathManager.ExternalDirectory externalDirectory
                        = mFilePathManager.getBaseExternalDirectory(f);
                if (externalDirectory == null)
                {
                    return null;
                }
                return mMediaStoreManager.createMediaStoreFile(
                        f.getName(), FileUtil.getMimeType(f.getName()),
                        externalDirectory.getName(), mFilePathManager.getExternalTargetFolder(f));
            }
            else
            {
                FileUtil.makeParentDirs(f);
                if (f.createNewFile())
                    return getUri(f);
                return null;
            }
        }
        catch (IOException | IllegalArgumentException | IllegalStateException e)
        {

            LOG.error("Can't create file " + f.getName() + "due to : " + e.getMessage());
        }
        return null;
    }

    /**
     * Builds a path under the cache directory from segments joined by
     * FilePathManager.constructPath, e.g. ("img", "a.jpg") gives cacheDir/img/a.jpg. Any existing
     * file there is removed so the result always starts empty. Then parent directories and the
     * file are created. Returns null if creation fails; empty segments throw.
     */
    public File createCacheFile(@NonNull String... segments)
    {
        if (segments.length == 0)
            throw new IllegalArgumentException("Segments must not be empty");

        // The cache directory becomes the first element, so segments are always treated as
        // relative to it.
        String[] temp = new String[segments.length + 1];
        temp[0] = mFilePathManager.getCacheDirectory();
        System.arraycopy(segments, 0, temp, 1, segments.length);

        File file = new File(FilePathManager.constructPath(temp));
        // Removing a stale file lets createNewFile succeed. If the delete fails, createNewFile
        // returns false and the method returns null.
        if (file.exists())
            file.delete();

        FileUtil.makeParentDirs(file);

        try
        {
            if (file.createNewFile())
                return file;
        }
        catch (Exception e)
        {
            LOG.error("Failed to create cache file : %s ", e.getMessage());
        }

        return null;
    }

    /**
     * Same path construction as createCacheFile but touches nothing on disk; the returned File may
     * not exist.
     */
    @NonNull
    public File getCacheFile(@NonNull String... segments)
    {
        if (segments.length == 0)
            throw new IllegalArgumentException("Segments must not be empty");

        String[] temp = new String[segments.length + 1];
        temp[0] = mFilePathManager.getCacheDirectory();
        System.arraycopy(segments, 0, temp, 1, segments.length);

        File file = new File(FilePathManager.constructPath(temp));

        return file;
    }

    /**
     * Creates fileName in the category's type 2 target folder under the private data directory.
     * Unlike createCacheFile it does not remove an existing file, so an existing name makes
     * createNewFile return false and the method return null.
     */
    public File createPrivateFile(String fileName, int category)
    {
        File file = new File(FilePathManager.constructPath(mFilePathManager.getPrivateDataDirectory(),
                mFilePathManager.getTargetFolder(category, INTERNAL),
                fileName));
        FileUtil.makeParentDirs(file);
        try
        {
            if (file.createNewFile())
                return file;
        }
        catch (Exception e)
        {
            LOG.error("Failed to create private file: %s ", e.getMessage());
        }

        return null;
    }

    // 0 = external storage (MediaStore), 1 = app external storage, 2 = private storage
    private int getStorageType(File file) throws IllegalStateException
    {
        // Classifies by substring containment and checks the private locations first. A path
        // containing the base, cache, private data or private temp directory is type 2, even if it
        // also lies under an external directory. Otherwise the external directory holding the file
        // decides between 1 and 0. Anything else throws IllegalStateException, which most callers
        // turn into null or false.
        String path = file.getPath();
        if (path.contains(mFilePathManager.getBaseDirectory())
                || path.contains(mFilePathManager.getCacheDirectory())
                || path.contains(mFilePathManager.getPrivateDataDirectory())
                || path.contains(mFilePathManager.getPrivateTempDirectory()))
            return 2;
        else
        {
            FilePathManager.ExternalDirectory directory = mFilePathManager.getBaseExternalDirectory(file);
            if (directory != null)
            {
                String appExternalPath = directory.getAppExternalPath();
                // Checked before the general external path, so a path matching both is classified
                // as app external storage.
                if (appExternalPath != null && path.contains(appExternalPath))
                    return 1;
                if (path.contains(directory.getExternalPath()))
                    return 0;
            }
            throw new IllegalStateException("Unsupportable storage type of file or storage not available : " + path);
        }
    }

    private boolean isPrivateStorageFile(File file)
    {
        return file.getPath().contains(mFilePathManager.getPrivateDataDirectory());
    }

    /**
     * Virtual documents have no direct byte stream, so instead of openInputStream a typed asset
     * file descriptor is opened in the MIME type FileUtil reports. Returns null when the URI is
     * not virtual, no MIME type is found, or opening fails.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private InputStream getInputStreamForVirtualFile(Uri fileUri)
    {
        if (!FileUtil.isVirtualFile(fileUri))
            return null;

        final String mimeType = FileUtil.getVirtualFileMimeType(fileUri);
        if (mimeType == null)
            return null;

        final ContentResolver contentResolver = AndroidUtil.getContext().getContentResolver();
        try
        {
            return contentResolver.openTypedAssetFileDescriptor(fileUri, mimeType, null).createInputStream();
        }
        catch (Exception e)
        {
            LOG.error("Failed to open input stream for virtual file: %s ", e.getMessage());
        }

        return null;
    }

    /**
     * The provider's stream is cast to FileOutputStream. Any other stream type raises
     * ClassCastException, which the catch turns into null, the same as a failed open.
     */
    @Override
    public FileOutputStream getOutputStream(@NonNull Uri uri)
    {
        final ContentResolver contentResolver = AndroidUtil.getContext().getContentResolver();
        try
        {
            return (FileOutputStream) contentResolver.openOutputStream(uri);
        }
        catch (Exception e)
        {
            LOG.error("Failed to open output stream : %s ", e.getMessage());
        }

        return null;
    }

    @Override
    public InputStream getInputStream(Uri uri)
    {
        final ContentResolver contentResolver = AndroidUtil.getContext().getContentResolver();
        try
        {
            return contentResolver.openInputStream(uri);
        }
        catch (Exception e)
        {
            LOG.error("Failed to open input stream: %s ", e.getMessage());
        }

        return null;
    }

    /**
     * The path is used as a file name for getFile. A file that cannot be found counts as
     * successfully deleted.
     */
    @Override
    public boolean delete(@NonNull String path, int category, int storageType)
    {
        File file = getFile(path, category, storageType);
        return (file == null) || delete(file);
    }

    /**
     * Null or missing files count as deleted. Directories and files each go to a routine that
     * honours the MediaStore storage type.
     */
    @Override
    public boolean delete(@Nullable File file)
    {
        if (file == null || !file.exists())
            return true;

        if (file.isDirectory())
            return deleteDirectory(file);
        else return deleteFile(file);
    }

    /**
     * For a MediaStore directory, this deletes every row whose relative path equals the
     * directory's own, in the Downloads collection or the collection for the directory's media
     * type, and then removes the directory itself. Other directories are emptied recursively with
     * plain deletes whose results are ignored. Only the final file.delete() decides the result, so
     * a directory left non-empty returns false.
     */
    private boolean deleteDirectory(@NonNull File file)
    {
        if (!file.exists() || !file.isDirectory())
            return true;

        try
        {
            if (getStorageType(file) == 0)
            {
                FilePathManager.ExternalDirectory externalDirectory =
                        mFilePathManager.getBaseExternalDirectory(file);

                if (externalDirectory == null)
                    return false;

                // Rows are matched on the RELATIVE_PATH column, with the directory's relative path
                // bound as the single argument.
                String selection = String.format(MediaStore.Downloads.RELATIVE_PATH + "=?");
                String[] selectionArgs = new String[]{mFilePathManager.getMediaStoreRelativePath(file)};

                // Downloads has its own MediaStore collection, so it is chosen by directory name;
                // other external directories use the collection for their media type.
                final Uri uri = externalDirectory.getName().equals(Environment.DIRECTORY_DOWNLOADS) ? mMediaStoreManager.getExternalStorageDownloadsUri() : mMediaStoreManager.getExternalStorageUri(externalDirectory.getMediaType());
                mMediaStoreManager.deleteMediaStoreFile(uri, selection, selectionArgs);
            }
            else
            {
                File[] tempFiles = file.listFiles();
                if (tempFiles != null)
                {
                    for (File tmp : tempFiles)
                    {
                        if (tmp.isDirectory())
                            deleteDirectory(tmp);
                        else
                            tmp.delete();
                    }
                }
            }
            return file.delete();
        }
        catch (Exception e)
        {
            LOG.error("Failed to delete directory %s : %s ", file.getAbsolutePath(), e.getMessage());
        }

        return false;
    }

    /**
     * Directories and missing files return true without deleting. A type 0 file has its MediaStore
     * row looked up by name, relative path and media type; when no row exists, that counts as
     * success. Other types are deleted directly. Unknown locations make getStorageType throw,
     * which yields false.
     */
    private boolean deleteFile(File file)
    {
        if (!file.exists() || file.isDirectory())
            return true;

        try
        {
            if (getStorageType(file) == 0)
            {

                String relativePath = mFilePathManager.getMediaStoreRelativePath(file);
                if (relativePath == null)
                    return false;

                Uri mediaStoreUri =
                        mMediaStoreManager.getMediaStoreUri(file.getName(), relativePath, FileUtil.getMediaType(file.getName()));

                return mediaStoreUri == null || deleteOnMediaStore(mediaStoreUri);
            }
            else
                return file.delete();
        }
        catch (Exception e)
        {
            LOG.error("Failed to delete file : %s ", e.getMessage());
        }
        return false;
    }

    /**
     * Native callers pass raw paths; the existence and directory checks happen inside the private
     * routines.
     */
    @Override
    public boolean deleteDirectoryNative(@NonNull String filePath)
    {
        return deleteDirectory(new File(filePath));
    }

    @Override
    public boolean deleteFileNative(@NonNull String filePath)
    {
        return deleteFile(new File(filePath));
    }

    /**
     * Prefers the size reported through the URI and falls back to File.length() when that size is
     * unknown (-1). A file with no resolvable URI counts as empty. Example: getFileSize returns -1
     * and file.length() is 0, so the result is true.
     */
    @Override
    public boolean isEmpty(@Nullable File file)
    {
        if (file == null)
            return true;

        Uri uri = getUri(file);
        if (uri == null)
            return true;

        long size = getFileSize(uri);

        if (size < 0)
            size = file.length();
        return size <= 0;
    }

    /**
     * Probes access by opening and immediately closing a stream. A close error is ignored because
     * opening has already succeeded.
     */
    @Override
    public boolean isUriAccessible(@Nullable Uri uri)
    {
        if (uri == null)
            return false;

        InputStream stream = getInputStream(uri);
        if (stream != null)
        {
            try
            {
                stream.close();
            }
            catch (IOException ignored)
            {
            }
            return true;
        }
        return false;
    }

    /**
     * Returns -1 for any failure to open the descriptor or read its size, so callers must treat
     * negative values as unknown.
     */
    @Override
    public long getFileSize(@NonNull Uri uri)
    {
        try (
                final ParcelFileDescriptor descriptor =
                        AndroidUtil.getContext().getContentResolver().openFileDescriptor(uri, "r");
        )
        {
            return descriptor.getStatSize();
        }
        catch (Exception e)
        {
            // size unknown
        }
        return -1;
    }

    /**
     * Uses the same -1 convention as getFileSize. The inner try closes the parcel descriptor taken
     * from the typed asset descriptor before the outer try closes the asset descriptor.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public long getVirtualFileSize(@NonNull Uri fileUri)
    {
        if (!FileUtil.isVirtualFile(fileUri))
            return -1;

        final String mimeType = FileUtil.getVirtualFileMimeType(fileUri);
        if (mimeType == null)
            return -1;

        try
        {
            final ContentResolver contentResolver = AndroidUtil.getContext().getContentResolver();
            try (final AssetFileDescriptor assetFileDescriptor
                         = contentResolver.openTypedAssetFileDescriptor(fileUri, mimeType, null))
            {
                ParcelFileDescriptor descriptor = assetFileDescriptor != null ?
                        assetFileDescriptor.getParcelFileDescriptor() :
                        null;

                try (descriptor)
                {
                    return descriptor != null ? descriptor.getStatSize() : -1;
                }
            }
        }
        catch (Exception e)
        {
            LOG.error("Failed to get size of virtual file: %s ", e.getMessage());
        }
        return -1;
    }

    /**
     * True only if the delete removed at least one row.
     */
    @Override
    public boolean deleteOnMediaStore(@NonNull Uri uri)
    {
        return mMediaStoreManager.deleteMediaStoreFile(uri, null, null) > 0;
    }

    /**
     * Only creates: an existing file yields null rather than its URI.
     */
    @Nullable
    public Uri createUri(@Nullable File file)
    {
        if (file == null || file.exists())
            return null;
        else
            return createNative(file);
    }

    /**
     * Copies a virtual document into out. Only the input stream is closed here; out stays open for
     * the caller. Synchronized on the shared instance, like the other save methods, so these
     * operations never overlap.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public synchronized boolean saveVirtualFile(@Nullable Uri virtualFileUri, @Nullable FileOutputStream out)
    {
        if (virtualFileUri == null || out == null)
            return false;
        try (final InputStream in = getInputStreamForVirtualFile(virtualFileUri))
        {
            return FileUtil.copy(in, out);
        }
        catch (Exception e)
        {
            LOG.error("Failed to save virtual file: %s ", e.getMessage());
        }

        return false;
    }

    /**
     * Same contract as saveVirtualFile but reads through a plain input stream; out is left open
     * for the caller.
     */
    @Override
    public synchronized boolean save(@Nullable Uri uri, @Nullable FileOutputStream out)
    {
        if (uri == null || out == null)
            return false;
        try (final InputStream in = getInputStream(uri))
        {
            return FileUtil.copy(in, out);
        }
        catch (Exception e)
        {
            LOG.error("Failed to save into output stream: %s ", e.getMessage());
        }
        return false;
    }

    /**
     * Copies an existing file to a new location through its URI. A file with no URI, because it is
     * missing or outside the known directories, gives null.
     */
    @Override
    @Nullable

    public Uri save(@NonNull File file, int category, int storage)
    {
        Uri fileUri = FileStorageManager.this.getUri(file);
        if (fileUri != null)
            return this.save(fileUri, file.getName(), category, storage);

        return null;
    }

    /**
     * Copies rather than moves, so the source stays. Any cache file already at the same segments
     * is replaced, because createCacheFile removes it first.
     */
    @Nullable
    public synchronized Uri saveToCache(@NonNull File file, @NonNull String... segments)
    {
        File output = createCacheFile(segments);
        if (output != null && FileUtil.copy(file, output))
        {
            return getUri(output);
        }

        return null;
    }

    /**
     * Content is copied URI to URI, so the source can be any readable content URI, not only a
     * local file.
     */
    @Nullable
    public synchronized Uri saveToCache(@NonNull Uri uri, @NonNull String... segments)
    {
        File output = createCacheFile(segments);
        if (output != null)
        {
            Uri outputUri = getUri(output);
            if (outputUri != null)
            {
                if (FileUtil.copy(uri, outputUri))
                    return outputUri;
            }
        }
        return null;
    }

    /**
     * The bitmap is encoded by FileUtil.savePhoto into a fresh cache file; null is returned if
     * creation or encoding fails.
     */
    @Nullable
    public synchronized Uri saveToCache(@NonNull Bitmap bitmap, @NonNull String... segments)
    {
        File file = createCacheFile(segments);
        if (file != null && FileUtil.savePhoto(bitmap, file))
        {
            return getUri(file);
        }
        return null;
    }

    @Nullable
    public synchronized Uri saveToCache(byte[] bytes, @NonNull String... segments)
    {
        return saveToCache(new ByteArrayInputStream(bytes), segments);
    }

    /**
     * Creates the cache file, resolves its URI, then streams in into it, returning the URI only
     * when the copy succeeds. The input stream is not closed here.
     */
    @Nullable
    public synchronized Uri saveToCache(@NonNull InputStream in, @NonNull String... segments)
    {
        Uri uri = getUri(createCacheFile(segments));
        try (OutputStream out = getOutputStream(uri))
        {
            if (FileUtil.copy(in, out))
            {
                return uri;
            }
        }
        catch (IOException e)
        {
            LOG.error("Failed to save input stream to cache: %s ", e.getMessage());
        }
        return null;
    }

    /**
     * createCacheFile first makes an empty target, and renameTo moves the source onto it. When
     * renameTo fails the source is untouched and null is returned.
     */
    @Nullable
    public synchronized Uri moveToCache(@NonNull File file, @NonNull String... segments)
    {
        File output = createCacheFile(segments);
        if (output != null && file.renameTo(output))
        {
            return getUri(output);
        }
        return null;
    }

    /**
     * Type 0 hands the copy to MediaStoreManager, under the external directory chosen from the
     * category and file name. Other types create a fresh file through create and copy into it,
     * deleting it again if the copy fails so no partial file remains. create returns null when the
     * name already exists, so an existing file is never overwritten.
     */
    @Override
    @Nullable
    public synchronized Uri save(@NonNull Uri uri, @NonNull String fileName, int category, int storageType)
    {
        if (storageType == EXTERNAL)
        {
            FilePathManager.ExternalDirectory externalDirectory =
                    mFilePathManager.getBaseExternalDirectory(category, fileName);
            return mMediaStoreManager.saveToMediaStore(uri, fileName,
                    externalDirectory.getName(),
                    mFilePathManager.getTargetFolder(category, storageType));
        }
        else
        {
            Uri newUri = create(fileName, category, storageType);
            if (newUri == null)
                return null;
            if (FileUtil.copy(uri, newUri))
                return newUri;
            delete(fileName, category, storageType);
        }
        return null;
    }

    /**
     * Unlike the Uri variant, type 0 also goes through create here: a MediaStore row is inserted
     * first and then written through getOutputStream.
     */
    @Nullable
    @Override
    public synchronized  Uri save(@NonNull InputStream in, @NonNull String fileName, int category, int storage)
    {
        Uri newUri = create(fileName, category, storage);
        if (newUri == null)
            return null;

        try (OutputStream out = getOutputStream(newUri))
        {
            if (FileUtil.copy(in, out))
            {
                return newUri;
            }
            // Removes the just-created entry after a failed copy; delete finds it again by name,
            // category and storage type.
            delete(fileName, category, storage);
        }
        catch (IOException e)
        {
            LOG.error("Failed to save input stream: %s ", e.getMessage());
            return null;
        }

        return null;
    }

    @Override
    public Uri save(byte[] data, @NonNull String fileName, int category, int storage)
    {
        return save(new ByteArrayInputStream(data), fileName, category, storage);
    }

    /**
     * Creates an empty destination and returns its URI. Type 0 inserts a MediaStore row; other
     * types create the file in the category's storage directory. Returns null when the file
     * already exists or directory resolution throws.
     */
    @Nullable
    private Uri create(@NonNull String fileName, int category, int storage)
    {
        if (storage == 0)
        {
            FilePathManager.ExternalDirectory externalDirectory =
                    mFilePathManager.getBaseExternalDirectory(category, fileName);
            return mMediaStoreManager.createMediaStoreFile(fileName,
                    FileUtil.getMimeType(fileName), externalDirectory.getName(),
                    mFilePathManager.getTargetFolder(category, storage));
        }

        Uri uri = null;
        try
        {
            File file = new File(
                    mFilePathManager.getStorageDirectory(category,
                            FileUtil.getMediaType(fileName), storage), fileName);

            FileUtil.makeParentDirs(file);

            if (file.createNewFile())
                uri = getUri(file);
        }
        catch (Exception e)
        {
            LOG.error("Failed to create file : %s ", e.getMessage());
        }
        return uri;
    }

    /**
     * Bitmaps always use category 0 and the IMAGE media type. Type 0 lets MediaStoreManager write
     * the bitmap. Otherwise the file is created first and then filled by savePhoto, so an existing
     * name returns null.
     */
    @Override
    @Nullable
    public synchronized Uri save(@NonNull Bitmap bitmap, @NonNull String fileName, int storageType)
    {
        if (storageType == EXTERNAL)
        {
            return mMediaStoreManager.saveToMediaStore(bitmap, fileName, mFilePathManager.getTargetFolder(0, storageType));
        }
        try
        {
            File file = new File(mFilePathManager.getStorageDirectory(0,
                    MediaType.IMAGE, storageType), fileName);

            FileUtil.makeParentDirs(file);
            if (file.createNewFile() && FileUtil.savePhoto(bitmap, file))
            {
                return getUri(file);
            }
            return null;
        }
        catch (Exception e)
        {
            LOG.error("Failed to save bitmap: %s ", e.getMessage());
            return null;
        }
    }

    @Override
    @Nullable
    public synchronized Uri saveToPrivateStorage(Uri src, String fileName, int category)
    {
        // createPrivateFile returns null when the name already exists, and getUri(null) then
        // returns null, so the call returns null instead of overwriting.
        Uri ret = getUri(createPrivateFile(fileName, category));
        if (ret != null && FileUtil.copy(src, ret))
        {
            return ret;
        }

        return null;
    }

    @NonNull
    @Override
    public String normalizeFileName(@NonNull String fileName)
    {
        return FilePathManager.normalizeFileName(fileName);
    }

    /**
     * Returns -2 when the file is missing or has no URI, which keeps that case apart from an empty
     * file (0). The size comes first from the resolver's descriptor, with File.length() as the
     * fallback; both are cast to int.
     */
    @Override
    public int getFileSizeNative(@NonNull String fileName)
    {
        File f = new File(fileName);
        if (!f.exists())
            return -2;

        Uri uri = getUri(f);

        if (uri == null)
            return -2;

        try (
                final ParcelFileDescriptor descriptor =
                        AndroidUtil.getContext().getContentResolver().openFileDescriptor(uri, "r")
        )
        {
            return (int) descriptor.getStatSize();
        }
        catch (Exception e)
        {
            // fall back to the file length below
        }

        return (int) f.length();
    }

    /**
     * Opens filePath for native code and returns a read-write file descriptor, or -1. A missing
     * file is created only when create is true. After opening, a size of 0 or -2 marks the file as
     * new. A failed open on such a file deletes it, so a failed create leaves nothing behind. A
     * successful open of a new MediaStore file registers the close-write observer, so the row is
     * updated once native code finishes writing.
     */
    @Override
    // Used by native
    public int openFileNative(@NonNull String filePath, boolean create)
    {
        File file = new File(filePath);

        Uri uri;
        if (!file.exists())
        {
            if (create)
                uri = createNative(file);
            else
                return -1;
        }
        else
        {
            uri = getUri(file);
        }
        if (uri == null)
            return -1;

        final int fd = FileUtil.getNativeFileDescriptor(uri, "rw");

        final boolean isNewFile = getFileSizeNative(filePath) <= 0;
        if (fd != -1)
        {
            // Reached only when a URI was found, and that already required a known location, so
            // getStorageType does not throw here under unchanged settings.
            if (isNewFile && getStorageType(file) == 0)
            {
                observeNativeFileAccess(filePath, uri);
            }
        }
        else if (isNewFile)
            delete(file);

        return fd;
    }

    /**
     * Non-MediaStore URIs, such as FileProvider or file URIs, are ignored.
     */
    private void updateFileNative(@NonNull Uri uri, boolean started)
    {
        if (mMediaStoreManager.isMediaStoreUri(uri))
            mMediaStoreManager.updateMediaStoreFile(uri, started);
    }

    /**
     * Releases both read and write on every persisted grant. A SecurityException for one URI is
     * logged at info level and the loop continues with the rest.
     */
    @Override
    public void releaseAllPersistableUriPermissions()
    {
        ContentResolver cr = AndroidUtil.getContext().getContentResolver();
        for (UriPermission uriPermission : cr.getPersistedUriPermissions())
        {
            try
            {
                cr.releasePersistableUriPermission(
                        uriPermission.getUri(),
                        Intent.FLAG_GRANT_READ_URI_PERMISSION |
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            catch (SecurityException e)
            {
                LOG.info(e.getMessage());
            }
        }
    }

    /**
     * Releases only the given modeFlags for each URI; failures are logged per URI without stopping
     * the loop.
     */
    @Override
    public void releasePersistableUriPermissions(List<Uri> permissions, int modeFlags)
    {
        ContentResolver cr = AndroidUtil.getContext().getContentResolver();
        for (Uri permission : permissions)
        {
            try
            {
                cr.releasePersistableUriPermission(permission, modeFlags);
            }
            catch (SecurityException e)
            {
                LOG.info(e.getMessage());
            }
        }
    }

    /**
     * Each URI is taken independently, so one SecurityException does not prevent the remaining
     * grants.
     */
    @Override
    public void takePersistableUriPermission(List<Uri> uris, int modeFlags)
    {
        for (Uri uri : uris)
        {
            try
            {
                AndroidUtil.getContext().getContentResolver().takePersistableUriPermission(uri, modeFlags);
            }
            catch (SecurityException e)
            {
                LOG.info(e.getMessage());
            }
        }
    }

    /**
     * Returns null for null or missing files and for any exception, including unknown locations.
     * Type 0 resolves the existing MediaStore row by name, relative path and media type. Other
     * types use FileProvider with FILE_PROVIDER_AUTHORITY and fall back to a file URI when the
     * provider's configured paths do not cover the file, in which case FileProvider throws
     * IllegalArgumentException.
     */
    @Nullable
    public Uri getUri(@Nullable File file)
    {
        if (file == null || !file.exists())
        {
            return null;
        }

        try
        {
            if (getStorageType(file) == 0)
            {
                String relativePath = mFilePathManager.getMediaStoreRelativePath(file);
                if (relativePath == null)
                    return null;
                return mMediaStoreManager.getMediaStoreUri(file.getName(), relativePath,
                        FileUtil.getMediaType(file.getName()));
            }
            else
            {
                try
                {
                    return FileProvider.getUriForFile(
                            AndroidUtil.getContext(), FileStorage.FILE_PROVIDER_AUTHORITY, file);
                }
                catch (IllegalArgumentException e)
                {
                    return Uri.fromFile(file);
                }
            }
        }
        catch (Exception e)
        {
            return null;
        }
    }
}
