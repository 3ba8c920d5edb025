/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: collects entries into a read-only map; a key given twice fails at the build.
 */
package com.google.android.gms.internal.aatl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class zzqd<K, V> {
  private final List<Map.Entry<K, V>> entries = new ArrayList<>();

  public zzqd() {}

  /** Adds one entry. */
  public zzqd<K, V> zza(K key, V value) {
    if (key == null || value == null) {
      throw new NullPointerException("null key or value: " + key + "=" + value);
    }
    entries.add(new java.util.AbstractMap.SimpleImmutableEntry<>(key, value));
    return this;
  }

  /** Adds every entry of the map. */
  public zzqd<K, V> zzc(Map<? extends K, ? extends V> map) {
    for (Map.Entry<? extends K, ? extends V> entry : map.entrySet()) {
      zza(entry.getKey(), entry.getValue());
    }
    return this;
  }

  /** The map of the entries added so far. */
  public zzqg<K, V> zzd() {
    Map<K, V> map = new LinkedHashMap<>();
    for (Map.Entry<K, V> entry : entries) {
      if (map.put(entry.getKey(), entry.getValue()) != null) {
        throw new IllegalArgumentException("Multiple entries with same key: " + entry.getKey());
      }
    }
    return new zzqg<>(map);
  }
}
