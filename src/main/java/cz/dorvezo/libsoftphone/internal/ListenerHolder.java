/*
 * Holds a thread-safe, insertion-ordered set of listeners. Every mutation and get() synchronize on
 * the holder, while apply and map walk a fresh copy from get(). Callbacks therefore run without
 * the lock held and may add or remove listeners without disturbing the iteration.
 */
package cz.dorvezo.libsoftphone.internal;

import androidx.annotation.CheckResult;

import cz.dorvezo.commons.Disposable;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.Stream;

public class ListenerHolder<T> {

    /**
     * Insertion-ordered set of listeners; re-adding a listener moves it to the end.
     */
    private final Set<T> mListeners = new LinkedHashSet<>();

    @CheckResult
    public synchronized Disposable add(T l) {
        mListeners.remove(l);
        mListeners.add(l);
        // Disposing the returned handle removes this exact listener, and CheckResult flags callers
        // that drop the handle.
        return Disposable.fromRunnable(() -> remove(l));
    }

    public void apply(Consumer<T> fn) {
        for (T listener : get())
            fn.accept(listener);
    }

    public synchronized void clear() {
        mListeners.clear();
    }

    public synchronized Set<T> get() {
        return new LinkedHashSet<>(mListeners);
    }

    public <R> Stream<R> map(Function<T, R> mapFn) {
        Stream.Builder<R> stream = Stream.builder();
        for (T listener : get())
            stream.add(mapFn.apply(listener));
        return stream.build();
    }

    public synchronized void remove(T l) {
        mListeners.remove(l);
    }

}
