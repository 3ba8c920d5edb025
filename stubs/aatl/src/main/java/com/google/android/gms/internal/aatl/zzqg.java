/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: a read-only map that keeps its insertion order.
 */
package com.google.android.gms.internal.aatl;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class zzqg<K, V> extends AbstractMap<K, V> {
  private final Map<K, V> map;

  zzqg(Map<? extends K, ? extends V> map) {
    this.map = Collections.unmodifiableMap(new LinkedHashMap<K, V>(map));
  }

  /** A map of the given entries. */
  public static <K, V> zzqg<K, V> zzi(Map<? extends K, ? extends V> map) {
    if (map instanceof zzqg) {
      @SuppressWarnings("unchecked")
      zzqg<K, V> copy = (zzqg<K, V>) map;
      return copy;
    }
    return new zzqg<>(map);
  }

  @Override
  public zzqo<K> keySet() {
    return new zzqo<>(map.keySet());
  }

  @Override
  public Set<Entry<K, V>> entrySet() {
    return map.entrySet();
  }

  @Override
  public V get(Object key) {
    return map.get(key);
  }

  @Override
  public boolean containsKey(Object key) {
    return map.containsKey(key);
  }
}
