/*
 * Holds disposables to dispose of together. Disposing the holder disposes everything it holds and
 * empties it; a disposable added after that is disposed at once.
 */
package cz.dorvezo.commons;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class DisposableHolder implements Disposable {
    private final Set<Disposable> mDisposables = new LinkedHashSet<>();
    private boolean mDisposed = false;

    public void add(@NonNull Disposable disposable) {
        Objects.requireNonNull(disposable, "disposable is null");
        synchronized (this) {
            if (!mDisposed) {
                mDisposables.add(disposable);
                return;
            }
        }
        disposable.dispose();
    }

    /** Stops holding the disposable, without disposing it; whether it was held. */
    public synchronized boolean remove(@NonNull Disposable disposable) {
        return mDisposables.remove(disposable);
    }

    @Override
    public void dispose() {
        List<Disposable> disposables;
        synchronized (this) {
            if (mDisposed) {
                return;
            }
            mDisposed = true;
            disposables = new ArrayList<>(mDisposables);
            mDisposables.clear();
        }
        for (Disposable disposable : disposables) {
            disposable.dispose();
        }
    }

    @Override
    public synchronized boolean isDisposed() {
        return mDisposed;
    }
}
