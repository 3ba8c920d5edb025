/*
 * Wraps a map so that reading a missing key computes its value with a loader function and stores
 * it, so later reads of that key return the stored value. Two factories choose the backing store:
 * an unbounded HashMap, or an access-ordered LinkedHashMap that evicts its least recently used
 * entry once a size cap is exceeded.
 */
package cz.dorvezo.commons.collections;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import org.jetbrains.annotations.Contract;

/**
 * A {@link Map} where a missing value is returned by calling a user-given providing function. Upon
 * retrieval, entry is "stored" in an inner map.
 */
public class LazyMap<K, V> extends MapWrapper<K, V> {
    private final Function<K, V> mLoader;

    /**
     * Creates a new {@code LazyMap}
     * @param map Map implementation which will be used to store retrieved values
     * @param loader Function providing values which are missing
     */
    public LazyMap(Map<K, V> map, Function<K, V> loader) {
        super(map);
        mLoader = loader;
    }

    /**
     * Returns a new {@link LazyMap} providing values using {@code loader}
     * @param loader Function providing values which are missing
     */
    @NonNull
    @Contract("_ -> new")
    public static <K, V> Map<K, V> empty(Function<K, V> loader) {
        return new LazyMap<>(new HashMap<>(), loader);
    }

    /**
     * Returns a new {@link LazyMap} providing values using {@code loader}. It uses last use
     * time as removal policy, to be more precise, it uses
     * {@link LinkedHashMap} internally with accessOrder = true.
     * @param maxCapacity Maximum number of elements in the map after which the oldest element is
     *                    removed after insertion.
     * @param loader Function providing values which are missing
     */
    @NonNull
    public static <K, V> Map<K, V> leastRecentlyUsed(int maxCapacity, Function<K, V> loader) {
        if (maxCapacity <= 0)
            throw new IllegalArgumentException("maxCapacity is outside its range");

        // With accessOrder true and removeEldestEntry checked after each insertion, maxCapacity 2
        // behaves like this: load a, load b, read a, load c, and b is evicted because a was
        // touched more recently.
        return new LazyMap<>(new LinkedHashMap<K, V>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                return size() > maxCapacity;
            }
        }, loader);
    }

    /**
     * Returns the value which belongs to key {@code key}. If the value is missing,
     * it will get a new one by calling {@link Function#apply} on the user-given function.
     * The value will be "cached" in an inner map.
     * @param key Key for which the value belongs to
     * @return Value associated with key
     */
    @Override
    @Nullable
    public V get(@Nullable Object key) {
        // Testing containsKey instead of checking get for null means a key whose loaded value was
        // null stays stored and is not loaded again.
        if (containsKey(key))
            return super.get(key);

        V value = mLoader.apply((K)key);
        // The value is stored before it is returned, so the loader runs once per key while the
        // entry stays in the map; in the LRU variant this insertion may evict another entry.
        super.put((K)key, value);

        return value;
    }
}
