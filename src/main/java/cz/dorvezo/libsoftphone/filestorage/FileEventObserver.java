/*
 * Watches a file or directory through Android's FileObserver and reports coarse access states to a
 * Listener. create picks the File or String super constructor by SDK level. FileObserver calls
 * onEvent off the main thread once startWatching has been called. onEvent maps each raw event to a
 * FileEvent, drops it when it equals the last reported state, and posts the listener call to
 * AndroidUtil.handler. The last reported state lives in mCurrentFileState, which successive
 * onEvent calls share.
 */
package cz.dorvezo.libsoftphone.filestorage;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.FileObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.dorvezo.ali.AndroidUtil;

import java.io.File;

/**
 * If accessing publicly available files (files on public external storage), we do not know when
 * the file is accessed from different application. Android will notify us with this API which is
 * wrapper around {@link android.os.FileObserver}. However, this is not guaranteed to work because
 * this API possesses lot of issues. Try not to use this API if possible.
 */
public class FileEventObserver extends FileObserver
{
	/*
	 * Remember previous FileState so we don't invoke callbacks in a loop
	 */
	private FileEvent mCurrentFileState;
	@NonNull
	private final Listener mListener;

	/**
	 * @param path path of directory to watch
	 * @param mask mask(s) transformed from {@link FileObserver#ACCESS}
	 * @param listener callback method for file state changes
	 */
	@TargetApi(Build.VERSION_CODES.M)
	private FileEventObserver(@NonNull String path, int mask, Listener listener)
	{
		super(path, mask);
		// Starts at IDLE, so the first mapped event is always reported, while a leading unmapped
		// event is swallowed as a repeat.
		mCurrentFileState = FileEvent.IDLE;
		mListener = listener;
	}

	/**
	 * @param file file or directory to watch
	 * @param mask mask(s) transformed from {@link FileObserver#ACCESS}
	 * @param listener callback method for file state changes
	 */
	@TargetApi(Build.VERSION_CODES.Q)
	private FileEventObserver(@NonNull File file, int mask, Listener listener)
	{
		super(file, mask);
		mCurrentFileState = FileEvent.IDLE;
		mListener = listener;
	}

	@NonNull
	private FileEvent convert(int event)
	{
		// Matches exact values only, so an event carrying any extra bit, or any other kind such as
		// DELETE, maps to IDLE.
		switch (event)
		{
			case FileObserver.ACCESS:
				return FileEvent.READ;
			case FileObserver.MODIFY:
				return FileEvent.WRITE;
			case FileObserver.CLOSE_WRITE:
				return FileEvent.CLOSE_WRITE;
			case FileObserver.CLOSE_NOWRITE:
				return FileEvent.CLOSE_READ;
			case FileObserver.OPEN:
				return FileEvent.OPEN;
			default:
				return FileEvent.IDLE;
		}
	}

	/**
	 * Use for compatibility with different SDK versions
	 * @param file observes changes for this file or directory
	 * @param mask mask(s) transformed from {@link FileObserver#ACCESS}
	 * @param listener callback method for file state changes
	 * @return observer for file changes
	 */
	public static FileEventObserver create(@NonNull File file, int mask, Listener listener)
	{
		// The File constructor exists in FileObserver only from Q, so older releases get the
		// path-string constructor.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
		{
			return new FileEventObserver(file, mask, listener);
		}
		else
		{
			return new FileEventObserver(file.getPath(), mask, listener);
		}
	}

	/**
	 * Be reminded that some files have high read/write activity (e.g. logs), and the callbacks can
	 * come in rapidly, so the listener is only notified when the state changes
	 * @param event - type of event
	 * @param path - path on which was event initiated
	 */
	@Override
	public void onEvent(int event, @Nullable String path)
	{
		FileEvent currentEvent = convert(event);
		// Example: ACCESS, ACCESS, MODIFY, MODIFY delivers READ then WRITE. A later unmapped event
		// counts as a change back to IDLE and is delivered too.
		if (currentEvent == mCurrentFileState)
		{
			return;
		}
		mCurrentFileState = currentEvent;
		// The listener runs later on the handler's thread, not on the observer thread.
		// currentEvent is captured by the lambda, so a later onEvent cannot alter the value
		// delivered.
		AndroidUtil.handler.post(() -> {
			mListener.onFileAccessStateChanged(currentEvent);
		});
	}

	interface Listener
	{
		void onFileAccessStateChanged(FileEvent currentState);
	}
}
