/*
 * Declares the file-storage contract: creating, saving, deleting and locating files by a storage
 * type and a content type, plus Uri streams, sizes and persistable Uri permissions. Two families
 * of int constants select locations. Content types are EXTERNAL 0, APP_EXTERNAL 1 and INTERNAL 2;
 * storage types are MEDIA 0, RECORDINGS 1 and RINGTONES 2, up to LOGGING 7. The values overlap
 * across families, so each parameter must be read with its own meaning. FilePathManager turns
 * these pairs into directories, and FILE_PROVIDER_AUTHORITY is fixed when the interface
 * initialises as the application id followed by .files.
 */
package cz.dorvezo.libsoftphone.filestorage;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.dorvezo.ali.AndroidUtil;
import cz.dorvezo.libsoftphone.internal.MediaType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * A file storage aimed to separate storage used by the application from file system logic.<br>
 * Whenever the application needs to deal with files, it should be done through this class.<br>
 * An initial (basic) implementation of this class is {@link BaseFileStorage}.<br>
 * To override certain methods, just simply override the interface and implement your own logic for those methods, others will remain untouched.<br>
 * In case you want a completely fresh start on how the application deals with files, you can implement this class and <strong>override whole file system logic from scratch</strong>.
 */
public interface FileStorage
{
	/**
	 * Authority for UriPath<br>
	 * <b>Extends ContentProvider Authority suffixed by <code>.files</code></b>
	 * <pre>
	 *   &lt;provider
	 *   android:name="androidx.core.content.FileProvider"
	 *   android:authorities="{AndroidUtil.getApplicationId()}.files"
	 *   android:exported="false"
	 *   android:grantUriPermissions="true"
	 *   &gt;
	 *   &lt;meta-data
	 *   android:name="android.support.FILE_PROVIDER_PATHS"
	 *   android:resource="@xml/files" /&gt;
	 *   &lt;/provider&gt;
	 * </pre>
	 */
	String FILE_PROVIDER_AUTHORITY = String.format("%s%s", AndroidUtil.getApplicationId(), ".files");

	/**
	 * Files accessible by other applications on media store.
	 */
	int MEDIA = 0;

	/**
	 * Files which themselves can provide access to media store (uninstallation-safe)
	 */
	int EXTERNAL = 0;

	/**
	 * Source-only retention lets lint check arguments but leaves nothing at run time, so any int
	 * still compiles and is passed through. MEDIA is listed here although it is a storage type,
	 * and since it equals EXTERNAL the check accepts it either way. In
	 * FilePathManager.getStorageDirectory, EXTERNAL maps to the public directory plus the app
	 * folder, APP_EXTERNAL to the app-specific external directory, and INTERNAL to the internal
	 * files directory.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@IntDef(value = {EXTERNAL, APP_EXTERNAL, INTERNAL, MEDIA})
	@interface ContentType {}


	/**
	 * Primary data. Backed up.
	 */
	int APP_EXTERNAL = 1;

	/**
	 * Call recordings.
	 */
	int RECORDINGS = 1;


	/**
	 * Backed up data.
	 */
	int INTERNAL = 2;

	/**
	 * Ringtones
	 */
	int RINGTONES = 2;

	/**
	 * App notifications
	 */
	int NOTIFICATIONS = 3;

	/**
	 * Primary data. Not backed up.
	 */
	int DOWNLOADS = 4;

	/**
	 * Backup data.
	 */
	int BACKUP = 5;

	/**
	 * QD icon storage. Not backed up.
	 */
	int QD_ICON = 6;

	/**
	 * Stores logging of application.
	 */
	int LOGGING = 7;

	/**
	 * Also source-only. FilePathManager.getBaseExternalDirectory routes these values. MEDIA goes
	 * by media type to Pictures, Movies, Music or Documents, RECORDINGS by the recording
	 * preference, and RINGTONES, NOTIFICATIONS and DOWNLOADS to their own public directories.
	 * QD_ICON goes to Pictures, and BACKUP and LOGGING to Documents. Any other value throws
	 * IllegalStateException there. Because RECORDINGS equals APP_EXTERNAL and RINGTONES equals
	 * INTERNAL, a swapped pair of arguments still lands on valid values.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@IntDef({MEDIA, RECORDINGS, RINGTONES, NOTIFICATIONS, DOWNLOADS, BACKUP, QD_ICON, LOGGING})
	@interface StorageType {}

	/**
	 * Takes the same varargs path segments as getCacheFile but, unlike it, has no non-null
	 * annotation on the result, so callers should allow for null.
	 */
	File createCacheFile(@NonNull String... parentAndName);

	/**
	 * @param filename
	 * @param type     either {@link FileStorage#APP_EXTERNAL} (by default called Public storage, accessible to other applications and from PC) or {@link FileStorage#INTERNAL}.
	 *                 <p>
	 *                 \n\n API version 28 and older allows creation of new files on APP_EXTERNAL with any access type (application or global). However 29> allow only Downloads, Pictures, Music, Videos, Audiobooks (Download collection) and DCIM.
	 *                 <br><br>Therefore, if you really need to access file on global (external storage) from other apps and from PC,
	 *                 you should use {@link #save(File, int, int)} or any similiar just to make file available and read by other applications. Otherwise it will be file hidden and unusable for
	 *                 other applications.
	 * @return created file or null if error
	 */
	File createPrivateFile(String filename, @FileStorage.ContentType int type);

	/**
	 * @param uri
	 * @return true if successfully deleted
	 * <p>
	 * <p>Deletes file, only if it is on accessible place by {@link FileStorage}.<br>
	 * HOWEVER, you need to do this on your own, if this file was saved in MediaStore.<br>
	 * In case you need to change something in this behaviour you need to override the method and implement your own logic.</p>
	 */
	boolean delete(@Nullable File uri);

	/**
	 * Deletes the file on the given location
	 *
	 * @return true if the file has been deleted
	 */

	boolean delete(String filename, int storageType, int fileStorageType);

	/**
	 * @param contentUri content URI (e.g. content://.../...) of file to be deleted
	 * @return <code>true</code> only if the file was in the MediaStore and was deleted or the file was created by the SDK pre Android 10
	 * @throws SecurityException other app created the file or was not given permission to delete it
	 * @throws RecoverableSecurityException user created the file and must approve delete request (dialog must be opened)
	 */
	boolean deleteOnMediaStore(@NonNull Uri contentUri);

	/**
	 * Gets file for cache storage
	 */
	@NonNull
	File getCacheFile(@NonNull String... parentAndName);

	/**
	 * Expandable path to outer storage
	 *
	 * @param isExternal behavior can be for external storage (by default called public storage), use true if you want external storage behaviour
	 **/
	String getExpandableRecordingPath(boolean isExternal);

	/**
	 * @param filename    name of the file to obtain
	 * @param storageType           type of the folder for the file (Ringtones, Downloads, Uploads, Recordings, etc.)
	 * @param fileStorageType         type of the storage ({@link FileStorage#EXTERNAL}, {@link FileStorage#APP_EXTERNAL}, {@link FileStorage#INTERNAL})
	 * @return return File reference if ApplicationContext has permissions to read from storage, if context has not permission to read from external storage, RecoverableSecurityException is thrown.
	 * @throws SecurityException - SecurityException if no permission
	 */
	@Nullable
	File getFile(@NonNull String filename, @FileStorage.StorageType int storageType, @FileStorage.ContentType int fileStorageType);

	/**
	 * Requires a non-null Uri and returns a plain long, so there is no null result to test.
	 * getVirtualFileSize is the counterpart for document-tree Uris of the kind saveVirtualFile
	 * writes to.
	 */
	long getFileSize(@NonNull Uri uri);

	/**
	 * The result is nullable, so callers must check it before reading. The Uri parameter carries
	 * no nullability annotation.
	 */
	@Nullable
	InputStream getInputStream(Uri uri);

	/**
	 * Returns the FileOutputStream type that save(Uri, FileOutputStream) and saveVirtualFile
	 * accept, so its result can be handed to them; a null result must be handled first.
	 */
	@Nullable
	FileOutputStream getOutputStream(Uri uri);

	/**
	 * Path to the storage for current type. The files directory of the storage which should be used for all the IO throughout the application.
	 * <p>The storage depends on the supplied file storage type and storage type.
	 * <p>If you want to access the file in different application (or your application even off), use {@link #save(File, int, int)} to make the file accessible.
	 *
	 * @param storageType the storage type ({@link FileStorage#RECORDINGS}, {@link FileStorage#RINGTONES}, {@link FileStorage#DOWNLOADS},...) to send the content to
	 * @param mediaType   the media type (MediaType.AUDIO, MediaType.APPLICATION or like that)
	 * @param contentType the storage type ({@link FileStorage#INTERNAL}, {@link FileStorage#APP_EXTERNAL} or {@link FileStorage#EXTERNAL}) to send the content to
	 * @return path of the storage directory
	 * @throws IllegalStateException if the directory can't be determined
	 */
	@NonNull
	String getStorageDirectory(int storageType, MediaType mediaType, @ContentType int contentType) throws IllegalStateException;

	/**
	 * Creates Uri for supplied file
	 *
	 * @param file file to get Uri for
	 * @return Uri of the file or null if the file could not be recognized
	 */
	@Nullable
	Uri getUri(@Nullable File file);

	/**
	 * The Uri parameter is named sequence. Like getFileSize, it requires a non-null value and
	 * returns a long.
	 */
	long getVirtualFileSize(@NonNull Uri sequence);

	/**
	 * Checks if empty on supplied path
	 *
	 * @param file file/folder to reference the path
	 * @return <code>false</code> if either file exists or has any data in it
	 */
	boolean isEmpty(@Nullable File file);

	/**
	 * Requires a non-null Uri. The boolean result lets a caller test a Uri without opening a
	 * stream through getInputStream or getOutputStream.
	 */
	boolean isUriAccessible(@NonNull Uri uri);

	/**
	 * Moves the content to the global location and creates uri which is allowed to be shared outside of the application
	 *
	 * @param sourceFile  any file which should be moved to some shared location. the source file is deleted after this transaction
	 * @param folderPath  destination folder as array of strings where folder is splitted into to
	 * @return uri of the moved content or null on failure
	 */
	@Nullable
	Uri moveToCache(@NonNull File sourceFile, @NonNull String... folderPath);

	/**
	 * Takes no arguments, so unlike the list-based release below it cannot be limited to
	 * particular Uris or a mode.
	 */
	void releaseAllPersistableUriPermissions();

	/**
	 * Counterpart of takePersistableUriPermission with the same list-and-mode shape. The list
	 * parameter carries no nullability annotation.
	 */
	void releasePersistableUriPermissions(List<Uri> filesList, int mode);

	/**
	 * See: {@link #save(InputStream, String, int, int)}.
	 */
	@Nullable
	Uri save(@NonNull Bitmap bitmap, @NonNull String filename, @FileStorage.StorageType int storageType);

	/**
	 * @param file                 file with the content
	 * @param storageType          the storage type ({@link FileStorage#RECORDINGS}, {@link FileStorage#RINGTONES}, {@link FileStorage#DOWNLOADS},...) to send the content to
	 * @param fileStorageType        the storage type ({@link FileStorage#EXTERNAL}, {@link FileStorage#APP_EXTERNAL}, {@link FileStorage#INTERNAL}) to send the content to
	 * @return Uri representing file content
	 */
	@Nullable
	Uri save(@NonNull File file, @FileStorage.StorageType int storageType, @FileStorage.ContentType int fileStorageType);

	/**
	 * @param uri                        the source uri with the content
	 * @param filename             the name of target file to save
	 * @param storageType          the storage type ({@link FileStorage#RECORDINGS}, {@link FileStorage#RINGTONES}, {@link FileStorage#DOWNLOADS},...) to send the content to
	 * @param fileStorageType        the storage type ({@link FileStorage#EXTERNAL}, {@link FileStorage#APP_EXTERNAL}, {@link FileStorage#INTERNAL}) to send the content to
	 * @return Uri representing stream content
	 */
	@Nullable
	Uri save(@NonNull Uri uri, @NonNull String filename, @FileStorage.StorageType int storageType, @FileStorage.ContentType int fileStorageType);

	/**
	 * @param stream               stream with the file content
	 * @param filename             the name of target file to save
	 * @param storageType          the storage type ({@link FileStorage#RECORDINGS}, {@link FileStorage#RINGTONES}, {@link FileStorage#DOWNLOADS},...) to send the content to
	 * @param fileStorageType        the storage type ({@link FileStorage#EXTERNAL}, {@link FileStorage#APP_EXTERNAL}, {@link FileStorage#INTERNAL}) to send the content to
	 * @return Uri representing stream content
	 */
	@Nullable
	Uri save(@NonNull InputStream stream, @NonNull String filename, @FileStorage.StorageType int storageType, @FileStorage.ContentType int fileStorageType);

	/**
	 * @param content              byte array with the file content
	 * @param filename             the name of target file to save
	 * @param storageType          the storage type ({@link FileStorage#RECORDINGS}, {@link FileStorage#RINGTONES}, {@link FileStorage#DOWNLOADS},...) to send the content to
	 * @param fileStorageType        the storage type ({@link FileStorage#EXTERNAL}, {@link FileStorage#APP_EXTERNAL}, {@link FileStorage#INTERNAL}) to send the content to
	 * @return Uri representing stream content
	 */
	@Nullable
	Uri save(byte[] content, @NonNull String filename, @FileStorage.StorageType int storageType, @FileStorage.ContentType int fileStorageType);

	/**
	 * Unlike the other save overloads, this one reports success as a boolean instead of returning
	 * a Uri. Both arguments are nullable, and the signature has the same shape as saveVirtualFile.
	 */
	boolean save(@Nullable Uri fileUri, @Nullable FileOutputStream outputStream);

	/**
	 * See: {@link #save(InputStream, String, int, int)}.
	 */
	@Nullable
	Uri saveToCache(@NonNull Bitmap bitmap, @NonNull String... folderPathAndName);

	/**
	 * See: {@link #save(InputStream, String, int, int)}.
	 */
	@Nullable
	Uri saveToCache(@NonNull Uri sourceFileUri, @NonNull String... folderPathAndName);

	/**
	 * See: {@link #save(InputStream, String, int, int)}.
	 */
	@Nullable
	Uri saveToCache(@NonNull File srcFile, @NonNull String... folderPathAndName);

	/**
	 * See: {@link #save(InputStream, String, int, int)}.
	 */
	@Nullable
	Uri saveToCache(@NonNull InputStream inputStream, @NonNull String... folderPathAndName);

	/**
	 * See: {@link #save(InputStream, String, int, int)}.
	 */
	@Nullable
	Uri saveToCache(byte[] bytes, @NonNull String... folderPathAndName);

	/**
	 * See: {@link #save(InputStream, String, int, int)}.
	 */
	Uri saveToPrivateStorage(Uri tmpUri, String filename, int storageType);

	/**
	 * Saves content of the stream to file described by fileUri. File is described in Uri as virtual file belonging to some SAF documentTree.
	 * To get fileUri, one must use SAF and provide ACTION_OPEN_DOCUMENT_TREE intent
	 *
	 * @param srcStream stream with data to be saved
	 * @param fileUri   Uri representing the file to be saved
	 * @return true if the content has been saved
	 */
	boolean saveVirtualFile(@Nullable Uri fileUri, @Nullable FileOutputStream srcStream);

	/**
	 * Takes permissions for a whole list of Uris with a single mode argument.
	 * releasePersistableUriPermissions has the matching shape for giving them back.
	 */
	void takePersistableUriPermission(List<Uri> files, int mode);
}
