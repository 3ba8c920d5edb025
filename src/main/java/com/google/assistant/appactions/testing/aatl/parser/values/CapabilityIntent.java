/*
 * Models the intent fulfillment of a capability, meaning where an intent is sent, through an id,
 * URL template, action, data, and explicit class and package. It also carries a
 * foreground-interaction flag and a fulfillment mode of type zzajy. Each single value is an
 * Optional, so an absent part stays distinct from a present one. Extras and parameters are lists
 * filled one element at a time through the builder obtained from builder() and finished with
 * build().
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.aatl.zzajy;
import com.google.android.gms.internal.aatl.zzpv;
import com.google.android.gms.internal.aatl.zzpy;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;

import java.util.Optional;

/**
 * This class represents FulfillmentIntent{} tag which is used under Capability{} tag.
 * FulfillmentIntent{} needs to trigger an Intent to launch an activity for execution.
 */
public abstract class CapabilityIntent {

  // Entry point for target Activity. The client should resolve the target Activity.
  @NonNull
  public abstract Optional<ResourceValue> id();

  // Url representing the intent to launch in the form of urlTemplate.
  @NonNull
  public abstract Optional<ResourceValue> urlTemplate();

  // Action for implicit intent. The client should fire an Intent with this action.
  @NonNull
  public abstract Optional<ResourceValue> action();

  /**
   * Supplied only through setData on the builder; no other setter feeds it.
   */
  @NonNull
  public abstract Optional<ResourceValue> data();

  // Entry point outside client code. This should be used if multiple activity implementations
  // exist for given action. If package is not specified, the client should resolve the target
  // Activity.
  @NonNull
  public abstract Optional<ResourceValue> targetClass();

  // Used together with targetPackage to identify the target component, if targetClass is
  // not specified, the client needs to resolve the target component
  // using the action string.
  @NonNull
  public abstract Optional<ResourceValue> targetPackage();

  // True if the CapabilityIntent supports the fulfillment of a capability while
  // a foreground app is open.
  @NonNull
  public abstract Optional<ResourceValue> supportsForegroundAppInteraction();

  // Defines what is the type of the intent fulfilment.
  @NonNull
  public abstract Optional<zzajy> fulfillmentMode();

  /**
   * List of Extra under Intent{} tag.
   */
  public abstract zzpy<ShortcutExtra> extraList();

  /**
   * List of CapabilityParameter under FulfillmentIntent{} tag.
   */
  public abstract zzpy<CapabilityParameter> capabilityParameterList();

  @NonNull
  public static Builder builder() {
    return new AutoValue_CapabilityIntent.Builder();
  }

  /**
   * Builder for {@link CapabilityIntent}
   */
  public abstract static class Builder {

    @NonNull
    public abstract Builder setId(@NonNull ResourceValue id);

    /**
     * A getter declared on the builder itself, so code holding only the builder can inspect
     * urlTemplate before build(), for example to decide whether to call setUrlTemplate.
     */
    @NonNull
    public abstract Optional<ResourceValue> urlTemplate();

    @NonNull
    public abstract Builder setUrlTemplate(@NonNull ResourceValue urlTemplate);

    @NonNull
    public abstract Builder setAction(@NonNull ResourceValue action);

    @NonNull
    public abstract Builder setData(@NonNull ResourceValue data);

    @NonNull
    public abstract Builder setTargetClass(@NonNull ResourceValue targetClass);

    @NonNull
    public abstract Builder setTargetPackage(@NonNull ResourceValue targetPackage);

    @NonNull
    public abstract Builder setSupportsForegroundAppInteraction(
        @NonNull ResourceValue supportsForegroundAppInteraction);

    /**
     * Takes a zzajy directly rather than a ResourceValue, unlike the other setters, and the mode
     * surfaces on the built value as Optional<zzajy>.
     */
    public abstract Builder setFulfillmentMode(zzajy FulfillmentMode);

    public abstract zzpv<ShortcutExtra> extraListBuilder();

    /**
     * Extras and parameters have separate zzpv builders. Each add method goes through its own
     * getter and returns this, so adds can be chained and interleaved.
     */
    @NonNull
    public Builder addExtra(@NonNull ShortcutExtra extra) {
      this.extraListBuilder().zze(extra);
      return this;
    }

    public abstract zzpv<CapabilityParameter> capabilityParameterListBuilder();

    @NonNull
    public Builder addCapabilityParameter(@NonNull CapabilityParameter capabilityParameter) {
      this.capabilityParameterListBuilder().zze(capabilityParameter);
      return this;
    }

    @NonNull
    public abstract CapabilityIntent build();

  }
}
