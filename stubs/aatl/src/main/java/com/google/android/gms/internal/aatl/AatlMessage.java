/*
 * Stand-in (stubs/aatl) for the App Actions test library's internal package, which no served
 * package holds: the base of its read-only data messages. A message keeps its fields by name; a field never set reads as its default (empty string, false, 0, empty list, default message). zzz() opens a builder holding a copy of the fields.
 */
package com.google.android.gms.internal.aatl;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public abstract class AatlMessage<M extends AatlMessage<M, B>, B extends AatlBuilder<M, B>> {
  final Map<String, Object> fields;

  protected AatlMessage(Map<String, Object> fields) {
    this.fields = Collections.unmodifiableMap(new LinkedHashMap<>(fields));
  }

  /** A new, empty builder of this kind of message. */
  protected abstract B newBuilder();

  /** A builder holding the fields of this message. */
  public B zzz() {
    B builder = newBuilder();
    for (Map.Entry<String, Object> field : fields.entrySet()) {
      Object value = field.getValue();
      builder.fields.put(field.getKey(), value instanceof List ? new java.util.ArrayList<>((List<?>) value) : value instanceof Map ? new LinkedHashMap<>((Map<?, ?>) value) : value);
    }
    return builder;
  }

  protected final boolean has(String field) {
    return fields.containsKey(field);
  }

  protected final String str(String field) {
    Object value = fields.get(field);
    return value == null ? "" : (String) value;
  }

  protected final boolean bool(String field) {
    Object value = fields.get(field);
    return value != null && (Boolean) value;
  }

  protected final long lng(String field) {
    Object value = fields.get(field);
    return value == null ? 0L : ((Number) value).longValue();
  }

  protected final int integer(String field) {
    Object value = fields.get(field);
    return value == null ? 0 : ((Number) value).intValue();
  }

  @SuppressWarnings("unchecked")
  protected final <T> T msg(String field, Supplier<T> defaultValue) {
    Object value = fields.get(field);
    return value == null ? defaultValue.get() : (T) value;
  }

  @SuppressWarnings("unchecked")
  protected final <T> List<T> list(String field) {
    Object value = fields.get(field);
    return value == null ? Collections.<T>emptyList() : Collections.unmodifiableList((List<T>) value);
  }

  @SuppressWarnings("unchecked")
  protected final <K, V> Map<K, V> map(String field) {
    Object value = fields.get(field);
    return value == null ? Collections.<K, V>emptyMap() : Collections.unmodifiableMap((Map<K, V>) value);
  }

  @Override
  public boolean equals(Object other) {
    return other != null && other.getClass() == getClass() && ((AatlMessage<?, ?>) other).fields.equals(fields);
  }

  @Override
  public int hashCode() {
    return getClass().hashCode() * 31 + fields.hashCode();
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + fields;
  }
}
