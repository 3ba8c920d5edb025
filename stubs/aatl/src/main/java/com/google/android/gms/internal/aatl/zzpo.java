/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: a map from a key to a list of values, keys in insertion order.
 */
package com.google.android.gms.internal.aatl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class zzpo<K, V> implements zzrr<K, V> {
  private final Map<K, List<V>> map = new LinkedHashMap<>();

  private zzpo() {}

  public static <K, V> zzpo<K, V> zzn() {
    return new zzpo<>();
  }

  @Override
  public Set<K> zzl() {
    return Collections.unmodifiableSet(map.keySet());
  }

  @Override
  public Collection<V> zzc(K key) {
    List<V> values = map.get(key);
    return values == null ? Collections.<V>emptyList() : Collections.unmodifiableList(values);
  }

  @Override
  public boolean zzm(K key, Iterable<? extends V> values) {
    boolean changed = false;
    for (V value : values) {
      map.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
      changed = true;
    }
    return changed;
  }
}
