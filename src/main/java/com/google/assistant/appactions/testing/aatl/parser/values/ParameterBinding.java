/*
 * Holds one parameter binding as two optional ResourceValue parts, a parameter name and a value,
 * set through the builder from builder().
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import androidx.annotation.NonNull;

import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;

import java.util.Optional;

/**
 * This class represents ParameterBinding{} tag which is nested under a Binding{}
 * under an Entity{} tag of a DynamicEntitySet{} tag. The ParameterBinding{} represents
 * a binding for a capability's parameters.
 */
public abstract class ParameterBinding {

  @NonNull
  public abstract Optional<ResourceValue> parameterName();

  @NonNull
  public abstract Optional<ResourceValue> value();

  @NonNull
  public static Builder builder() {
    return new AutoValue_ParameterBinding.Builder();
  }

  /**
   * Builder for {@link ParameterBinding}
   */
  public abstract static class Builder {

    @NonNull
    public abstract Builder setParameterName(@NonNull ResourceValue parameterName);

    @NonNull
    public abstract Builder setValue(@NonNull ResourceValue parameterValue);

    @NonNull
    public abstract ParameterBinding build();

  }

}
