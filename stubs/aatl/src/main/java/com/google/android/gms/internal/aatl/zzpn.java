/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: a table kept in hash maps, rows in insertion order.
 */
package com.google.android.gms.internal.aatl;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class zzpn<R, C, V> implements zztn<R, C, V> {
  private final Map<R, Map<C, V>> rows = new LinkedHashMap<>();

  private zzpn() {}

  public static <R, C, V> zzpn<R, C, V> zzj() {
    return new zzpn<>();
  }

  @Override
  public boolean zzh(Object rowKey, Object columnKey) {
    Map<C, V> row = rows.get(rowKey);
    return row != null && row.containsKey(columnKey);
  }

  @Override
  public V zza(Object rowKey, Object columnKey) {
    Map<C, V> row = rows.get(rowKey);
    return row == null ? null : row.get(columnKey);
  }

  @Override
  public V zzb(R rowKey, C columnKey, V value) {
    if (rowKey == null || columnKey == null || value == null) {
      throw new NullPointerException();
    }
    return rows.computeIfAbsent(rowKey, k -> new LinkedHashMap<>()).put(columnKey, value);
  }

  @Override
  public Map<C, Map<R, V>> zzn() {
    Map<C, Map<R, V>> columns = new LinkedHashMap<>();
    for (Map.Entry<R, Map<C, V>> row : rows.entrySet()) {
      for (Map.Entry<C, V> cell : row.getValue().entrySet()) {
        columns.computeIfAbsent(cell.getKey(), k -> new LinkedHashMap<>()).put(row.getKey(), cell.getValue());
      }
    }
    return Collections.unmodifiableMap(columns);
  }

  @Override
  public Map<R, Map<C, V>> zzo() {
    return Collections.unmodifiableMap(rows);
  }

  @Override
  public String toString() {
    return rows.toString();
  }
}
