/*
 * An Eventual whose value is given later, through accept. Callbacks added before the value arrives
 * run when it is accepted, those added after run at once; each runs on the thread that gives or
 * asks. A later accept replaces the value and runs the callbacks again.
 */
package cz.dorvezo.commons.ref;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Function;

public class MutableEventual<T> implements Eventual<T>, Consumer<T> {
    private final List<Consumer<T>> mCallbacks = new ArrayList<>();
    private boolean mHasValue = false;
    private T mValue;

    protected MutableEventual() {
    }

    @NonNull
    public static <T> MutableEventual<T> create() {
        return new MutableEventual<>();
    }

    @NonNull
    public static <T> MutableEventual<T> just(T value) {
        MutableEventual<T> eventual = new MutableEventual<>();
        eventual.accept(value);
        return eventual;
    }

    @Override
    public void accept(T value) {
        List<Consumer<T>> callbacks;
        synchronized (this) {
            mValue = value;
            mHasValue = true;
            callbacks = new ArrayList<>(mCallbacks);
        }
        for (Consumer<T> callback : callbacks) {
            callback.accept(value);
        }
    }

    @Override
    public synchronized T get() {
        if (!mHasValue) {
            throw new NoSuchElementException("No value yet");
        }
        return mValue;
    }

    @Override
    public void onValue(Consumer<T> callback) {
        Objects.requireNonNull(callback, "callback is null");
        T value;
        synchronized (this) {
            mCallbacks.add(callback);
            if (!mHasValue) {
                return;
            }
            value = mValue;
        }
        callback.accept(value);
    }

    @Override
    public synchronized boolean removeCallback(Consumer<T> listener) {
        return mCallbacks.remove(listener);
    }

    @Override
    public <R> Eventual<R> map(Function<T, R> mapper) {
        MutableEventual<R> mapped = new MutableEventual<>();
        onValue(value -> mapped.accept(mapper.apply(value)));
        return mapped;
    }

    @Override
    public synchronized boolean hasValue() {
        return mHasValue;
    }
}
