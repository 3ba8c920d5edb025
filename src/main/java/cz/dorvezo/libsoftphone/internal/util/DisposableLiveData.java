/*
 * Extends MutableLiveData so that every observer it gains can be removed with one dispose call.
 * Each observe call is recorded in a map keyed by its lifecycle owner; observeForever calls are
 * keyed by this object. removeObserver and removeObservers keep the map in step with the
 * superclass, and dispose detaches every recorded observer and then empties the map.
 */
package cz.dorvezo.libsoftphone.internal.util;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import cz.dorvezo.commons.Disposable;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * MutableLiveData where every observer is disposable
 */
public class DisposableLiveData<T> extends MutableLiveData<T> implements Disposable {
    /**
     * A key is removed as soon as its set becomes empty, so the map never holds empty sets.
     */
    private final Map<Object, HashSet<Observer<? super T>>> mObservers = new HashMap<>();

    public DisposableLiveData() {}

    public DisposableLiveData(T initialValue) {
        super(initialValue);
    }

    private void registerObserver(@NonNull Object observeTarget, @NonNull Observer<? super T> observer) {
        // A fresh set is made for an unseen key and stored by the put below; adding the same
        // observer twice still leaves one entry.
        HashSet<Observer<? super T>> observers = mObservers.getOrDefault(observeTarget, new HashSet<>());
        Objects.requireNonNull(observers);
        observers.add(observer);
        mObservers.put(observeTarget, observers);
    }

    private void unregisterAllObservers() {
        mObservers.clear();
    }

    private void unregisterObserver(@NonNull Object observeTarget, @NonNull Observer<? super T> observer) {
        HashSet<Observer<? super T>> observers = mObservers.get(observeTarget);
        if (observers == null) {
            return;
        }

        observers.remove(observer);
        if (observers.isEmpty()) {
            mObservers.remove(observeTarget);
        } else {
            mObservers.put(observeTarget, observers);
        }
    }

    private void unregisterObservers(@NonNull Object observeTarget) {
        mObservers.remove(observeTarget);
    }

    @Override
    public void dispose() {
        // Calls the superclass removeObserver, not the override, so the map is not changed while
        // it is being streamed; the map is cleared only afterwards.
        mObservers.values().stream()
                .flatMap(Collection::stream)
                .forEach(super::removeObserver);
        unregisterAllObservers();
    }

    @Override
    public boolean isDisposed() {
        // Reports true whenever no observers are tracked, which also holds for a new instance that
        // has never been observed.
        return mObservers.isEmpty();
    }


    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        registerObserver(owner, observer);
        super.observe(owner, observer);
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        // observeForever has no owner, so this LiveData itself serves as the key.
        registerObserver(this, observer);
        super.observeForever(observer);
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        // The matching keys are first copied into a list, because unregisterObserver can remove
        // map entries, and removing them while streaming the entry set could throw
        // ConcurrentModificationException.
        mObservers.entrySet().stream()
                .filter(entry -> entry.getValue().contains(observer))
                .map(Map.Entry::getKey)
                .collect(Collectors.toList()).stream()
                .forEach(observeTarget -> unregisterObserver(observeTarget, observer));
        super.removeObserver(observer);
    }

    @Override
    public void removeObservers(@NonNull LifecycleOwner owner) {
        unregisterObservers(owner);
        super.removeObservers(owner);
    }
}
