/*
 * Stand-in (stubs/aatl) for the App Actions test library's internal package, which no served
 * package holds: the base of the builders of its data messages. Setters keep a field by name, adders append to a list field, and zzo() builds the message.
 */
package com.google.android.gms.internal.aatl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class AatlBuilder<M extends AatlMessage<M, B>, B extends AatlBuilder<M, B>> {
  final Map<String, Object> fields = new LinkedHashMap<>();

  /** The message of the given fields. */
  protected abstract M newMessage(Map<String, Object> fields);

  /** Builds the message of the fields set so far. */
  public M zzo() {
    return newMessage(fields);
  }

  @SuppressWarnings("unchecked")
  protected final B set(String field, Object value) {
    if (value == null) {
      throw new NullPointerException(field);
    }
    fields.put(field, value);
    return (B) this;
  }

  @SuppressWarnings("unchecked")
  protected final B add(String field, Object value) {
    if (value == null) {
      throw new NullPointerException(field);
    }
    ((List<Object>) fields.computeIfAbsent(field, k -> new ArrayList<>())).add(value);
    return (B) this;
  }

  @SuppressWarnings("unchecked")
  protected final B addAll(String field, Iterable<?> values) {
    List<Object> list = (List<Object>) fields.computeIfAbsent(field, k -> new ArrayList<>());
    for (Object value : values) {
      list.add(value);
    }
    return (B) this;
  }

  @SuppressWarnings("unchecked")
  protected final B putAll(String field, Map<?, ?> values) {
    ((Map<Object, Object>) fields.computeIfAbsent(field, k -> new LinkedHashMap<>())).putAll(values);
    return (B) this;
  }

  @SuppressWarnings("unchecked")
  protected final B put(String field, Object key, Object value) {
    ((Map<Object, Object>) fields.computeIfAbsent(field, k -> new LinkedHashMap<>())).put(key, value);
    return (B) this;
  }

  @SuppressWarnings("unchecked")
  protected final <T> List<T> builderList(String field) {
    return (List<T>) fields.computeIfAbsent(field, k -> new ArrayList<>());
  }

  protected final Object get(String field) {
    return fields.get(field);
  }
}
