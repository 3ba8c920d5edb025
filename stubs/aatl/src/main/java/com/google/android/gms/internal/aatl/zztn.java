/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: a table: values under a row key and a column key.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public interface zztn<R, C, V> {
  /** Whether a value stands under the row and column. */
  boolean zzh(Object rowKey, Object columnKey);

  /** The value under the row and column, or null. */
  V zza(Object rowKey, Object columnKey);

  /** Puts the value under the row and column; returns the value it replaces, or null. */
  V zzb(R rowKey, C columnKey, V value);

  /** Each column key with its row keys and values. */
  Map<C, Map<R, V>> zzn();

  /** Each row key with its column keys and values. */
  Map<R, Map<C, V>> zzo();
}
