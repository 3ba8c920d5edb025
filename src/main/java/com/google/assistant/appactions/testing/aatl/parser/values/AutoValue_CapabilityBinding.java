/*
 * The AutoValue implementation of CapabilityBinding: a read-only value object, built only through
 * its Builder; equal when all its properties are equal.
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;

import java.util.Optional;

final class AutoValue_CapabilityBinding extends CapabilityBinding {

  private final Optional<ResourceValue> value;

  private final Optional<ResourceValue> capabilityName;

  private final ParameterBinding parameterBinding;

  private AutoValue_CapabilityBinding(
      Optional<ResourceValue> value,
      Optional<ResourceValue> capabilityName,
      ParameterBinding parameterBinding) {
    this.value = value;
    this.capabilityName = capabilityName;
    this.parameterBinding = parameterBinding;
  }

  @Override
  public Optional<ResourceValue> value() {
    return value;
  }

  @Override
  public Optional<ResourceValue> capabilityName() {
    return capabilityName;
  }

  @Override
  public ParameterBinding parameterBinding() {
    return parameterBinding;
  }

  @Override
  public String toString() {
    return "CapabilityBinding{"
        + "value=" + value + ", "
        + "capabilityName=" + capabilityName + ", "
        + "parameterBinding=" + parameterBinding
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CapabilityBinding) {
      CapabilityBinding that = (CapabilityBinding) o;
      return this.value.equals(that.value())
          && this.capabilityName.equals(that.capabilityName())
          && this.parameterBinding.equals(that.parameterBinding());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= value.hashCode();
    h$ *= 1000003;
    h$ ^= capabilityName.hashCode();
    h$ *= 1000003;
    h$ ^= parameterBinding.hashCode();
    return h$;
  }

  static final class Builder extends CapabilityBinding.Builder {
    private Optional<ResourceValue> value = Optional.empty();
    private Optional<ResourceValue> capabilityName = Optional.empty();
    private ParameterBinding.Builder parameterBindingBuilder;
    private ParameterBinding parameterBinding;

    Builder() {
    }

    @Override
    public CapabilityBinding.Builder setValue(ResourceValue value) {
      this.value = Optional.of(value);
      return this;
    }

    @Override
    public CapabilityBinding.Builder setCapabilityName(ResourceValue capabilityName) {
      this.capabilityName = Optional.of(capabilityName);
      return this;
    }

    @Override
    public ParameterBinding.Builder parameterBindingBuilder() {
      if (parameterBindingBuilder == null) {
        parameterBindingBuilder = ParameterBinding.builder();
      }
      return parameterBindingBuilder;
    }

    @Override
    public CapabilityBinding build() {
      if (parameterBindingBuilder != null) {
        this.parameterBinding = parameterBindingBuilder.build();
      } else if (this.parameterBinding == null) {
        this.parameterBinding = ParameterBinding.builder().build();
      }
      return new AutoValue_CapabilityBinding(
          this.value,
          this.capabilityName,
          this.parameterBinding);
    }
  }
}
