/*
 * A Map that hands every operation to the map it wraps; subclasses change the operations they
 * need.
 */
package cz.dorvezo.commons.collections;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class MapWrapper<K, V> implements Map<K, V> {
    @NonNull
    protected final Map<K, V> mMap;

    public MapWrapper(@NonNull Map<K, V> map) {
        mMap = map;
    }

    @Override
    public int size() {
        return mMap.size();
    }

    @Override
    public boolean isEmpty() {
        return mMap.isEmpty();
    }

    @Override
    public boolean containsKey(@Nullable Object key) {
        return mMap.containsKey(key);
    }

    @Override
    public boolean containsValue(@Nullable Object value) {
        return mMap.containsValue(value);
    }

    @Override
    public V get(@Nullable Object key) {
        return mMap.get(key);
    }

    @Override
    public V put(K key, V value) {
        return mMap.put(key, value);
    }

    @Override
    public V remove(@Nullable Object key) {
        return mMap.remove(key);
    }

    @Override
    public void putAll(@NonNull Map<? extends K, ? extends V> map) {
        mMap.putAll(map);
    }

    @Override
    public void clear() {
        mMap.clear();
    }

    @NonNull
    @Override
    public Set<K> keySet() {
        return mMap.keySet();
    }

    @NonNull
    @Override
    public Collection<V> values() {
        return mMap.values();
    }

    @NonNull
    @Override
    public Set<Entry<K, V>> entrySet() {
        return mMap.entrySet();
    }

    @Override
    public boolean equals(@Nullable Object other) {
        return mMap.equals(other);
    }

    @Override
    public int hashCode() {
        return mMap.hashCode();
    }

    @Override
    public String toString() {
        return mMap.toString();
    }
}
