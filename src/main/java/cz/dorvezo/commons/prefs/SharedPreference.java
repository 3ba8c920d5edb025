/*
 * One key of a SharedPreferences store, bound: get gives the value last read or set, set writes
 * it, and observe reports each later change of the key until the returned Disposable is disposed.
 */
package cz.dorvezo.commons.prefs;

import androidx.annotation.NonNull;

import cz.dorvezo.commons.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class SharedPreference<T> {
    /** Receives the values of one observation and the hook that ends it. */
    public interface Acceptor<T> {
        void onValue(T value);

        void onDisposed(@NonNull Runnable onDisposed);
    }

    private final Consumer<T> mWriter;
    private final Consumer<Acceptor<T>> mObserver;
    private volatile T mValue;

    public SharedPreference(@NonNull Consumer<T> writer, @NonNull Consumer<Acceptor<T>> observer, T value) {
        mWriter = writer;
        mObserver = observer;
        mValue = value;
        observe(newValue -> mValue = newValue);
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        mValue = value;
        mWriter.accept(value);
    }

    @NonNull
    public Disposable observe(@NonNull Consumer<T> listener) {
        List<Runnable> onDisposed = new ArrayList<>();
        mObserver.accept(new Acceptor<T>() {
            @Override
            public void onValue(T value) {
                listener.accept(value);
            }

            @Override
            public void onDisposed(@NonNull Runnable runnable) {
                onDisposed.add(runnable);
            }
        });
        return Disposable.fromRunnable(() -> onDisposed.forEach(Runnable::run));
    }
}
