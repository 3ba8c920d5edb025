/*
 * The AutoValue implementation of ParameterBinding: a read-only value object, built only through
 * its Builder; equal when all its properties are equal.
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;

import java.util.Optional;

final class AutoValue_ParameterBinding extends ParameterBinding {

  private final Optional<ResourceValue> parameterName;

  private final Optional<ResourceValue> value;

  private AutoValue_ParameterBinding(
      Optional<ResourceValue> parameterName,
      Optional<ResourceValue> value) {
    this.parameterName = parameterName;
    this.value = value;
  }

  @Override
  public Optional<ResourceValue> parameterName() {
    return parameterName;
  }

  @Override
  public Optional<ResourceValue> value() {
    return value;
  }

  @Override
  public String toString() {
    return "ParameterBinding{"
        + "parameterName=" + parameterName + ", "
        + "value=" + value
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ParameterBinding) {
      ParameterBinding that = (ParameterBinding) o;
      return this.parameterName.equals(that.parameterName())
          && this.value.equals(that.value());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= parameterName.hashCode();
    h$ *= 1000003;
    h$ ^= value.hashCode();
    return h$;
  }

  static final class Builder extends ParameterBinding.Builder {
    private Optional<ResourceValue> parameterName = Optional.empty();
    private Optional<ResourceValue> value = Optional.empty();

    Builder() {
    }

    @Override
    public ParameterBinding.Builder setParameterName(ResourceValue parameterName) {
      this.parameterName = Optional.of(parameterName);
      return this;
    }

    @Override
    public ParameterBinding.Builder setValue(ResourceValue parameterValue) {
      this.value = Optional.of(parameterValue);
      return this;
    }

    @Override
    public ParameterBinding build() {
      return new AutoValue_ParameterBinding(
          this.parameterName,
          this.value);
    }
  }
}
