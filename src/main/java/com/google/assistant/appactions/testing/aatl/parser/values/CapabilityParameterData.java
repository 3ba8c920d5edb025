/*
 * Holds the data settings of a capability parameter, here just an optional path pattern. It is
 * created through builder(), either on its own or via CapabilityParameter.Builder.dataBuilder().
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import androidx.annotation.NonNull;

import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;

import java.util.Optional;

/**
 * This class represents Data{} tag which is nested under a Parameter{} tag
 * under a Capability{} tag.
 */
public abstract class CapabilityParameterData {
  // Path pattern of the parameter data.
  @NonNull
  public abstract Optional<ResourceValue> pathPattern();

  @NonNull
  public static Builder builder() {
    return new AutoValue_CapabilityParameterData.Builder();
  }

  /**
   * Builder for {@link CapabilityParameterData}
   */
  public abstract static class Builder {

    @NonNull
    public abstract Builder setPathPattern(@NonNull ResourceValue pathPattern);

    @NonNull
    public abstract CapabilityParameterData build();

  }

}
