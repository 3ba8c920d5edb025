/*
 * Pairs an optional value and capability name with one nested ParameterBinding, and is built
 * through builder() like the other parsed values.
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import androidx.annotation.NonNull;

import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;

import java.util.Optional;

/**
 * This class represents Binding{} tag which is nested under an Entity{} tag of a
 * DynamicEntitySet{} tag. The Binding represents a finite set of capability binding.
 */
public abstract class CapabilityBinding {

  @NonNull
  public abstract Optional<ResourceValue> value();

  // Capability name for this binding.
  @NonNull
  public abstract Optional<ResourceValue> capabilityName();

  @NonNull
  public abstract ParameterBinding parameterBinding();

  @NonNull
  public static Builder builder() {
    return new AutoValue_CapabilityBinding.Builder();
  }

  /**
   * Builder for {@link CapabilityBinding}
   */
  public abstract static class Builder {

    @NonNull
    public abstract Builder setValue(@NonNull ResourceValue value);

    @NonNull
    public abstract Builder setCapabilityName(@NonNull ResourceValue capabilityName);

    /**
     * No setParameterBinding exists, so this nested builder is the only path shown for filling
     * parameterBinding().
     */
    @NonNull
    public abstract ParameterBinding.Builder parameterBindingBuilder();

    @NonNull
    public abstract CapabilityBinding build();

  }

}
