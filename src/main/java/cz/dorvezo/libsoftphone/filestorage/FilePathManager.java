/*
 * Maps the FileStorage storage-type and content-type integers to concrete directory paths and to
 * MediaStore relative paths. Fixed internal paths are read once from the application context when
 * the class loads. Public directories sit in a static table of ExternalDirectory entries keyed by
 * Environment directory name. getStorageDirectory picks a base through getBaseExternalDirectory
 * and appends a subfolder from getTargetFolder, and both depend on the recording-storage
 * preference cached by onSettingsChanged. constructPath and constructRelativePath join segments,
 * skip empty ones, and end without or with a trailing separator.
 */
package cz.dorvezo.libsoftphone.filestorage;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.dorvezo.ali.AndroidUtil;
import cz.dorvezo.ali.Log;
import cz.dorvezo.libsoftphone.Instance;
import cz.dorvezo.libsoftphone.Preferences;
import cz.dorvezo.libsoftphone.internal.MediaType;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import static android.os.Environment.DIRECTORY_ALARMS;
import static android.os.Environment.DIRECTORY_DCIM;
import static android.os.Environment.DIRECTORY_DOCUMENTS;
import static android.os.Environment.DIRECTORY_DOWNLOADS;
import static android.os.Environment.DIRECTORY_MOVIES;
import static android.os.Environment.DIRECTORY_MUSIC;
import static android.os.Environment.DIRECTORY_NOTIFICATIONS;
import static android.os.Environment.DIRECTORY_PICTURES;
import static android.os.Environment.DIRECTORY_PODCASTS;
import static android.os.Environment.DIRECTORY_RINGTONES;
import static android.os.Environment.getExternalStoragePublicDirectory;
import static cz.dorvezo.libsoftphone.filestorage.FileStorage.APP_EXTERNAL;
import static cz.dorvezo.libsoftphone.filestorage.FileStorage.BACKUP;
import static cz.dorvezo.libsoftphone.filestorage.FileStorage.DOWNLOADS;
import static cz.dorvezo.libsoftphone.filestorage.FileStorage.EXTERNAL;
import static cz.dorvezo.libsoftphone.filestorage.FileStorage.INTERNAL;
import static cz.dorvezo.libsoftphone.filestorage.FileStorage.LOGGING;
import static cz.dorvezo.libsoftphone.filestorage.FileStorage.MEDIA;
import static cz.dorvezo.libsoftphone.filestorage.FileStorage.NOTIFICATIONS;
import static cz.dorvezo.libsoftphone.filestorage.FileStorage.QD_ICON;
import static cz.dorvezo.libsoftphone.filestorage.FileStorage.RECORDINGS;
import static cz.dorvezo.libsoftphone.filestorage.FileStorage.RINGTONES;

public final class FilePathManager
{
	private static final Log LOG = new Log(FilePathManager.class);
	private static final String LOGS_FOLDER_NAME = "logs";
	private static final String BACKUP_FOLDER_NAME = "backup";
	private static final String QD_FOLDER_NAME = "";
	private static final String UPLOADS_FOLDER_NAME = "uploads";
	private static final String DOWNLOADS_FOLDER_NAME = "downloads";
	private static final String PREVIEWS_FOLDER_NAME = "previews";
	private static final String RINGTONES_FOLDER_NAME = "ringtones";
	private static final String MEDIA_FOLDER_NAME = "";
	private static final String NOTIFICATIONS_FOLDER_NAME = "";
	private static final String APP_FOLDER_NAME = AndroidUtil.getApplicationName();
	private static final String DEFAULT_RECORDING_STORAGE_FOLDER_NAME = "recordings";
	private static final String APP_FILES_FOLDER_NAME = "app_files";

	/**
	 * These are computed in static initialisers, so AndroidUtil.getContext() must already return a
	 * context when this class is first touched, and the strings never change afterwards.
	 */
	private static final String PRIVATE_STORAGE_PATH = AndroidUtil.getContext().getDir("data", Context.MODE_PRIVATE).getAbsolutePath();
	private static final String PRIVATE_STORAGE_TEMP_PATH = AndroidUtil.getContext().getDir("temp", Context.MODE_PRIVATE).getAbsolutePath();
	private static final String INTERNAL_APP_ROOT_PATH = getDataDirPath(AndroidUtil.getContext()).getAbsolutePath();
	private static final String INTERNAL_STORAGE_PATH = AndroidUtil.getContext().getFilesDir().getAbsolutePath();
	private static final String INTERNAL_STORAGE_CACHE_PATH = AndroidUtil.getContext().getCacheDir().getAbsolutePath();
	private static final String EXTERNAL_STORAGE_BASE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
	/**
	 * Matches any single one of the characters " * / : < > ? \ | and is read only by
	 * normalizeFileName.
	 */
	private static final Pattern FILE_SYSTEM_RESERVED_CHARACTERS = Pattern.compile("[\"*/:<>?\\\\|]");

	/**
	 * Placeholder tokens. A recording preference containing either one selects the default
	 * recordings location rather than a custom path.
	 */
	private static final String INTERNAL_EXPANDABLE_RECORDING_PATH = "%recording(internal)%";
	private static final String EXTERNAL_EXPANDABLE_RECORDING_PATH = "%recording(external)%";

	/**
	 * Static, so every instance shares it. It stays null until onSettingsChanged reads a non-null
	 * Instance.preferences, and then keeps its value until the next such read.
	 */
	private static String recordingStoragePreference = null;

	/**
	 * Pairs an Environment public directory name with a media type. The public path is resolved
	 * once in the constructor, while the app-specific path is looked up again on every call.
	 */
	public static class ExternalDirectory
	{
		private final String mExternalPath;
		private final MediaType mMediaType;
		private final String mName;

		public ExternalDirectory(MediaType mediaType, String name)
		{
			mMediaType = mediaType;
			mName = name;
			mExternalPath = getExternalStoragePublicDirectory(name).getPath();
		}

		@Nullable
		public String getAppExternalPath()
		{
			// getExternalFilesDir returns null when shared storage is unavailable, which is why
			// the result is nullable and callers must check it.
			File path = AndroidUtil.getContext().getExternalFilesDir(mName);
			if (path == null)
			{
				return null;
			}
			return path.getPath();
		}

		public String getExternalPath()
		{
			return mExternalPath;
		}

		public MediaType getMediaType()
		{
			return mMediaType;
		}

		public String getName()
		{
			return mName;
		}
	}

	/**
	 * Holds one entry per public directory under its own name. getExternalRecordingsDirectory
	 * scans the AUDIO entries and getBaseExternalDirectory(File) scans all of them.
	 */
	private static Map<String, ExternalDirectory> mExternalDirs = new HashMap<>();

	static
	{
		mExternalDirs.put(DIRECTORY_DCIM, new ExternalDirectory(MediaType.IMAGE, DIRECTORY_DCIM));
		mExternalDirs.put(DIRECTORY_PICTURES, new ExternalDirectory(MediaType.IMAGE, DIRECTORY_PICTURES));
		mExternalDirs.put(DIRECTORY_MOVIES, new ExternalDirectory(MediaType.VIDEO, DIRECTORY_MOVIES));
		mExternalDirs.put(DIRECTORY_MUSIC, new ExternalDirectory(MediaType.AUDIO, DIRECTORY_MUSIC));
		mExternalDirs.put(DIRECTORY_ALARMS, new ExternalDirectory(MediaType.AUDIO, DIRECTORY_ALARMS));
		mExternalDirs.put(DIRECTORY_NOTIFICATIONS, new ExternalDirectory(MediaType.AUDIO, DIRECTORY_NOTIFICATIONS));
		mExternalDirs.put(DIRECTORY_PODCASTS, new ExternalDirectory(MediaType.AUDIO, DIRECTORY_PODCASTS));
		mExternalDirs.put(DIRECTORY_RINGTONES, new ExternalDirectory(MediaType.AUDIO, DIRECTORY_RINGTONES));
		mExternalDirs.put(DIRECTORY_DOCUMENTS, new ExternalDirectory(MediaType.APPLICATION, DIRECTORY_DOCUMENTS));
		mExternalDirs.put(DIRECTORY_DOWNLOADS, new ExternalDirectory(MediaType.APPLICATION, DIRECTORY_DOWNLOADS));
	}

	/**
	 * Based on path and media type gives you appropriate external directory that is accessible if app is uninstalled
	 * since the root folder is on public commonly accessible folders, such as Pictures, Downloads etc.
	 * @param storageType type of the folder for the file
	 * @param path may be absolute path or relative path, used to determine the media type
	 * @see ExternalDirectory
	 * @return External directory that is accessible if app is uninstalled
	 */
	@NonNull
	ExternalDirectory getBaseExternalDirectory(int storageType, String path)
	{
		// FileUtil.getMediaType infers the media type from the path, and that type only matters
		// for MEDIA. An unknown storage type throws IllegalStateException in the overload below.
		return getBaseExternalDirectory(storageType, FileUtil.getMediaType(path));
	}

	@Nullable
	String getMediaStoreRelativePath(@NonNull File file)
	{
		// From Q on, the result is a relative path such as Music/Foo/recordings/. It is null when
		// the file lies under none of the known public or app-specific directories, or when its
		// folder can't be derived.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
		{
			ExternalDirectory baseDirectory = getBaseExternalDirectory(file);
			if (baseDirectory == null)
			{
				return null;
			}
			else
			{
				try
				{
					return constructRelativePath(baseDirectory.getName(), getExternalTargetFolder(file));
				}
				catch (IllegalArgumentException e)
				{
					LOG.error("Can't retrieve relative path of shared storage for file " + file.getName() + "due to : " + e.getMessage());
					return null;
				}
			}
		}
		else
		{
			// Before API 29 the absolute path of the file is used
			return file.getAbsolutePath();
		}
	}

	ExternalDirectory getBaseExternalDirectory(int storageType, MediaType mediaType)
	{
		// MEDIA splits by media type, and anything other than image, video or audio lands in
		// Documents. RECORDINGS defers to the preference-based lookup, and BACKUP and LOGGING
		// share Documents.
		switch (storageType)
		{
			case MEDIA:
				if (mediaType == MediaType.IMAGE)
				{
					return mExternalDirs.get(DIRECTORY_PICTURES);
				}
				else if (mediaType == MediaType.VIDEO)
				{
					return mExternalDirs.get(DIRECTORY_MOVIES);
				}
				else if (mediaType == MediaType.AUDIO)
				{
					return mExternalDirs.get(DIRECTORY_MUSIC);
				}
				else
				{
					return mExternalDirs.get(DIRECTORY_DOCUMENTS);
				}
			case RINGTONES:
				return mExternalDirs.get(DIRECTORY_RINGTONES);
			case RECORDINGS:
				return getExternalRecordingsDirectory();
			case NOTIFICATIONS:
				return mExternalDirs.get(DIRECTORY_NOTIFICATIONS);
			case DOWNLOADS:
				return mExternalDirs.get(DIRECTORY_DOWNLOADS);
			case QD_ICON:
				return mExternalDirs.get(DIRECTORY_PICTURES);
			case BACKUP:
			case LOGGING:
				return mExternalDirs.get(DIRECTORY_DOCUMENTS);
			default:
				throw new IllegalStateException("Failed to get base external directory.");
		}
	}

	@NonNull
	String getMediaStoreRelativePath(String path, int storageType)
	{
		ExternalDirectory baseExternalDirectory = getBaseExternalDirectory(storageType, path);
		// MEDIA has the same value as EXTERNAL, so getTargetFolder treats this call as external
		// and prefixes the app folder name.
		String targetFolder = getTargetFolder(storageType, MEDIA);
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
		{
			return constructRelativePath(baseExternalDirectory.getName(), targetFolder);
		}
		else
		{
			// Before Q the full public path is built instead, with the given path appended as the
			// last segment.
			return constructPath(baseExternalDirectory.getExternalPath(), targetFolder, path);
		}
	}

	@Nullable
	ExternalDirectory getBaseExternalDirectory(File file)
	{
		String path = file.getPath();
		for (ExternalDirectory dir : mExternalDirs.values())
		{
			String appExternalPath = dir.getAppExternalPath();
			// Uses a substring match anywhere in the path, against either the public path or the
			// app-specific one, and the first entry the HashMap iteration yields wins.
			if (path.contains(dir.getExternalPath()) || (appExternalPath != null && path.contains(appExternalPath)))
			{
				return dir;
			}
		}
		return null;
	}

	/**
	 * Based on when and where is public file accessed, returns appropriate target directory for Android 10>
	 * @param baseDirectory shows where is path stored
	 * @param type distinguishes personal and custom paths to locate folder correctly
	 * @return relative target directory based on context, when file is accessed
	 */
	@NonNull
	String getTargetFolder(int baseDirectory, int type)
	{
		String targetFolder;
		switch (baseDirectory)
		{
			case LOGGING:
				targetFolder = LOGS_FOLDER_NAME;
				break;
			case BACKUP:
				targetFolder = BACKUP_FOLDER_NAME;
				break;
			case QD_ICON :
				targetFolder = QD_FOLDER_NAME;
				break;
			case DOWNLOADS :
				targetFolder = DOWNLOADS_FOLDER_NAME;
				break;
			case RINGTONES :
				targetFolder = RINGTONES_FOLDER_NAME;
				break;
			case RECORDINGS:
			{
				// A custom recording location applies only to EXTERNAL. A null preference, or one
				// containing a placeholder token, falls through to the default folder.
				if (type == EXTERNAL && recordingStoragePreference != null
						&& !recordingStoragePreference.contains(INTERNAL_EXPANDABLE_RECORDING_PATH)
						&& !recordingStoragePreference.contains(EXTERNAL_EXPANDABLE_RECORDING_PATH))
				{
					try
					{
						// A custom external path is returned as is, without the app folder prefix
						return getExternalTargetFolder(new File(recordingStoragePreference));
					}
					catch (IllegalArgumentException e)
					{
						// After logging, control falls through to the default recordings folder
						// below.
						LOG.error("Can't retrieve recordings custom external target folder (using default one) due to : " + e.getMessage());
					}
				}
				targetFolder = DEFAULT_RECORDING_STORAGE_FOLDER_NAME;
				break;
			}
			case MEDIA:
			default :
				targetFolder = MEDIA_FOLDER_NAME;
		}
		// Example: RECORDINGS with EXTERNAL and no custom preference gives
		// APP_FOLDER_NAME/recordings, while with INTERNAL or APP_EXTERNAL the result stays
		// recordings.
		if (type == EXTERNAL)
		{
			targetFolder = constructPath(APP_FOLDER_NAME, targetFolder);
		}
		return targetFolder;
	}

	/**
	 * Returns the folder of the file relative to its public base directory
	 * @param file external file to get its target folder
	 * @return target relative path, where target directory starts
	 * @throws IllegalArgumentException if file does not contain {@link #EXTERNAL_STORAGE_BASE_PATH} or {@link #getBaseExternalDirectory(File)} is null
	 */
	String getExternalTargetFolder(File file) throws IllegalArgumentException
	{
		// This check comes first, so a file outside shared storage fails before any base-directory
		// lookup.
		if (!file.getPath().contains(EXTERNAL_STORAGE_BASE_PATH))
		{
			throw new IllegalArgumentException("is not external file");
		}
		ExternalDirectory baseDirectory = getBaseExternalDirectory(file);
		if (baseDirectory == null)
		{
			throw new IllegalArgumentException("file path contains not accessible base directory");
		}
		// Example: /storage/emulated/0/Music/Foo/recordings/a.mp3 with base
		// /storage/emulated/0/Music leaves /Foo/recordings/a.mp3. The name is removed because it
		// has an extension, giving /Foo/recordings/, and trimming the outer separators leaves
		// Foo/recordings.
		String appExternalPath = baseDirectory.getAppExternalPath();
		String absolutePath = file.getAbsolutePath();
		if (appExternalPath != null)
		{
			absolutePath = absolutePath.replace(appExternalPath, "");
		}
		StringBuilder sb = new StringBuilder(absolutePath.replace(baseDirectory.getExternalPath(), ""));
		// A directory, or a file whose name has no extension, is treated as part of the folder and
		// kept.
		if (!file.isDirectory() && !TextUtils.isEmpty(FileUtil.getFileExtension(file.getName())))
		{
			sb.replace(0, sb.length(),  sb.toString().replace(file.getName(), ""));
		}
		if (sb.toString().startsWith(File.separator))
		{
			sb.deleteCharAt(0);
		}
		if (sb.toString().endsWith(File.separator))
		{
			sb.deleteCharAt(sb.length() -1);
		}
		return sb.toString();
	}

	FilePathManager()
	{
		// Loads the recording preference, so the shared static cache reflects current settings as
		// soon as an instance exists.
		onSettingsChanged();
	}

	/**
	 * Appends non-empty segments to the path, separated by a file separator
	 * @param path    builder the segments are appended to
	 * @param objects part segments that may or may not start nor end with a file separator
	 */
	private static void appendPathSegments(@NonNull StringBuilder path, String... objects)
	{
		for (int iter = 0; iter < objects.length; iter++)
		{
			// Null or empty segments are skipped entirely. A separator follows every kept segment
			// except the one at the last index, so a trailing empty segment leaves a separator
			// behind for the callers to handle.
			if (!TextUtils.isEmpty(objects[iter]))
			{
				path.append(objects[iter]);
				if (iter < objects.length - 1)
				{
					path.append(File.separator);
				}
			}
		}
	}

	public static String constructPath(String... objects)
	{
		StringBuilder path = new StringBuilder();
		appendPathSegments(path, objects);
		// Example: ("a", "b", "") builds a/b/, and the trailing separator is removed here, giving
		// a/b.
		if (path.toString().endsWith(File.separator))
		{
			path.deleteCharAt(path.length() - 1);
		}
		return path.toString();
	}

	@TargetApi(Build.VERSION_CODES.Q)
	static String constructRelativePath(String... objects)
	{
		StringBuilder path = new StringBuilder();
		appendPathSegments(path, objects);
		String s = path.toString();
		// Example: ("Music", "x") gives Music/x/. The result always ends with a separator, even
		// when every segment is empty.
		if (!s.endsWith(File.separator))
		{
			path.append(File.separator);
		}
		return path.toString();
	}

	private static File getDataDirPath(Context context)
	{
		return context.getDataDir();
	}

	/**
	 * Known to replace bad characters in filenames prone to sanitation.
	 *
	 * @param filename
	 * @return sanitized filename
	 */
	@NonNull
	static String normalizeFileName(@NonNull String filename)
	{
		// Example: a:b?.txt becomes a_b_.txt. Each reserved character is replaced one for one, so
		// the length never changes.
		return filename.replaceAll(FILE_SYSTEM_RESERVED_CHARACTERS.pattern(), "_");
	}

	String getAppFilesDirectory()
	{
		return constructPath(getBaseDirectory(), APP_FILES_FOLDER_NAME);
	}

	String getAppRootDirectory()
	{
		return INTERNAL_APP_ROOT_PATH;
	}

	String getBaseDirectory()
	{
		return INTERNAL_STORAGE_PATH;
	}

	String getCacheDirectory()
	{
		return INTERNAL_STORAGE_CACHE_PATH;
	}

	String getDownloadsDirectory()
	{
		return constructPath(getAppFilesDirectory(), DOWNLOADS_FOLDER_NAME);
	}

	@NonNull
	String getExpandableRecordingPath(boolean external)
	{
		// Returns one of the placeholder tokens, the same ones whose presence in the preference
		// selects the default recordings location.
		return external ? EXTERNAL_EXPANDABLE_RECORDING_PATH : INTERNAL_EXPANDABLE_RECORDING_PATH;
	}

	ExternalDirectory getExternalRecordingsDirectory()
	{
		// Without a custom preference, recordings go under Music. Otherwise the first AUDIO
		// directory whose name occurs in the preference is used, and Music is again the fallback.
		if (recordingStoragePreference == null || recordingStoragePreference.contains(INTERNAL_EXPANDABLE_RECORDING_PATH) ||
				recordingStoragePreference.contains(EXTERNAL_EXPANDABLE_RECORDING_PATH))
		{
			return mExternalDirs.get(DIRECTORY_MUSIC);
		}
		for (ExternalDirectory dir : mExternalDirs.values())
		{
			if (dir.getMediaType() == MediaType.AUDIO && recordingStoragePreference.contains(dir.getName()))
			{
				return dir;
			}
		}
		return mExternalDirs.get(DIRECTORY_MUSIC);
	}

	String getPrivateDataDirectory()
	{
		return PRIVATE_STORAGE_PATH;
	}

	String getPrivateTempDirectory()
	{
		return PRIVATE_STORAGE_TEMP_PATH;
	}

	String getRecordingDirectory(boolean external)
	{
		try
		{
			return getStorageDirectory(FileStorage.RECORDINGS, MediaType.AUDIO, external? FileStorage.EXTERNAL:FileStorage.INTERNAL);
		}
		catch (IllegalArgumentException e)
		{
			// The fallback mirrors the default layout: Music/APP_FOLDER_NAME/recordings
			// externally, or recordings under the internal files directory.
			LOG.warning("Was set unsupported file path for recordings, providing default one");
			if (external)
			{
				return constructPath(getExternalStoragePublicDirectory(DIRECTORY_MUSIC).getPath(), APP_FOLDER_NAME, DEFAULT_RECORDING_STORAGE_FOLDER_NAME);
			}
			else
			{
				return constructPath(INTERNAL_STORAGE_PATH, DEFAULT_RECORDING_STORAGE_FOLDER_NAME);
			}
		}
	}

	String getSharedDirectory(String expandablePath)
	{
		// expandablePath is passed as an Environment public directory name, and the app folder
		// name is appended to that directory.
		return constructPath(getExternalStoragePublicDirectory(expandablePath).getAbsolutePath(), APP_FOLDER_NAME);
	}

	@NonNull
	String getStorageDirectory(int storageType, MediaType mediaType, int type) throws IllegalStateException
	{
		// Resolved before the switch, so an unknown storage type throws even for INTERNAL, whose
		// path does not use this base directory.
		ExternalDirectory baseDirectory = getBaseExternalDirectory(storageType, mediaType);
		switch (type)
		{
			case EXTERNAL:
				return constructPath(baseDirectory.getExternalPath(), getTargetFolder(storageType, type));
			case APP_EXTERNAL:
				// Before Q, notifications and ringtones go under Android/media/<application
				// id>/<directory name> on shared storage instead of the app-specific files
				// directory.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && (storageType == NOTIFICATIONS || storageType == RINGTONES))
				{
					return constructPath(EXTERNAL_STORAGE_BASE_PATH, "Android","media", AndroidUtil.getApplicationId(), baseDirectory.getName(), getTargetFolder(storageType, type));
				}
				else if (baseDirectory.getAppExternalPath() != null)
				{
					return constructPath(baseDirectory.getAppExternalPath(), getTargetFolder(storageType, type));
				}
				else
				{
					//App external directories might be unavailable
					throw new IllegalStateException("App external storage not available.");
				}
			case INTERNAL:
				// Example: DOWNLOADS with INTERNAL gives the internal files directory followed by
				// downloads.
				return constructPath(INTERNAL_STORAGE_PATH, getTargetFolder(storageType, type));
			default:
				throw new IllegalStateException("Wrong storage type provided.");
		}
	}

	String getUploadsDirectory()
	{
		// Uploads and downloads both sit under app_files inside the internal files directory.
		return constructPath(getAppFilesDirectory(), UPLOADS_FOLDER_NAME);
	}

	/**
	 * Acquire recording storage preference
	 */
	void onSettingsChanged()
	{
		Preferences pref = Instance.preferences;
		if (pref != null)
		{
			// Must be called again after the recording storage setting changes, because every
			// recording lookup reads the cached value.
			recordingStoragePreference = pref.recordingStorage.get();
		}
	}
}
