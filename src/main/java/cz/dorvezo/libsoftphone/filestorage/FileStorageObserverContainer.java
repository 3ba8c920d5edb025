/*
 * Watches files by path, one observer a path: observe starts watching (replacing an earlier
 * observer of the same path), cancelObserve stops it.
 */
package cz.dorvezo.libsoftphone.filestorage;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class FileStorageObserverContainer {

    /** What to watch: a path and the FileObserver event mask; hears the access state changes. */
    public abstract static class FileAccessObserver implements FileEventObserver.Listener {
        @NonNull
        private final String mPath;
        private final int mMask;

        public FileAccessObserver(@NonNull String path, int mask) {
            mPath = path;
            mMask = mask;
        }

        @NonNull
        public String getPath() {
            return mPath;
        }

        public int getMask() {
            return mMask;
        }
    }

    private final Map<String, FileEventObserver> mObservers = new HashMap<>();

    public synchronized void observe(@NonNull FileAccessObserver observer) {
        cancelObserve(observer.getPath());
        FileEventObserver fileEventObserver =
                FileEventObserver.create(new File(observer.getPath()), observer.getMask(), observer);
        mObservers.put(observer.getPath(), fileEventObserver);
        fileEventObserver.startWatching();
    }

    public synchronized void cancelObserve(@NonNull String path) {
        FileEventObserver fileEventObserver = mObservers.remove(path);
        if (fileEventObserver != null) {
            fileEventObserver.stopWatching();
        }
    }
}
