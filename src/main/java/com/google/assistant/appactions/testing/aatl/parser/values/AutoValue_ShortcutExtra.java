/*
 * The AutoValue implementation of ShortcutExtra: a read-only value object, built only through its
 * Builder; equal when all its properties are equal.
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;

import java.util.Optional;

final class AutoValue_ShortcutExtra extends ShortcutExtra {

  private final Optional<ResourceValue> key;

  private final Optional<ResourceValue> value;

  private AutoValue_ShortcutExtra(
      Optional<ResourceValue> key,
      Optional<ResourceValue> value) {
    this.key = key;
    this.value = value;
  }

  @Override
  public Optional<ResourceValue> key() {
    return key;
  }

  @Override
  public Optional<ResourceValue> value() {
    return value;
  }

  @Override
  public String toString() {
    return "ShortcutExtra{"
        + "key=" + key + ", "
        + "value=" + value
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ShortcutExtra) {
      ShortcutExtra that = (ShortcutExtra) o;
      return this.key.equals(that.key())
          && this.value.equals(that.value());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= key.hashCode();
    h$ *= 1000003;
    h$ ^= value.hashCode();
    return h$;
  }

  static final class Builder extends ShortcutExtra.Builder {
    private Optional<ResourceValue> key = Optional.empty();
    private Optional<ResourceValue> value = Optional.empty();

    Builder() {
    }

    @Override
    public ShortcutExtra.Builder setKey(ResourceValue key) {
      this.key = Optional.of(key);
      return this;
    }

    @Override
    public ShortcutExtra.Builder setValue(ResourceValue value) {
      this.value = Optional.of(value);
      return this;
    }

    @Override
    public ShortcutExtra build() {
      return new AutoValue_ShortcutExtra(
          this.key,
          this.value);
    }
  }
}
