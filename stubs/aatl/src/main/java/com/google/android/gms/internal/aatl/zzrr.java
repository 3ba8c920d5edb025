/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: a map from a key to several values.
 */
package com.google.android.gms.internal.aatl;

import java.util.Collection;
import java.util.Set;

public interface zzrr<K, V> {
  /** The keys that have values. */
  Set<K> zzl();

  /** The values of the key; empty when it has none. */
  Collection<V> zzc(K key);

  /** Adds the values under the key; whether any was added. */
  boolean zzm(K key, Iterable<? extends V> values);
}
