/*
 * The AutoValue implementation of CapabilityParameterData: a read-only value object, built only
 * through its Builder; equal when all its properties are equal.
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;

import java.util.Optional;

final class AutoValue_CapabilityParameterData extends CapabilityParameterData {

  private final Optional<ResourceValue> pathPattern;

  private AutoValue_CapabilityParameterData(
      Optional<ResourceValue> pathPattern) {
    this.pathPattern = pathPattern;
  }

  @Override
  public Optional<ResourceValue> pathPattern() {
    return pathPattern;
  }

  @Override
  public String toString() {
    return "CapabilityParameterData{"
        + "pathPattern=" + pathPattern
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CapabilityParameterData) {
      CapabilityParameterData that = (CapabilityParameterData) o;
      return this.pathPattern.equals(that.pathPattern());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= pathPattern.hashCode();
    return h$;
  }

  static final class Builder extends CapabilityParameterData.Builder {
    private Optional<ResourceValue> pathPattern = Optional.empty();

    Builder() {
    }

    @Override
    public CapabilityParameterData.Builder setPathPattern(ResourceValue pathPattern) {
      this.pathPattern = Optional.of(pathPattern);
      return this;
    }

    @Override
    public CapabilityParameterData build() {
      return new AutoValue_CapabilityParameterData(
          this.pathPattern);
    }
  }
}
