/*
 * Describes one input parameter of a capability: a name, key and MIME type, flags for prohibited,
 * required, entity match and shortcut match, and a nested CapabilityParameterData. All of these
 * except the data are Optional ResourceValue. Because the flags are stored as ResourceValue rather
 * than boolean, the code that reads them decides what they mean.
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import androidx.annotation.NonNull;

import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;

import java.util.Optional;

/**
 * This class represents Parameter{} under Capability{} tag.
 * It contains the info representing an input parameter to the capability.
 */
public abstract class CapabilityParameter {

  @NonNull
  public abstract Optional<ResourceValue> name();

  @NonNull
  public abstract CapabilityParameterData data();

  @NonNull
  public abstract Optional<ResourceValue> prohibited();

  @NonNull
  public abstract Optional<ResourceValue> key();

  @NonNull
  public abstract Optional<ResourceValue> required();

  @NonNull
  public abstract Optional<ResourceValue> entityMatchRequired();

  @NonNull
  public abstract Optional<ResourceValue> shortcutMatchRequired();

  @NonNull
  public abstract Optional<ResourceValue> mimeType();

  @NonNull
  public static Builder builder() {
    return new AutoValue_CapabilityParameter.Builder();
  }

  /**
   * Builder for {@link CapabilityParameter}
   */
  public abstract static class Builder {

    @NonNull
    public abstract Builder setName(@NonNull ResourceValue name);

    /**
     * The only way shown to supply data(): callers fill fields such as the path pattern on this
     * nested builder, since no setData exists.
     */
    @NonNull
    public abstract CapabilityParameterData.Builder dataBuilder();

    @NonNull
    public abstract Builder setProhibited(@NonNull ResourceValue prohibited);

    @NonNull
    public abstract Builder setKey(@NonNull ResourceValue key);

    @NonNull
    public abstract Builder setRequired(@NonNull ResourceValue required);

    @NonNull
    public abstract Builder setEntityMatchRequired(@NonNull ResourceValue entityMatchRequired);

    @NonNull
    public abstract Builder setShortcutMatchRequired(@NonNull ResourceValue shortcutMatchRequired);

    @NonNull
    public abstract Builder setMimeType(@NonNull ResourceValue mimeType);

    @NonNull
    public abstract CapabilityParameter build();

  }
}
